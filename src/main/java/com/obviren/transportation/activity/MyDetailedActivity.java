/*
 * Shows the wallet detail list by fetching the user's records from the server. It fills an
 * ExpandableListView with every group expanded, or reveals an empty-state layout. onCreate binds
 * the views and calls initData, which opens a progress dialog and then runs initView,
 * initListener, initTitle and loadData. initView must run before loadData, which reads user_id and
 * user_token from the "user" preferences. The dialog created first is the one that the response
 * branches dismiss.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.Entity.MyDetails;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.JsonUtil;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.ProgressHUD;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.adapter.MyDetailedAdapter;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 钱包 我的明细
 */

public class MyDetailedActivity extends BaseActivity {

    // 头部
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;

    // 显示列表
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    /**
     * Empty-state layout, made visible when the server returns no records.
     */
    @BindView(R.id.wu)
    RelativeLayout relativeLayout;

    @BindView(R.id.nullicon)
    ImageView imageView;

    private MyDetailedAdapter myDetailedAdapter;
    private SharedPreferences sharedPreferences;
    private ProgressHUD progressHUD;

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_detailed);
        init();
        // Binding happens before initData because initTitle and the response handler use the bound
        // views.
        ButterKnife.bind(this);
        initData();
    }

    private void init() {
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("我的明细");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View btn) {
                //标题栏返回按钮点击时触发
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void loadData() {
        Map map = new HashMap<String, Object>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        XUtil.Post("https://transport.example/index.php/Api/BankRecode/viewDetails", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("我的明细", result.toLowerCase());
                try {
                    // getString throws JSONException when "data" or "error_code" is absent, and
                    // the catch below only prints it.
                    JSONObject jsonObject = new JSONObject(result);
                    String data = jsonObject.getString("data");
                    String errCode = jsonObject.getString("error_code");
                    // The error code of each parsed response is passed to CustomTokenDialog.show
                    // before the data is checked.
                    CustomTokenDialog.show(errCode);
                    // A "data" string equal to "" means no records, so the empty layout is shown
                    // without parsing the whole body.
                    if (data.equals("")) {
                        // 无数据
                        relativeLayout.setVisibility(View.VISIBLE);
                        progressHUD.dismiss();
                    } else {
                        // Parses the full body into MyDetails, then picks a branch. Error code
                        // "0000" with data fills the list, "0000" without data shows the empty
                        // layout, and any other code shows the server's message as a toast.
                        MyDetails myDetails = JsonUtil.analysis(result.toString(), MyDetails.class);
                        if (myDetails.getError_code().equals("0000") && !myDetails.getData().equals("")) {
                            progressHUD.dismiss();
                            // 有数据
                            // 去除指示器
                            expandableListView.setGroupIndicator(null);
                            myDetailedAdapter = new MyDetailedAdapter(myDetails, MyDetailedActivity.this);
                            expandableListView.setAdapter(myDetailedAdapter);
                            // Expands groups 0 to getGroupCount() minus one so every record is
                            // visible without taps; for example, three groups expand indices 0, 1
                            // and 2.
                            for (int i = 0; i < myDetailedAdapter.getGroupCount(); i++) {
                                expandableListView.expandGroup(i);
                            }
                        } else if (myDetails.getError_code().equals("0000") && myDetails.getData().equals("")) {
                            progressHUD.dismiss();
                            relativeLayout.setVisibility(View.VISIBLE);
                        } else if (!myDetails.getError_code().equals("0000")) {
                            progressHUD.dismiss();
                            ToastCommonUtils.showCommonToast(MyDetailedActivity.this, myDetails.getMessage());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
        //显示进度
        progressHUD = ProgressHUD.show(MyDetailedActivity.this, "请稍后", true, true, null);
        initView();
        initListener();
        initTitle();
        loadData();
    }
}
