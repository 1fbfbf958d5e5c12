/*
 * Shows a purchase confirmation for one book or package passed in through the launching intent's
 * "bookBundle", then hands the order to PayMoneyActivity for payment. initData fills in the
 * product, restores the saved shipping address and agreement checkbox from SharedPreferences, and
 * starts an asynchronous fetch of the purchase agreement and user instructions. It also uses the
 * intent's type string to decide whether a shipping address is needed. clickView routes every
 * bound tap and shares the agreement flag xiyiTemp and the fetched texts with the network
 * callback. EventBus subscribers update the address from an AddressBean and close the screen on
 * order-finish or payment-finish events.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.AddressBean;
import com.zendabex.android.tuohui_android.EventBean.EventFinishBack;
import com.zendabex.android.tuohui_android.EventBean.EventFinishOrder;
import com.zendabex.android.tuohui_android.EventBean.EventWxFinsh;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.AddressActivity;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.act.mine.XieYiInfoActivity;
import com.zendabex.android.tuohui_android.act.order.PayMoneyActivity;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.XieYiBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.ll_goumai_button)
    LinearLayout llLayout;//购买按钮栏
    @BindView(R.id.iv_goumai_shuxian)
    ImageView llFenge;//竖线
    @BindView(R.id.iv_select_xieyi)
    ImageView ivsecletXieyi;
    @BindView(R.id.tv_commit_login)
    Button btnCommit;//提交
    @BindView(R.id.iv_kefu_fab)
    ImageView ivKefuTab;
    @BindView(R.id.tv_include_order_name)
    TextView userName;
    @BindView(R.id.tv_include_order_phone)
    TextView userPhone;
    @BindView(R.id.tv_include_order_address)
    TextView userAddress;
    @BindView(R.id.iv_taocan)
    ImageView ivTaoCan;
    @BindView(R.id.tv_taocanmingcheng)
    TextView tvTaoCanMingcheng;
    @BindView(R.id.tv_taocan_price)
    TextView tvTaoCanPrice;
    @BindView(R.id.tv_xiadan_beizhu)
    EditText tvBeiZhu;
    @BindView(R.id.include_address)
    LinearLayout llAddress;

    /**
     * True while the user has not ticked the agreement, and commit is refused in that state; it is
     * the inverse of the value saved under Key.xiyiTemp.
     */
    private boolean xiyiTemp=true;
    private SPHelper spHelper;
    private String bookprice = null;
    private String bookpic = null;
    private String bookname = null;
    private int bookId;
    private int type=0;
    /**
     * buyXieyi and userXuZhi are set by getBuyXieYi on the UI thread and stay null until that
     * request succeeds; typeHidden holds the intent's type string, where "1" means a shipping
     * address is required.
     */
    private String buyXieyi,userXuZhi,typeHidden;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        EventBus.getDefault().register(this);

        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvTitle("购买下单");

        btnCommit.setText("去支付");
        llLayout.setVisibility(View.GONE);
        llFenge.setVisibility(View.GONE);

        // The bundle is read without a null check, so the launching screen must supply
        // "bookBundle" with these keys.
        Bundle bookBundle = getIntent().getBundleExtra("bookBundle");
        bookprice = bookBundle.getString("bookprice");//价格
        bookpic = bookBundle.getString("bookpic");//图片
        bookname = bookBundle.getString("bookname");//名称
        bookId = bookBundle.getInt("bookId");
        type = bookBundle.getInt("type");

        Glide.with(this).load(bookpic).into(ivTaoCan);
        tvTaoCanMingcheng.setText(bookname);
        tvTaoCanPrice.setText("¥"+bookprice);

        // An empty saved name falls back to the placeholder "请填写地址", which commit then treats the
        // same as a missing name.
        if(!spHelper.getSharedPreference(Key.addressname,"").equals("")){
            userName.setText(""+spHelper.getSharedPreference(Key.addressname, "请填写地址"));}else {
            userName.setText("请填写地址");}
        if(spHelper.getSharedPreference(Key.addressphone,"")!=null){
            userPhone.setText(""+spHelper.getSharedPreference(Key.addressphone, ""));}
        if(spHelper.getSharedPreference(Key.addressdizhi,"")!=null){
            userAddress.setText(""+spHelper.getSharedPreference(Key.addressdizhi, ""));}

        // A stored true means the user agreed earlier, so the ticked icon is shown and xiyiTemp
        // becomes false; on first launch the default false leaves the box unticked and xiyiTemp
        // true.
        if ((boolean) spHelper.getSharedPreference(Key.xiyiTemp, false)){
            ivsecletXieyi.setImageResource(R.mipmap.apply_yes);;
            xiyiTemp=false;
        }else {
            xiyiTemp=true;
            ivsecletXieyi.setImageResource(R.mipmap.apply_no);
        }

        // The request is asynchronous, so the agreement texts arrive after the screen is already
        // shown.
        getBuyXieYi();

        // Only "1" shows the address panel and makes commit check name, phone and address; any
        // other value hides the panel and sends empty address fields.
        typeHidden = getIntent().getType();
        if(typeHidden.equals("1")){
            llAddress.setVisibility(View.VISIBLE);
        }else {
            llAddress.setVisibility(View.GONE);
        }
    }
    @OnClick({R.id.iv_vip_pay,R.id.iv_kefu_fab, R.id.tv_xueyuan_xuzhi, R.id.iv_select_xieyi, R.id.tv_xieyi_goumai, R.id.tv_commit_login,R.id.include_address})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_vip_pay:
                // EventFinishBack is posted before closing so that other subscribers can react to
                // the back action.
                EventBus.getDefault().post(new EventFinishBack());
                finish();
            break;
            case R.id.include_address:
                Intent bdintent = new Intent(PayOrderActivity.this, AddressActivity.class);
                Bundle bundledizhi = new Bundle();
                // Passes the texts currently shown, which may be the placeholder name, to
                // AddressActivity; edited values can come back through eventB(AddressBean).
                bundledizhi.putString("addressname", userName.getText().toString());
                bundledizhi.putString("addressphone", userPhone.getText().toString());
                bundledizhi.putString("addressdizhi", userAddress.getText().toString());
                bdintent.putExtra("bundleXieyi", bundledizhi);
                startActivity(bdintent);
                break;
            case R.id.iv_kefu_fab:
                startAct(KeFuActivity.class);
                break;
            case R.id.tv_xueyuan_xuzhi:
                Intent intentXiyi1 = new Intent(PayOrderActivity.this, XieYiInfoActivity.class);
                Bundle xzbundle = new Bundle();
                xzbundle.putString("name", "学员须知");
                // userXuZhi is still null if the document request has not finished yet.
                xzbundle.putString("content", userXuZhi);
                intentXiyi1.putExtra("bundleXieyi", xzbundle);
                startActivity(intentXiyi1);
                break;
            case R.id.iv_select_xieyi:
                // Saves the old xiyiTemp, which equals the new agreed state; for example, true is
                // saved, the ticked icon is shown and xiyiTemp becomes false, and a second tap
                // saves false and unticks.
                if (xiyiTemp){
                    spHelper.put(Key.xiyiTemp,xiyiTemp);
                    ivsecletXieyi.setImageResource(R.mipmap.apply_yes);
                    xiyiTemp=false;
                }else {
                    spHelper.put(Key.xiyiTemp,xiyiTemp);
                    ivsecletXieyi.setImageResource(R.mipmap.apply_no);
                    xiyiTemp=true;
                }
                break;
            case R.id.tv_xieyi_goumai:
                Intent intentPay = new Intent(PayOrderActivity.this, XieYiInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name","购买协议");
                bundle.putString("content",buyXieyi);
                intentPay.putExtra("bundleXieyi", bundle);
                startActivity(intentPay);
                break;
            case R.id.tv_commit_login:
                if(typeHidden.equals("1")){
                    // Empty text counts as missing, and so does the placeholder name.
                    if(userAddress.getText().toString().equals("")||userPhone.getText().toString().equals("")||userName.getText().toString().equals("")||userName.getText().toString().equals("请填写地址")){
                        showToast("请填写收货信息");
                    }else {
                        // Even with a full address, the agreement must be ticked before payment
                        // opens.
                        if (xiyiTemp){
                            showToast("请阅读协议须知并同意");
                        }else {
                            Intent intentPayMoney = new Intent(PayOrderActivity.this, PayMoneyActivity.class);
                            Bundle paybundle = new Bundle();
                            paybundle.putString("price", bookprice);
                            paybundle.putString("name", bookname);
                            paybundle.putInt("bookId",bookId);
                            paybundle.putInt("type",type);
                            // The payment screen is always given "0" as the order id from this
                            // screen.
                            paybundle.putString("orderid", "0");
                            paybundle.putString("username",userName.getText().toString());
                            paybundle.putString("userphone",userPhone.getText().toString());
                            paybundle.putString("useraddress",userAddress.getText().toString());
                            paybundle.putString("remark",tvBeiZhu.getText().toString());
                            intentPayMoney.putExtra("bundle", paybundle);
                            startActivity(intentPayMoney);
                        }
                    }
                }else {
                    if (xiyiTemp){
                        showToast("请阅读协议须知并同意");
                    }else {
                        Intent intentPayMoney = new Intent(PayOrderActivity.this, PayMoneyActivity.class);
                        Bundle paybundle = new Bundle();
                        paybundle.putString("price", bookprice);
                        paybundle.putString("name", bookname);
                        paybundle.putInt("bookId",bookId);
                        paybundle.putInt("type",type);
                        paybundle.putString("orderid", "0");
                        // Without the address panel, empty strings are sent for name, phone and
                        // address, while the remark is still taken from the input.
                        paybundle.putString("username","");
                        paybundle.putString("userphone","");
                        paybundle.putString("useraddress","");
                        paybundle.putString("remark",tvBeiZhu.getText().toString());
                        intentPayMoney.putExtra("bundle", paybundle);
                        startActivity(intentPayMoney);
                    }
                }

                break;
        }
    }

    //接收地址信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(AddressBean userNameBean) {
        if (userNameBean.getName() != null) {
            if (userNameBean.getName() != null && !userNameBean.getName().equals("")) {
                userName.setText(userNameBean.getName());
            } else {
                userName.setText("请填写地址");
            }
        }
        if (userNameBean.getPhone() != null) {
            userPhone.setText( userNameBean.getPhone());
        }
        if (userNameBean.getAddress() != null) {
            userAddress.setText( userNameBean.getAddress());
        }
    }

    private void getBuyXieYi(){
        Map<String, String> map = new HashMap<String, String>();
        // Posts to the documents URL with no parameters; the callback switches to the UI thread
        // with runOnUiThread before it touches fields or shows a toast.
        NetUtils.getInstance().postDataAsynToNet(Urls.getDocuments,null, new NetUtils.MyNetCall() {

            @Override
            public void success(Call call, Response response) throws IOException {
                String res=response.body().string();
                try {
                    JSONObject json=new JSONObject(res);
                    final String mess=json.getString("message");
                    int code=json.getInt("state");
                    // A "state" of 200 means success; for any other state the server's "message"
                    // is shown as a toast.
                    if(code==200) {
                        Log.e("专业数据",res);
                        XieYiBean zhuanYeData = GsonUtil.GsonToBean(res, XieYiBean.class);
                        final XieYiBean.DataBean xieyiBean=zhuanYeData.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                buyXieyi=xieyiBean.getPurchaseNotice();
                                userXuZhi=xieyiBean.getUserInstructions();
                            }
                        });
                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged, which leaves both agreement texts null.
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(Call call, IOException e) {

            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventFinishOrder userNameBean) {
       finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventWxFinsh userNameBean) {
        finish();
    }

}
