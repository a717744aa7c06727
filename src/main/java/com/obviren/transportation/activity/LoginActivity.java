/*
 * Sign-in screen. Phone and password login posts to Api.URL_API_LOGIN, while the two social
 * buttons go through the static otherLogin, which gets the platform's openid via UMShareAPI and
 * posts it to the QQ or WEIXIN login endpoint. On error_code "0000" both paths write the returned
 * m_id, token, user_type and phone into the "user" SharedPreferences under user_id, user_token,
 * user_type and user_phone, then go to MainActivity; other codes toast the server message.
 * initView reads the same file to prefill the form, and the other screens read user_id and
 * user_token from it.
 */
package com.obviren.transportation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.api.Api;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.act_login_icon)
    ImageView actLoginIcon;
    @BindView(R.id.act_login_name)
    EditText actLoginName;
    @BindView(R.id.act_login_pwd)
    EditText actLoginPwd;
    @BindView(R.id.act_login_ll)
    LinearLayout actLoginLl;
    @BindView(R.id.act_login_forget)
    TextView actLoginForget;
    @BindView(R.id.act_login_relative)
    RelativeLayout actLoginRelative;
    @BindView(R.id.act_login_btn)
    Button actLoginBtn;
    @BindView(R.id.act_login_register)
    TextView actLoginRegister;
    @BindView(R.id.weixin_btn)
    ImageButton weixin_btn;
    @BindView(R.id.qq_btn)
    ImageButton qq_btn;
    // 记住密码
    @BindView(R.id.act_login_check)
    CheckBox actLoginCheck;
    /**
     * Opened in initView; loadData's callback writes through it, so initView must run before any
     * login request.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        initView();
        initListener();
        initTitle();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Prefills the phone from the last successful login, and the password only if remember was
        // checked at that login.
        actLoginName.setText(sharedPreferences.getString("user_phone", ""));
        actLoginPwd.setText(sharedPreferences.getString("user_pwd", ""));
        // The checkbox state is not stored on its own: a non-empty "user_pwd" means it was
        // checked, and an empty one leaves it unchecked.
        actLoginCheck.setChecked(!sharedPreferences.getString("user_pwd", "").equals(""));
    }

    @Override
    protected void initListener() {
        actLoginBtn.setOnClickListener(this);
        actLoginForget.setOnClickListener(this);
        actLoginRegister.setOnClickListener(this);
        weixin_btn.setOnClickListener(this);
        qq_btn.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        final String phone = commonUtil.getString(actLoginName);
        final String pwd = commonUtil.getString(actLoginPwd);
        // An empty phone or password stops here with a toast, so no request is made.
        if (phone.equals("") || pwd.equals("")) {
            ToastCommonUtils.showCommonToast(this, "请输入手机号和密码");
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone", phone);
        map.put("password", pwd);
        XUtil.Post(Api.URL_API_LOGIN, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("登录", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // org.json getString throws if error_code or any data key is missing; the
                    // catch below only prints the trace, so the user sees no message.
                    if (jsonObject.getString("error_code").equals("0000")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("user_id", data.getString("m_id"));
                        editor.putString("user_token", data.getString("token"));
                        editor.putString("user_type", data.getString("user_type"));
                        editor.putString("user_phone", data.getString("phone"));
                        // When remember is unchecked the stored password is overwritten with "",
                        // which clears a password remembered by an earlier login.
                        editor.putString("user_pwd", actLoginCheck.isChecked() ? pwd : "");
                        // commit writes synchronously, so the values are on disk before the screen
                        // switches to MainActivity.
                        editor.commit();
                        commonUtil.gotoActivity(LoginActivity.this, MainActivity.class, true);
                    } else {
                        ToastCommonUtils.showCommonToast(LoginActivity.this, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // There is no default branch; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.act_login_btn:
                loadData();
                break;
            case R.id.act_login_forget:
                commonUtil.gotoActivity(this, ForgetPwdActivity.class, false);
                break;
            case R.id.act_login_register:
                commonUtil.gotoActivity(this, RegisterActivity.class, false);
                break;
            case R.id.weixin_btn:
                otherLogin(this, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.qq_btn:
                otherLogin(this, SHARE_MEDIA.QQ);
                break;
        }
    }

    /**
     * 微信、QQ登录：取得第三方账号的 openid，再由服务器登录其绑定的账号
     */
    public static void otherLogin(final Activity activity, SHARE_MEDIA media) {
        // Any media other than QQ, including WEIXIN, is sent to the WEIXIN endpoint.
        final String url = media == SHARE_MEDIA.QQ ? Api.URL_API_QQLOGIN : Api.URL_API_WEIXINLOGIN;
        // getPlatformInfo authorises with the chosen platform and passes the user info map to
        // onComplete; only "openid" is read from it.
        UMShareAPI.get(activity).getPlatformInfo(activity, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {
                Map<String, Object> map = new HashMap<String, Object>();
                // If the info map has no "openid" entry, null is posted.
                map.put("openid", info.get("openid"));
                XUtil.Post(url, map, new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Log.v("第三方登录", result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getString("error_code").equals("0000")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // Unlike the phone login, no user_pwd is written here, so a
                                // password remembered earlier stays as it was.
                                activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                                        .putString("user_id", data.getString("m_id"))
                                        .putString("user_token", data.getString("token"))
                                        .putString("user_type", data.getString("user_type"))
                                        .putString("user_phone", data.getString("phone")).commit();
                                // Uses the activity parameter rather than this, because the method
                                // is static and public and can be called from another screen.
                                commonUtil.gotoActivity(activity, MainActivity.class, true);
                            } else {
                                ToastCommonUtils.showCommonToast(activity, jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Authorisation errors show a fixed toast; onCancel below does nothing.
                ToastCommonUtils.showCommonToast(activity, "授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }
}
