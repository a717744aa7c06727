/*
 * Shows the progress of one waybill, identified by the protocol id passed in the Intent, as seven
 * status rows: carrier agreement, arrival on site, loading weigh-in, transport, unloading
 * weigh-in, shipper confirmation and settlement. Startup reads the Intent extras and the "user"
 * preferences, binds views, then initData finds the rows, sets the title and calls loadData.
 * loadData is also called on every onResume and after a result comes back. loadData posts the user
 * id, token and protocol id, and initViewStatus maps each returned state string to a label, a text
 * colour and two image backgrounds. onClick gates each row on the cached `data` object, then shows
 * a toast or opens that step's detail screen with the protocol id and car number.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.WayBillYJStatusBean;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.StringUtils;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.config.RequestResult;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener: every row registered in initView calls onClick, which
 * dispatches on the view id.
 */
public class CarProcessActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled in by ButterKnife.bind in onCreate and stays null until then; initTitle depends on
     * it.
     */
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    /**
     * Clickable row containers, one per process step, each registered with this activity as its
     * click listener.
     */
    private LinearLayout load,loadweighing,shipper,unload,balance,sending,protocol_id;
    /**
     * The "user" preferences file that supplies user_id and user_token for every status request.
     */
    private SharedPreferences sharedPreferences;
    /**
     * protocolid is sent with every request and forwarded to every detail screen; carnumber
     * becomes the title and is forwarded to most detail screens.
     */
    private String protocolid,carnumber;
    private TextView shipper_tv,load_tv,loadweighing_tv,unload_tv,balance_tv,sending_tv,car_number,driver_name,driver_phone,protocol_id_tv;
    /**
     * jianN and tubiaoN are image views paired per step N, and both get backgrounds from the same
     * colour set in initViewStatus.
     */
    private ImageView tubiao1,jian1,jian2,jian3,jian4,jian5,jian6,jian7,tubiao2,tubiao3,tubiao4,tubiao5,tubiao6,tubiao7;
    /**
     * Latest parsed status. It is null until a successful response carries a data object, and
     * onClick ignores every click while it is null.
     */
    WayBillYJStatusBean.WayBillYJStatusDataBean data;
    /**
     * Status strings cached from the last response and handed to detail screens as extras. Each is
     * overwritten only when the new value is non-empty, so a blank value keeps the previous one.
     */
    private String confirm,load1,unload1,carProcess,abnormal_state,sign;

    /**
     * The extras must be read before initData runs, because both the title and the first request
     * use them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_car_process);
        // Private preferences named "user"; loadData reads the user id and token from here on each
        // call.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // getStringExtra returns null when the extra is absent, and that null would then be sent
        // as protocol_id and shown as the title.
        protocolid = getIntent().getStringExtra("protocol_id");
        carnumber = getIntent().getStringExtra("car_number");
        // 绑定ButterKnife
        ButterKnife.bind(this);
        // initData reaches initTitle, which uses simpleTitleView, so it has to run after
        // ButterKnife.bind above.
        initData();
    }

    //-----------------------------------生命周期开始------------------------------------

    @Override
    protected void onResume() {
        // Reloads each time the screen becomes visible, so changes made in a detail screen show on
        // return. On first start onCreate has already called loadData through initData, so two
        // requests go out.
        loadData();
        super.onResume();
    }

    //-----------------------------------生命周期结束------------------------------------
    /**
         * 初始化数据--模板
        */
    @Override
    protected void initData() {
        // Views are looked up first because the response handler started by loadData writes into
        // them. The title and the request only need the Intent extras.
        initView();
        initListener();
        initTitle();
        loadData();
    }

    //-----------------------------------初始化操作开始------------------------------------
    /**
         * 初始化标题栏
        */
    @Override
    protected void initTitle() {
        // The title shows the car number from the launching Intent, not the number returned by the
        // server.
        simpleTitleView.setTitle(carnumber);
        // The left button uses the back drawable and only finishes this activity, returning to the
        // caller.
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                //回退
                finish();
            }
        }, null);
    }

    /**
         * 初始化控件
        */
    @Override
    protected void initView() {
        //签订承运协议(协议编号)
        protocol_id = (LinearLayout)findViewById(R.id.fg_waybill_yj_schedule_protocol_id);
        // Each row's click ends up in onClick, where the switch picks the branch by this layout
        // id.
        protocol_id.setOnClickListener(this);
        protocol_id_tv = (TextView)findViewById(R.id.fg_waybill_yj_schedule_protocol_id_tv);
        // Step 1 images, given backgrounds according to data.getProtocol().
        jian1 = (ImageView)findViewById(R.id.jian1);
        tubiao1 = (ImageView)findViewById(R.id.tubiao1);
        //到达现场
        load = (LinearLayout)findViewById(R.id.fg_waybill_yj_schedule_load);
        // Row 2 registration; its text view and images are driven by data.getSign().
        load.setOnClickListener(this);
        load_tv = (TextView)findViewById(R.id.fg_waybill_yj_schedule_load_tv);
        // Step 2 images, following the sign state.
        jian2 = (ImageView)findViewById(R.id.jian2);
        tubiao2 = (ImageView)findViewById(R.id.tubiao2);
        //装车过磅
        loadweighing = (LinearLayout)findViewById(R.id.fg_waybill_yj_schedule_loadweighing);
        // Row 3 registration; its text view and images are driven by data.getLoad().
        loadweighing.setOnClickListener(this);
        loadweighing_tv = (TextView)findViewById(R.id.fg_waybill_yj_schedule_loadweighing_tv);
        // Step 3 images, following the load state.
        jian3 = (ImageView)findViewById(R.id.jian3);
        tubiao3 = (ImageView)findViewById(R.id.tubiao3);
        //货主确认
        shipper = (LinearLayout)findViewById(R.id.fg_waybill_yj_schedule_shipper);
        // Row for shipper confirmation; its click branch checks data.getConfirm().
        shipper.setOnClickListener(this);
        unload_tv = (TextView)findViewById(R.id.fg_waybill_yj_schedule_unload_tv);
        // Step 4 images, set from the sending state together with the unload state.
        jian4 = (ImageView)findViewById(R.id.jian4);
        tubiao4 = (ImageView)findViewById(R.id.tubiao4);
        //连锁结算
        balance = (LinearLayout)findViewById(R.id.fg_waybill_yj_schedule_balance);
        // Row for settlement; its click branch checks data.getSettle() and opens the balance
        // screen for a result.
        balance.setOnClickListener(this);
        shipper_tv = (TextView)findViewById(R.id.fg_waybill_yj_schedule_shipper_tv);
        // Step 5 images, set from the unload state.
        jian5 = (ImageView)findViewById(R.id.jian5);
        tubiao5 = (ImageView)findViewById(R.id.tubiao5);
        //卸车过磅
        unload = (LinearLayout)findViewById(R.id.fg_waybill_yj_schedule_unload);
        // Row for unloading; its click branch checks the unload state together with the sending
        // state.
        unload.setOnClickListener(this);
        balance_tv = (TextView)findViewById(R.id.fg_waybill_yj_schedule_balance_tv);
        // Step 6 images, set from the confirm state.
        jian6 = (ImageView)findViewById(R.id.jian6);
        tubiao6 = (ImageView)findViewById(R.id.tubiao6);
        //在线承运中
        sending = (LinearLayout)findViewById(R.id.fg_waybill_yj_schedule_sending);
        // Row for transport; its click branch checks data.getSending().
        sending.setOnClickListener(this);
        sending_tv = (TextView)findViewById(R.id.fg_waybill_yj_schedule_sending_tv);
        // Step 7 images, set from abnormal_state and, when that is NORMAL, from the settle state.
        jian7 = (ImageView)findViewById(R.id.jian7);
        tubiao7 = (ImageView)findViewById(R.id.tubiao7);
        // Header text views, filled only when the response carries non-empty values, so they keep
        // their layout text until then.
        car_number = (TextView)findViewById(R.id.car_number);
        driver_name = (TextView)findViewById(R.id.driver_name);
        driver_phone = (TextView)findViewById(R.id.driver_phone);

    }
    /**
         * 初始化监听事件
        */
    @Override
    protected void initListener() {

    }

    /**
         * 加载数据
        */
    @Override
    protected void loadData() {
        // Builds the POST parameters. m_id and token fall back to an empty string when the
        // preferences have no saved user.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("m_id",sharedPreferences.getString("user_id",""));
        map.put("token",sharedPreferences.getString("user_token",""));
        map.put("protocol_id",protocolid);
        // The callback receives the raw response body as a string. Everything below parses it and
        // refreshes the rows only when the body holds usable data.
        XUtil.Post("https://api.example/index.php/Api/Protocol/transportState",map,new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Logs the whole response body at error level under a fixed tag.
                Log.e("车牌号",result);

                try {
                    // getString throws JSONException when "data" or "error_code" is missing; the
                    // catch below then leaves every row as it was.
                    JSONObject jsonObject = new JSONObject(result);
                    // Used only as an emptiness check. When "data" comes back as an empty string,
                    // Gson parsing is skipped and the screen keeps its previous state.
                    final String data = jsonObject.getString("data");
                    String errCode = jsonObject.getString("error_code");
                    //token验证
                    CustomTokenDialog.show(errCode);
                    if (!data.equals("")){
                        Gson gson = new Gson();
                        // Parses the full body a second time, now into the typed bean, instead of
                        // reusing the JSONObject above.
                        WayBillYJStatusBean waybillYJBean = gson.fromJson(result, WayBillYJStatusBean.class);
                        // Only a flag equal to RequestResult.RESULT_YES updates the rows; any
                        // other flag shows the server's message as a toast and leaves the rows
                        // unchanged.
                        if(RequestResult.RESULT_YES.equals(waybillYJBean.getFlag())){
                            initViewStatus(waybillYJBean);
                        }else{
                            ToastCommonUtils.showCommonToast(CarProcessActivity.this, waybillYJBean.getMessage());
                        }
                    }

                } catch (JSONException e) {
                    // Parse failures are only printed. The rows and the `data` field keep their
                    // values from the last good response.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each step compares its state string with WAIT, DOING, END and CANCEL. WAIT and CANCEL use
     * textColor09 with the _hei images, DOING uses textColorRed with _hong, and END uses
     * color_hgxc with _lv. A value outside the checked set leaves that row as it was. The state
     * getters are dereferenced with equals, so the server has to send every state field as
     * non-null.
     */
    private void initViewStatus(WayBillYJStatusBean waybillYJBean) {
        // Stored before the null check, so a response without a data object resets the field to
        // null, and onClick then ignores clicks until a later load succeeds.
        data = waybillYJBean.getData();
        if(data!=null){
            //签订承运协议
                if(data.getProtocol().equals("WAIT")){
                    protocol_id_tv.setTextColor(getResources().getColor(R.color.textColor09));
                    protocol_id_tv.setText("司机未接单");
                    Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                    // Bounds are set to the drawable's minimum size before it is installed as the
                    // view background; the same pattern repeats for every image below.
                    drawable.setBounds
                        (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    jian1.setBackground(drawable);
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_one_hei);
                    drawable1.setBounds
                        (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    tubiao1.setBackground(drawable1);
                }else if (data.getProtocol().equals("DOING")){
                    // DOING marks the order as accepted, in red with the _hong images.
                    protocol_id_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                    protocol_id_tv.setText("司机已接单");
                    Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                    drawable.setBounds
                        (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    jian1.setBackground(drawable);
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_one_hong);
                    drawable1.setBounds
                        (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    tubiao1.setBackground(drawable1);
                }else if (data.getProtocol().equals("END")){
                    // END marks the agreement as signed, using color_hgxc and the _lv images.
                    protocol_id_tv.setTextColor(getResources().getColor(R.color.color_hgxc));
                    protocol_id_tv.setText("司机接单，已签订承运协议");
                    Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_lv);
                    drawable.setBounds
                        (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    jian1.setBackground(drawable);
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_one_lv);
                    drawable1.setBounds
                        (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    tubiao1.setBackground(drawable1);
                }else if (data.getProtocol().equals("CANCEL")){
                    // CANCEL marks the agreement as terminated and reuses the WAIT colour and
                    // images.
                    protocol_id_tv.setTextColor(getResources().getColor(R.color.textColor09));
                    protocol_id_tv.setText("已终止承运协议");
                    Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                    drawable.setBounds
                        (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    jian1.setBackground(drawable);
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_one_hei);
                    drawable1.setBounds
                        (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    tubiao1.setBackground(drawable1);
                }
            // Step 2, arrival on site, driven by the sign state. Its WAIT label repeats the text
            // that step 1 uses for DOING.
            if(data.getSign().equals("WAIT")){
                load_tv.setTextColor(getResources().getColor(R.color.textColor09));
                load_tv.setText("司机已接单");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian2.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_two_hei);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao2.setBackground(drawable1);
            }else if (data.getSign().equals("DOING")){
                // DOING here means the vehicle is still on its way to the site.
                load_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                load_tv.setText("等待车辆到达现场");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian2.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_two_hong);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao2.setBackground(drawable1);
            }else if (data.getSign().equals("END")){
                // END shows that the vehicle has arrived.
                load_tv.setTextColor(getResources().getColor(R.color.color_hgxc));
                load_tv.setText("已到达现场");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_lv);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian2.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_two_lv);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao2.setBackground(drawable1);
            }else if (data.getSign().equals("CANCEL")){
                // CANCEL shows that the vehicle did not arrive.
                load_tv.setTextColor(getResources().getColor(R.color.textColor09));
                load_tv.setText("未到达现场");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian2.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_two_hei);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao2.setBackground(drawable1);
            }
            // Step 3, loading weigh-in. WAIT, DOING and CANCEL all show the same "not entered"
            // text and differ only in colour and images.
            if(data.getLoad().equals("WAIT")){
                loadweighing_tv.setTextColor(getResources().getColor(R.color.textColor09));
                loadweighing_tv.setText("未录入装货过磅单");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian3.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_three_hei);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao3.setBackground(drawable1);
            }else if (data.getLoad().equals("DOING")){
                loadweighing_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                loadweighing_tv.setText("未录入装货过磅单");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian3.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_three_hong);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao3.setBackground(drawable1);
            }else if (data.getLoad().equals("END")){
                // END is the only load state with its own label, showing the loading ticket as
                // entered.
                loadweighing_tv.setTextColor(getResources().getColor(R.color.color_hgxc));
                loadweighing_tv.setText("已录入装货过磅单");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_lv);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian3.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_three_lv);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao3.setBackground(drawable1);
            }else if (data.getLoad().equals("CANCEL")){
                loadweighing_tv.setTextColor(getResources().getColor(R.color.textColor09));
                loadweighing_tv.setText("未录入装货过磅单");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian3.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_three_hei);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao3.setBackground(drawable1);
            }
            // Step 4, transport. The DOING and END tests also accept the unload state, and WAIT is
            // tested first, so sending WAIT always wins. Example: sending CANCEL with unload END
            // fails the WAIT test, fails the DOING test because neither value is DOING, then
            // passes the END test and shows "运输结束" in green.
            if(data.getSending().equals("WAIT")){
                sending_tv.setTextColor(getResources().getColor(R.color.textColor09));
                sending_tv.setText("运输中");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian4.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_four_hei);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao4.setBackground(drawable1);
            }else if (data.getSending().equals("DOING") || data.getUnload().equals("DOING")){
                sending_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                sending_tv.setText("运输中");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian4.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_four_hong);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao4.setBackground(drawable1);
            }else if (data.getSending().equals("END") || data.getUnload().equals("END")){
                sending_tv.setTextColor(getResources().getColor(R.color.color_hgxc));
                sending_tv.setText("运输结束");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_lv);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian4.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_four_lv);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao4.setBackground(drawable1);
            }else if (data.getSending().equals("CANCEL")){
                sending_tv.setTextColor(getResources().getColor(R.color.textColor09));
                sending_tv.setText("未运输");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian4.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_four_hei);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao4.setBackground(drawable1);
            }
            // Step 5, unloading weigh-in, reusing the three_* images from step 3. The DOING case
            // with sending END must stay above the plain DOING case. Example: unload DOING with
            // sending END shows "未录入卸货过磅单", while unload DOING with sending DOING falls through to
            // "正在录入卸货过磅单".
            if(data.getUnload().equals("WAIT")){
                unload_tv.setTextColor(getResources().getColor(R.color.textColor09));
                unload_tv.setText("未录入卸车过磅单");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian5.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_three_hei);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao5.setBackground(drawable1);
            }else if (data.getUnload().equals("DOING") && data.getSending().equals("END")){
                unload_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                unload_tv.setText("未录入卸货过磅单");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian5.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_three_hong);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao5.setBackground(drawable1);
            }else if (data.getUnload().equals("DOING")){
                unload_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                unload_tv.setText("正在录入卸货过磅单");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian5.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_three_hong);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao5.setBackground(drawable1);
            }else if (data.getUnload().equals("END")){
                unload_tv.setTextColor(getResources().getColor(R.color.color_hgxc));
                unload_tv.setText("已录入卸车过磅单");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_lv);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian5.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_three_lv);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao5.setBackground(drawable1);
            }else if (data.getUnload().equals("CANCEL")){
                unload_tv.setTextColor(getResources().getColor(R.color.textColor09));
                unload_tv.setText("未录入卸车过磅单");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian5.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_three_hei);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao5.setBackground(drawable1);
            }
            // Step 6, shipper confirmation. WAIT and CANCEL show the same "transport not finished"
            // text with the _hei images.
            if(data.getConfirm().equals("WAIT")){
                shipper_tv.setTextColor(getResources().getColor(R.color.textColor09));
                shipper_tv.setText("运输未完成");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian6.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_six_hei);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao6.setBackground(drawable1);
            }else if (data.getConfirm().equals("DOING")){
                shipper_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                shipper_tv.setText("运输完成，等待货主确认");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian6.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_six_hong);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao6.setBackground(drawable1);
            }else if (data.getConfirm().equals("END")){
                shipper_tv.setTextColor(getResources().getColor(R.color.color_hgxc));
                shipper_tv.setText("货主已确认");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_lv);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian6.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_six_lv);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao6.setBackground(drawable1);
            }else if (data.getConfirm().equals("CANCEL")){
                shipper_tv.setTextColor(getResources().getColor(R.color.textColor09));
                shipper_tv.setText("运输未完成");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian6.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_six_hei);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao6.setBackground(drawable1);
            }
            // Step 7, settlement. abnormal_state is checked first, so ABNORMAL shows the red
            // freight-exception text whatever the settle state is. The settle states are only read
            // when abnormal_state is exactly NORMAL; any other value leaves the row unchanged.
            if(data.getAbnormal_state().equals("ABNORMAL")){
                balance_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                balance_tv.setText("运费存在异常");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                drawable.setBounds
                    (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian7.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_seven_hong);
                drawable1.setBounds
                    (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao7.setBackground(drawable1);
            }else if (data.getAbnormal_state().equals("NORMAL")){
                // WAIT and DOING show the same "awaiting final settlement" text and differ only in
                // colour and images.
                if(data.getSettle().equals("WAIT")){
                    balance_tv.setTextColor(getResources().getColor(R.color.textColor09));
                    balance_tv.setText("等待对该运单进行最终结算");
                    Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                    drawable.setBounds
                        (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    jian7.setBackground(drawable);
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_seven_hei);
                    drawable1.setBounds
                        (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    tubiao7.setBackground(drawable1);
                }else if (data.getSettle().equals("DOING")){
                    balance_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                    balance_tv.setText("等待对该运单进行最终结算");
                    Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                    drawable.setBounds
                        (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    jian7.setBackground(drawable);
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_seven_hong);
                    drawable1.setBounds
                        (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    tubiao7.setBackground(drawable1);
                }else if (data.getSettle().equals("END")){
                    balance_tv.setTextColor(getResources().getColor(R.color.color_hgxc));
                    balance_tv.setText("运费已结算");
                    Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_lv);
                    drawable.setBounds
                        (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    jian7.setBackground(drawable);
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_seven_lv);
                    drawable1.setBounds
                        (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    tubiao7.setBackground(drawable1);
                }else if (data.getSettle().equals("CANCEL")){
                    balance_tv.setTextColor(getResources().getColor(R.color.textColor09));
                    balance_tv.setText("未结算");
                    Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                    drawable.setBounds
                        (0 , 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    jian7.setBackground(drawable);
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_seven_hei);
                    drawable1.setBounds
                        (0 , 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    tubiao7.setBackground(drawable1);
                    // Logs the settle value only in the CANCEL case.
                    Log.e("7","getSettle:::"+data.getSettle());
                }
            }
            // Logs the settle value on every non-null response, whatever abnormal_state is.
            Log.e("77777777777","getSettle:::"+data.getSettle());
            // Each header line is overwritten only when StringUtils.isEmpty is false, so an empty
            // field keeps the text already shown.
            if(!StringUtils.isEmpty(data.getCar_number())){
                car_number.setText("车牌号:"+data.getCar_number());
            }
            if(!StringUtils.isEmpty(data.getDriver_name())){
                driver_name.setText("联系人:"+data.getDriver_name());
            }
            if(!StringUtils.isEmpty(data.getDriver_phone())){
                driver_phone.setText("联系电话:"+data.getDriver_phone());
            }
            // Caches the states that onClick passes as extras. An empty value keeps the earlier
            // cached string, which can then differ from what `data` now holds.
            if(!StringUtils.isEmpty(data.getConfirm())){
                confirm = data.getConfirm();
            }
            if(!StringUtils.isEmpty(data.getLoad())){
                load1 = data.getLoad();
            }
            if(!StringUtils.isEmpty(data.getUnload())){
                unload1 = data.getUnload();
            }
            if(!StringUtils.isEmpty(data.getSending())){
                carProcess = data.getSending();
            }
            if(!StringUtils.isEmpty(data.getAbnormal_state())){
                abnormal_state = data.getAbnormal_state();
            }
            if(!StringUtils.isEmpty(data.getSign())){
                sign = data.getSign();
            }
        }

    }

    //-----------------------------------初始化操作结束------------------------------------

    //-----------------------------------逻辑操作开始------------------------------------

    @Override
    public void onClick(View v) {
        // 状态数据尚未加载时不响应点击
        if(data!=null){
            // Each case tests live `data` values to choose between a toast and opening a screen,
            // but the "confirm" extras come from the cached strings set in initViewStatus.
            switch (v.getId()){
                case R.id.fg_waybill_yj_schedule_protocol_id://签订承运协议
                    // Only WAIT is blocked with a toast. CANCEL and every other value open the
                    // agreement screen in the same way, with just the protocol id.
                    if(data.getProtocol().equals("WAIT")){
                        ToastCommonUtils.showCommonToast(CarProcessActivity.this,"司机未接单");
                    }else if (data.getProtocol().equals("CANCEL")){
                    Intent intentProtpcpl = new Intent(CarProcessActivity.this,AgreementActivity.class);
                    intentProtpcpl.putExtra("protocol_id",protocolid);
                    startActivity(intentProtpcpl);

                    }else {
                    Intent intentProtpcpl = new Intent(CarProcessActivity.this,AgreementActivity.class);
                    intentProtpcpl.putExtra("protocol_id",protocolid);
                    startActivity(intentProtpcpl);
                    }
                    break;
                case R.id.fg_waybill_yj_schedule_load://到达现场
                    // WAIT and CANCEL are blocked. Every other sign value opens the arrival
                    // screen, with the cached sign state passed under the "confirm" key.
                    if(data.getSign().equals("WAIT")){
                        ToastCommonUtils.showCommonToast(CarProcessActivity.this,"司机未接单");
                    }else if (data.getSign().equals("CANCEL")){
                        ToastCommonUtils.showCommonToast(CarProcessActivity.this,"已终止承运协议");
                    }else {
                        Intent intentLoad = new Intent(CarProcessActivity.this, CarProcessLoadActivity.class);
                        intentLoad.putExtra("protocol_id",protocolid);
                        intentLoad.putExtra("car_number",carnumber);
                        intentLoad.putExtra("confirm",sign);
                        startActivity(intentLoad);
                    }
                    break;
                case R.id.fg_waybill_yj_schedule_loadweighing://装车过磅
                    // WAIT and CANCEL are blocked. Every other load value opens the loading
                    // weigh-in screen, with the cached load state under "confirm".
                    if(data.getLoad().equals("WAIT")){
                        ToastCommonUtils.showCommonToast(CarProcessActivity.this,"等待车辆到达现场");
                    }else if (data.getLoad().equals("CANCEL")){
                        ToastCommonUtils.showCommonToast(CarProcessActivity.this,"已终止承运协议");
                    }  else{
                    Intent intentLoadWeighing = new Intent(CarProcessActivity.this,CarProcessLoadPoundActivity1.class);
                    intentLoadWeighing.putExtra("protocol_id",protocolid);
                    intentLoadWeighing.putExtra("car_number",carnumber);
                    intentLoadWeighing.putExtra("confirm",load1);
                    startActivity(intentLoadWeighing);
                    }
                    break;
                case R.id.fg_waybill_yj_schedule_sending://运输
                    // WAIT and CANCEL are blocked. The transport screen receives only the protocol
                    // id, not the car number.
                    if(data.getSending().equals("WAIT")){
                        ToastCommonUtils.showCommonToast(CarProcessActivity.this,"等待装货过磅单");
                    }else if (data.getSending().equals("CANCEL")){
                        ToastCommonUtils.showCommonToast(CarProcessActivity.this,"已终止承运协议");
                    }else {
                        Intent intentSending = new Intent(CarProcessActivity.this,TransportActivity.class);
                        intentSending.putExtra("protocol_id", protocolid);
                        startActivity(intentSending);
                    }
                    break;
                case R.id.fg_waybill_yj_schedule_unload://卸车过磅
                    // Order matters here. WAIT with sending DOING opens the unloading screen,
                    // CANCEL is blocked, and WAIT with sending WAIT is blocked. Everything else
                    // opens the screen, so for example unload WAIT with sending END fails all
                    // three tests and still opens it.
                    if(data.getUnload().equals("WAIT")&&data.getSending().equals("DOING")){
                        Intent intentUnload = new Intent(CarProcessActivity.this,CarProcessUnLoadPoundActivity1.class);
                        intentUnload.putExtra("protocol_id",protocolid);
                        intentUnload.putExtra("car_number",carnumber);
                        intentUnload.putExtra("confirm",unload1);
                        startActivity(intentUnload);
                    }else if (data.getUnload().equals("CANCEL")){
                        ToastCommonUtils.showCommonToast(CarProcessActivity.this,"已终止承运协议");
                    }else if (data.getUnload().equals("WAIT")&&data.getSending().equals("WAIT")){
                        ToastCommonUtils.showCommonToast(CarProcessActivity.this,"未完成运输");
                    }else {
                        Intent intentUnload = new Intent(CarProcessActivity.this,CarProcessUnLoadPoundActivity1.class);
                        intentUnload.putExtra("protocol_id",protocolid);
                        intentUnload.putExtra("car_number",carnumber);
                        intentUnload.putExtra("confirm",unload1);
                        startActivity(intentUnload);
                    }

                    break;
                case R.id.fg_waybill_yj_schedule_shipper://货主确认
                    // WAIT and CANCEL are blocked. Every other confirm value opens the shipper
                    // screen, with the cached confirm state.
                    if(data.getConfirm().equals("WAIT")){
                        ToastCommonUtils.showCommonToast(CarProcessActivity.this,"未录入卸货过磅单");
                    }else if (data.getConfirm().equals("CANCEL")){
                        ToastCommonUtils.showCommonToast(CarProcessActivity.this,"已终止承运协议");
                    }else {
                        Intent intentShipper = new Intent(CarProcessActivity.this,CarProcessShipperActivity.class);
                        intentShipper.putExtra("protocol_id",protocolid);
                        intentShipper.putExtra("car_number",carnumber);
                        intentShipper.putExtra("confirm",confirm);
                        startActivity(intentShipper);
                    }
                    break;
                case R.id.fg_waybill_yj_schedule_balance://连锁结算
                    // The constant is on the left, so a null settle value passes both tests and
                    // opens the balance screen.
                    if("WAIT".equals(data.getSettle())){
                        ToastCommonUtils.showCommonToast(CarProcessActivity.this,"运输未完成");
                    }else  if ("CANCEL".equals(data.getSettle())){
                        ToastCommonUtils.showCommonToast(CarProcessActivity.this,"已终止承运协议");
                    }else {
                        Intent intentBalance = new Intent(CarProcessActivity.this,CarProcessBalanceActivity.class);
                        intentBalance.putExtra("protocol_id",protocolid);
                        intentBalance.putExtra("car_number",carnumber);
                        intentBalance.putExtra("abnormal_state",abnormal_state);
                        // The only screen opened for a result. Request code 100 brings control
                        // back through onActivityResult, which reloads the status.
                        startActivityForResult(intentBalance,100);
                    }
                    break;
            }
        }
    }

    /**
     * Runs for any returning result, whatever its request or result code. Because onResume
     * follows, the status is loaded twice on return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(100, 110, data);
        // Reads the protocol id from the Intent that started this activity again, then refreshes
        // every row.
        protocolid = getIntent().getStringExtra("protocol_id");
        loadData();
    }

    //-----------------------------------逻辑操作结束------------------------------------



}
