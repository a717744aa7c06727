/*
 * Shows the user's bound bank card. loadData posts the stored user_id and user_token to the
 * myBankInfo endpoint and, on "0000", either shows the card number and bank on two lines with a
 * change-card label, or an unbound message with a bind label. The button opens MyCardInfoActivity
 * whatever its label says. Because loadData runs from onResume, returning from that screen
 * refreshes the card.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description: 我的银行卡
 */
public class MyCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_mycard_ed)
    TextView actMycardEd;
    @BindView(R.id.act_mycard_btn)
    Button actMycardBtn;
    /**
     * Set in initView during onCreate; onResume always runs after onCreate, so it is set when
     * loadData uses it.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mycard);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 绑定新卡回来后刷新
        loadData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("我的银行卡");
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
    }

    @Override
    protected void initListener() {
        actMycardBtn.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<>();
        // Missing values fall back to "", so with no stored login an empty id and token are sent
        // and the server's code decides the outcome.
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        XUtil.Post("https://transport-api.example/index.php/Api/Member/myBankInfo", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("我的银行卡", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String message = jsonObject.getString("message");
                    String errCode = jsonObject.getString("error_code");
                    // Every reply's code is passed to CustomTokenDialog.show before the success
                    // branch is chosen.
                    CustomTokenDialog.show(errCode);
                    if (errCode.equals("0000")) {
                        // getString returns data in string form, so a reply with "data":"" is
                        // caught before getJSONObject is tried.
                        String data = jsonObject.getString("data");
                        // The data.equals("") test must come first: with an empty string,
                        // getJSONObject would throw and the catch would leave the old text. A data
                        // object with an empty account_number also counts as unbound.
                        if (data.equals("") || jsonObject.getJSONObject("data").getString("account_number").equals("")) {
                            actMycardEd.setText("未绑定银行卡");
                            actMycardBtn.setText("绑定银行卡");
                        } else {
                            JSONObject card = jsonObject.getJSONObject("data");
                            // e.g. account_number "123" and bank_address "X Branch" are shown as
                            // "123" with "X Branch" on the next line.
                            actMycardEd.setText(card.getString("account_number") + "\n" + card.getString("bank_address"));
                            actMycardBtn.setText("更换银行卡");
                        }
                    } else {
                        // Non-"0000" codes only toast; the card text keeps whatever it showed
                        // before.
                        ToastCommonUtils.showCommonToast(MyCardActivity.this, message);
                    }
                } catch (Exception e) {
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
    }

    @Override
    public void onClick(View v) {
        // Only the bind button is registered in initListener, so this single case covers every
        // click.
        switch (v.getId()) {
            case R.id.act_mycard_btn:
                commonUtil.gotoActivity(this, MyCardInfoActivity.class, false);
                break;
        }
    }
}
