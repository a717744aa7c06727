/*
 * Shows the signed-in user's vehicle, or forwards the user to a check screen. The screen shows the
 * car number, the phone and four images loaded from URLs. onCreate binds the layout and then hands
 * off to initData. initView opens the "user" preferences, and loadData reads the user id and token
 * from them and posts both to the car-info endpoint. The response callback parses the JSON, fills
 * the views on success and otherwise shows the server's message. The single button opens a screen
 * for adding a new vehicle.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.obviren.transportation.Entity.MyCar;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MycarActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_mycarCount)
    TextView actMycarCount;
    @BindView(R.id.act_mycarPhone)
    TextView actMycarPhone;
    @BindView(R.id.act_mycarRun)
    ImageView actMycarRun;
    @BindView(R.id.act_mycarBill)
    ImageView actMycarBill;
    @BindView(R.id.act_mycarCountImga)
    ImageView actMycarCountImga;
    @BindView(R.id.act_mycarCountImgb)
    ImageView actMycarCountImgb;
    @BindView(R.id.act_mycarBtn)
    Button actMycarBtn;
    /**
     * Holds the most recently parsed car-info response and is set only inside loadData's callback.
     */
    private MyCar myCar;
    /**
     * Set in initView and read by loadData, so initView must run before loadData or the preference
     * lookups throw a NullPointerException.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mycar);
        // Binding must follow setContentView, because the annotated views are found in the layout
        // that was just set.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("我的车辆");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        // This file supplies the user_id and user_token that loadData sends; a missing key is sent
        // as an empty string.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);

    }

    @Override
    protected void initListener() {
        actMycarBtn.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        XUtil.Post("https://server.example/index.php/Api/Car/myCarInfo", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改成功", result.toString());

                JSONObject jsonObject;
                // A response that is not valid JSON ends the callback here and nothing is shown.
                try {
                    jsonObject = new JSONObject(result);
                } catch (Exception e) {
                    return;
                }

                // Any exception from key lookups, mapping or view updates is caught below and
                // ignored, so a partly updated screen can remain.
                try {
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    String errCode = jsonObject.getString("error_code");
                    // Called with the raw error code for every response that has data, message and
                    // error_code keys, before any branching.
                    CustomTokenDialog.show(errCode);
                    // An empty data string means there is no car record. For example,
                    // {"data":"","message":"m","error_code":"x"} shows the toast "m" and leaves
                    // the views untouched.
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        // The whole response, not only data, is mapped onto MyCar, so the error
                        // code and message are read from the same mapped object.
                        myCar = gson.fromJson(result.toString(), MyCar.class);
                        // Only code 0000 leads to display; any other code toasts the message
                        // carried in the mapped object.
                        if (myCar.getError_code().equals("0000")) {
                            // A check state equal to the literal 审核状态 skips the display and opens
                            // CheckActivity instead.
                            if (!myCar.getData().getCheck_state().equals("审核状态")) {
                                actMycarCount.setText(myCar.getData().getCar_number());
                                actMycarPhone.setText(myCar.getData().getCar_phone());
                                // isNull passes an empty URL on as null. A null URL field would
                                // make isNull throw, and the catch would swallow it, leaving the
                                // later images unset.
                                Picasso.with(MycarActivity.this).load(isNull(myCar.getData().getDrive_license())).into(actMycarRun);
                                Picasso.with(MycarActivity.this).load(isNull(myCar.getData().getRoad_license())).into(actMycarBill);
                                Picasso.with(MycarActivity.this).load(isNull(myCar.getData().getFront_pic())).into(actMycarCountImga);
                                Picasso.with(MycarActivity.this).load(isNull(myCar.getData().getSide_pic())).into(actMycarCountImgb);
                            } else {
                                commonUtil.gotoActivity(MycarActivity.this, CheckActivity.class, true);
                            }
                        } else {
                            ToastCommonUtils.showCommonToast(MycarActivity.this, myCar.getMessage());
                        }
                    } else {
                        ToastCommonUtils.showCommonToast(MycarActivity.this, message);
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Returns null for an empty string and the argument otherwise; a null argument throws
     * NullPointerException because equals is called on it.
     */
    public String isNull(String name) {
        if (name.equals("")) {
            return null;
        } else {
            return name;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the add-car button is registered with this listener, in initListener.
            case R.id.act_mycarBtn:
                commonUtil.gotoActivity(this, NewCarActivity.class, false);
                break;
        }

    }
}
