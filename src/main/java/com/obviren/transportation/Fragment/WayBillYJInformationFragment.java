/*
 * Shows the details of one waybill and lets the user call the two site phones, open the agreement,
 * or cancel the waybill. onCreateView reads waybill_id from the host activity's intent, binds
 * views in initView, then requests the details in initData. A successful response goes to
 * initDataInfo, which fills the text views and stores the phone numbers and protocol id in fields.
 * onClick later uses those fields for dialing, for the agreement screen and for the cancel
 * request. The cancel icon lives in the host activity's layout. Its visibility follows the
 * response, and a successful cancel with empty data finishes the activity.
 */
package com.obviren.transportation.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.CarProcessShipperDBean;
import com.obviren.transportation.Entity.WayBillYJInfoBean;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.StringUtils;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.activity.AgreementActivity;
import com.obviren.transportation.config.RequestResult;
import com.obviren.transportation.customview.CustomPhoneDialog;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WayBillYJInformationFragment extends Fragment implements View.OnClickListener {
    View view;
    private LinearLayout source_person_phone, end_person_phone, protocol_id;
    /**
     * Taken from the host intent's "waybill_id" extra; getStringExtra gives null when the extra is
     * absent.
     */
    private String waybill_id;
    private ImageView img_delete;
    /**
     * These three fields stay null until a detail response supplies non-empty values, and later
     * responses only overwrite them with non-empty values.
     */
    private String source_phone;
    private String end_phone;
    private String protocolid;
    private SharedPreferences sharedPreferences;
    private TextView protocol_code,ctime, load_address, unload_address, coal_cate, settle_name, load_type_name, car_type_name,
            freight_price, load_fee, unload_fee, load_date, load_time, wait_time, unload_date, unload_time, transport_state, remark;
    WayBillYJInfoBean wayBillYJInfoBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_waybill_yjinformation, container, false);
        // Concatenating with an empty string makes a null id log as the text null.
        waybill_id = getActivity().getIntent().getStringExtra("waybill_id");
        Log.e("waybill_id", "" + waybill_id);
        // initView must run before initData because it loads sharedPreferences, which initData
        // reads.
        initView();
        initData();
        return view;
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("waybill_id", waybill_id);

        XUtil.Post("https://waybill-api.example/index.php/Api/Waybill/myWaybillInfo", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("运单详情", result);

                JSONObject jsonObject;
                try {
                    // If the body is not valid JSON the callback returns silently and the screen
                    // stays unfilled.
                    jsonObject = new JSONObject(result.toString());
                } catch (Exception e) {
                    return;
                }

                // Any exception in this block is swallowed without a message, including a missing
                // key, a Gson failure or an error thrown inside initDataInfo.
                try {
                    //处理token失效
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    String errCode=jsonObject.getString("error_code");
                    // The error code goes to the token dialog before the payload is examined.
                    CustomTokenDialog.show(errCode);

                    // An empty data string shows nothing and no toast. Otherwise the full response
                    // is parsed with Gson, and a null data object is skipped.
                    if (!data.equals("")){
                        Gson gson = new Gson();
                        WayBillYJInfoBean wayBillYJInfoBean = gson.fromJson(result, WayBillYJInfoBean.class);
                        if (RequestResult.RESULT_YES.equals(wayBillYJInfoBean.getFlag())) {
                            if (wayBillYJInfoBean.getData()!=null){
                                initDataInfo(wayBillYJInfoBean.getData());

                            }

                        } else {
                            ToastCommonUtils.showCommonToast(getActivity(), wayBillYJInfoBean.getMessage());

                        }

                    }
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Posts a cancel for protocolid, which holds the value from the last detail response and is
     * null before one arrives.
     */
    private void initDeleteData() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("protocol_id", protocolid);

        XUtil.Post("https://waybill-api.example/index.php/Api/Protocol/memberCancelWaybill", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("删除运单", result);

                Gson gson = new Gson();
                // The response is parsed straight with Gson, with no JSON pre-check. The activity
                // finishes only when the flag is the success value and data is an empty string. A
                // success with non-empty data does nothing.
                CarProcessShipperDBean cancelBean = gson.fromJson(result, CarProcessShipperDBean.class);
                if (RequestResult.RESULT_YES.equals(cancelBean.getFlag())) {
                    if (cancelBean.getData().equals("")) {
                        getActivity().finish();
                    }
                } else {
                    ToastCommonUtils.showCommonToast(getActivity(), cancelBean.getMessage());
                }

            }
        });

    }

    /**
     * Each view is set only for a non-empty value, so an empty or missing field keeps whatever
     * text the layout already shows.
     */
    private void initDataInfo(WayBillYJInfoBean.WayBillYJInfoDataBean dataInfoBean) {
        if (dataInfoBean != null) {
            if (!StringUtils.isEmpty(dataInfoBean.getProtocol_code()))
                protocol_code.setText(dataInfoBean.getProtocol_code());
            if (!StringUtils.isEmpty(dataInfoBean.getCtime()))
                ctime.setText(dataInfoBean.getCtime());
            if (!StringUtils.isEmpty(dataInfoBean.getLoad_address()))
                load_address.setText(dataInfoBean.getLoad_address());
            if (!StringUtils.isEmpty(dataInfoBean.getUnload_address()))
                unload_address.setText(dataInfoBean.getUnload_address());
            if (!StringUtils.isEmpty(dataInfoBean.getCoal_cate()))
                coal_cate.setText(dataInfoBean.getCoal_cate());
            if (!StringUtils.isEmpty(dataInfoBean.getSettle_name()))
                settle_name.setText(dataInfoBean.getSettle_name());
            if (!StringUtils.isEmpty(dataInfoBean.getLoad_type_name()))
                load_type_name.setText(dataInfoBean.getLoad_type_name());
            if (!StringUtils.isEmpty(dataInfoBean.getCar_type_name()))
                car_type_name.setText(dataInfoBean.getCar_type_name());
            if (!StringUtils.isEmpty(dataInfoBean.getFreight_price()))
                freight_price.setText(dataInfoBean.getFreight_price());
            if (!StringUtils.isEmpty(dataInfoBean.getLoad_fee()))
                load_fee.setText(dataInfoBean.getLoad_fee());
            if (!StringUtils.isEmpty(dataInfoBean.getUnload_fee()))
                unload_fee.setText(dataInfoBean.getUnload_fee());
            if (!StringUtils.isEmpty(dataInfoBean.getLoad_date()))
                load_date.setText(dataInfoBean.getLoad_date());
            if (!StringUtils.isEmpty(dataInfoBean.getLoad_time()))
                load_time.setText(dataInfoBean.getLoad_time());
            // The wait time gets an hours suffix, so a value of 5 displays as 5 followed by the
            // hours unit.
            if (!StringUtils.isEmpty(dataInfoBean.getWait_time()))
                wait_time.setText(dataInfoBean.getWait_time() + "小时");
            if (!StringUtils.isEmpty(dataInfoBean.getUnload_date()))
                unload_date.setText(dataInfoBean.getUnload_date());
            if (!StringUtils.isEmpty(dataInfoBean.getUnload_time()))
                unload_time.setText(dataInfoBean.getUnload_time());
            if (!StringUtils.isEmpty(dataInfoBean.getTransport_state()))
                transport_state.setText(dataInfoBean.getTransport_state());
            if (!StringUtils.isEmpty(dataInfoBean.getRemark()))
                remark.setText(dataInfoBean.getRemark());
            if (!StringUtils.isEmpty(dataInfoBean.getSource_person_phone()))
                source_phone = dataInfoBean.getSource_person_phone();
            if (!StringUtils.isEmpty(dataInfoBean.getEnd_person_phone()))
                end_phone = dataInfoBean.getEnd_person_phone();
            if (!StringUtils.isEmpty(dataInfoBean.getProtocol_id()))
                protocolid = dataInfoBean.getProtocol_id();

            // "SHOW" makes the cancel icon visible and "HIDE" removes it; any other value leaves
            // it as it was. A null value throws after the earlier fields are set, and initData's
            // catch swallows it.
            if (dataInfoBean.getShow_cancel().equals("SHOW")) {
                img_delete.setVisibility(View.VISIBLE);
            } else if (dataInfoBean.getShow_cancel().equals("HIDE")) {
                img_delete.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        // The same "user" preferences as the list screen, read here for user_id and user_token.
        sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        protocol_code=view.findViewById(R.id.fg_waybill_yj_info_protocol_code);
        ctime=view.findViewById(R.id.fg_waybill_yj_info_ctime);
        load_address = view.findViewById(R.id.fg_waybill_yj_info_load_address);
        unload_address = view.findViewById(R.id.fg_waybill_yj_info_unload_address);
        coal_cate = view.findViewById(R.id.fg_waybill_yj_info_coal_cate);
        settle_name = view.findViewById(R.id.fg_waybill_yj_info_settle_name);
        load_type_name = view.findViewById(R.id.fg_waybill_yj_info_load_type_name);
        car_type_name = view.findViewById(R.id.fg_waybill_yj_info_car_type_name);
        freight_price = view.findViewById(R.id.fg_waybill_yj_info_freight_price);
        load_fee = view.findViewById(R.id.fg_waybill_yj_info_load_fee);
        unload_fee = view.findViewById(R.id.fg_waybill_yj_info_unload_fee);
        load_date = view.findViewById(R.id.fg_waybill_yj_info_load_date);
        load_time = view.findViewById(R.id.fg_waybill_yj_info_load_time);
        wait_time = view.findViewById(R.id.fg_waybill_yj_info_wait_time);
        unload_date = view.findViewById(R.id.fg_waybill_yj_info_unload_date);
        unload_time = view.findViewById(R.id.fg_waybill_yj_info_unload_time);
        transport_state = view.findViewById(R.id.fg_waybill_yj_info_transport_state);
        remark = view.findViewById(R.id.fg_waybill_yj_info_remark);
        source_person_phone = view.findViewById(R.id.fg_waybill_yj_info_source_person_phone);
        source_person_phone.setOnClickListener(this);
        end_person_phone = view.findViewById(R.id.fg_waybill_yj_info_end_person_phone);
        end_person_phone.setOnClickListener(this);
        protocol_id = view.findViewById(R.id.fg_waybill_yj_info_protocol_id);
        protocol_id.setOnClickListener(this);
        // The cancel icon is looked up in the activity's view hierarchy rather than this
        // fragment's view, so the host layout must contain img_delete and be set before this runs.
        img_delete = getActivity().findViewById(R.id.img_delete);
        img_delete.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fg_waybill_yj_info_source_person_phone:
                final CustomPhoneDialog dialog = new CustomPhoneDialog(getActivity());
                dialog.setTitle("装车现场");
                // Concatenation shows the text null when the phone has not been loaded, and the
                // yes button then skips dialing because the field is empty.
                dialog.setContent("" + source_phone);
                dialog.setCustomOnClickListener(new CustomPhoneDialog.OnCustomDialogListener() {
                    @Override
                    public void setYesOnclick() {
                        if (!StringUtils.isEmpty(source_phone)) {
                            // Hyphens are removed before dialing: 010-1234 becomes 0101234. call
                            // strips them again, which changes nothing.
                            String shopPhone = source_phone.replace("-", "");
                            call(shopPhone);
                        }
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
                final CustomPhoneDialog endDialog = new CustomPhoneDialog(getActivity());
                endDialog.setTitle("卸车现场");
                endDialog.setContent("" + end_phone);
                endDialog.setCustomOnClickListener(new CustomPhoneDialog.OnCustomDialogListener() {
                    @Override
                    public void setYesOnclick() {
                        if (!StringUtils.isEmpty(end_phone)) {
                            String shopPhone = end_phone.replace("-", "");
                            call(shopPhone);
                        }
                        endDialog.dismiss();
                    }

                    @Override
                    public void setNoOnclick() {
                        endDialog.dismiss();
                    }
                });
                endDialog.show();
                break;
            // The cancel request is sent immediately on tap, with no confirmation dialog.
            case R.id.img_delete:

                initDeleteData();

                break;
            case R.id.fg_waybill_yj_info_protocol_id:
                // The agreement screen receives protocolid as the "protocol_id" extra, which is
                // null if the details have not loaded.
                Intent intent = new Intent(getActivity(), AgreementActivity.class);
                intent.putExtra("protocol_id", protocolid);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE. Without the permission on API 23
     * and later, it requests it with code 111 and returns without dialing, so dialing needs
     * another tap once granted. Below API 23 without the permission, nothing happens.
     */
    private void call(String numbers) {
        String phone = numbers.replaceAll("-", "");
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // 开启系统拨号器
        if (ActivityCompat.checkSelfPermission(this.getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 申请权限
                this.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                return;
            }
        } else {
            startActivity(intent); // 内部跳转
        }

    }

}
