/*
 * Registers an account by phone, SMS code and password. The code button checks for an 11-character
 * phone, starts the countdown held in timeCount and requests a code. The register button runs
 * isRegister and posts the form only if it passes. On success the phone is cached in the shared
 * "user" preferences for later screens and the screen closes; WeChat and QQ taps go to
 * LoginActivity.otherLogin, and the agreement text opens AgActivity.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.ChangphoneCode;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.TimeCount;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.api.Api;
import com.obviren.transportation.customview.CustomTokenDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.act_register_name)
    EditText actRegisterName;
    @BindView(R.id.act_register_vt)
    EditText actRegisterVt;
    @BindView(R.id.act_register_vtbtn)
    Button actRegisterVtbtn;
    @BindView(R.id.act_register_pwd)
    EditText actRegisterPwd;
    @BindView(R.id.act_register_pwdTwo)
    EditText actRegisterPwdTwo;
    @BindView(R.id.act_register_btn)
    Button actRegisterBtn;
    @BindView(R.id.act_register_login)
    TextView actRegisterLogin;
    // 同意注册协议
    @BindView(R.id.act_register_checkBtn)
    CheckBox actRegisterCheckBtn;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.qq)
    ImageView qq;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.lin)
    LinearLayout lin;
    private SharedPreferences sharedPreferences;
    /**
     * Created in initView around the code button, so initView must run before any click reaches
     * onClick.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // Runs setup before the listeners, so sharedPreferences and timeCount exist once clicks
        // can arrive. loadData is not called here and runs only from the register button.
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
        timeCount = new TimeCount(actRegisterVtbtn);
    }

    @Override
    protected void initListener() {
        actRegisterVtbtn.setOnClickListener(this);
        actRegisterBtn.setOnClickListener(this);
        actRegisterLogin.setOnClickListener(this);
        xieyi.setOnClickListener(this);
        weixin.setOnClickListener(this);
        qq.setOnClickListener(this);
    }

    /**
     * 注册
     */
    @Override
    protected void loadData() {
        // Captured as final before the request, so the callback stores the phone that was actually
        // submitted even if the field is edited while waiting.
        final String phone = commonUtil.getString(actRegisterName);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone", phone);
        map.put("code", commonUtil.getString(actRegisterVt));
        map.put("password", commonUtil.getString(actRegisterPwd));
        XUtil.Post(Api.URL_API_REGISTER, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("注册", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("error_code");
                    // The error code goes to the dialog before the branch, and the server message
                    // is shown as a toast whatever the outcome.
                    CustomTokenDialog.show(errCode);
                    ToastCommonUtils.showCommonToast(RegisterActivity.this, jsonObject.getString("message"));
                    if (errCode.equals("0000")) {
                        // The password is stored as an empty string rather than kept. commit
                        // writes synchronously, before finish.
                        sharedPreferences.edit().putString("user_phone", phone).putString("user_pwd", "").commit();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取注册验证码（使用另一台服务器）
     */
    public void loadVt() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone", commonUtil.getString(actRegisterName));
        // The response is parsed with Gson into ChangphoneCode. Only a code other than "0000"
        // produces a toast, so a successful send is silent.
        XUtil.Post(Api.URL_API_VT, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("注册验证码", result);
                ChangphoneCode code = new Gson().fromJson(result, ChangphoneCode.class);
                CustomTokenDialog.show(code.getError_code());
                if (!code.getError_code().equals("0000")) {
                    ToastCommonUtils.showCommonToast(RegisterActivity.this, code.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_register_vtbtn:
                // Only the length is checked: 11 characters pass and 10 fail. The countdown starts
                // before the request, whatever its outcome.
                if (commonUtil.getString(actRegisterName).length() != 11) {
                    ToastCommonUtils.showCommonToast(this, "请输入正确的手机号");
                } else {
                    timeCount.start();
                    loadVt();
                }
                break;
            case R.id.act_register_btn:
                // loadData runs only when isRegister returns true; on false a toast has already
                // explained why.
                if (isRegister()) {
                    loadData();
                }
                break;
            case R.id.act_register_login:
                // Closes this screen instead of starting LoginActivity.
                finish();
                break;
            case R.id.xieyi:
                commonUtil.gotoActivity(this, AgActivity.class, false);
                break;
            case R.id.weixin:
                // Third-party sign-up goes to LoginActivity's shared helper, with this screen as
                // context.
                LoginActivity.otherLogin(this, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.qq:
                LoginActivity.otherLogin(this, SHARE_MEDIA.QQ);
                break;
            default:
                break;
        }
    }

    public boolean isRegister() {
        boolean res = false;
        // The checks run in order and stop at the first failure: any empty field, then mismatched
        // passwords (abc123 vs abc124), then an unchecked agreement box. res is true only when all
        // of them pass.
        if (commonUtil.getString(actRegisterName).equals("") || commonUtil.getString(actRegisterVt).equals("")
                || commonUtil.getString(actRegisterPwd).equals("") || commonUtil.getString(actRegisterPwdTwo).equals("")) {
            ToastCommonUtils.showCommonToast(this, "请填写完整信息");
        } else if (!commonUtil.getString(actRegisterPwd).equals(commonUtil.getString(actRegisterPwdTwo))) {
            ToastCommonUtils.showCommonToast(this, "两次输入的密码不一致");
        } else if (!actRegisterCheckBtn.isChecked()) {
            ToastCommonUtils.showCommonToast(this, "请阅读并同意注册协议");
        } else {
            res = true;
        }
        return res;
    }
}
