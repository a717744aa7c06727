/*
 * Shows the details of one waybill to staff. onCreate reads the waybill id from the launching
 * intent and runs initData, which sets up the title and finds the views. It then posts the user
 * id, token and waybill id to the detail endpoint. The reply is parsed with Gson, and initDataInfo
 * writes its non-empty fields into the text views; it also keeps both site phone numbers and the
 * server's waybill id in fields. Tapping a phone row opens a confirm dialog that dials that
 * number, and the button opens the protocol screen with the current waybill id.
 */
package com.obviren.transportation.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.StaffWayBillInfoBean;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.StringUtils;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.config.RequestResult;
import com.obviren.transportation.customview.CustomPhoneDialog;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *   运单详情
 */

public class StaffWayBillInfoActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    /**
     * Assigned in initView and read in loadData for the cached user id and token.
     */
    private SharedPreferences sharedPreferences;

    private TextView protocol_code;
    private TextView ctime;
    private TextView load_address;
    private TextView unload_address;
    private TextView coal_cate;
    private TextView settle_name;
    private TextView load_type_name;
    private TextView car_type_name;
    private TextView freight_price;
    private TextView load_fee;
    private TextView unload_fee;
    private TextView load_date;
    private TextView load_time;
    private TextView wait_time;
    private TextView unload_date;
    private TextView unload_time;
    private TextView transport_state;
    private TextView car_number;
    private LinearLayout source_person_phone;
    /**
     * Stays empty until the detail reply carries a loading-site phone, so tapping the row before
     * then opens a dialog with no number in it.
     */
    private String source_phone = "";
    private LinearLayout end_person_phone;
    /**
     * Works like source_phone, but for the unloading site.
     */
    private String end_phone = "";
    private TextView btn;
    /**
     * Starts as the intent extra and may be replaced by the server's id in initDataInfo. The
     * button passes whichever value is current at the moment of the tap.
     */
    private String waybill_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_staff_waybill_info);
        // Must run before initData, because initTitle calls methods on the bound simpleTitleView.
        ButterKnife.bind(this);
        //运单Id
        waybill_id = getIntent().getStringExtra("waybill_id");
        Log.e("waybill_id",waybill_id);

        // Runs the title, views, listeners and then the request. The order matters because
        // loadData reads sharedPreferences, which initView assigns, and the reply writes into
        // views that initView found.
        initData();
    }

    @Override
    protected void initTitle() {
        //标题
        simpleTitleView.setTitle("运单详情");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View view) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        //偏好设置，缓存用户信息
        sharedPreferences = getSharedPreferences("user",MODE_PRIVATE);

        //合同编号
        protocol_code = (TextView)findViewById(R.id.fg_waybill_yj_info_protocol_code);
        //创建时间
        ctime = (TextView)findViewById(R.id.fg_waybill_yj_info_ctime);
        //装货地址
        load_address = (TextView)findViewById(R.id.fg_waybill_yj_info_load_address);
        //卸货地址
        unload_address = (TextView)findViewById(R.id.fg_waybill_yj_info_unload_address);
        //煤种
        coal_cate = (TextView)findViewById(R.id.fg_waybill_yj_info_coal_cate);
        //结算方式
        settle_name = (TextView)findViewById(R.id.fg_waybill_yj_info_settle_name);
        //装卸方式
        load_type_name = (TextView)findViewById(R.id.fg_waybill_yj_info_load_type_name);
        //车辆类型
        car_type_name = (TextView)findViewById(R.id.fg_waybill_yj_info_car_type_name);
        //运费
        freight_price = (TextView)findViewById(R.id.fg_waybill_yj_info_freight_price);
        //装货费
        load_fee = (TextView)findViewById(R.id.fg_waybill_yj_info_load_fee);
        //卸货费
        unload_fee = (TextView)findViewById(R.id.fg_waybill_yj_info_unload_fee);
        //装货日期
        load_date = (TextView)findViewById(R.id.fg_waybill_yj_info_load_date);
        //装货时间
        load_time = (TextView)findViewById(R.id.fg_waybill_yj_info_load_time);
        //候车时间
        wait_time = (TextView)findViewById(R.id.fg_waybill_yj_info_wait_time);
        //卸货日期
        unload_date = (TextView)findViewById(R.id.fg_waybill_yj_info_unload_date);
        //卸货时间
        unload_time = (TextView)findViewById(R.id.fg_waybill_yj_info_unload_time);
        //运输状态
        transport_state = (TextView)findViewById(R.id.fg_waybill_yj_info_transport_state);
        //车辆数
        car_number = (TextView)findViewById(R.id.fg_waybill_yj_info_car_number);
        //装车现场
        source_person_phone = (LinearLayout)findViewById(R.id.fg_waybill_yj_info_source_person_phone);
        // The activity itself handles clicks for both phone rows and the button. onClick tells
        // them apart by view id.
        source_person_phone.setOnClickListener(this);
        //卸车现场
        end_person_phone = (LinearLayout)findViewById(R.id.fg_waybill_yj_info_end_person_phone);
        end_person_phone.setOnClickListener(this);
        //按钮
        btn = (TextView)findViewById(R.id.act_staff_waybill_info_btn);
        btn.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        // The request body holds the member id and token from the user preferences, each an empty
        // string when nothing is cached, plus the waybill id from the intent.
        Map<String,Object> map = new HashMap<>();
        map.put("m_id",sharedPreferences.getString("user_id",""));

        map.put("token",sharedPreferences.getString("user_token",""));

        map.put("waybill_id",waybill_id);

        Log.e("waybill_id1",sharedPreferences.getString("user_id",""));
        Log.e("waybill_id1",waybill_id);

        // Only onSuccess is overridden, so what happens on a failed request is left to MyCallBack.
        XUtil.Post("https://api.example/index.php/Api/Waybill/waybillDetail", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("运单详情",result);
                try {
                    // getString throws JSONException when any of these keys is missing. The catch
                    // below only prints it, so nothing is bound and the views keep their layout
                    // text.
                    JSONObject jsonObject = new JSONObject(result);
                    String flag = jsonObject.getString("flag");
                    String message = jsonObject.getString("message");
                    String error_code = jsonObject.getString("error_code");
                    String max_page = jsonObject.getString("max_page");
                    String data = jsonObject.getString("data");

                    // The token dialog receives the error code on every parsed reply, before the
                    // flag is checked.
                    String errCode = jsonObject.getString("error_code");
                    //Token验证异常
                    CustomTokenDialog.show(errCode);

                    Log.e("已接全部运单",flag+"--------"+message+"-------"+error_code+"-----"+max_page+"-------"+data);

                    /**
                     * 判断是否有数据
                     */
                    if(!data.equals("") && !StringUtils.isEmpty(result)){
                        Gson gson = new Gson();
                        StaffWayBillInfoBean waybillBean = gson.fromJson(result,StaffWayBillInfoBean.class);
                        // Only a flag equal to RequestResult.RESULT_YES binds the data. Any other
                        // flag shows the server's message as a toast.
                        if(RequestResult.RESULT_YES.equals(waybillBean.getFlag())){
                            //如果数据是可用的，就绑定到View中
                            if(waybillBean.getData() != null){
                                initDataInfo(waybillBean.getData());
                            }
                        }else{
                            ToastCommonUtils.showCommonToast(StaffWayBillInfoActivity.this,waybillBean.getMessage());
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Writes each detail field into its view only when the value is non-empty, so a missing field
     * leaves whatever text the view already shows. It also updates source_phone, end_phone and
     * waybill_id, which onClick reads later. Calling it again with another reply overwrites only
     * the fields that reply fills.
     */
    private void initDataInfo(StaffWayBillInfoBean.StaffWayBillInfoDataBean data) {
        if(data != null){
            if(!StringUtils.isEmpty(data.getWaybill_code())){
                protocol_code.setText(data.getWaybill_code());
            }
            if(!StringUtils.isEmpty(data.getCtime())){
                ctime.setText(data.getCtime());
            }
            if(!StringUtils.isEmpty(data.getLoad_address())){
                load_address.setText(data.getLoad_address());
            }
            if(!StringUtils.isEmpty(data.getUnload_address())){
                unload_address.setText(data.getUnload_address());
            }
            if(!StringUtils.isEmpty(data.getCoal_cate())){
                coal_cate.setText(data.getCoal_cate());
            }
            if(!StringUtils.isEmpty(data.getSettle_name())){
                settle_name.setText(data.getSettle_name());
            }
            if(!StringUtils.isEmpty(data.getLoad_type_name())){
                load_type_name.setText(data.getLoad_type_name());
            }
            if(!StringUtils.isEmpty(data.getCar_type_name())){
                car_type_name.setText(data.getCar_type_name());
            }
            if(!StringUtils.isEmpty(data.getFreight_price())){
                freight_price.setText(data.getFreight_price());
            }
            if(!StringUtils.isEmpty(data.getLoad_fee())){
                load_fee.setText(data.getLoad_fee());
            }
            if(!StringUtils.isEmpty(data.getUnload_fee())){
                unload_fee.setText(data.getUnload_fee());
            }
            if(!StringUtils.isEmpty(data.getLoad_date())){
                // Four trailing spaces pad the date in front of the separate load_time view.
                // unload_date below is padded the same way.
                load_date.setText(data.getLoad_date() + "    ");
            }
            if(!StringUtils.isEmpty(data.getLoad_time())){
                load_time.setText(data.getLoad_time());
            }
            if(!StringUtils.isEmpty(data.getWait_time())){
                // The hour count gets a unit suffix, so a wait_time of "4" shows as 4小时.
                wait_time.setText(data.getWait_time() + "小时");
            }
            if(!StringUtils.isEmpty(data.getUnload_date())){
                unload_date.setText(data.getUnload_date() + "    ");
            }
            if(!StringUtils.isEmpty(data.getUnload_time())){
                unload_time.setText(data.getUnload_time());
            }
            // CONTINUE and TERMINATION each map to a status label. Any other value leaves
            // transport_state as it was.
            if(!StringUtils.isEmpty(data.getIs_allow())){
                if(data.getIs_allow().equals("CONTINUE")){
                    transport_state.setText("发布中");
                }else if(data.getIs_allow().equals("TERMINATION")){
                    transport_state.setText("订单结束");
                }
            }
            // Shown only when both counts are present, as remaining over needed: remain 3 and
            // needed 5 give 3/5.
            if(!StringUtils.isEmpty(data.getNeeded_car_number()) && !StringUtils.isEmpty(data.getRemain_car_number())){
                car_number.setText(data.getRemain_car_number() + "/" + data.getNeeded_car_number());
            }
            if(!StringUtils.isEmpty(data.getSource_person_phone())){
                source_phone = data.getSource_person_phone();
            }
            if(!StringUtils.isEmpty(data.getEnd_person_phone())){
                end_phone = data.getEnd_person_phone();
            }
            // Replaces the intent's id with the server's, so the button passes the server's value
            // on from here.
            if(!StringUtils.isEmpty(data.getWaybill_id())){
                waybill_id = data.getWaybill_id();
            }

        }
    }

    @Override
    protected void initData() {
        initTitle();
        initView();
        initListener();
        loadData();
    }

    @Override
    public void onClick(View v) {
        // Each phone case builds a new dialog on every tap, so repeated taps create separate
        // dialogs.
        switch (v.getId()){
            case R.id.fg_waybill_yj_info_source_person_phone:
                CustomPhoneDialog dialog = new CustomPhoneDialog(StaffWayBillInfoActivity.this);
                dialog.setTitle("装车现场");
                // The empty prefix yields the plain phone text, which stays empty until the reply
                // sets source_phone.
                dialog.setContent("" + source_phone);
                dialog.setCustomOnClickListener(new CustomPhoneDialog.OnCustomDialogListener() {
                    @Override
                    public void setYesOnclick() {
                        // Dashes are stripped before dialing, so 0000-1111 becomes 00001111. call
                        // strips them again, which leaves the number as it is. The dialog closes
                        // whether or not the call starts.
                        call(source_phone.replace("-", ""));
                        dialog.dismiss();

                    }
                    @Override
                    public void setNoOnclick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.fg_waybill_yj_info_end_person_phone:
                // Same flow as the loading-site case, but with end_phone and its own dialog.
                CustomPhoneDialog dialog1 = new CustomPhoneDialog(StaffWayBillInfoActivity.this);
                dialog1.setTitle("卸车现场");
                dialog1.setContent("" + end_phone);
                dialog1.setCustomOnClickListener(new CustomPhoneDialog.OnCustomDialogListener() {
                    @Override
                    public void setYesOnclick() {
                        call(end_phone.replace("-", ""));
                        dialog1.dismiss();
                    }
                    @Override
                    public void setNoOnclick() {
                        dialog1.dismiss();
                    }
                });
                dialog1.show();
                break;
            case R.id.act_staff_waybill_info_btn:
                //点击后进入协议页面
                Intent intent = new Intent(StaffWayBillInfoActivity.this,StaffWayBillProtocolActivity.class);
                // Uses the same waybill_id key that onCreate reads. Once the reply has arrived,
                // the value may be the server's id rather than the one this screen was started
                // with.
                intent.putExtra("waybill_id",waybill_id);
                Log.e("waybill_id2",waybill_id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Dials numbers with ACTION_CALL only when CALL_PHONE is already granted. Otherwise, on API 23
     * and above, it requests that permission with request code 111 and returns without dialing.
     * Below API 23 that branch makes no request and also does not dial.
     */
    private void call(String numbers) {
        String phone=numbers.replaceAll("-","");
        // The tel: intent is built before the permission check but is started only in the granted
        // branch.
        Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED){
            // Activity.requestPermissions exists only from API 23, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{
                        Manifest.permission.CALL_PHONE},111);
            }
        }else {
            startActivity(intent);
        }
    }
}
