/*
 * Runs the second step of a password change: it shows the stored phone number, lets the user
 * request a verification code and then submits that code with the new password. onCreate binds the
 * views and runs initData, which opens the "user" preferences, builds a 60-second countdown and
 * attaches the click listener. The code button starts the countdown and posts the code request.
 * The submit button posts the change only when isChange passes. Both requests read user id and
 * token from the same preferences.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.ChangphoneCode;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangePwdTwoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.act_changeTwo_vt)
    EditText actChangeTwoVt;
    @BindView(R.id.act_changeTwo_vtbtn)
    Button actChangeTwoVtbtn;
    @BindView(R.id.act_changeTwo_btn)
    Button actChangeTwoBtn;
    @BindView(R.id.act_changeTwo_ed)
    TextView actChangeTwoEd;
    /**
     * editor, sharedPreferences and timeCount are set only in initView, so the click handlers
     * depend on initData having run first.
     */
    SharedPreferences.Editor editor;
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    private SharedPreferences sharedPreferences;
    private TimeCount timeCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_changepwdtwo);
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
        editor = sharedPreferences.edit();
        timeCount = new TimeCount(60000, 1000);
        // Shows the phone number saved under user_phone, or an empty text if none is stored.
        actChangeTwoEd.setText(sharedPreferences.getString("user_phone",""));

    }

    @Override
    protected void initListener() {
        actChangeTwoBtn.setOnClickListener(this);
        actChangeTwoVtbtn.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Sends user id, token, the typed code and the new password, which is read from the
        // launching intent's new_pwd extra.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("code", commonUtil.getString(actChangeTwoVt));
        map.put("password", getIntent().getStringExtra("new_pwd"));
        XUtil.Post("https://transport.example/index.php/Api/Password/modifyPassword", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改成功", result.toString());
                try {
                    // The reply is parsed twice. Its raw error_code goes to CustomTokenDialog, and
                    // then Gson maps the whole body for the success check. Any parse failure lands
                    // in the catch, so the screen stays open and no toast is shown.
                    JSONObject j = new JSONObject(result);
                    String errCode = j.getString("error_code");
                    CustomTokenDialog.show(errCode);

                    Gson gson = new Gson();
                    ChangphoneCode change = gson.fromJson(result.toString(), ChangphoneCode.class);
                    if (change.getError_code().equals("0000")) {


                        // The saved password is replaced only when a non-empty one is already
                        // stored. commit runs either way and writes synchronously before the
                        // screen closes.
                        if (!sharedPreferences.getString("user_pwd", "").equals("")) editor.putString("user_pwd",getIntent().getStringExtra("new_pwd"));
                        editor.commit();

                        finish();



                    } else {
                        // Any code other than "0000" shows the server's message and keeps the
                        // screen open for another try.
                        ToastCommonUtils.showCommonToast(ChangePwdTwoActivity.this, change.getMessage());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * 网络请求获取验证码
     */
    public void loadVt() {
        // Only user id and token are sent; the code request carries no phone number.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));

        XUtil.Post("https://transport.example/index.php/Api/Password/modifyPasswordCode", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改成功", result.toString());

                Gson gson = new Gson();
                ChangphoneCode code = gson.fromJson(result.toString(), ChangphoneCode.class);
                // A success is silent. Only a code other than "0000" shows the server message, and
                // the countdown started in onClick keeps running in both cases.
                if (!code.getError_code().equals("0000")) {
                    ToastCommonUtils.showCommonToast(ChangePwdTwoActivity.this,code.getMessage());

                }

            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.act_changeTwo_vtbtn:
                // The countdown starts before the request is sent, so the button is locked
                // whatever the reply turns out to be.
                timeCount.start();
                loadVt();

                return;
            case R.id.act_changeTwo_btn:
                // isChange checks only the code field.
                if (isChange()) {
                    loadData();
                }


                return;
            default:
                break;
        }
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds by integer division: with 45500 ms remaining the label shows 45.
            // Setting the button unclickable on every tick keeps it locked while the count runs.
            actChangeTwoVtbtn.setText(millisUntilFinished / 1000 + "秒后重新发送");
            actChangeTwoVtbtn.setClickable(false);
        }

        //计时完毕的方法
        @Override
        public void onFinish() {
            // Restores the label and re-enables the button so that a new code can be requested.
            actChangeTwoVtbtn.setText("验证码");
            actChangeTwoVtbtn.setClickable(true);
        }
    }


    /**
     * Returns false and shows a toast when the code field is empty; any non-empty code passes.
     */
    public boolean isChange() {
        boolean res = true;
        if (commonUtil.getString(actChangeTwoVt).equals("")) {
            res = false;
            ToastCommonUtils.showCommonToast(this,"请输入验证码");

        }
        return res;
    }
}
