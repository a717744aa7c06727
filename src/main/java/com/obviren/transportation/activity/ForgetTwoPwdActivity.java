/*
 * Second step of a password reset: it takes the phone and code passed in the launching Intent,
 * lets the user type the new password twice, and posts all three to Api.URL_API_FORGETPASSWORD.
 * onClick checks the two fields and only then calls loadData. The reply is parsed into
 * ChangphoneCode, its error_code is handed to CustomTokenDialog.show and its message is toasted.
 * On "0000" the remembered "user_pwd" in the "user" preferences is blanked and the screen
 * finishes.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.ChangphoneCode;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.api.Api;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码：设置新密码
 */
public class ForgetTwoPwdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.act_forgetTwo_icon)
    ImageView actForgetTwoIcon;
    @BindView(R.id.act_forgetTwo_pwd)
    EditText actForgetTwoPwd;
    @BindView(R.id.act_forgetTwo_pwdtwo)
    EditText actForgetTwoPwdtwo;
    @BindView(R.id.act_forgetTwo_btn)
    Button actForgetTwoBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forgettwopwd);
        // ButterKnife.bind must run before initData, because initListener dereferences the bound
        // icon and button fields.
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

    }

    @Override
    protected void initListener() {
        actForgetTwoIcon.setOnClickListener(this);
        actForgetTwoBtn.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<String, Object>();
        // "phone" and "code" come from Intent extras; if the launching screen did not put them,
        // getStringExtra yields null and null is posted.
        map.put("phone", getIntent().getStringExtra("phone"));
        map.put("code", getIntent().getStringExtra("code"));
        // Only the first field is sent; onClick has already required it to equal the second.
        map.put("password", commonUtil.getString(actForgetTwoPwd));
        XUtil.Post(Api.URL_API_FORGETPASSWORD, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("重置密码", result);
                ChangphoneCode reset = new Gson().fromJson(result, ChangphoneCode.class);
                CustomTokenDialog.show(reset.getError_code());
                ToastCommonUtils.showCommonToast(ForgetTwoPwdActivity.this, reset.getMessage());
                // Success is the literal code "0000"; any other code leaves the screen open with
                // the server message already toasted.
                if (reset.getError_code().equals("0000")) {
                    // Blanking "user_pwd" makes LoginActivity.initView show an empty password with
                    // the remember box unchecked next time. commit writes synchronously before
                    // finish.
                    getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("user_pwd", "").commit();
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_forgetTwo_icon:
                finish();
                break;
            case R.id.act_forgetTwo_btn:
                // Checks run in order, empty new password first and then mismatch; e.g. "abc" and
                // "abd" give the mismatch toast and no request.
                if (commonUtil.getString(actForgetTwoPwd).equals("")) {
                    ToastCommonUtils.showCommonToast(this, "请输入新密码");
                } else if (!commonUtil.getString(actForgetTwoPwd).equals(commonUtil.getString(actForgetTwoPwdtwo))) {
                    ToastCommonUtils.showCommonToast(this, "两次输入的密码不一致");
                } else {
                    loadData();
                }
                break;
            default:
                break;
        }
    }
}
