/*
 * Shows the progress of one transport agreement as seven status rows, and opens a detail screen
 * for a row whose stage is finished. onCreateView reads the agreement id from the host activity's
 * intent and the stored user credentials, binds the rows in initView, then asks the server for the
 * agreement's state in initData. When the reply has the success flag, initViewStatus turns each
 * stage value (WAIT, DOING, END or CANCEL) into a label text, a colour and two icons, and keeps
 * the parsed data in a field. onClick reads that same field, so every row stays blocked with a
 * toast until a successful reply has been applied.
 */
package com.obviren.transportation.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.WayBillYJStatusBean;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.activity.AgreementActivity;
import com.obviren.transportation.activity.ArriverrCarActivity;
import com.obviren.transportation.activity.BalanceActivity;
import com.obviren.transportation.activity.LoadWeighingActivity;
import com.obviren.transportation.activity.ShipperActivity;
import com.obviren.transportation.activity.UnLoadWeighingActivity;
import com.obviren.transportation.config.RequestResult;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WayBillYJScheduleFragment extends Fragment implements View.OnClickListener {

    /**
     * Preferences file "user", from which initData takes the member id and token sent with the
     * status request.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Each status row has a clickable container, a label, and two ImageViews (jianN and tubiaoN)
     * whose backgrounds change with the stage; the numeric suffix of the ImageViews does not
     * always follow the row order, so check initViewStatus before changing one.
     */
    private LinearLayout protocol_id;
    private TextView protocol_id_tv;
    private ImageView jian1;
    private ImageView tubiao1;
    private LinearLayout load;
    private TextView load_tv;
    private ImageView jian2;
    private ImageView tubiao2;
    private LinearLayout loadweighing;
    private TextView loadweighing_tv;
    private ImageView jian3;
    private ImageView tubiao3;
    private LinearLayout shipper;
    private TextView shipper_tv;
    private ImageView jian4;
    private ImageView tubiao4;
    private LinearLayout balance;
    private TextView balance_tv;
    private ImageView jian5;
    private ImageView tubiao5;
    private LinearLayout unload;
    private TextView unload_tv;
    private ImageView jian6;
    private ImageView tubiao6;
    private LinearLayout sending;
    private TextView sending_tv;
    private ImageView jian7;
    private ImageView tubiao7;
    /**
     * Root view inflated in onCreateView; initView looks up all row widgets inside it, so it must
     * be set before initView runs.
     */
    View view;
    /**
     * Stage values from the last successful status reply; stays null until then, and onClick uses
     * null to refuse every action.
     */
    WayBillYJStatusBean.WayBillYJStatusDataBean data;
    /**
     * Agreement id from the host activity's intent extra "protocol_id"; sent in the status request
     * and passed on to every detail activity started from onClick.
     */
    private String protocolid;


    /**
     * Builds the screen and starts the status request; the rows show their layout defaults until
     * the asynchronous reply arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_waybill_yjschedule, container, false);
        // Must be read before initData, which takes the user id and token from it.
        sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        // May be null if the activity was started without the extra; the request and later intents
        // then carry null.
        protocolid = getActivity().getIntent().getStringExtra("protocol_id");
        Log.e("protocol_id", protocolid + "");
        // initView must run before initData so the row widgets exist when the reply updates them.
        initView();
        initData();
        return view;
    }

    /**
     * Posts the member id, token and agreement id to the transport-state endpoint and applies the
     * reply in the callback.
     */
    private void initData() {
        Map<String,Object> map =new HashMap<>();
        // A missing user id or token is sent as an empty string rather than skipped.
        map.put("m_id",sharedPreferences.getString("user_id",""));
        map.put("token",sharedPreferences.getString("user_token",""));
        map.put("protocol_id",protocolid);
        // The reply is handled in the callback, so this method returns before any row is updated.
        XUtil.Post("https://transport.example/index.php/Api/Protocol/transportState", map, new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("承运状态",result);
                try {
                    // Any missing key or malformed JSON throws here and is caught below, leaving
                    // the rows unchanged.
                    JSONObject jsonObject =new JSONObject(result);
                    jsonObject.getString("message");
                    // Read as a string only to test for an empty payload; the full typed parse
                    // happens below with Gson.
                    String dataString =jsonObject.getString("data");
                    String errCode = jsonObject.getString("error_code");
                    // The error code goes to CustomTokenDialog before the payload is checked, so
                    // it is passed on both success and failure replies.
                    CustomTokenDialog.show(errCode);
                    // An empty data field skips parsing entirely: no toast is shown and data stays
                    // as it was.
                    if (!dataString.equals("")) {
                        Gson gson = new Gson();
                        // Parses the whole reply, not just the data part, so the bean carries the
                        // flag and message along with the stage values.
                        WayBillYJStatusBean waybillYJBean = gson.fromJson(result, WayBillYJStatusBean.class);
                        // Only a flag equal to RequestResult.RESULT_YES updates the rows; any
                        // other flag shows the server's message as a toast instead.
                        if (RequestResult.RESULT_YES.equals(waybillYJBean.getFlag())) {
                            initViewStatus(waybillYJBean);

                        } else {
                            ToastCommonUtils.showCommonToast(getActivity(), waybillYJBean.getMessage());
                        }
                    }
                } catch (Exception e) {
                    // Also catches a NullPointerException from initViewStatus when a stage value
                    // is null, which stops the update at that row.
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Maps each stage value to a label text, a colour and a pair of icons, one if-chain per row; a
     * value that matches no branch leaves that row as it was.
     */
    private void initViewStatus(WayBillYJStatusBean waybillYJBean) {
         // Stored before the null check, so a reply without data resets the field to null and
         // keeps clicks blocked.
         data = waybillYJBean.getData();
        if (data!=null){
            // Common pattern for every row: WAIT and CANCEL use textColor09 with the hei icons,
            // DOING uses textColorRed with hong icons, END uses color_hgxc with lv icons; only the
            // label text differs between WAIT and CANCEL.
            if (data.getProtocol().equals("WAIT")){
                protocol_id_tv.setTextColor(getResources().getColor(R.color.textColor09));
                protocol_id_tv.setText("司机未接单");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                // Each drawable gets bounds equal to its minimum width and height before it is set
                // as the ImageView background; the same steps repeat in every branch below.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian1.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_one_hei);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao1.setBackground(drawable1);

            }else if (data.getProtocol().equals("DOING")){
                protocol_id_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                protocol_id_tv.setText("司机已接单");
                Drawable drawable = getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                jian1.setBackground(drawable);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.waybill_yijie_jd_one_hong);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tubiao1.setBackground(drawable1);
            }else if (data.getProtocol().equals("END")){
                protocol_id_tv.setTextColor(getResources().getColor(R.color.color_hgxc));
                protocol_id_tv.setText("司机接单，已签订承运协议");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_lv);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian1.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_one_lv);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao1.setBackground(drawable1);
            }else if (data.getProtocol().equals("CANCEL")){
                protocol_id_tv.setTextColor(getResources().getColor(R.color.textColor09));
                protocol_id_tv.setText("已终止承运协议");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian1.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_one_hei);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao1.setBackground(drawable1);
            }
            // The sign stage drives the second row (load_tv, jian2, tubiao2), which onClick opens
            // as the arrival screen.
            if (data.getSign().equals("WAIT")){
                load_tv.setTextColor(getResources().getColor(R.color.textColor09));
                load_tv.setText("司机已接单");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian2.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_two_hei);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao2.setBackground(drawable1);
            }else if (data.getSign().equals("DOING")){
                load_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                load_tv.setText("等待车辆到达现场");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian2.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_two_hong);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao2.setBackground(drawable1);
            }else if (data.getSign().equals("END")){
                load_tv.setTextColor(getResources().getColor(R.color.color_hgxc));
                load_tv.setText("已到达现场");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_lv);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian2.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_two_lv);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao2.setBackground(drawable1);
            }else if (data.getSign().equals("CANCEL")){
                load_tv.setTextColor(getResources().getColor(R.color.textColor09));
                load_tv.setText("未到达现场");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian2.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_two_hei);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao2.setBackground(drawable1);
            }
            // The load stage drives the third row; WAIT, DOING and CANCEL all show the same label
            // text and differ only in colour and icons.
            if (data.getLoad().equals("WAIT")){
                loadweighing_tv.setTextColor(getResources().getColor(R.color.textColor09));
                loadweighing_tv.setText("未录入装货过磅单");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian3.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_three_hei);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao3.setBackground(drawable1);
            }else if (data.getLoad().equals("DOING")){
                loadweighing_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                loadweighing_tv.setText("未录入装货过磅单");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian3.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_three_hong);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao3.setBackground(drawable1);
            }else if (data.getLoad().equals("END")){
                loadweighing_tv.setTextColor(getResources().getColor(R.color.color_hgxc));
                loadweighing_tv.setText("已录入装货过磅单");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_lv);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian3.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_three_lv);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao3.setBackground(drawable1);
            }else if (data.getLoad().equals("CANCEL")){
                loadweighing_tv.setTextColor(getResources().getColor(R.color.textColor09));
                loadweighing_tv.setText("未录入装货过磅单");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian3.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_three_hei);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao3.setBackground(drawable1);
            }
            // The transport row (sending_tv, jian4, tubiao4) also looks at the unload stage, and
            // the branch order decides which one wins.
            if (data.getSending().equals("WAIT")){
                sending_tv.setTextColor(getResources().getColor(R.color.textColor09));
                sending_tv.setText("运输中");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian4.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_four_hei);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao4.setBackground(drawable1);
            }else if (data.getSending().equals("DOING")||data.getUnload().equals("DOING")){
                sending_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                sending_tv.setText("运输中");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian4.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_four_hong);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao4.setBackground(drawable1);
            }else if (data.getSending().equals("END")||data.getUnload().equals("END")){
                sending_tv.setTextColor(getResources().getColor(R.color.color_hgxc));
                sending_tv.setText("运输结束");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_lv);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian4.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_four_lv);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao4.setBackground(drawable1);
            }else if (data.getSending().equals("CANCEL")){
                sending_tv.setTextColor(getResources().getColor(R.color.textColor09));
                sending_tv.setText("未运输");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian4.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_four_hei);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao4.setBackground(drawable1);
            }
            // The unload row uses jian5 and tubiao5; its two DOING branches share colour and icons
            // and differ only in label text.
            if (data.getUnload().equals("WAIT")){
                unload_tv.setTextColor(getResources().getColor(R.color.textColor09));
                unload_tv.setText("未录入卸车过磅单");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian5.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_five_hei);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao5.setBackground(drawable1);
            }else if (data.getUnload().equals("DOING")&&data.getSending().equals("END")){
                unload_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                unload_tv.setText("未录入卸货过磅单");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian5.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_five_hong);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao5.setBackground(drawable1);
            }else if (data.getUnload().equals("DOING")){
                unload_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                unload_tv.setText("正在录入卸货过磅单");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian5.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_five_hong);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao5.setBackground(drawable1);
            }else if (data.getUnload().equals("END")){
                unload_tv.setTextColor(getResources().getColor(R.color.color_hgxc));
                unload_tv.setText("已录入卸车过磅单");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_lv);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian5.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_five_lv);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao5.setBackground(drawable1);
            }else if (data.getUnload().equals("CANCEL")){
                unload_tv.setTextColor(getResources().getColor(R.color.textColor09));
                unload_tv.setText("未录入卸车过磅单");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian5.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_five_hei);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao5.setBackground(drawable1);
            }
            // The confirm stage drives the shipper row, which uses jian6 and tubiao6.
            if(data.getConfirm().equals("WAIT")){
                shipper_tv.setTextColor(getResources().getColor(R.color.textColor09));
                shipper_tv.setText("等待对该运单进行最终结算");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian6.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_six_hei);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao6.setBackground(drawable1);
            }else if (data.getConfirm().equals("DOING")){
                shipper_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                shipper_tv.setText("运输完成，等待货主确认");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian6.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_six_hong);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao6.setBackground(drawable1);
            }else if (data.getConfirm().equals("END")){
                shipper_tv.setTextColor(getResources().getColor(R.color.color_hgxc));
                shipper_tv.setText("货主已确认");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_lv);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian6.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_six_lv);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao6.setBackground(drawable1);
            }else if (data.getConfirm().equals("CANCEL")){
                shipper_tv.setTextColor(getResources().getColor(R.color.textColor09));
                shipper_tv.setText("运输未完成");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian6.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_six_hei);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao6.setBackground(drawable1);
            }
            // The freight row (balance_tv, jian7, tubiao7) puts the abnormal flag first: ABNORMAL
            // shows red whatever the settle stage is.
            if (data.getAbnormal_state().equals("ABNORMAL")){
                balance_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                balance_tv.setText("运费存在异常");
                Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                jian7.setBackground(drawable);
                Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_seven_hong);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tubiao7.setBackground(drawable1);
            }else if (data.getAbnormal_state().equals("NORMAL")){
                if (data.getSettle().equals("WAIT")){
                    balance_tv.setTextColor(getResources().getColor(R.color.textColor09));
                    balance_tv.setText("未结算");
                    Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    jian7.setBackground(drawable);
                    Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_seven_hei);
                    drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                    tubiao7.setBackground(drawable1);
                }else if (data.getSettle().equals("DOING")){
                    balance_tv.setTextColor(getResources().getColor(R.color.textColorRed));
                    balance_tv.setText("等待对该运单进行最终结算");
                    Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hong);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    jian7.setBackground(drawable);
                    Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_seven_hong);
                    drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                    tubiao7.setBackground(drawable1);
                }else if (data.getSettle().equals("END")){
                    balance_tv.setTextColor(getResources().getColor(R.color.color_hgxc));
                    balance_tv.setText("运费已结算");
                    Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_lv);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    jian7.setBackground(drawable);
                    Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_seven_lv);
                    drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                    tubiao7.setBackground(drawable1);
                }else if (data.getSettle().equals("CANCEL")){
                    balance_tv.setTextColor(getResources().getColor(R.color.textColor09));
                    balance_tv.setText("未结算");
                    Drawable drawable =getResources().getDrawable(R.mipmap.waybill_yijie_jd_hei);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    jian7.setBackground(drawable);
                    Drawable drawable1 =getResources().getDrawable(R.mipmap.waybill_yijie_jd_seven_hei);
                    drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                    tubiao7.setBackground(drawable1);
                    Log.e("7", "getSettle:::" +data.getSettle());
                }
            }

        }
    }

    /**
     * Binds every row widget from the inflated view and registers this fragment as click listener
     * on the six containers; the lookups are not in row order, but each TextView and ImageView is
     * found by its own id.
     */
    private void initView() {
        protocol_id = (LinearLayout) view.findViewById(R.id.fg_waybill_yj_schedule_protocol_id);
        protocol_id.setOnClickListener(this);
        protocol_id_tv = (TextView) view.findViewById(R.id.fg_waybill_yj_schedule_protocol_id_tv);
        jian1 = (ImageView) view.findViewById(R.id.jian1);
        tubiao1 = (ImageView) view.findViewById(R.id.tubiao1);
        load = (LinearLayout) view.findViewById(R.id.fg_waybill_yj_schedule_load);
        load.setOnClickListener(this);
        load_tv = (TextView) view.findViewById(R.id.fg_waybill_yj_schedule_load_tv);
        jian2 = (ImageView) view.findViewById(R.id.jian2);
        tubiao2 = (ImageView) view.findViewById(R.id.tubiao2);
        loadweighing = (LinearLayout) view.findViewById(R.id.fg_waybill_yj_schedule_loadweighing);
        loadweighing.setOnClickListener(this);
        loadweighing_tv = (TextView) view.findViewById(R.id.fg_waybill_yj_schedule_loadweighing_tv);
        jian3 = (ImageView) view.findViewById(R.id.jian3);
        tubiao3 = (ImageView) view.findViewById(R.id.tubiao3);
        shipper = (LinearLayout) view.findViewById(R.id.fg_waybill_yj_schedule_shipper);
        shipper.setOnClickListener(this);
        // The unload label is looked up here, between the shipper and balance containers;
        // initViewStatus, not this order, decides which row each widget shows.
        unload_tv = (TextView) view.findViewById(R.id.fg_waybill_yj_schedule_unload_tv);
        jian4 = (ImageView) view.findViewById(R.id.jian4);
        tubiao4 = (ImageView) view.findViewById(R.id.tubiao4);
        balance = (LinearLayout) view.findViewById(R.id.fg_waybill_yj_schedule_balance);
        balance.setOnClickListener(this);
        shipper_tv = (TextView) view.findViewById(R.id.fg_waybill_yj_schedule_shipper_tv);
        jian5 = (ImageView) view.findViewById(R.id.jian5);
        tubiao5 = (ImageView) view.findViewById(R.id.tubiao5);
        unload = (LinearLayout) view.findViewById(R.id.fg_waybill_yj_schedule_unload);
        unload.setOnClickListener(this);
        balance_tv = (TextView) view.findViewById(R.id.fg_waybill_yj_schedule_balance_tv);
        jian6 = (ImageView) view.findViewById(R.id.jian6);
        tubiao6 = (ImageView) view.findViewById(R.id.tubiao6);
        // The sending container gets this listener too, but onClick has no case for its id.
        sending = (LinearLayout) view.findViewById(R.id.fg_waybill_yj_schedule_sending);
        sending.setOnClickListener(this);
        sending_tv = (TextView) view.findViewById(R.id.fg_waybill_yj_schedule_sending_tv);
        jian7 = (ImageView) view.findViewById(R.id.jian7);
        tubiao7 = (ImageView) view.findViewById(R.id.tubiao7);
    }

    /**
     * Opens a row's detail activity only when that row's stage is END, passing the agreement id;
     * otherwise shows a "cannot do this now" toast.
     */
    @Override
    public void onClick(View v) {
        // status not loaded yet
        if (data == null) {
            ToastCommonUtils.showCommonToast(getActivity(),"当前不能进行此操作");
            return;
        }
        // Each case tests only the stage field of its own row, not the other stages.
        switch (v.getId()){
            case R.id.fg_waybill_yj_schedule_protocol_id://承运协议
                // Opening the agreement screen needs the protocol stage END; WAIT, DOING and
                // CANCEL all show the toast.
                if (data.getProtocol().equals("END")){
                    Intent intentProtocol = new Intent(getActivity(), AgreementActivity.class);
                    intentProtocol.putExtra("protocol_id",protocolid);
                    startActivity(intentProtocol);
                }else {
                    ToastCommonUtils.showCommonToast(getActivity(),"当前不能进行此操作");
                }

                break;
            case R.id.fg_waybill_yj_schedule_load://到达现场
                // The arrival screen needs the sign stage END, which matches the green state of
                // the second row.
                if (data.getSign().equals("END")){
                    Intent intentLoad = new Intent(getActivity(), ArriverrCarActivity.class);
                    intentLoad.putExtra("protocol_id",protocolid);
                    startActivity(intentLoad);
                }else {
                    ToastCommonUtils.showCommonToast(getActivity(),"当前不能进行此操作");
                }

                break;
            case R.id.fg_waybill_yj_schedule_loadweighing://装货过磅单
                if (data.getLoad().equals("END")){
                    Intent intentLoadWeighing = new Intent(getActivity(), LoadWeighingActivity.class);
                    intentLoadWeighing.putExtra("protocol_id",protocolid);
                    startActivity(intentLoadWeighing);
                }else {
                    ToastCommonUtils.showCommonToast(getActivity(),"当前不能进行此操作");
                }


                break;
            case R.id.fg_waybill_yj_schedule_unload://卸车过磅单
                // Only unload END opens the unload weighing screen; both DOING variants shown in
                // the row are refused.
                if (data.getUnload().equals("END")){
                    Intent intentUnload = new Intent(getActivity(), UnLoadWeighingActivity.class);
                    intentUnload.putExtra("protocol_id",protocolid);
                    startActivity(intentUnload);
                }else {
                    ToastCommonUtils.showCommonToast(getActivity(),"当前不能进行此操作");
                }

                break;
            case R.id.fg_waybill_yj_schedule_shipper://货主确认
                if (data.getConfirm().equals("END")){
                    Intent intentShipper = new Intent(getActivity(), ShipperActivity.class);
                    intentShipper.putExtra("protocol_id",protocolid);
                    startActivity(intentShipper);
                }else {
                    ToastCommonUtils.showCommonToast(getActivity(),"当前不能进行此操作");
                }

                break;
            case R.id.fg_waybill_yj_schedule_balance://运费结算
                // Gated on settle alone, so a row shown as abnormal still opens when settle is
                // END.
                if (data.getSettle().equals("END")){
                    Intent intentBalance = new Intent(getActivity(), BalanceActivity.class);
                    intentBalance.putExtra("protocol_id",protocolid);
                    startActivity(intentBalance);
                }else {
                    ToastCommonUtils.showCommonToast(getActivity(),"当前不能进行此操作");
                }

                break;
            // Ids with no case, such as the sending container, are ignored without a toast.
            default:
                break;
        }
    }
}
