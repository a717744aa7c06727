/*
 * Shows one loading weigh slip for a transport protocol whose id arrives in the starting intent.
 * onCreate binds the views, then initData runs the setup steps in order: reading the stored user
 * preferences, setting the title bar and posting a request. The JSON reply is checked for data and
 * an error code. It is then mapped with Gson onto a LoadWeighing object and written into the text
 * fields and the slip image, or else its message is shown as a toast.
 */
package com.obviren.transportation.activity;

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
import com.obviren.transportation.Entity.LoadWeighing;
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

public class LoadWeighingActivity extends BaseActivity {
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_loadWeighing_carCount)
    TextView actLoadWeighingCarCount;
    @BindView(R.id.act_loadWeighing_driver)
    TextView actLoadWeighingDriver;
    @BindView(R.id.act_loadWeighing_cleanWeighing)
    TextView actLoadWeighingCleanWeighing;
    @BindView(R.id.act_loadWeighing_furWeighing)
    TextView actLoadWeighingFurWeighing;
    @BindView(R.id.act_loadWeighing_allWeighing)
    TextView actLoadWeighingAllWeighing;
    @BindView(R.id.act_loadWeighing_enterPerson)
    TextView actLoadWeighingEnterPerson;
    @BindView(R.id.act_loadWeighing_enterTime)
    TextView actLoadWeighingEnterTime;
    @BindView(R.id.act_loadWeighing_img)
    ImageView actLoadWeighingImg;
    private SharedPreferences sharedPreferences;
    private String protocolid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_loadweighing);
        ButterKnife.bind(this);
        // May be null when the intent carries no such extra; it is sent as-is in the request.
        protocolid = getIntent().getStringExtra("protocol_id");
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("装车过磅单");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        // Must be set before loadData runs, since the request reads the user id and token from
        // this store; initData keeps that order.
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        // The request body carries the stored user id and token together with the protocol id, and
        // an empty string stands in for any stored value that is missing.
        Map<String, Object> map = new HashMap();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("protocol_id", protocolid);
        XUtil.Post("https://api.example/index.php/Api/DriverProtocol/loadInfo", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改成功", result.toString());
                try {
                    // getString throws when data, message or error_code is absent. That lands in
                    // the catch below and leaves the screen unfilled.
                    JSONObject jsonObject = new JSONObject(result);
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    String errCode = jsonObject.getString("error_code");
                    // Called with every reply's error code before the data check decides between
                    // showing the slip and showing a toast.
                    CustomTokenDialog.show(errCode);
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        // The whole reply is mapped, not only its data part, so the error code and
                        // message come from the same object as the slip fields.
                        LoadWeighing loadWeighing = gson.fromJson(result.toString(), LoadWeighing.class);
                        // Only the code 0000 fills the views; any other code shows the server's
                        // message instead.
                        if (loadWeighing.getError_code().equals("0000")) {
                            initValue(loadWeighing);
                        } else {
                            ToastCommonUtils.showCommonToast(LoadWeighingActivity.this, loadWeighing.getMessage());
                        }
                    } else {
                        ToastCommonUtils.showCommonToast(LoadWeighingActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the slip fields into the labels, each prefixed with its caption, and loads the slip
     * picture through Picasso from the address it holds into the image view.
     */
    private void initValue(LoadWeighing loadWeighing) {
        Picasso.with(this).load(loadWeighing.getData().getPound_pic()).into(actLoadWeighingImg);
        actLoadWeighingCarCount.setText("车牌号:" + loadWeighing.getData().getCar_number());
        actLoadWeighingDriver.setText("司机:" + loadWeighing.getData().getDriver_name());
        actLoadWeighingCleanWeighing.setText("净重:" + loadWeighing.getData().getLoad_coal_weight());
        actLoadWeighingFurWeighing.setText("皮重:" + loadWeighing.getData().getLoad_car_weight());
        actLoadWeighingAllWeighing.setText("总重:" + loadWeighing.getData().getLoad_weight());
        actLoadWeighingEnterPerson.setText("现场磅单录入员:" + loadWeighing.getData().getLoad_person());
        actLoadWeighingEnterTime.setText("录入时间:" + loadWeighing.getData().getLoad_time());
    }

    @Override
    protected void initData() {
        // Order matters: initView prepares the preferences that loadData reads, and the title is
        // set before the request leaves.
        initView();
        initListener();
        initTitle();
        loadData();
    }
}
