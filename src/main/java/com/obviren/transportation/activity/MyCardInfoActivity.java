/*
 * Form for binding a bank card from card number, bank, reserved phone and an SMS code. The code
 * button checks the phone length, starts the TimeCount on that button and calls loadVt, which
 * posts the phone with the stored m_id and token to bindBankCardCode. The submit button checks
 * card, bank and code for emptiness and calls loadData, which posts all four fields to bindBank.
 * On "0000" it toasts success and finishes, and MyCardActivity's onResume then reloads the card.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.TimeCount;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description: 绑定银行卡（卡号、开户行、预留手机号、验证码）
 */
public class MyCardInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_mycardinfoCount)
    EditText actMycardinfoCount;
    @BindView(R.id.act_mycardinfoDress)
    EditText actMycardinfoDress;
    @BindView(R.id.act_mycardinfophone)
    EditText actMycardinfophone;
    @BindView(R.id.act_mycardinfoVt)
    EditText actMycardinfoVt;
    @BindView(R.id.act_mycardinfoBtn)
    Button actMycardinfoBtn;
    @BindView(R.id.act_mycardinfo_vtbtn)
    Button actMycardinfoVtbtn;
    @BindView(R.id.act_mycarInfo_img)
    ImageView actMycarInfoImg;
    /**
     * Opened in initView; both loadData and loadVt read user_id and user_token from it.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Built around the code button in initView, so it exists only once initView has run.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mycardinfo);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("绑定银行卡");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        timeCount = new TimeCount(actMycardinfoVtbtn);
    }

    @Override
    protected void initListener() {
        actMycardinfoVtbtn.setOnClickListener(this);
        actMycardinfoBtn.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        // Field values are posted as they are read; beforehand only emptiness is checked, not
        // format.
        map.put("account_number", commonUtil.getString(actMycardinfoCount));
        map.put("bank_address", commonUtil.getString(actMycardinfoDress));
        map.put("phone", commonUtil.getString(actMycardinfophone));
        map.put("code", commonUtil.getString(actMycardinfoVt));
        XUtil.Post("https://transport-api.example/index.php/Api/Member/bindBank", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("绑定银行卡", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String message = jsonObject.getString("message");
                    String errCode = jsonObject.getString("error_code");
                    // As on the card list screen, the code goes to CustomTokenDialog.show before
                    // the success test.
                    CustomTokenDialog.show(errCode);
                    if (errCode.equals("0000")) {
                        // A fixed success text is shown here instead of the server's message.
                        ToastCommonUtils.showCommonToast(MyCardInfoActivity.this, "绑定成功");
                        finish();
                    } else {
                        ToastCommonUtils.showCommonToast(MyCardInfoActivity.this, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadVt() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        // The phone is read when the code is requested; loadData reads the field again at submit
        // time.
        map.put("phone", commonUtil.getString(actMycardinfophone));
        XUtil.Post("https://transport-api.example/index.php/Api/Member/bindBankCardCode", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("绑定银行卡验证码", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("error_code");
                    CustomTokenDialog.show(errCode);
                    // Success only confirms that a code was sent; the code itself is submitted
                    // later by loadData.
                    if (errCode.equals("0000")) {
                        ToastCommonUtils.showCommonToast(MyCardInfoActivity.this, "验证码已发送到您的手机，请注意查收！");
                    } else {
                        ToastCommonUtils.showCommonToast(MyCardInfoActivity.this, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_mycardinfo_vtbtn:
                // The only check is an exact length of 11 characters; e.g. a 10-digit entry is
                // rejected, while any 11 characters pass.
                if (commonUtil.getString(actMycardinfophone).length() != 11) {
                    ToastCommonUtils.showCommonToast(this, "请输入正确的手机号");
                } else {
                    // The countdown starts before the request is sent, so it runs even if the
                    // request later fails.
                    timeCount.start();
                    loadVt();
                }
                break;
            case R.id.act_mycardinfoBtn:
                // Checks run in order: card, bank, then code. The phone field is not checked on
                // submit.
                if (commonUtil.getString(actMycardinfoCount).equals("")) {
                    ToastCommonUtils.showCommonToast(this, "请输入银行卡号");
                } else if (commonUtil.getString(actMycardinfoDress).equals("")) {
                    ToastCommonUtils.showCommonToast(this, "请输入开户银行");
                } else if (commonUtil.getString(actMycardinfoVt).equals("")) {
                    ToastCommonUtils.showCommonToast(this, "请输入验证码");
                } else {
                    loadData();
                }
                break;
        }
    }

    /**
     * initView runs first because onClick needs timeCount and loadData needs sharedPreferences,
     * and clicks can only arrive after initListener attaches the listeners.
     */
    @Override
    protected void initData() {
        initView();
        initListener();
        initTitle();
    }
}
