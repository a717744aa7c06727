/*
 * Runs the first step of password recovery: requesting a verification code for a phone number and
 * then checking that code with the server. onClick guards both buttons with an 11-character phone
 * check. The code button starts the TimeCount bound to it and calls loadVt, while the submit
 * button also requires a code before it calls loadData. The overridden initData skips loadData, so
 * verification happens only on submit. On a "0000" reply the phone and code are passed to
 * ForgetTwoPwdActivity and this screen closes.
 */
package com.obviren.transportation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码：手机号、验证码
 */
public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.act_forget_name)
    EditText actForgetName;
    @BindView(R.id.act_forget_vt)
    EditText actForgetVt;
    @BindView(R.id.act_forget_vtbtn)
    Button actForgetVtbtn;
    @BindView(R.id.act_forget_btn)
    Button actForgetBtn;
    /**
     * The timer is built in initView around the code button. onClick starts it before the request
     * is sent, whether or not the request then succeeds.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forgetpwd);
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
        timeCount = new TimeCount(actForgetVtbtn);
    }

    @Override
    protected void initListener() {
        actForgetVtbtn.setOnClickListener(this);
        actForgetBtn.setOnClickListener(this);
    }

    /**
     * 校验验证码，通过后设置新密码
     */
    @Override
    protected void loadData() {
        // phone and code are captured once as final locals, so the intent carries exactly the
        // values that were verified, even if the fields change while the request is pending.
        final String phone = commonUtil.getString(actForgetName);
        final String code = commonUtil.getString(actForgetVt);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone", phone);
        map.put("code", code);
        XUtil.Post(Api.URL_API_VTFORGETCODE, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("校验验证码", result);
                ChangphoneCode valid = new Gson().fromJson(result, ChangphoneCode.class);
                CustomTokenDialog.show(valid.getError_code());
                if (valid.getError_code().equals("0000")) {
                    Intent intent = new Intent(ForgetPwdActivity.this, ForgetTwoPwdActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("code", code);
                    startActivity(intent);
                    finish();
                } else {
                    ToastCommonUtils.showCommonToast(ForgetPwdActivity.this, valid.getMessage());
                }
            }
        });
    }

    /**
     * Only failures produce a toast. A "0000" reply gives no feedback beyond the TimeCount already
     * started in onClick.
     */
    public void loadVt() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone", commonUtil.getString(actForgetName));
        XUtil.Post(Api.URL_API_FORGETVT, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("忘记密码验证码", result);
                ChangphoneCode code = new Gson().fromJson(result, ChangphoneCode.class);
                CustomTokenDialog.show(code.getError_code());
                if (!code.getError_code().equals("0000")) {
                    ToastCommonUtils.showCommonToast(ForgetPwdActivity.this, code.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_forget_vtbtn:
                // The check counts only the characters returned by commonUtil.getString, so any 11
                // characters pass. Anything shorter or longer, such as a 10-digit entry, is
                // rejected before the timer starts.
                if (commonUtil.getString(actForgetName).length() != 11) {
                    ToastCommonUtils.showCommonToast(this, "请输入正确的手机号");
                } else {
                    timeCount.start();
                    loadVt();
                }
                break;
            case R.id.act_forget_btn:
                // The same phone check is repeated on submit, so a phone field edited after a code
                // was requested is still checked. The code itself is checked only for being
                // non-empty.
                if (commonUtil.getString(actForgetName).length() != 11) {
                    ToastCommonUtils.showCommonToast(this, "请输入正确的手机号");
                } else if (commonUtil.getString(actForgetVt).equals("")) {
                    ToastCommonUtils.showCommonToast(this, "请输入验证码");
                } else {
                    loadData();
                }
                break;
            default:
                break;
        }
    }
}
