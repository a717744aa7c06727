/*
 * Shows the settlement figures for one car's protocol and lets the staff member either confirm
 * settlement or file an abnormal settlement with a typed reason. onCreate reads the credentials
 * from the "user" preferences and the protocol id, car number and abnormal state from the
 * launching Intent. initData then runs title setup, view setup, listener setup and the settle
 * request, in that order. The settle reply is kept in waybillYJBean, and its settle_type and
 * over_type values decide both the button label and what each click does. Confirming or filing a
 * reason posts to the server and, on a success flag, returns result code 110 to the caller and
 * closes.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.CarProcessBalanceBean;
import com.obviren.transportation.Entity.CarProcessShipperDBean;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.config.RequestResult;
import com.obviren.transportation.customview.CustomBalanceDialog;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CarProcessBalanceActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.act_carprocess_balance_jiesuan)
    LinearLayout act_carprocess_balance_jiesuan;
    @BindView(R.id.act_carprocess_balance_jiesuan_tv)
    TextView jiesuan_tv;
    @BindView(R.id.act_carprocess_balance_yichang)
    LinearLayout act_carprocess_balance_yichang;
    @BindView(R.id.act_carprocess_balance_yichang_tv)
    TextView yichang_tv;
    /**
     * Opened in onCreate on the "user" file; it supplies user_id and user_token to every request,
     * with empty strings when a key is absent.
     */
    private SharedPreferences sharedPreferences;
    private String carnumber;
    /**
     * Taken from the launching Intent and sent as protocol_id in all three requests.
     */
    private String protocolid;
    /**
     * Stays null until a settle reply with a non-empty data field is parsed; onClick ignores every
     * click while it is null.
     */
    CarProcessBalanceBean waybillYJBean;
    /**
     * Holds the parsed reply of the latest confirm or abnormal request; both callbacks overwrite
     * it.
     */
    CarProcessShipperDBean waybillYJDBean;
    /**
     * Read from the Intent extra and compared with ABNORMAL and NORMAL only when settle_type is
     * REFUSE.
     */
    private String abnormal_state;
    String abnormal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_carprocess_balance);
        // Binding must happen before initData, because initTitle and initView use the bound views.
        ButterKnife.bind(this);
        sharedPreferences=getSharedPreferences("user", Context.MODE_PRIVATE);
        protocolid=getIntent().getStringExtra("protocol_id");
        carnumber=getIntent().getStringExtra("car_number");
        abnormal_state=getIntent().getStringExtra("abnormal_state");
        // Runs after the extras are read, since the title needs carnumber and the request needs
        // protocolid.
        initData();
    }

    @Override
    protected void initTitle() {
        // String concatenation renders a missing car_number extra as the text null.
        simpleTitleView.setTitle("车牌号 "+carnumber);
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                CarProcessBalanceActivity.this.finish();
            }
        }, null);

    }

    @Override
    protected void initView() {

        // Both rows share one listener, and onClick tells them apart by view id.
        act_carprocess_balance_jiesuan.setOnClickListener(this);
        act_carprocess_balance_yichang.setOnClickListener(this);
    }

    /**
     * Left empty; the click listeners are set in initView.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

        Map<String,Object> map= new HashMap<>();
        // The credentials and protocol id form the whole request body.
        map.put("m_id",sharedPreferences.getString("user_id",""));
        map.put("token",sharedPreferences.getString("user_token",""));
        map.put("protocol_id",protocolid);
        XUtil.Post("https://api.example/index.php/Api/StaffProtocol/settle", map, new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("员工结算",result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String data = jsonObject.getString("data");
                    String errCode =jsonObject.getString("error_code");
                    // Every error code goes to CustomTokenDialog before any other check, so this
                    // runs even when data is empty.
                    CustomTokenDialog.show(errCode);
                    // An empty data string leaves waybillYJBean unchanged, so the page keeps its
                    // layout texts and clicks stay ignored if nothing was loaded before.
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        // The whole reply, not just data, is mapped onto the bean, which exposes
                        // flag, message and data.
                        waybillYJBean = gson.fromJson(result, CarProcessBalanceBean.class);
                        // Comparing from the constant side makes a missing flag count as failure
                        // instead of throwing; any other flag shows the server message.
                        if (RequestResult.RESULT_YES.equals(waybillYJBean.getFlag())) {

                            initViewStatus(waybillYJBean);

                        } else {

                            ToastCommonUtils.showCommonToast(CarProcessBalanceActivity.this,waybillYJBean.getMessage());

                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }



        });
    }

    /**
     * Copies five values from data into the text views as received, then picks the settle label:
     * ALLOW shows the confirm text, and REFUSE shows one of two texts depending on abnormal_state.
     * For example, settle_type REFUSE with abnormal_state NORMAL gives the already-settled label,
     * while any other settle_type leaves the label unchanged.
     */
    public void initViewStatus(CarProcessBalanceBean waybillYJBean ){

        actWeightingMoney.setText(waybillYJBean.getData().getFreight_price());
        actWeightingWeight.setText(waybillYJBean.getData().getWeight());
        actWeightingFineMoney.setText(waybillYJBean.getData().getFined());
        actBalanceMoney.setText(waybillYJBean.getData().getSettlement_cost());
        actBalanceEndcount.setText(waybillYJBean.getData().getFinal_settlement_cost());
        if (waybillYJBean.getData().getSettle_type().equals("ALLOW")){
            jiesuan_tv.setText("确认结算");
        }else if(waybillYJBean.getData().getSettle_type().equals("REFUSE")){

            if (abnormal_state.equals("ABNORMAL")){
                jiesuan_tv.setText("运单存在异常");
            }else if(abnormal_state.equals("NORMAL")){
                jiesuan_tv.setText("运单已结算");
            }
        }
        // setFlags replaces all of the paint's flags with UNDERLINE_TEXT_FLAG alone, so the
        // abnormal label is drawn underlined.
        yichang_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        yichang_tv.setText("运单存在异常");
    }

    /**
     * Called once from onCreate; loadData goes last so the title and views are ready before its
     * callback fills them.
     */
    @Override
    protected void initData() {
        initTitle();
        initView();
        initListener();
        loadData();
    }


    /**
     * Posts the confirm request with the credentials, protocol id and the staff location. On a
     * success flag it shows a toast, sets result code 110 and finishes; otherwise it shows the
     * server message.
     */
    public void initSetData() {

        Map<String,Object> map=new HashMap<>();
        map.put("m_id",sharedPreferences.getString("user_id",""));
        map.put("token",sharedPreferences.getString("user_token",""));
        map.put("protocol_id",protocolid);
        // latLocation and lngLocation are inherited values and are sent as they stand at the time
        // of the click.
        map.put("staff_lat",latLocation);
        map.put("staff_lng",lngLocation);
        Log.e("staff_lat1",latLocation+"----"+lngLocation);

        XUtil.Post("https://api.example/index.php/Api/StaffProtocol/confirmSettle", map, new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("员工结算",result);

                Gson gson=new Gson();
                waybillYJDBean=gson.fromJson(result,CarProcessShipperDBean.class);
                if (RequestResult.RESULT_YES.equals(waybillYJDBean.getFlag())){
                    ToastCommonUtils.showCommonToast(CarProcessBalanceActivity.this,"运单结算成功");
                    Intent intent = new Intent(CarProcessBalanceActivity.this,CarProcessActivity.class);
                    intent.putExtra("protocol_id",protocolid);
                    // The caller receives code 110 together with the Intent this activity was
                    // started with, which still carries the extras read in onCreate.
                    setResult(110,getIntent());
                    finish();

                }else{

                    ToastCommonUtils.showCommonToast(CarProcessBalanceActivity.this,waybillYJDBean.getMessage());

                }
            }



        });

    }

    /**
     * The settle row acts on settle_type and the abnormal row acts on over_type, both read from
     * the loaded bean.
     */
    @Override
    public void onClick(View v) {
        // 结算数据尚未加载时不响应点击
        if (waybillYJBean == null) return;
        switch (v.getId()){
            case R.id.act_carprocess_balance_jiesuan:

                // ALLOW sends the confirm request. REFUSE toasts only when abnormal_state is
                // ABNORMAL and otherwise does nothing. Any other value toasts the already-settled
                // text.
                if (waybillYJBean.getData().getSettle_type().equals("ALLOW")){
                    initSetData();
                }else if(waybillYJBean.getData().getSettle_type().equals("REFUSE")){
                    if (abnormal_state.equals("ABNORMAL")){
                        ToastCommonUtils.showCommonToast(CarProcessBalanceActivity.this,"运单存在异常");
                    }

                }else{
                    ToastCommonUtils.showCommonToast(CarProcessBalanceActivity.this,"运单已结算");

                }


                break;
            case R.id.act_carprocess_balance_yichang:


                // ALLOW opens the reason dialog, REFUSE toasts that no objection may be raised,
                // and any other value does nothing.
                if (waybillYJBean.getData().getOver_type().equals("ALLOW")){
                    // The dialog is final so the anonymous button listeners below can read its
                    // text and dismiss it.
                    final CustomBalanceDialog dialog = new CustomBalanceDialog(this);
                    dialog.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The text is read when the positive button is pressed and is sent
                            // before the dialog closes.
                            abnormal = dialog.getEditText();
                            initAabnormalData(abnormal);


                            ToastCommonUtils.showCommonToast(CarProcessBalanceActivity.this,abnormal+"-----");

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
                }else if(waybillYJBean.getData().getOver_type().equals("REFUSE")){
                    ToastCommonUtils.showCommonToast(CarProcessBalanceActivity.this,"运单不允许提出异常");
                }



                break;
        }
    }

    /**
     * Builds the same body as the confirm request plus abnormal_reason. On a success flag it also
     * returns code 110 and finishes; otherwise it shows the server message.
     */
    private void initAabnormalData(String abnormal) {
        Map<String,Object> map=new HashMap<>();
        map.put("m_id",sharedPreferences.getString("user_id",""));
        map.put("token",sharedPreferences.getString("user_token",""));
        map.put("protocol_id",protocolid);
        map.put("staff_lat",latLocation);
        map.put("staff_lng",lngLocation);
        map.put("abnormal_reason",abnormal);
        Log.e("abnormal_reason",sharedPreferences.getString("user_id",""));

        Log.e("abnormal_reason",protocolid);
        Log.e("abnormal_reason",latLocation+"");
        Log.e("abnormal_reason",lngLocation+"");
        Log.e("abnormal_reason",abnormal);
        Log.e("staff_lat2",latLocation+"----"+lngLocation);

        XUtil.Post("https://api.example/index.php/Api/StaffProtocol/abnormalSettle", map, new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Log.e("异常结算",result);
                Gson gson=new Gson();
                // The reply is parsed into the same bean type as the confirm reply, overwriting
                // waybillYJDBean.
                waybillYJDBean=gson.fromJson(result,CarProcessShipperDBean.class);
                if (RequestResult.RESULT_YES.equals(waybillYJDBean.getFlag())){
                    ToastCommonUtils.showCommonToast(CarProcessBalanceActivity.this,"运单存在异常");
                    Intent intent = new Intent(CarProcessBalanceActivity.this,CarProcessActivity.class);
                    intent.putExtra("protocol_id",protocolid);
                    setResult(110,getIntent());
                    finish();

                }else{

                    ToastCommonUtils.showCommonToast(CarProcessBalanceActivity.this,waybillYJDBean.getMessage());

                }
            }



        });
    }
}
