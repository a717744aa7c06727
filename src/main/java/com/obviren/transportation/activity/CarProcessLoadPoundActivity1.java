/*
 * Lets staff enter the tare and gross weights recorded when a car is loaded for the protocol
 * passed in the intent, shows the net weight as they type, and submits both. onCreate reads the
 * protocol_id, car_number and confirm extras before calling initData. loadData prefills the two
 * fields from the server. onClick validates through weights() and posts either a change or an add,
 * depending on confirm. The static watchNetWeight and weights helpers are also called from the
 * unload weighing screen, so a change to them affects both screens.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.obviren.transportation.customview.CustomTokenDialog;
import com.obviren.transportation.customview.NestedExpandaleListView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 装车过磅（员工）：录入皮重、总重，净重随输入计算；已录入（"confirm" 为 END）时修改。
 */
public class CarProcessLoadPoundActivity1 extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.act_carprocess_loadpound)
    LinearLayout actCarprocessLoadpound;
    private SharedPreferences sharedPreferences;
    /**
     * These come from the launching intent, and each is null when its extra is absent. A confirm
     * value of "END" means a weighing slip already exists, which switches both the button label
     * and the submit endpoint.
     */
    private String protocolid, carnumber, confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_carprocess_loadpound);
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
        // Only the exact string "END" selects the edit label. Null or any other value, including a
        // missing extra, shows the submit label.
        actCarprocessBalanceJiesuanTv.setText("END".equals(confirm) ? "修改过磅单" : "确认提交");
    }

    @Override
    protected void initListener() {
        actCarprocessBalanceJiesuan.setOnClickListener(this);
        watchNetWeight(actCarprocessLoadpoundPizhong, actCarprocessLoadpoundZongzhong, actCarprocessLoadpoundJingzhong);
    }

    @Override
    protected void loadData() {
        // Success here is judged by error_code "0000", while onClick judges it by the flag field
        // of the parsed bean.
        XUtil.Post(Api.URL_API_SEARCHWAYBILL_PROTOCOL_LOADPOUND, params(), new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("装车过磅", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("error_code");
                    // Every error code, the success code included, is passed to CustomTokenDialog
                    // before the branch below.
                    CustomTokenDialog.show(errCode);
                    if (errCode.equals("0000")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // The fields are filled only when the server already holds a load
                        // weighing. Setting their text fires the net-weight watcher once it is
                        // attached, so the net label refreshes as well.
                        if (data.has("load_car_weight")) {
                            actCarprocessLoadpoundPizhong.setText(data.getString("load_car_weight"));
                            actCarprocessLoadpoundZongzhong.setText(data.getString("load_weight"));
                        }
                    } else {
                        ToastCommonUtils.showCommonToast(CarProcessLoadPoundActivity1.this, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A fresh map is built on each call, so callers can add weight keys without affecting other
     * requests. m_id and token fall back to "" when the "user" preferences lack them.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("protocol_id", protocolid);
        return map;
    }

    @Override
    public void onClick(View v) {
        // The method returns before any request when validation fails, because weights() has
        // already shown the reason.
        double[] weights = weights(this, actCarprocessLoadpoundPizhong, actCarprocessLoadpoundZongzhong);
        if (weights == null) {
            return;
        }
        Map<String, Object> map = params();
        // car_weight carries the tare and weight carries the gross, both as doubles. For example,
        // tare 15.5 and gross 48.25 send those two numbers, and no net value is sent.
        map.put("car_weight", weights[0]);
        map.put("weight", weights[1]);
        XUtil.Post("END".equals(confirm) ? Api.URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM_CHANGE : Api.URL_API_SEARCHWAYBILL_PROTOCOL_CONFIRM_ADD, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("装车过磅", result);
                try {
                    CustomTokenDialog.show(new JSONObject(result).getString("error_code"));
                    CarProcessShipperDBean bean = new Gson().fromJson(result, CarProcessShipperDBean.class);
                    // On a matching flag the screen closes. Otherwise the server message is shown
                    // and the entered values stay in place for another try.
                    if (RequestResult.RESULT_YES.equals(bean.getFlag())) {
                        ToastCommonUtils.showCommonToast(CarProcessLoadPoundActivity1.this, "过磅单提交成功");
                        finish();
                    } else {
                        ToastCommonUtils.showCommonToast(CarProcessLoadPoundActivity1.this, bean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 净重 = 总重 - 皮重，随输入更新（卸车过磅单同样使用）
     */
    static void watchNetWeight(final EditText pizhong, final EditText zongzhong, final TextView jingzhong) {
        // One watcher instance serves both fields, so an edit to either one recomputes from the
        // current text of both. For example, tare "15.5" and gross "48.25" give "32.75", and tare
        // "50" with gross "48" gives "-2.00", because ordering is checked only in weights(). An
        // empty or non-numeric field makes parseDouble throw, which clears the net label.
        // String.format uses the default locale, so the decimal separator follows the device
        // setting.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    double p = Double.parseDouble(pizhong.getText().toString().trim());
                    double z = Double.parseDouble(zongzhong.getText().toString().trim());
                    jingzhong.setText(String.format("%.2f", z - p));
                } catch (NumberFormatException e) {
                    jingzhong.setText("");
                }
            }
        };
        pizhong.addTextChangedListener(watcher);
        zongzhong.addTextChangedListener(watcher);
    }

    /**
     * 皮重、总重；不是数字或总重不大于皮重时提示并返回 null（卸车过磅单同样使用）
     */
    static double[] weights(BaseActivity activity, EditText pizhong, EditText zongzhong) {
        // Both values are parsed before any check, so an empty or non-numeric entry in either box
        // produces the same "enter a valid weight" toast.
        double p, z;
        try {
            p = Double.parseDouble(pizhong.getText().toString().trim());
            z = Double.parseDouble(zongzhong.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastCommonUtils.showCommonToast(activity, "请输入正确的重量");
            return null;
        }
        // Equal weights are rejected too: tare 20 with gross 20 returns null, while tare 20 with
        // gross 20.01 returns {20.0, 20.01}. The array is in tare, gross order, which callers rely
        // on when they read index 0 and index 1.
        if (z <= p) {
            ToastCommonUtils.showCommonToast(activity, "总重必须大于皮重");
            return null;
        }
        return new double[]{p, z};
    }
}
