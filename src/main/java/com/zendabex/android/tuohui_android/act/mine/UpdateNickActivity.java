/*
 * Lets the user edit either a nickname or a personal name in one text field and save it to the
 * server. initData reads a mode from the launching intent's type, "1" for nickname and "2" for
 * name, and prefills the field from shared preferences. The save button in the title bar
 * dispatches on the same mode to updateNick or updateXingming. A successful save stores the new
 * value locally, posts an EventNick on EventBus and closes the screen, and any UserNameBean event
 * also closes it.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.EventNick;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateNickActivity extends BaseActivity {
    /**
     * Preferences file "appSeeting", which holds the user id and the saved nickname and name.
     */
    private SPHelper spHelper;
    /**
     * Mode taken from the intent type, set in initData and read again on every save click;
     * initData calls equals on it, so it must not be null there.
     */
    private String type;
    @BindView(R.id.et_nick_update)
    EditText etNick;
    @BindView(R.id.mine_nick_fab)
    ImageView ivNickFab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_nick;
    }

    @Override
    protected void initData() {
        setTiltleBarVisibility(true, true, false, true);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        type = getIntent().getType();
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        // The right-hand title text "保存" (save) is the view that clickview handles.
        setTvright("保存");
        if (type.equals("1")) {
            setTvTitle("昵称");

            // The default "待完善" (to be completed) counts as no value, like an empty string, so the
            // field starts blank rather than showing the placeholder; e.g. with no saved nickname
            // the lookup returns "待完善" and the field is set to "".
            if (spHelper.getSharedPreference(Key.nickname, "待完善").equals("") || spHelper.getSharedPreference(Key.nickname, "待完善").equals("待完善")) {
                etNick.setText("");
            } else {
                etNick.setText("" + spHelper.getSharedPreference(Key.nickname, "待完善"));
            }
        } else if (type.equals("2")) {
            setTvTitle("姓名");
            if (spHelper.getSharedPreference(Key.xingming, "待完善").equals("") || spHelper.getSharedPreference(Key.xingming, "待完善").equals("待完善")) {
                etNick.setText("");
            } else {
                etNick.setText("" + spHelper.getSharedPreference(Key.xingming, "待完善"));
            }
        }
        setTitleBgColor(getResources().getColor(R.color.luise));
        ivNickFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(KeFuActivity.class);
            }
        });
    }

    @OnClick({R.id.tvRight})
    public void clickview(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                if (type.equals("1")) {
                    // An empty field closes the screen without any request, so a value cannot be
                    // cleared on the server from here.
                    if (etNick.getText().toString().equals("")) {
                        finish();
                    } else {
                        updateNick();
                    }
                } else {
                    if (etNick.getText().toString().equals("")) {
                        finish();
                    } else {
                        updateXingming();
                    }
                }
                break;
        }
    }

    /**
     * Posts the user id and the entered nickname to Urls.editUsersNickname; the id comes from
     * preferences with 1 as default and is sent as text, e.g. "1".
     */
    private void updateNick() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", "" + spHelper.getSharedPreference(Key.userid, 1));
        hashMap.put("nickname", etNick.getText().toString());
        NetUtils.getInstance().postDataAsynToNet(Urls.editUsersNickname, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // body().string() reads the whole response once; the JSON must carry "message" and
                // an integer "state", and 200 marks success.
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        // The UI and preference updates go through runOnUiThread so they run on
                        // the main thread, whatever thread calls success.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The value stored is the field text read at this moment, and it
                                // is what initData prefills on the next visit.
                                spHelper.put(Key.nickname, etNick.getText().toString());
                                showToast(mess);
                                EventBus.getDefault().post(new EventNick());

                                finish();
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                            }
                        });

                    }
                } catch (JSONException e) {
                    // A body without the expected JSON is only printed, so no toast appears and
                    // the screen stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // "保存失败" means save failed; on a network failure the screen stays open for
                        // another try.
                        showToast("保存失败");
                    }
                });
            }
        });
    }

    /**
     * Follows the same flow as updateNick, but sends the text as "name" to Urls.editUsersName and
     * stores it under Key.xingming.
     */
    private void updateXingming() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", "" + spHelper.getSharedPreference(Key.userid, 1));
        hashMap.put("name", etNick.getText().toString());
        NetUtils.getInstance().postDataAsynToNet(Urls.editUsersName, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                spHelper.put(Key.xingming, etNick.getText().toString());
                                // Posts the same EventNick as a nickname change, so listeners get
                                // no payload saying which value changed.
                                EventBus.getDefault().post(new EventNick());
                                showToast(mess);

                                finish();
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("保存失败");
                    }
                });
            }
        });
    }

    /**
     * Any UserNameBean posted while this screen is registered closes it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
        finish();
    }
}
