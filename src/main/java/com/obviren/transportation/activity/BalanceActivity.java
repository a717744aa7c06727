/*
 * Shows the freight settlement for one protocol. The protocol_id comes from the Intent and is
 * posted with the stored user id and token to the settleInfo endpoint. Five values from the reply
 * are written into text views. Unlike the arrival screen, super.onCreate runs before the layout is
 * set and bound, and the m_id default is an empty string. initData runs initView, initListener,
 * initTitle and loadData in that order, so the preferences are loaded before the request is built.
 * A reply with code "0000" shows its message as a toast and then fills the views.
 */
package com.obviren.transportation.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.Balance;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BalanceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_weighting_money)
    TextView actWeightingMoney;
    @BindView(R.id.act_weighting_weight)
    TextView actWeightingWeight;
    @BindView(R.id.act_weighting_fineMoney)
    TextView actWeightingFineMoney;
    @BindView(R.id.act_balance_money)
    TextView actBalanceMoney;
    @BindView(R.id.act_balance_endcount)
    TextView actBalanceEndcount;
    private SharedPreferences sharedPreferences;
    private String protocolid;//请求协议的编号
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_balance);
        ButterKnife.bind(this);
        // Read before initData because loadData puts it into the request map.
        protocolid = getIntent().getStringExtra("protocol_id");
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("运费结算");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View view) {
                BalanceActivity.this.finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);

    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void loadData() {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("protocol_id", protocolid);
        XUtil.Post("https://transport.example/index.php/Api/DriverProtocol/settleInfo", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("运费结算", result.toString());
                // Any exception thrown while parsing or filling the views, including a missing key
                // or an error_code that is not a String, is caught below and ignored; the views
                // keep their earlier content.
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    //你要判断当前的数据是否为空   如果不为空  在赋给下面对象
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    String error_code = (String) jsonObject.get("error_code");
                    CustomTokenDialog.show(error_code);
                    // Data equal to the empty string means there is nothing to parse; only the
                    // top-level message is toasted.
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        Balance balance = gson.fromJson(result.toString(), Balance.class);
                        // With error_code "0000" the message is toasted and then initValue writes
                        // the figures; other codes only toast the message.
                        if (balance.getError_code().equals("0000")) {
                            ToastCommonUtils.showCommonToast(BalanceActivity.this, balance.getMessage());
                            initValue(balance);
                        } else
                            ToastCommonUtils.showCommonToast(BalanceActivity.this, balance.getMessage());
                    } else {
                        ToastCommonUtils.showCommonToast(BalanceActivity.this, message);
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Values are written exactly as received, with no label text added, unlike the prefixed rows
     * on the arrival screen.
     */
    public void initValue(Balance balance) {
        actWeightingMoney.setText(balance.getData().getFreight_price());
        actWeightingWeight.setText(balance.getData().getCoal_weight());
        actWeightingFineMoney.setText(balance.getData().getFined());
        actBalanceMoney.setText(balance.getData().getSettlement_cost());
        actBalanceEndcount.setText(balance.getData().getFinal_settlement_cost());
    }

    @Override
    public void onClick(View v) {
        // Only act_changephone_btn is handled, opening ChangePhoneTwoActivity through
        // commonUtil.gotoActivity; any other id does nothing.
        switch (v.getId()) {
            case R.id.act_changephone_btn:
                commonUtil.gotoActivity(this, ChangePhoneTwoActivity.class,false);
                break;
        }
    }

    @Override
    protected void initData() {
        initView();
        initListener();
        initTitle();
        loadData();
    }
}
