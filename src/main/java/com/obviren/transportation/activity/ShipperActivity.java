/*
 * Shows a shipper's delivery confirmation for one protocol. The screen binds its views and sets a
 * title with a back button. It then posts the stored user id, the token and the protocol id from
 * the intent to a confirmation endpoint. The JSON reply is checked for non-empty data and an error
 * code, then parsed with Gson into a Shipper, and its picture, confirming person and time are put
 * on screen. Otherwise the server's message is shown as a toast.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.obviren.transportation.Entity.Shipper;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描    述：货主确认
 */

public class ShipperActivity extends BaseActivity {

    @BindView(R.id.simpleTitleView)
     SimpleTitleView simpleTitleView;
    @BindView(R.id.act_shipper_img)
     ImageView actShipperImg;
    @BindView(R.id.act_shipper_person)
     TextView actShipperPerson;
    @BindView(R.id.act_shipper_time)
     TextView actShipperTime;

    /**
     * Holds the saved login values that loadData sends. It is opened before super.onCreate runs.
     */
    private SharedPreferences sharedPreferences;
    private String protocolid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the annotated fields
        // are already filled when the base class runs.
        setContentView(R.layout.act_shipper);
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // This is null if the launching intent carries no protocol_id, and it then goes into the
        // request map as null.
        protocolid = getIntent().getStringExtra("protocol_id");
        initData();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initView();
        initListener();
        initTitle();
        loadData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("货主确认收货");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();
            }
        }, null);
    }

    @Override
    protected void loadData() {

        Map<String, Object> map = new HashMap<String, Object>();
        // Missing saved login values fall back to empty strings rather than failing here.
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("protocol_id", protocolid);
        XUtil.Post("https://transport.example/index.php/Api/DriverProtocol/confirmInfo", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("货主", result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws if data, message or error_code is absent. Control then
                    // jumps to the catch below, which only prints the trace and leaves the screen
                    // unfilled.
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    String errCode = jsonObject.getString("error_code");
                    // The error code goes to the token dialog for every reply that parses, before
                    // the data and success checks.
                    CustomTokenDialog.show(errCode);
                    // An empty data string means there is nothing to show, so the top-level
                    // message is toasted instead.
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        Shipper shipper = gson.fromJson(result.toString(), Shipper.class);
                        // Only the code 0000 counts as success. Any other code shows the parsed
                        // message instead of filling the views.
                        if (shipper.getError_code().equals("0000")) {
                            initValue(shipper);
                        } else {
                            ToastCommonUtils.showCommonToast(ShipperActivity.this, shipper.getMessage());
                        }
                    } else {
                        ToastCommonUtils.showCommonToast(ShipperActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fills the three views from the parsed data. Picasso fetches the picture asynchronously from
     * the confirm_pic URL.
     */
    private void initValue(Shipper shipper) {
        Picasso.with(this).load(shipper.getData().getConfirm_pic()).into(actShipperImg);
        actShipperPerson.setText("确认人员:"+shipper.getData().getConfirm_person());
        actShipperTime.setText("确认时间:"+shipper.getData().getConfirm_time());
    }
}
