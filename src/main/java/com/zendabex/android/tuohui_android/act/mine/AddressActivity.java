/*
 * Lets the user edit a name, phone number and address. initData fills three text fields from the
 * bundle that started the screen. Tapping the title bar's right button saves the three texts
 * through SPHelper, posts them as an AddressBean on the default EventBus, and closes the screen.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.AddressBean;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.ed_add_name)
    EditText etAddName;
    @BindView(R.id.ed_add_phone)
    EditText etAddPhone;
    @BindView(R.id.ed_add_address)
    EditText etAddress;
    private String addressname;
    private String addressphone;
    private String addressdizhi;

    private SPHelper spHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        // clickview writes to this preferences store named appSeeting, so it has to be created
        // here before any click.
        spHelper = new SPHelper(this, "appSeeting");
        // Registering with EventBus needs at least one @Subscribe method on the class, which
        // eventB below supplies.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, true);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvTitle("填写地址");
        setTvright("保存");

        // The launching intent must carry a bundle under "bundleXieyi" holding all three strings,
        // because each one is dereferenced with no null check.
        Bundle bundle = getIntent().getBundleExtra("bundleXieyi");
        addressname = bundle.getString("addressname");
        addressphone = bundle.getString("addressphone");
        addressdizhi = bundle.getString("addressdizhi");
        // A value equal to this sentinel string is shown as an empty field. Any other value,
        // including an empty one, is shown exactly as passed in.
        if (addressname.equals("请填写地址")) {
            etAddName.setText("");
        } else {
            etAddName.setText(addressname);
        }
        if (addressphone.equals("请填写地址")) {
            etAddPhone.setText("");
        } else {
            etAddPhone.setText(addressphone);
        }
        if (addressdizhi.equals("请填写地址")) {
            etAddress.setText("");
        } else {
            etAddress.setText(addressdizhi);
        }
    }

    @OnClick(R.id.tvRight)
    public void clickview(View view) {
        // The values are saved exactly as typed, even when they are empty, with nothing checked
        // first.
        spHelper.put(Key.addressname, etAddName.getText().toString());
        spHelper.put(Key.addressphone, etAddPhone.getText().toString());
        spHelper.put(Key.addressdizhi, etAddress.getText().toString());
        // The event is posted before finish, so registered subscribers get the new values. Each
        // field is read again for the event rather than reusing the strings that were just saved.
        EventBus.getDefault().post(new AddressBean(etAddName.getText().toString(), etAddPhone.getText().toString(),
                etAddress.getText().toString()));
        finish();
    }

    /**
     * The method ignores the event it receives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {

    }

}
