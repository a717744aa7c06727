/*
 * Shows one waybill's details and lets the driver take the order or call the cargo contact.
 * onCreate reads the "waybill_id" extra, and initData runs initView, initListener, initTitle and
 * loadData in that order. loadData posts the user id, token and waybill id. On code "0000" it
 * passes the data bean to initValue, which fills the text views, labels the button and stores the
 * phone number. Tapping the button opens a confirmation dialog whose yes branch calls loadOrder.
 * Tapping the phone icon starts a call to the stored number.
 */
package com.obviren.transportation.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.ChangphoneCode;
import com.obviren.transportation.Entity.WayBillDetail;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.customview.CustomPhoneDialog;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WayBillDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.act_waybillDetails_number)
    TextView actWaybillDetailsNumber;
    @BindView(R.id.act_wayBill_details_remark)
    TextView actWayBillDetailsRemark;
    @BindView(R.id.act_waybillDetails_time)
    TextView actWaybillDetailsTime;
    @BindView(R.id.act_waybillDetails_start)
    TextView actWaybillDetailsStart;
    @BindView(R.id.act_waybillDetails_end)
    TextView actWaybillDetailsEnd;
    @BindView(R.id.act_waybillDetails_coalType)
    TextView actWaybillDetailsCoalType;
    @BindView(R.id.act_waybillDetails_moneyType)
    TextView actWaybillDetailsMoneyType;
    @BindView(R.id.act_waybillDetails_loadType)
    TextView actWaybillDetailsLoadType;
    @BindView(R.id.act_waybillDetails_carType)
    TextView actWaybillDetailsCarType;
    @BindView(R.id.act_waybillDetails_wayBillFree)
    TextView actWaybillDetailsWayBillFree;
    @BindView(R.id.act_waybillDetails_loadFree)
    TextView actWaybillDetailsLoadFree;
    @BindView(R.id.act_waybillDetails_unloadFree)
    TextView actWaybillDetailsUnloadFree;
    @BindView(R.id.act_waybillDetails_startTime)
    TextView actWaybillDetailsStartTime;
    @BindView(R.id.act_waybillDetails_mustTime)
    TextView actWaybillDetailsMustTime;
    @BindView(R.id.act_waybillDetails_waitTime)
    TextView actWaybillDetailsWaitTime;
    @BindView(R.id.act_wayBill_details_phone)
    ImageView actWayBillDetailsPhone;
    /**
     * Set only in initValue, so it stays null until a detail request succeeds.
     */
    private String phoneNumber;
    /**
     * Keeps the confirmation dialog so that initDialog can dismiss it if it is still showing when
     * a notice dialog appears.
     */
    private   CustomPhoneDialog dialog1;
    private SharedPreferences sharedPreferences;
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_waybillDetails_btn)
    Button actWaybillDetailsBtn;
    /**
     * Read once in onCreate and sent by both loadData and loadOrder.
     */
    private String waybill_id;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.act_waybill_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // This must run before initData, because loadData sends waybill_id.
        waybill_id = getIntent().getStringExtra("waybill_id");
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("运单详情");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        // Both loadData and loadOrder read these preferences, so initView must run before either
        // of them.
        sharedPreferences = getSharedPreferences("user",MODE_PRIVATE);
    }

    @Override
    protected void initListener() {
        // Both views route their clicks to this activity's onClick, which switches on the view id.
        actWaybillDetailsBtn.setOnClickListener(this);
        actWayBillDetailsPhone.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        getIntent().getExtras();

        Map<String, Object> map = new HashMap<>();
        map.put("m_id",sharedPreferences.getString("user_id",""));
        map.put("token", sharedPreferences.getString("user_token",""));
        map.put("waybill_id", waybill_id);

        XUtil.Post("https://api.freight.example/index.php/Api/Waybill/waybillDetail", map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改成功", result.toString());
                JSONObject jsonObject = null;
                // A reply that is not valid JSON ends handling here, with no dialog or toast.
                try {
                    jsonObject = new JSONObject(result);
                } catch (Exception e) {
                    return;
                }
                try {
                    // A missing key throws, and the outer catch absorbs it with no message, so the
                    // fields keep their layout text.
                    String  data = jsonObject.getString("data");
                    String  message = jsonObject.getString("message");
                    String  errCode = jsonObject.getString("error_code");
                    // The error code of every parsed reply goes to the token dialog helper,
                    // whatever its value.
                    CustomTokenDialog.show(errCode);
                    if(!data.equals(""))
                    {
                        Gson gson = new Gson();

                        // Gson decodes the whole reply, so WayBillDetail mirrors the envelope and
                        // getData returns the nested DataBean.
                        WayBillDetail wayBillDetail = gson.fromJson(result.toString(), WayBillDetail.class);
                        if(wayBillDetail.getError_code().equals("0000"))
                        {
                            WayBillDetail.DataBean dataBean = wayBillDetail.getData();
                            initValue(dataBean);

                        }else
                        {
                            // The toast text comes from the raw JSON message, not from the decoded
                            // object.
                            ToastCommonUtils.showCommonToast(WayBillDetailsActivity.this,message);

                        }
                    }else
                    {
                        ToastCommonUtils.showCommonToast(WayBillDetailsActivity.this,message);

                    }
                } catch (Exception e) {
                }
            }
        });
    }
    /**
     * Posts the same three fields to the grab-order endpoint. It is called only from the yes
     * branch of the confirmation dialog.
     */
    protected void loadOrder() {

        Map<String, Object> map = new HashMap<>();
        map.put("m_id",sharedPreferences.getString("user_id",""));
        map.put("token", sharedPreferences.getString("user_token",""));
        map.put("waybill_id", waybill_id);

        XUtil.Post("https://api.freight.example/index.php/Api/Waybill/grabOrder", map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改成功", result.toString());

                Gson gson = new Gson();

                // Unlike loadData, the reply goes straight to Gson, with no JSONObject step and no
                // token dialog. ChangphoneCode is used here only for its error_code and message.
                ChangphoneCode code = gson.fromJson(result.toString(), ChangphoneCode.class);
                // Three outcomes: "0000" closes the screen, "0913" opens a notice dialog, and any
                // other code shows the server message as a toast.
                if(code.getError_code().equals("0000"))
                {
                    finish();
                }else if(code.getError_code().equals("0913"))
                {
                    initDialog("无法再对该运单进行接单操作");
                }
                else
                {
                    ToastCommonUtils.showCommonToast(WayBillDetailsActivity.this,code.getMessage());
                }
            }
        });
    }
    /**
     * Each call builds a new dialog and stores it in dialog1, replacing the previous reference.
     * The yes branch calls loadOrder only when the text equals the literal that onClick passes,
     * then dismisses. Any other text just closes the dialog.
     */
    public void initDialog1(final String value)
    {
        dialog1 = new CustomPhoneDialog(this);
        dialog1.setTitle("提示");
        dialog1.setContent(value);
        dialog1.setCustomOnClickListener(new CustomPhoneDialog.OnCustomDialogListener() {
            @Override
            public void setYesOnclick() {
                if(value.equals("是否确定接单"))
                {
                    // loadOrder only sends the request, and its reply arrives later. The dismiss
                    // below therefore runs at once, before the order result is known.
                    loadOrder();
                }
                dialog1.dismiss();
            }

            @Override
            public void setNoOnclick() {
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }
    /**
     * Shows a notice dialog in which both buttons only close it. The dialog is a local variable
     * and is not stored in a field. The confirmation dialog is closed first if it is still up, so
     * the two never stack.
     */
    public void initDialog(final String value)
    {
        if(dialog1!=null && dialog1.isShowing())
        {
            dialog1.dismiss();
        }
        final CustomPhoneDialog dialog = new CustomPhoneDialog(this);
        dialog.setTitle("提示");
        dialog.setContent(value);
        dialog.setCustomOnClickListener(new CustomPhoneDialog.OnCustomDialogListener() {
            @Override
            public void setYesOnclick() {


                dialog.dismiss();
            }

            @Override
            public void setNoOnclick() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * Copies the detail bean into the bound views. Some texts get fixed labels and others are
     * shown bare, then the call number is stored for onClick.
     */
    public void initValue(WayBillDetail.DataBean dataBean)
    {
        actWaybillDetailsNumber.setText("运单编号："+ dataBean.getWaybill_code());
        actWaybillDetailsTime.setText("发布时间："+dataBean.getCtime());
        actWaybillDetailsStart.setText(dataBean.getLoad_address());
        actWaybillDetailsEnd.setText(dataBean.getUnload_address());
        actWaybillDetailsCoalType.setText(dataBean.getCoal_cate());
        actWaybillDetailsMoneyType.setText(dataBean.getSettle_name());
        actWaybillDetailsLoadType.setText(dataBean.getLoad_type_name());
        actWaybillDetailsCarType.setText(dataBean.getCar_type_name());
        actWaybillDetailsWayBillFree.setText(dataBean.getFreight_price());
        actWaybillDetailsLoadFree.setText(dataBean.getLoad_fee());
        actWaybillDetailsUnloadFree.setText(dataBean.getUnload_fee());
        // Date and time are joined with two spaces. Before the wait time, for example, "3" becomes
        // the hours label with a trailing unit.
        actWaybillDetailsStartTime.setText("装车时间段："+dataBean.getLoad_date()+"  "+dataBean.getLoad_time());
        actWaybillDetailsWaitTime.setText("装货等待时间："+dataBean.getWait_time()+" 小时 ");
        actWaybillDetailsMustTime.setText("要求送达时间："+dataBean.getUnload_date()+"  "+dataBean.getUnload_time());
        actWayBillDetailsRemark.setText("备注："+dataBean.getRemark());
        // The remaining count is shown only inside the button label, for example "接单(剩余5单)" when
        // count is "5".
        String  count = dataBean.getRemain_car_number();
        // Only the exact value "TERMINATION" relabels the button and gives it the gray background.
        // Every other value shows the take-order label with the remaining count.
        if(dataBean.getIs_allow().equals("TERMINATION"))
        {
            actWaybillDetailsBtn.setText("已结束");
            actWaybillDetailsBtn.setBackground(getResources().getDrawable(R.drawable.gray));
        }else
        {
            actWaybillDetailsBtn.setText("接单(剩余"+count+"单)");
        }

        // Kept for the phone-icon branch of onClick, which builds a tel: URI from it.
        phoneNumber = dataBean.getSource_person_phone();
    }
    /**
     * The order matters: preferences and listeners must be set up before loadData sends requests
     * whose replies touch the views.
     */
    @Override
    protected void initData() {
        initView();
        initListener();
        initTitle();
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.act_wayBill_details_phone:
                // ACTION_CALL dials directly rather than opening the dialer. It is started only
                // when CALL_PHONE is already granted; otherwise the tap does nothing, because no
                // permission request is made here.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                if (ActivityCompat.checkSelfPermission(WayBillDetailsActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                }
                break;
            case R.id.act_waybillDetails_btn:
                // This literal must match the one initDialog1 compares against, or the yes button
                // will not call loadOrder.
                initDialog1("是否确定接单");
                break;
        }
    }
}
