/*
 * Shows the unloading weigh ticket for one protocol. onCreate reads the "protocol_id" extra and
 * calls initData, which runs initView, initListener, initTitle and loadData in that order. The
 * order matters because loadData reads the user id and token from the "user" SharedPreferences,
 * which initView opens. loadData posts those values with the protocol id and parses the JSON
 * reply. On code "0000" it passes the decoded UnLoadWeighing to initValue, which fills the image
 * and text views; other replies show a server message as a toast.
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
import com.obviren.transportation.Entity.UnLoadWeighing;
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

public class UnLoadWeighingActivity extends BaseActivity {
    @BindView(R.id.act_loadWeighing_img)
    ImageView actLoadWeighingImg;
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
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_loadWeighing_enterTime)
    TextView actLoadWeighingEnterTime;
    private SharedPreferences sharedPreferences;
    /**
     * Set from the launching Intent in onCreate, before initData runs. If the extra is absent it
     * stays null and goes into the request map as null.
     */
    private String protocolid;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_loadweighing);
        ButterKnife.bind(this);
        // This must come before initData, because loadData puts protocolid into the request.
        protocolid = getIntent().getStringExtra("protocol_id");
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("卸车且录入榜单");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        // Opened here rather than in onCreate. loadData depends on it, and initData makes sure it
        // is set by calling initView before loadData.
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

        Map<String, Object> map = new HashMap<>();
        // Missing preferences fall back to empty strings, so the map always holds m_id and token
        // keys.
        map.put("m_id",sharedPreferences.getString("user_id",""));
        map.put("token", sharedPreferences.getString("user_token",""));
        map.put("protocol_id", protocolid);
        // The reply is handled later in onSuccess, so the views keep their layout defaults until
        // it arrives.
        XUtil.Post("https://api.freight.example/index.php/Api/DriverProtocol/unloadInfo", map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改成功", result.toString());
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // If any of the three keys is missing, getString throws a JSONException. The
                    // catch below then only prints the stack trace, and the views stay unchanged.
                    String  data = jsonObject.getString("data");
                    String  message = jsonObject.getString("message");
                    String  errCode = jsonObject.getString("error_code");
                    // The error code of every parsed reply goes to the token dialog helper before
                    // the data check, whatever its value.
                    CustomTokenDialog.show(errCode);
                    // An empty "data" string skips Gson decoding and shows the top-level message
                    // instead.
                    if(!data.equals(""))
                    {
                        Gson gson = new Gson();
                        // Gson decodes the whole reply, not just data, so UnLoadWeighing carries
                        // error_code, message and data together.
                        UnLoadWeighing loadWeighing = gson.fromJson(result.toString(), UnLoadWeighing.class);
                        // Only "0000" fills the views. Any other code with non-empty data shows
                        // the decoded message.
                        if(loadWeighing.getError_code().equals("0000"))
                        {
                            initValue(loadWeighing);
                        }else
                        {
                            ToastCommonUtils.showCommonToast(UnLoadWeighingActivity.this,loadWeighing.getMessage());
                        }
                    }else
                    {
                        ToastCommonUtils.showCommonToast(UnLoadWeighingActivity.this,message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the decoded fields into the views that ButterKnife bound in onCreate, putting a fixed
     * label before each text. Picasso loads the image from the unload_pound value into
     * actLoadWeighingImg after this method returns.
     */
    private void initValue(UnLoadWeighing loadWeighing)
    {
        Picasso.with(this).load(loadWeighing.getData().getUnload_pound()).into(actLoadWeighingImg);
        actLoadWeighingCarCount.setText("车牌号:"+loadWeighing.getData().getCar_number());
        actLoadWeighingDriver.setText("司机:"+loadWeighing.getData().getDriver_name());
        // The three weights are shown exactly as returned, with no arithmetic between them here.
        actLoadWeighingCleanWeighing.setText("净重:"+loadWeighing.getData().getUnload_coal_weight());
        actLoadWeighingFurWeighing.setText("皮重:"+loadWeighing.getData().getUnload_car_weight());
        actLoadWeighingAllWeighing.setText("总重:"+loadWeighing.getData().getUnload_weight());

        actLoadWeighingEnterPerson.setText("现场磅单录入员:"+loadWeighing.getData().getUnload_person());
        actLoadWeighingEnterTime.setText("录入时间:"+loadWeighing.getData().getUnload_time());

    }

    /**
     * Each step depends on the one before: preferences are read in loadData and the title view
     * must already be bound.
     */
    @Override
    protected void initData() {
        initView();
        initListener();
        initTitle();
        loadData();
    }
}
