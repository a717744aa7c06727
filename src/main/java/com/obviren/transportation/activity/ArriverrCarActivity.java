/*
 * Shows the sign-in record for one protocol at a loading point. The protocol_id comes from the
 * launching Intent. It is posted with the stored user id and token to the signInfo endpoint. The
 * JSON reply then fills five text rows and two photos. onCreate inflates the layout and binds the
 * views, then initData runs initView, initListener, initTitle and loadData in that order. loadData
 * depends on initView having read the "user" preferences first. The reply callback first checks
 * the raw JSON, then parses it again with Gson into ArriverCar before initValue writes to the
 * views.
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
import com.obviren.transportation.Entity.ArriverCar;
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

public class ArriverrCarActivity extends BaseActivity {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_arriverCar_signInAddress)
    TextView actArriverCarSignInAddress;
    @BindView(R.id.act_arriverCar_signInTime)
    TextView actArriverCarSignInTime;
    @BindView(R.id.act_arriverCar_signInPerson)
    TextView actArriverCarSignInPerson;
    @BindView(R.id.act_arriverCar_carCount)
    TextView actArriverCarCarCount;
    @BindView(R.id.act_arriverCar_signInDriver)
    TextView actArriverCarSignInDriver;
    @BindView(R.id.act_arriverCar_liftPhoto)
    ImageView actArriverCarLiftPhoto;
    @BindView(R.id.act_arriverCar_supportPhoto)
    ImageView actArriverCarSupportPhoto;
    private SharedPreferences sharedPreferences;
    private String protocolid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is inflated and ButterKnife-bound before super.onCreate, so the bound fields
        // are already assigned when super.onCreate runs.
        setContentView(R.layout.act_arrivercar);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Read before initData so that loadData can send it; it is null when the Intent carries no
        // protocol_id extra.
        protocolid = getIntent().getStringExtra("protocol_id");
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("到达装车点");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View view) {
                ArriverrCarActivity.this.finish();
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
        // m_id falls back to "1" and token to "" when nothing is stored under user_id or
        // user_token.
        map.put("m_id", sharedPreferences.getString("user_id", "1"));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("protocol_id", protocolid);
        XUtil.Post("https://transport.example/index.php/Api/DriverProtocol/signInfo", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改成功", result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    //你要判断当前的数据是否为空   如果不为空  在赋给下面对象
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    String error_code = (String) jsonObject.get("error_code");
                    CustomTokenDialog.show(error_code);
                    // An empty data string skips the Gson parse and toasts the top-level message
                    // instead; for example, a reply with data "" and message "m" shows the toast m
                    // and leaves the views unchanged.
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        ArriverCar arriver = gson.fromJson(result.toString(), ArriverCar.class);
                        // Only error_code "0000" fills the views; any other code shows the
                        // server's message as a toast.
                        if (arriver.getError_code().equals("0000")) {
                            initValue(arriver);
                        } else
                            ToastCommonUtils.showCommonToast(ArriverrCarActivity.this, arriver.getMessage());
                    } else {
                        ToastCommonUtils.showCommonToast(ArriverrCarActivity.this, message);
                    }
                } catch (JSONException e) {
                    // A missing data, message or error_code key ends up here; the stack trace is
                    // printed and no view is updated.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each text row is a fixed label followed by one field of the reply's data object. Picasso
     * loads the two photo URLs asynchronously into the lift and support image views.
     */
    private void initValue(ArriverCar arriver) {
        actArriverCarSignInAddress.setText("签到地点:" + arriver.getData().getSign_address());
        actArriverCarSignInTime.setText("签到时间:" + arriver.getData().getSign_time());
        actArriverCarSignInPerson.setText("现场签到员:" + arriver.getData().getSign_person());
        actArriverCarCarCount.setText("车牌号:" + arriver.getData().getCar_number());
        actArriverCarSignInDriver.setText("司机:" + arriver.getData().getDriver_name());
        Picasso.with(this).load(arriver.getData().getPick_coal_pic()).into(actArriverCarLiftPhoto);
        Picasso.with(this).load(arriver.getData().getTransport_pic()).into(actArriverCarSupportPhoto);
    }

    @Override
    protected void initData() {
        // initView must run before loadData because it sets sharedPreferences, which loadData
        // reads to build the request.
        initView();
        initListener();
        initTitle();
        loadData();
    }
}
