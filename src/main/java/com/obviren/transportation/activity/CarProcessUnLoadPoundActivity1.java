/*
 * Handles the unload stage of a protocol: signing for the car's arrival, entering and submitting
 * the unload tare and gross weights, and reporting an abnormal waybill. onCreate reads the intent
 * extras, and initView labels the submit button according to confirm. onClick sends the abnormal
 * button to a dialog and sends the submit button through a WAIT check, weight validation and an
 * add or change request. All requests go through post, which either closes the screen or, after
 * signing, sets confirm to "DOING" and relabels the button so the next tap submits weights.
 * Net-weight display and validation reuse the static helpers of the load weighing screen.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.obviren.transportation.customview.CustomBalanceDialog;
import com.obviren.transportation.customview.CustomTokenDialog;
import com.obviren.transportation.customview.NestedExpandaleListView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 卸车过磅（员工）：车辆到达卸货地签收（"confirm" 为 WAIT 时），录入皮重、总重，净重随输入计算；已录入（END）时修改；
 * 也可提出运单异常。
 */
public class CarProcessUnLoadPoundActivity1 extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.expendlist)
    NestedExpandaleListView expendlist;
    @BindView(R.id.act_carprocess_loadpound_pizhong)
    EditText actCarprocessLoadpoundPizhong;
    @BindView(R.id.act_carprocess_loadpound_zongzhong)
    EditText actCarprocessLoadpoundZongzhong;
    @BindView(R.id.act_carprocess_loadpound_jingzhong)
    TextView actCarprocessLoadpoundJingzhong;
    @BindView(R.id.act_carprocess_balance_jiesuan_tv)
    TextView actCarprocessBalanceJiesuanTv;
    @BindView(R.id.act_carprocess_balance_jiesuan)
    LinearLayout actCarprocessBalanceJiesuan;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.act_carprocess_balance_yichang)
    LinearLayout actCarprocessBalanceYichang;
    @BindView(R.id.act_carprocess_loadpound)
    LinearLayout actCarprocessLoadpound;
    private SharedPreferences sharedPreferences;
    /**
     * confirm is the only state that changes while the screen is open. It is "WAIT" before arrival
     * is signed and "END" when an unload slip exists, and post sets it to "DOING" after signing.
     */
    private String protocolid, carnumber, confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_carprocess_unloadpound);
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
        // "END" shows the edit label and "WAIT" shows the arrival-sign label. Anything else,
        // including null or "DOING", shows the plain submit label.
        actCarprocessBalanceJiesuanTv.setText("END".equals(confirm) ? "修改过磅单" : "WAIT".equals(confirm) ? "车辆到达签收" : "确认提交");
    }

    @Override
    protected void initListener() {
        actCarprocessBalanceJiesuan.setOnClickListener(this);
        actCarprocessBalanceYichang.setOnClickListener(this);
        CarProcessLoadPoundActivity1.watchNetWeight(actCarprocessLoadpoundPizhong, actCarprocessLoadpoundZongzhong, actCarprocessLoadpoundJingzhong);
    }

    @Override
    protected void loadData() {
        XUtil.Post(Api.URL_API_SEARCHWAYBILL_PROTOCOL_UNLOADPOUND, params(), new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("卸车过磅", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("error_code");
                    CustomTokenDialog.show(errCode);
                    if (errCode.equals("0000")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // The fields are prefilled only when the server already has unload
                        // weights. Setting their text triggers the shared watcher, which refreshes
                        // the net label.
                        if (data.has("unload_car_weight")) {
                            actCarprocessLoadpoundPizhong.setText(data.getString("unload_car_weight"));
                            actCarprocessLoadpoundZongzhong.setText(data.getString("unload_weight"));
                        }
                    } else {
                        ToastCommonUtils.showCommonToast(CarProcessUnLoadPoundActivity1.this, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("protocol_id", protocolid);
        return map;
    }

    @Override
    public void onClick(View v) {
        // The abnormal button is handled first and then returns, so it works in every confirm
        // state, including WAIT and END. Every other click is treated as the submit button.
        if (v.getId() == R.id.act_carprocess_balance_yichang) {
            final CustomBalanceDialog dialog = new CustomBalanceDialog(this);
            dialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> map = params();
                    // The coordinates are taken from the inherited latLocation and lngLocation
                    // fields at the moment of the tap.
                    map.put("staff_lat", latLocation);
                    map.put("staff_lng", lngLocation);
                    map.put("abnormal_reason", dialog.getEditText());
                    // A successful abnormal report closes the screen. The dialog is dismissed as
                    // soon as the request starts, not after its response arrives.
                    post(Api.URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM_ABNORMAL, map, "运单存在异常", true);
                    dialog.dismiss();
                }
            });
            dialog.setOnNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }
        // Signing skips weight validation entirely, so empty weight fields do not block it.
        // Passing finish as false keeps the screen open for the weight entry that follows.
        if ("WAIT".equals(confirm)) {//车辆到达卸货地签收后才能录入
            post(Api.URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM_SIGN, params(), "签收成功", false);
            return;
        }
        // This is reached only when confirm is not WAIT. weights() rejects non-numeric input and
        // any gross weight that is not greater than the tare, for example tare 18 with gross 18.
        double[] weights = CarProcessLoadPoundActivity1.weights(this, actCarprocessLoadpoundPizhong, actCarprocessLoadpoundZongzhong);
        if (weights == null) {
            return;
        }
        Map<String, Object> map = params();
        map.put("car_weight", weights[0]);
        map.put("weight", weights[1]);
        // "END" selects the change endpoint; null, "DOING" or any other value selects the add
        // endpoint.
        post("END".equals(confirm) ? Api.URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM_CHANGEUNLOAD : Api.URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM_ADDUNLOAD, map, "过磅单提交成功", true);
    }

    /** 提交；finish 为 false 时（签收）留在本页录入过磅单 */
    private void post(String url, Map<String, Object> map, final String success, final boolean finish) {
        // Every response is checked by comparing the bean flag with RequestResult.RESULT_YES. A
        // body that is not JSON throws before the flag check and is only logged, so no toast
        // appears.
        XUtil.Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("卸车过磅", result);
                try {
                    CustomTokenDialog.show(new JSONObject(result).getString("error_code"));
                    CarProcessShipperDBean bean = new Gson().fromJson(result, CarProcessShipperDBean.class);
                    if (RequestResult.RESULT_YES.equals(bean.getFlag())) {
                        ToastCommonUtils.showCommonToast(CarProcessUnLoadPoundActivity1.this, success);
                        if (finish) {
                            finish();
                        } else {
                            // Moving confirm off WAIT and re-running initView relabels the button
                            // with the plain submit text. The next tap then goes to weight entry
                            // instead of signing again.
                            confirm = "DOING";
                            initView();
                        }
                    } else {
                        ToastCommonUtils.showCommonToast(CarProcessUnLoadPoundActivity1.this, bean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
