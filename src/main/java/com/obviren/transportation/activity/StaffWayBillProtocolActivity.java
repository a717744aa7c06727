/*
 * Shows a searchable, paged list of protocol entries for one waybill, whose id comes from the
 * launching intent's "waybill_id" extra. Every fetch goes through goSearch, which posts the stored
 * user id and token, the waybill id, the keyword and the current page. A successful reply goes to
 * analyzeRequestResult, which replaces the adapter contents on page 1 and appends them on later
 * pages. The page and max_page fields are shared by the Enter-key search, onResume, pull-down
 * refresh and pull-up load-more. The first three reset page to 1, while load-more raises it and
 * stops past max_page. initData must run before the first request, because it loads the
 * preferences that goSearch reads.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.StaffWayBillProtocolBean;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.NetWorkUsefulUtils;
import com.obviren.transportation.Utils.StringUtils;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.adapter.StaffWayBillProtocolAdapter;
import com.obviren.transportation.config.RequestResult;
import com.obviren.transportation.customview.CustomProgressDialog;
import com.obviren.transportation.customview.CustomTokenDialog;
import com.obviren.transportation.customview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffWayBillProtocolActivity extends BaseActivity {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.fg_staff_et_sousuo)
    EditText fg_staff_et_sousuo;
    /**
     * Opened as the private "user" preferences in initView. goSearch reads user_id and user_token
     * from it and sends empty strings when they are absent, so it must be set before the first
     * request.
     */
    private SharedPreferences sharedPreferences;

    RecyclerView fg_waybill_yjall_recycler;

    List<StaffWayBillProtocolBean.StaffWayBillProtocolDataBean> dataBeanList;
    private View noListLinear;//承接协议以及提醒无列表显示图片

    StaffWayBillProtocolAdapter wayBillAdapter;

    private PullToRefreshLayout pullToRefresh;
    private CustomProgressDialog progressDialog;

    /**
     * Current 1-based page sent with each request. Every new search, resume or refresh sets it
     * back to 1, and load-more raises it by one.
     */
    private int page = 1;
    /**
     * Page count from the last successful reply. It stays 0 until then, so a load-more before any
     * reply goes straight to the no-more-data toast, since page 2 exceeds 0.
     */
    private int max_page;
    /**
     * Rereads and trims the search field on every key event, not only Enter, and shows a toast
     * whenever it is blank. Only the key-up of Enter resets page to 1 and searches, and a blank
     * keyword is still sent.
     */
    private View.OnKeyListener onKey = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            sousuo = fg_staff_et_sousuo.getText().toString().trim();
            if (StringUtils.isEmpty(sousuo)){
                ToastCommonUtils.showCommonToast(StaffWayBillProtocolActivity.this,"请输入关键字");
            }
            if (keyCode == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_UP) {//Enter键
                page = 1;
                goSearch(sousuo);
            }
            // Returning true for every Enter event consumes both its down and up events, so the
            // field gets no newline. Other keys pass through to the field.
            return event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        }
    };
    private String waybill_id;
    /**
     * Last keyword read from the search field, at creation and on each key event. onResume,
     * refresh and load-more reuse this value rather than reading the field again.
     */
    private String sousuo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_staff_waybill_protocol);
        // Binding must come before setOnKeyListener and the text read below, because both use
        // fields that ButterKnife fills in.
        ButterKnife.bind(this);
        fg_staff_et_sousuo.setOnKeyListener(onKey);
        waybill_id = getIntent().getStringExtra("waybill_id");
        sousuo = fg_staff_et_sousuo.getText().toString().trim();
        Log.e("waybill_id3",waybill_id);
        // initData sets sharedPreferences through initView, and goSearch needs it a few lines
        // below.
        initData();//初始化标题、偏好设置和监听
        initPullToRefresh();//进行上拉或者下拉列表
        /**
         * 默认进行一次请求刷新页面*/
        goSearch(sousuo);
        initRecyclerView();
        noListLinear = findViewById(R.id.fg_waybill_yjall_noOrderLinear);
        biaoti = findViewById(R.id.act_staff_waynill_protocol_biaoti);
    }


    /**
     * Sets up a vertical list backed by an adapter that starts empty. Rows change only through the
     * adapter's clear and addAll in analyzeRequestResult, and item clicks do nothing.
     */
    private void initRecyclerView() {
        fg_waybill_yjall_recycler = (RecyclerView) findViewById(R.id.fg_waybill_yjall_recycler);
        fg_waybill_yjall_recycler.setLayoutManager(new LinearLayoutManager(this));
        fg_waybill_yjall_recycler.setHasFixedSize(true);
        fg_waybill_yjall_recycler.setItemAnimator(new DefaultItemAnimator());
        wayBillAdapter = new StaffWayBillProtocolAdapter(new ArrayList<StaffWayBillProtocolBean.StaffWayBillProtocolDataBean>(), this, new StaffWayBillProtocolAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

            }
        });
        fg_waybill_yjall_recycler.setAdapter(wayBillAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen reloads from the first page with the last keyword, which also
        // replaces any pages added by load-more.
        page = 1;
        goSearch(sousuo);
    }

    private void initPullToRefresh() {
        pullToRefresh = (PullToRefreshLayout) findViewById(R.id.fg_waybill_yjall_pulltoRefreshId);
        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                //下拉请求网络
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (NetWorkUsefulUtils.getActiveNetwork(StaffWayBillProtocolActivity.this)) {
                            page = 1;
                            loadDataP(true);
                            pullToRefreshLayout.refreshFinish(0);
                        } else {
                            ToastCommonUtils.showCommonToast(StaffWayBillProtocolActivity.this, getResources().getString(R.string.netNotUseful));
                            pullToRefreshLayout.refreshFinish(1);
                        }
                    }
                }.sendEmptyMessageDelayed(0, 500);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                //上拉加载更多并请求能用的新网络数据
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {

                        // page is raised before the comparison. With max_page 3 and page 3, this
                        // pull makes page 4, shows the no-more-data toast and sends nothing. page
                        // stays raised until a refresh or search resets it.
                        page += 1;
                        if (page <= max_page) {
                            loadDataP(true);
                            pullToRefreshLayout.loadmoreFinish(0);
                        } else {
                            ToastCommonUtils.showCommonToast(StaffWayBillProtocolActivity.this, "暂无更多数据");
                            pullToRefreshLayout.loadmoreFinish(0);
                        }

                    }
                }.sendEmptyMessageDelayed(0, 500);
            }
        });
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("承运车辆");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                StaffWayBillProtocolActivity.this.finish();
            }
        }, null);
    }

    /**
     * Posts one page request and reads page from the field at call time, so callers set page
     * first. The reply is parsed twice: first with JSONObject, whose getString throws if flag,
     * message, error_code, max_page or data is absent, which skips all later handling. Then it is
     * parsed with Gson into StaffWayBillProtocolBean.
     */
    private void goSearch(String sousuo) {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("waybill_id", waybill_id);
        map.put("keyword", sousuo);
        map.put("page", String.valueOf(page));
        XUtil.Post("https://transport.example/index.php/Api/Protocol/protocolList", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("承运车辆", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String flag = jsonObject.getString("flag");
                    String message = jsonObject.getString("message");
                    String error_code = jsonObject.getString("error_code");
                    String max_page = jsonObject.getString("max_page");
                    String data = jsonObject.getString("data");
                    String errCode = jsonObject.getString("error_code");
                    // The error code goes to the token dialog on every parsed reply, before the
                    // flag is checked.
                    CustomTokenDialog.show(errCode);
                    Log.e("已接全部运单", flag + "--------" + message + "-------" + error_code + "-----" + max_page + "-------" + data);
                    // An empty data string ends handling here, so the list and the empty view keep
                    // their current state.
                    if (!data.equals("")) {

                        if (!StringUtils.isEmpty(result)) {
                            Gson gson = new Gson();
                            StaffWayBillProtocolBean waybillBean = gson.fromJson(result, StaffWayBillProtocolBean.class);
                            // Only a flag equal to RequestResult.RESULT_YES updates the list. Any
                            // other flag shows the server's message as a toast.
                            if (RequestResult.RESULT_YES.equals(waybillBean.getFlag())) {
                                analyzeRequestResult(waybillBean);
                                wayBillAdapter.notifyDataSetChanged();
                            } else {
                                ToastCommonUtils.showCommonToast(StaffWayBillProtocolActivity.this, waybillBean.getMessage());
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Stores max_page, then applies the rows by page. On page 1, an empty result shows the empty
     * view and non-empty rows replace the list. On later pages, an empty result changes nothing
     * and rows are appended. For example, page 2 with 10 rows after page 1's 10 rows leaves 20.
     */
    private void analyzeRequestResult(StaffWayBillProtocolBean waybillBean) {
        List<StaffWayBillProtocolBean.StaffWayBillProtocolDataBean> data = waybillBean.getData();
        max_page = waybillBean.getMax_page();
        if (data == null || data.size() < 1) {
            //没有更多的数据进行页面商品信息显示
            //第一次进来没有数据,
            if (page == 1) {
                showNoListLinear(true);
            }
        } else {
            //有更多的数据进行页面商品信息显示
            showNoListLinear(false);
            if (page == 1) {
                wayBillAdapter.clear();
            }
            wayBillAdapter.addAll(data);
        }
    }

    @Override
    protected void initView() {
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        Log.e("sharedPreferences", sharedPreferences.getString("user_id", "") + "----" + sharedPreferences.getString("user_id", ""));

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }
    /**
     * Checks for an active network before calling goSearch. The progress dialog is shown only when
     * isRefresh is false, and both current callers pass true.
     */
    private void loadDataP(boolean isRefresh) {
        //检查网络是否可用
        if (!NetWorkUsefulUtils.getActiveNetwork(this)) {
            ToastCommonUtils.showCommonToast(this, getResources().getString(R.string.netNotUseful));
        } else {
            //进入页面获取所有数据
            if (!isRefresh) {
                showProgress();
            }
            goSearch(sousuo);
        }
    }

    @Override
    protected void initData() {
        // initView must run here because it sets sharedPreferences. initListener and loadData have
        // empty bodies in this class.
        initTitle();
        initView();
        initListener();
        loadData();

    }

    /**
     * Cancels any dialog still held before creating and showing a new one, so the field refers to
     * at most one dialog.
     */
    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        progressDialog = new CustomProgressDialog(this, "");
        progressDialog.show();
    }
    /**
     * Header view that is shown with the list and hidden with it whenever the empty view appears.
     */
    private View biaoti;

    /**
     * 无数据的时候显示无数据的页面
     *
     * @param isShow
     */
    private void showNoListLinear(boolean isShow) {
        // The empty view always has the opposite visibility of the header and list.
        if (isShow) {
            noListLinear.setVisibility(View.VISIBLE);
            biaoti.setVisibility(View.GONE);
            fg_waybill_yjall_recycler.setVisibility(View.GONE);
        } else {
            noListLinear.setVisibility(View.GONE);
            biaoti.setVisibility(View.VISIBLE);
            fg_waybill_yjall_recycler.setVisibility(View.VISIBLE);
        }
    }

}
