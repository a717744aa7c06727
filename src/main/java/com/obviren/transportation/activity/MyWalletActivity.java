/*
 * Shows the user's wallet balance and offers rows that open the detail, withdrawal and
 * payment-voucher screens. onCreate adds the activity to the inherited activities2 list, binds the
 * views, and runs initData. initData loads the preferences, wires the three rows, sets the title
 * and posts one balance request. The response sets the balance label; when a successful response
 * reports an empty balance, the flag k becomes 0, so the withdrawal row shows a toast instead of
 * opening the withdrawal screen.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.MyBalance;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWalletActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_person_phone)
    RelativeLayout act_person_phone;
    @BindView(R.id.act_person_wchat)
    RelativeLayout act_person_wchat;
    @BindView(R.id.act_person_pwd)
    RelativeLayout act_person_pwd;
    @BindView(R.id.act_balance)
    TextView act_balance;
    private SharedPreferences sharedPreferences;
    private MyBalance myBalance;
    /**
     * 1 lets the withdrawal row open its screen. It is set to 0 only by a successful response with
     * an empty balance, and nothing in this activity sets it back to 1.
     */
    private int k = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_money);
        // Added before binding, so the list holds this screen even while its views are being set
        // up.
        activities2.add(this);
        ButterKnife.bind(this);
        initData();

    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("我的钱包");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();

            }
        }, null);

    }

    @Override
    protected void initView() {
        // Preferences are read here because initData runs initView before loadData, which needs
        // them.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @Override
    protected void initListener() {
        act_person_phone.setOnClickListener(this);
        act_person_wchat.setOnClickListener(this);
        act_person_pwd.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        XUtil.Post("https://api.freight.example/index.php/Api/BankRecode/myBalance", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                Log.v("我的余额", result.toString());
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result.toString());
                    String data = jsonObject.getString("data");
                    String errCode = jsonObject.getString("error_code");
                    // Receives the error code for every parsed response, before the balance is
                    // examined.
                    CustomTokenDialog.show(errCode);
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        myBalance = gson.fromJson(result.toString(), MyBalance.class);
                        // With code "0000" and balance "12.50", the label reads "余额：12.50元". With
                        // "0000" and an empty balance, it reads "余额：0.00元" and k becomes 0. Any
                        // other code leaves the label unchanged.
                        if (myBalance.getError_code().equals("0000") && !myBalance.getData().getBalance().equals("")) {
                            act_balance.setText("余额：" + myBalance.getData().getBalance() + "元");
                        } else if (myBalance.getData().getBalance().equals("") && myBalance.getError_code().equals("0000")) {
                            act_balance.setText("余额：0.00元");
                            k=0;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
        initView();
        initListener();
        initTitle();
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_person_phone://明细
                commonUtil.gotoActivity(MyWalletActivity.this,
                        MyDetailedActivity.class, false);
                break;
            case R.id.act_person_wchat://提现
                // Before the balance response arrives, k is still 1, so the withdrawal screen
                // opens.
                if (k==0){
                    Toast.makeText(MyWalletActivity.this, "当前没有可提现余额哦！", Toast.LENGTH_SHORT).show();
                }else {
                    commonUtil.gotoActivity(MyWalletActivity.this,
                            ImmediateWithdrawalActivity.class, false);
                }

                break;
            case R.id.act_person_pwd:

                commonUtil.gotoActivity(MyWalletActivity.this, PaymentVoucherActivity.class, false);
                break;
        }
    }
}
