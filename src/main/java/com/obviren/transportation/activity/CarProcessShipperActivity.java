/*
 * Shows the load and unload net weights for a protocol and lets staff submit the shipper's
 * confirmation. onCreate takes protocol_id, car_number and confirm from the intent. loadData fills
 * the two weight labels from the unload weighing endpoint, and onClick posts the confirmation with
 * only the shared identity and protocol parameters. When confirm is "END" the submit bar is
 * hidden, so a confirmed protocol shows the weights only.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.CarProcessShipperDBean;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.api.Api;
import com.obviren.transportation.config.RequestResult;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 货主确认（员工）：显示装车、卸车净重，货主确认后提交；"confirm" 为 END 时已确认。
 */
public class CarProcessShipperActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    /**
     * This label receives the "load_coal_weight" value in loadData, and the label below receives
     * "unload_coal_weight".
     */
    @BindView(R.id.act_weighting_money)
    TextView load_coal_weight;
    @BindView(R.id.act_weighting_weight)
    TextView unload_coal_weight;
    @BindView(R.id.act_carprocess_balance_jiesuan)
    LinearLayout act_carprocess_balance_jiesuan;
    private SharedPreferences sharedPreferences;
    private String protocolid, carnumber, confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_carprocess_shipper);
        ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        protocolid = getIntent().getStringExtra("protocol_id");
        carnumber = getIntent().getStringExtra("car_number");
        confirm = getIntent().getStringExtra("confirm");
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("车牌号 " + carnumber);
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        // GONE removes the bar from the layout and from touch input, so onClick cannot fire once
        // the protocol is confirmed. Any other confirm value, null included, leaves the bar
        // visible.
        if ("END".equals(confirm)) {
            act_carprocess_balance_jiesuan.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        act_carprocess_balance_jiesuan.setOnClickListener(this);
    }

    /**
     * m_id and token come from the "user" preferences with "" as the fallback. protocol_id is null
     * if the extra was missing.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("protocol_id", protocolid);
        return map;
    }

    /** 卸车过磅单（含装车净重） */
    @Override
    protected void loadData() {
        // Success is judged by error_code "0000". If the data object is absent, getJSONObject
        // throws and the exception is only logged, so the labels keep their layout text.
        XUtil.Post(Api.URL_API_SEARCHWAYBILL_PROTOCOL_UNLOADPOUND, params(), new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("货主确认", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("error_code");
                    CustomTokenDialog.show(errCode);
                    if (errCode.equals("0000")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // optString returns "" for an absent key, so a missing weight shows the
                        // unit "吨" on its own instead of failing.
                        load_coal_weight.setText(data.optString("load_coal_weight") + "吨");
                        unload_coal_weight.setText(data.optString("unload_coal_weight") + "吨");
                    } else {
                        ToastCommonUtils.showCommonToast(CarProcessShipperActivity.this, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // No weights are sent, only m_id, token and protocol_id. Success is read from the bean
        // flag compared with RequestResult.RESULT_YES rather than from error_code.
        XUtil.Post(Api.URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM, params(), new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("货主确认", result);
                try {
                    CustomTokenDialog.show(new JSONObject(result).getString("error_code"));
                    CarProcessShipperDBean bean = new Gson().fromJson(result, CarProcessShipperDBean.class);
                    if (RequestResult.RESULT_YES.equals(bean.getFlag())) {
                        // On success the screen closes and the user returns to the previous one.
                        // On failure the server message is shown and the screen stays open for a
                        // retry.
                        ToastCommonUtils.showCommonToast(CarProcessShipperActivity.this, "货主已确认");
                        finish();
                    } else {
                        ToastCommonUtils.showCommonToast(CarProcessShipperActivity.this, bean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
