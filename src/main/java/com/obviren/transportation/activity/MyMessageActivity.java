/*
 * Shows the signed-in user's message list in a RecyclerView and reloads it from the server each
 * time the screen resumes. onCreate binds the title view, sets up the title and an adapter that
 * starts empty, and then finds the empty-state view. onResume calls loadData, which posts the
 * stored user id and token. On a successful flag, loadData hands the decoded list to
 * analyzeRequestResult, which either fills the adapter or swaps the list for the empty-state view
 * through showNoListLinear. When the launching Intent carries an "order_id" extra, the detail
 * screen opens at once with that value passed as "mm_id".
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.MyMessageBean;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.adapter.MyMessageAdapter;
import com.obviren.transportation.config.RequestResult;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyMessageActivity extends BaseActivity {
    /**
     * Same object as this activity; used to build the layout manager and the adapter.
     */
    private Context context;
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    List<MyMessageBean.MyMessageDataBean> dataBeanList;
    RecyclerView fg_waybill_yjall_recycler;
    MyMessageAdapter myMessageAdapter;
    /**
     * Backed by the private "user" preferences file; it supplies user_id and user_token for every
     * request.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Assigned in onCreate after initData and initRecyclerView, so it is set before onResume's
     * first load can reach showNoListLinear.
     */
    private View noListLinear;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mymessage);
        context=this;
        // Must be ready before loadData, which onResume runs after onCreate returns.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Binding has to come before initData, because initTitle dereferences simpleTitleView.
        ButterKnife.bind(this);
        initData();
        initRecyclerView();
        noListLinear = findViewById(R.id.fg_waybill_yjall_noOrderLinear);
        // The list screen is still created underneath, so pressing back on the detail screen
        // returns here and triggers onResume's reload.
        if (getIntent().getStringExtra("order_id") != null) {
            startActivity(new Intent(this, MyMessageInfoActivity.class).putExtra("mm_id", getIntent().getStringExtra("order_id")));
        }

    }


    /**
     * The adapter starts with an empty list and a click listener that does nothing; rows arrive
     * later through clear and addAll in analyzeRequestResult.
     */
    private void initRecyclerView() {
        fg_waybill_yjall_recycler = (RecyclerView) findViewById(R.id.fg_waybill_yjall_recycler);
        fg_waybill_yjall_recycler.setLayoutManager(new LinearLayoutManager(context));
        myMessageAdapter = new MyMessageAdapter(new ArrayList<>(), context, new MyMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

            }
        });
        fg_waybill_yjall_recycler.setAdapter(myMessageAdapter);
    }
    @Override
    protected void initData() {
        initView();
        initListener();
        initTitle();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("我的消息");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();
            }
        },null);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected  void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        Log.e("m_id", sharedPreferences.getString("user_id", ""));
        XUtil.Post("https://api.freight.example/index.php/Api/News/newsList", map,new MyCallBack<String>() {
            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                Log.e("消息列表", result);
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    String data = jsonObject.getString("data");
                    String errCode=jsonObject.getString("error_code");
                    // The error code goes to CustomTokenDialog on every parsed response, before
                    // the flag is checked.
                    CustomTokenDialog.show(errCode);
                    // An empty "data" string skips decoding, so the rows already on screen stay.
                    // If "data" or "error_code" is absent, getString throws and the catch only
                    // writes a log line.
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        MyMessageBean myMessageYJBean = gson.fromJson(result, MyMessageBean.class);
                        // Only a successful flag replaces the rows. Otherwise the old rows stay
                        // and the server's message is shown as a toast.
                        if (RequestResult.RESULT_YES.equals(myMessageYJBean.getFlag())) {
                            myMessageAdapter.clear();
                            analyzeRequestResult(myMessageYJBean);

                        } else {
                            ToastCommonUtils.showCommonToast(MyMessageActivity.this, myMessageYJBean.getMessage());
                        }
                    }
                } catch (Exception e) {
                    Log.e("token", "https://api.freight.example/index.php/Api/News/newsList");
                }

            }

        });
    }

    /**
     * A null or empty list (size below 1) shows the empty-state view. For example, 3 items make
     * the recycler visible and leave exactly those 3 rows in the adapter.
     */
    private void analyzeRequestResult(MyMessageBean myMessageYJBean) {
        List<MyMessageBean.MyMessageDataBean> dataBeanList = myMessageYJBean.getData();
        if (dataBeanList == null || dataBeanList.size() < 1) {
            showNoListLinear(true);

        } else {
            showNoListLinear(false);
            myMessageAdapter.clear();
            myMessageAdapter.addAll(dataBeanList);
            myMessageAdapter.notifyDataSetChanged();
            Log.e("消息列表", dataBeanList.size()+ "---");
        }
    }

    /**
     * Exactly one of the two views is visible after each call.
     */
    private void showNoListLinear(boolean isShow) {
        if (isShow) {
            noListLinear.setVisibility(View.VISIBLE);
            fg_waybill_yjall_recycler.setVisibility(View.GONE);
        } else {
            noListLinear.setVisibility(View.GONE);
            fg_waybill_yjall_recycler.setVisibility(View.VISIBLE);
        }
    }
}
