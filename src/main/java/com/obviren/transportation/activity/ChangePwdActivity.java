/*
 * Verifies the user's current password with the server and, on success, passes the new password to
 * the next step's screen. The overridden initData calls initView, initListener and initTitle but
 * not loadData, so nothing is requested when the screen opens. loadData runs only after onClick
 * has checked that both fields are non-empty. initView must run before it because initView loads
 * the "user" preferences from which loadData reads m_id and token.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.api.Api;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码：原密码验证
 */
public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_change_pwd1)
    EditText actChangePwd1;
    @BindView(R.id.act_change_pwd2)
    EditText actChangePwd2;
    @BindView(R.id.act_change_btn)
    Button actChangeBtn;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_changepwd);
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
        simpleTitleView.setTitle("修改密码");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @Override
    protected void initListener() {
        actChangeBtn.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        // Only the current password is sent here. The new one leaves this screen only as the
        // "new_pwd" extra.
        map.put("password", commonUtil.getString(actChangePwd1));
        XUtil.Post(Api.URL_API_CHANGEPWD, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("原密码验证", result);
                ChangphoneCode check = new Gson().fromJson(result, ChangphoneCode.class);
                CustomTokenDialog.show(check.getError_code());
                // Success is error_code "0000". The new password is read from its field when the
                // response arrives, so an edit made while the request was pending is the value
                // passed on.
                if (check.getError_code().equals("0000")) {
                    Intent intent = new Intent(ChangePwdActivity.this, ChangePwdTwoActivity.class);
                    intent.putExtra("new_pwd", commonUtil.getString(actChangePwd2));
                    startActivity(intent);
                    // Finishing removes this screen, so pressing back on the next step does not
                    // return to this verification form.
                    finish();
                } else {
                    ToastCommonUtils.showCommonToast(ChangePwdActivity.this, check.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_change_btn:
                // The empty checks run in order, old password first and then new, so only the
                // first missing field is reported. No length or match rule is applied to the new
                // password here.
                if (commonUtil.getString(actChangePwd1).equals("")) {
                    ToastCommonUtils.showCommonToast(this, "请输入原密码");
                } else if (commonUtil.getString(actChangePwd2).equals("")) {
                    ToastCommonUtils.showCommonToast(this, "请输入新密码");
                } else {
                    loadData();
                }
                break;
            default:
                break;
        }
    }
}
