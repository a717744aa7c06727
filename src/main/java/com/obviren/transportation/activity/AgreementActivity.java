/*
 * Displays one waybill agreement fetched from the server. onCreate binds the views, reads the
 * protocol_id extra and runs initData, which calls initView, initListener, initTitle and loadData
 * in that order; initView must come before loadData because it opens the SharedPreferences from
 * which loadData reads the user id and token. loadData posts those three values. When the reply's
 * data is not null and its error_code is 0000, the reply is parsed with Gson and initValue fills
 * all the agreement TextViews; otherwise the server message is shown as a toast.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.Aggrement;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.StringUtils;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
  运单协议
 */

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_agreement_name)
    TextView actAgreementName;
    @BindView(R.id.act_agreement_describe)
    TextView actAgreementDescribe;
    @BindView(R.id.act_agreement_number)
    TextView actAgreementNumber;
    @BindView(R.id.act_agreement_time)
    TextView actAgreementTime;
    @BindView(R.id.act_agreement_person)
    TextView actAgreementPerson;
    @BindView(R.id.act_agreement_adress)
    TextView actAgreementAdress;
    @BindView(R.id.act_agreement_contact)
    TextView actAgreementContact;
    @BindView(R.id.act_agreement_contactType)
    TextView actAgreementContactType;
    @BindView(R.id.act_agreement_port)
    TextView actAgreementPort;
    @BindView(R.id.act_agreement_portType)
    TextView actAgreementPortType;
    @BindView(R.id.act_agreement_carriagePerson)
    TextView actAgreementCarriagePerson;
    @BindView(R.id.act_agreement_carriageType)
    TextView actAgreementCarriageType;
    @BindView(R.id.act_agreement_carriageCard)
    TextView actAgreementCarriageCard;
    @BindView(R.id.act_agreement_carriageCar)
    TextView actAgreementCarriageCar;
    @BindView(R.id.act_agreement_coalType)
    TextView actAgreementCoalType;
    @BindView(R.id.act_agreement_loadType)
    TextView actAgreementLoadType;
    @BindView(R.id.act_agreement_needCar)
    TextView actAgreementNeedCar;
    @BindView(R.id.act_agreement_endType)
    TextView actAgreementEndType;
    @BindView(R.id.act_agreement_loadAdress)
    TextView actAgreementLoadAdress;
    @BindView(R.id.act_agreement_unloadAdress)
    TextView actAgreementUnloadAdress;
    @BindView(R.id.act_agreement_punish)
    TextView actAgreementPunish;
    @BindView(R.id.act_agreement_bankCount)
    TextView actAgreementBankCount;
    @BindView(R.id.act_agreement_bankAddress)
    TextView actAgreementBankAddress;
    @BindView(R.id.act_agreement_fixedContent)
    TextView actAgreementFixedContent;
    @BindView(R.id.act_agreement_driverFree)
    TextView actAgreementDriverFree;
    /**
     * Set in initView from the "user" preferences file and null until then, so loadData must not
     * run first.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Id of the agreement to show, taken from the launching Intent; null if the extra is absent,
     * in which case null goes into the request map.
     */
    private String protocolid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_agreement);
        ButterKnife.bind(this);
        // Read before initData so that loadData can put it into the request.
        protocolid = getIntent().getStringExtra("protocol_id");
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("运单协议");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View view) {
                AgreementActivity.this.finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        // This file supplies the user_id and user_token keys read in loadData.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<>();
        // Missing keys default to empty strings, so the request is still sent and the server's
        // reply decides what is shown.
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("protocol_id", protocolid);
        // The post is asynchronous, and only onSuccess is overridden, so the views change only
        // when a reply arrives.
        XUtil.Post("https://service.example/index.php/Api/ProtocolRecode/protocolRecodeInfo", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("运单协议", result.toString());
                try {
                    // The reply is parsed twice: first with JSONObject to inspect data, message
                    // and error_code, then with Gson to get the typed fields.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // getString and get throw JSONException for a missing key; the catch below
                    // only prints it, so the screen stays empty.
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    String errorCode = (String) jsonObject.get("error_code");
                    // The error code goes to CustomTokenDialog before any branch, whatever its
                    // value.
                    CustomTokenDialog.show(errorCode);
                    // org.json returns a JSON null as the text "null", so a reply such as
                    // {"data":null,"message":"m","error_code":"e"} takes the else branch and
                    // toasts "m".
                    if (!data.equals("null")) {
                        if (!StringUtils.isEmpty(result)) {
                            Gson gson = new Gson();
                            Aggrement aggrement = gson.fromJson(result.toString(), Aggrement.class);
                            // Only error_code "0000" fills the views; any other code, even with
                            // data present, shows the server message instead.
                            if (aggrement.getError_code().equals("0000")) {
                                initValue(aggrement);
                            } else {
                                ToastCommonUtils.showCommonToast(AgreementActivity.this, aggrement.getMessage());
                            }
                        }
                    } else {
                        ToastCommonUtils.showCommonToast(AgreementActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Fills every agreement TextView from the parsed reply, most with a fixed label before the
     * server value; it reads getData() on each line, so it relies on the data check made in
     * loadData before it is called.
     */
    public void initValue(Aggrement aggrement) {
        actAgreementName.setText(aggrement.getData().getProtocol_name());
        actAgreementDescribe.setText(aggrement.getData().getSketch());
        // String concatenation turns a null value into "null", so a missing protocol code shows as
        // the label followed by null.
        actAgreementNumber.setText("协议编号:" + aggrement.getData().getProtocol_code());
        actAgreementTime.setText("签署时间:" + aggrement.getData().getCtime());
        actAgreementPerson.setText("托运人:" + aggrement.getData().getShipper());
        actAgreementAdress.setText("地址:" + aggrement.getData().getShipper_address());
        // Four trailing spaces pad this value; the unload contact's phone below gets the same
        // padding.
        actAgreementContact.setText("装货联系人:" + aggrement.getData().getSource_person_name() + "    ");
        actAgreementContactType.setText("联系方式:" + aggrement.getData().getSource_person_phone());
        actAgreementPort.setText("卸货联系人:" + aggrement.getData().getEnd_person_name());
        actAgreementPortType.setText("联系方式:" + aggrement.getData().getEnd_person_phone() + "    ");
        actAgreementCarriagePerson.setText("承运人:" + aggrement.getData().getDriver_name());
        actAgreementCarriageType.setText("联系方式:" + aggrement.getData().getDriver_phone());
        actAgreementCarriageCard.setText("身份证号:" + aggrement.getData().getCard_number());
        actAgreementCarriageCar.setText("承运车辆:" + aggrement.getData().getCar_number());
        actAgreementCoalType.setText("运输煤种:" + aggrement.getData().getCoal_cate());
        actAgreementLoadType.setText("装货方式:" + aggrement.getData().getLoad_type_name());
        actAgreementEndType.setText("结算方式:" + aggrement.getData().getSettle_name());
        actAgreementLoadAdress.setText("装货地址:" + aggrement.getData().getLoad_address());
        actAgreementUnloadAdress.setText("卸货地址:" + aggrement.getData().getUnload_address());
        actAgreementNeedCar.setText("所需车型:" + aggrement.getData().getCar_type_name());
        actAgreementDriverFree.setText("运输价格:" + aggrement.getData().getFreight_price());
        // The penalty text here and the fixed content at the end are shown without any label.
        actAgreementPunish.setText(aggrement.getData().getPunish_describe());
        actAgreementBankAddress.setText("开户银行:" + aggrement.getData().getBank_address());
        actAgreementBankCount.setText("承运人银行账户:" + aggrement.getData().getAccount_number());
        actAgreementFixedContent.setText(aggrement.getData().getFixed_content());

    }

    /**
     * Called only from onCreate; the order matters because loadData uses the SharedPreferences
     * that initView sets.
     */
    @Override
    protected void initData() {
        initView();
        initListener();
        initTitle();
        loadData();
    }
}
