/*
 * Lists the member's payment vouchers in an expandable list, fetched once from the server when the
 * screen is created, using the user id and token from the "user" preferences. onCreate binds the
 * views and runs initData, which shows a progress dialog and then calls initView, initListener,
 * initTitle and loadData in that order. initView must run first because it loads the preferences
 * that loadData reads. A successful response fills an adapter built from the parsed PaymentVoucher
 * and expands every group, while an empty result reveals the relativeLayout panel instead. Nothing
 * reloads the list on resume.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.Entity.BankRecode;
import com.obviren.transportation.Entity.PaymentVoucher;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.JsonUtil;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.ProgressHUD;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.adapter.MyExpandableListViewAdapter;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentVoucherActivity extends BaseActivity {
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    @BindView(R.id.wu)
    RelativeLayout relativeLayout;

    /**
     * Created in initData; each result branch of the response handler dismisses it, but a
     * JSONException leaves it shown.
     */
    private ProgressHUD progressHUD;
    private List<BankRecode> bankRecodesList;
    private MyExpandableListViewAdapter myExpandableListViewAdapter;
    private PaymentVoucher paymentVoucher;
    private SharedPreferences sharedPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_payment_voucher);
        ButterKnife.bind(this);
        initData();
    }


    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("支付凭证");
        simpleTitleView.setLeftButton(
                null,
                R.drawable.back,
                new SimpleTitleView.OnLeftButtonClickListener() {

                    @Override
                    public void onLeftBtnClick(View button) {
                        finish();
                    }
                }, null);

    }

    @Override
    protected void initView() {
        // Created only when absent, so calling initView again keeps the existing list.
        if (bankRecodesList == null) {
            bankRecodesList = new ArrayList<>();
        }
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);

    }

    @Override
    protected void initListener() {
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning true marks the child click as handled, so the list takes no default
                // action.
                Log.i("点击ID", "" + id);
                return true;
            }
        });


    }

    @Override
    protected void loadData() {
        Map<String, Object> params = new HashMap<String, Object>();

        // Absent preferences become empty strings in the request.
        params.put("m_id", sharedPreferences.getString("user_id", ""));
        params.put("token", sharedPreferences.getString("user_token", ""));

        XUtil.Post("https://api.transport.example/index.php/Api/BankVoucher/withdrawVoucherList", params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("支付凭证", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String data = jsonObject.getString("data");
                    jsonObject.getString("message");
                    String errCode = jsonObject.getString("error_code");
                    //token 异常 弹出dialog
                    CustomTokenDialog.show(errCode);
                    // The raw data field is checked first, and only a non-empty string is parsed
                    // into PaymentVoucher.
                    if (!"".equals(data.toString())) {
                        paymentVoucher = JsonUtil.analysis(result.toString(), PaymentVoucher.class);
                        // Success needs both non-empty data and code "0000". Empty data with
                        // "0000" shows the relativeLayout panel, and any other code only hides the
                        // progress dialog, with no message.
                        if (!paymentVoucher.getData().equals("") && paymentVoucher.getError_code().equals("0000")) {
                            progressHUD.dismiss();
                            // Passing null removes the default expand indicator from each group
                            // row.
                            expandableListView.setGroupIndicator(null);
                            myExpandableListViewAdapter = new MyExpandableListViewAdapter(paymentVoucher, PaymentVoucherActivity.this);
                            expandableListView.setAdapter(myExpandableListViewAdapter);
                            // 循环遍历去展开列表功能
                            for (int i = 0; i < myExpandableListViewAdapter
                                    .getGroupCount(); i++) {
                                // Every group is expanded right after the adapter is set; with
                                // three groups this calls expandGroup for 0, 1 and 2.
                                expandableListView.expandGroup(i);
                            }


                        } else if (paymentVoucher.getData().equals("") && paymentVoucher.getError_code().equals("0000")) {
                            progressHUD.dismiss();
                            relativeLayout.setVisibility(View.VISIBLE);
                        } else {
                            progressHUD.dismiss();
                        }


                    } else {
                        progressHUD.dismiss();
                        // An empty data field is handled the same way as an empty voucher list.
                        relativeLayout.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void initData() {
        // The dialog must exist before loadData runs, because the callback dismisses it.
        progressHUD = ProgressHUD.show(PaymentVoucherActivity.this, "请稍后", true, true, null);
        initView();
        initListener();
        initTitle();
        loadData();
    }


}
