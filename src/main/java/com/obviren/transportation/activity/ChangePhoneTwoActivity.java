/*
 * Second step of changing the phone number: the user enters a new number, requests a verification
 * code, then submits the number and the code. A code request needs a number of exactly 11
 * characters and starts a 60-second countdown on the code button. Submitting needs a trimmed
 * number of 11 characters and a non-empty code. Both requests send the user id and token from the
 * "user" preferences. On a successful change, the new number is saved under "user_phone" and the
 * app moves to PersonDataActivity.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.ChangePhone;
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

public class ChangePhoneTwoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_changephoneTwo_ed)
    EditText actChangephoneTwoEd;
    @BindView(R.id.act_changephoneTwo_vt)
    EditText actChangephoneTwoVt;
    @BindView(R.id.act_changephoneTwo_vtbtn)
    Button actChangephoneTwoVtbtn;
    @BindView(R.id.act_changephoneTwo_btn)
    Button actChangephoneTwoBtn;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private TimeCount timeCount;
    /**
     * Holds the most recent parsed reply to a code request; only its error code and message are
     * read.
     */
    private ChangphoneCode phoneCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_changephonetwo);
        ButterKnife.bind(this);
        initData();

    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("修改手机号");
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
        // A total of 60000 ms with a 1000 ms tick drives the countdown shown on the code button,
        // about sixty steps.
        timeCount = new TimeCount(60000, 1000);

    }

    @Override
    protected void initListener() {
        actChangephoneTwoVtbtn.setOnClickListener(this);
        actChangephoneTwoBtn.setOnClickListener(this);
    }

    /**
     * initData does not call this method, unlike on the other screens, so nothing is sent when the
     * screen opens. onClick calls it only after isChange passes.
     */
    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        // Field values are read when the method is called, so the request carries whatever the
        // user had typed when the submit button was pressed.
        map.put("code", commonUtil.getString(actChangephoneTwoVt));
        map.put("m_phone", commonUtil.getString(actChangephoneTwoEd));
        XUtil.Post("https://api.freight.example/index.php/Api/Member/modifyPhone", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改成功", result.toString());
                try {
                    JSONObject object = new JSONObject(result);
                    String data = object.getString("data");
                    String message = object.getString("message");
                    // The error_code is read and passed to CustomTokenDialog.show before any
                    // branching, so that call receives every reply, whether it succeeded or not.
                    String errCode = object.getString("error_code");
                    CustomTokenDialog.show(errCode);
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        ChangePhone change = gson.fromJson(result.toString(), ChangePhone.class);
                        if (change.getError_code().equals("0000")) {
                            // The stored number comes from the server reply, not from the input
                            // field. commit writes it synchronously, so the next screen reads the
                            // new value.
                            editor.putString("user_phone", change.getData().getM_phone());
                            editor.commit();
                            commonUtil.gotoActivity(ChangePhoneTwoActivity.this, PersonDataActivity.class, true);
                        } else {
                            ToastCommonUtils.showCommonToast(ChangePhoneTwoActivity.this, message);
                        }
                    } else {
                        ToastCommonUtils.showCommonToast(ChangePhoneTwoActivity.this, message);

                    }
                } catch (Exception e) {

                }
            }


        });
    }

    public void loadVt() {
        // Sends only the id, the token and the new number; the code input is not part of this
        // request.
        Map map = new HashMap();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));

        map.put("m_phone", commonUtil.getString(actChangephoneTwoEd));
        XUtil.Post("https://api.freight.example/index.php/Api/Member/modifyPhoneCode", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改成功", result.toString());
                Gson gson = new Gson();
                phoneCode = gson.fromJson(result.toString(), ChangphoneCode.class);
                // A successful reply changes nothing on screen, since onClick has already started
                // the countdown. Only a failure shows the server's message.
                if (!phoneCode.getError_code().equals("0000")) {
                    ToastCommonUtils.showCommonToast(ChangePhoneTwoActivity.this, phoneCode.getMessage());
                }
            }


        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_changephoneTwo_vtbtn:
                if (isVt()) {
                    // The countdown starts before the request is posted and whatever its outcome,
                    // so the button stays disabled for 60 seconds even if the code request fails.
                    timeCount.start();
                    loadVt();
                }
                break;
            case R.id.act_changephoneTwo_btn:
                if (isChange()) {
                    loadData();
                }
                break;
            default:
                break;
        }
    }

    public boolean isVt() {
        boolean isVt = true;
        // The number must be exactly 11 characters as typed. Any other length shows a toast and
        // blocks the request.
        if (commonUtil.getString(actChangephoneTwoEd).length() != 11) {
            ToastCommonUtils.showCommonToast(ChangePhoneTwoActivity.this, "请输入正确的手机号");
            isVt = false;
        }
        return isVt;
    }

    public boolean isChange() {
        boolean ischange = false;
        // The checks run in order and stop at the first failure, so a bad number is reported even
        // when the code field is also empty. The method returns true only when both checks pass.
        if (commonUtil.getString(actChangephoneTwoEd).toString().trim().length() != 11) {
            ToastCommonUtils.showCommonToast(ChangePhoneTwoActivity.this, "请输入正确的手机号");
        } else if (commonUtil.getString(actChangephoneTwoVt).equals("")) {
            ToastCommonUtils.showCommonToast(ChangePhoneTwoActivity.this, "请输入验证码");
        } else {
            ischange = true;
        }
        return ischange;
    }

    @Override
    protected void initData() {
        initView();
        initListener();
        initTitle();
    }


    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: with 59500 ms left, the button shows 59
            // followed by the resend text, and onFinish restores the label.
            actChangephoneTwoVtbtn.setText(millisUntilFinished / 1000 + "秒后重新发送");
            // Disabling clicks on every tick keeps a second code request from being sent while the
            // countdown runs.
            actChangephoneTwoVtbtn.setClickable(false);
        }

        @Override
        public void onFinish() {
            actChangephoneTwoVtbtn.setText("验证码");
            // Clicks are allowed again only when the full countdown ends.
            actChangephoneTwoVtbtn.setClickable(true);
        }
    }
}
