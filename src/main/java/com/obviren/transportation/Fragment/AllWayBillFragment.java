/*
 * Shows the user's accepted waybills as a paged list with pull-to-refresh and load-more. Each
 * request posts the stored user id, token and current page through XUtil.Post. The callback parses
 * the JSON into a WayBill, and analyzeRequestResult either replaces the adapter's items (page 1)
 * or appends to them, switching between the list and an empty-state view. The fields page and
 * max_page drive paging: resume and pull-down set page to 1, while load-more increments it and
 * checks it against the max_page from the last response. onCreateView must run first, since it
 * sets sharedPreferences, view, the adapter and noListLinear.
 */
package com.obviren.transportation.Fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.WayBill;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.NetWorkUsefulUtils;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.adapter.WayBillYJAdapter1;
import com.obviren.transportation.config.RequestResult;
import com.obviren.transportation.customview.CustomProgressDialog;
import com.obviren.transportation.customview.CustomTokenDialog;
import com.obviren.transportation.customview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 已接---全部运单 界面
 */

public class AllWayBillFragment extends AppBaseFragment {
    /**
     * The "user" preference file; initData reads user_id and user_token from it, falling back to
     * empty strings.
     */
    private SharedPreferences sharedPreferences;
    /**
     * 1-based page sent with each request; at 1 the adapter is cleared before the new items are
     * added.
     */
    private int page = 1;
    /**
     * Page count from the latest successful response; it is 0 until one arrives, so an early
     * load-more finds 2 > 0 and only shows the no-more-data toast.
     */
    private int max_page;
    WayBillYJAdapter1 wayBillAdapter;
    private View noListLinear;// 空页面
    RecyclerView fg_waybill_yjall_recycler;
    private PullToRefreshLayout pullToRefresh;
    private CustomProgressDialog progressDialog;
    View view;
    /**
     * Replaces the base onCreateView without calling it, so AppBaseFragment's getLayoutId and
     * initView are not used here; initRecyclerView must follow the inflate because it searches
     * inside view.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        sharedPreferences = getActivity().getSharedPreferences("user", Activity.MODE_PRIVATE);
        view = inflater.inflate(R.layout.fg_allwaybill, container, false);
        initRecyclerView();
        noListLinear = view.findViewById(R.id.fg_waybill_yjall_noOrderLinear);
        return view;
    }

    @Override
    public void onResume() {
        // Called on every resume, so a fresh refresh listener replaces the previous one each time.
        initPullToRefresh(view);
        // Page 1 makes the next response replace the list instead of appending.
        page = 1;
        initData();
        super.onResume();
    }

    private void initPullToRefresh(View view) {
        pullToRefresh = (PullToRefreshLayout) view.findViewById(R.id.fg_waybill_yjall_pulltoRefreshId);
        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新操作
                // 延迟500毫秒后执行刷新
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        //判断网络是否可用
                        if (NetWorkUsefulUtils.getActiveNetwork(getContext())) {
                            // Runs 500 ms after the pull, on the thread that created the Handler;
                            // resetting page makes the response replace the list.
                            page=1;
                            loadData(true);
                            // Reported finished with 0 as soon as the request is sent, not when
                            // its response arrives; 1 is used below when there is no network.
                            pullToRefreshLayout.refreshFinish(0);
                        } else {
                            ToastCommonUtils.showCommonToast(getActivity(), getResources().getString(R.string.netNotUseful));
                            pullToRefreshLayout.refreshFinish(1);
                        }
                    }
                }.sendEmptyMessageDelayed(0, 500);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // 加载操作
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Incremented before the check: with max_page 3 and page 3, page becomes
                        // 4, 4 > 3, so no request is sent and page stays 4 until a refresh or
                        // resume sets it to 1.
                        page++;
                        if (page <= max_page) {
                            loadData(true);
                            pullToRefreshLayout.loadmoreFinish(0);
                        } else {
                            ToastCommonUtils.showCommonToast(getActivity(), "暂无更多数据");
                            pullToRefreshLayout.loadmoreFinish(0);
                        }
                    }
                }.sendEmptyMessageDelayed(0, 500);
            }
        });
    }


    /**
     * 加载运单数据
     * isRefresh 为ture代表无需进度等待框
     */
    private void loadData(boolean isRefresh) {
        //判断网络是否可用
        if (NetWorkUsefulUtils.getActiveNetwork(getContext())) {
            // Only a false isRefresh shows the progress dialog; both pull handlers pass true.
            if (isRefresh == false) {
                showProgress();
            }
            // initData reads the page field, so callers set page before reaching here.
            initData();
        } else {
            ToastCommonUtils.showCommonToast(getActivity(), getResources().getString(R.string.netNotUseful));
        }

    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("page", page);
        //Post请求
        XUtil.Post("https://transport.example/index.php/Api/Waybill/waybillList", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                Log.e("已接全部运单", result.toString());
                try {
                    // A missing key, malformed JSON or a non-numeric max_page throws inside this
                    // try and is only printed, leaving the list as it was.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    final String data = jsonObject.getString("data");
                    jsonObject.getString("message");
                    String errCode = jsonObject.getString("error_code");
                    // error_code is passed to CustomTokenDialog for every parsed response, before
                    // data or flag are checked.
                    CustomTokenDialog.show(errCode);
                    // An empty data string skips parsing, so neither the list nor the empty-state
                    // view changes.
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        WayBill waybillYJBean = gson.fromJson(result, WayBill.class);
                        // Only a flag equal to RequestResult.RESULT_YES updates the list; any
                        // other flag shows the server message as a toast.
                        if (RequestResult.RESULT_YES.equals(waybillYJBean.getFlag())) {
                            analyzeRequestResult(waybillYJBean);
                        } else {
                            ToastCommonUtils.showCommonToast(getActivity(), waybillYJBean.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    //分析结果
    private void analyzeRequestResult(WayBill entity) {
        List<WayBill.DataBean> dataBeanList = entity.getData();
        // Parsed before the list is checked, so max_page updates even when the page comes back
        // empty.
        max_page = Integer.parseInt(entity.getMax_page());
        if (dataBeanList != null && dataBeanList.size() >= 1) {
            showNoListLinear(false);
            // Page 1 clears the old items first; later pages append after them.
            if (page == 1) {
                wayBillAdapter.clear();
            }
            wayBillAdapter.addAll(dataBeanList);
        } else {
            // An empty later page leaves the existing items visible; only an empty first page
            // shows the empty-state view.
            if (page == 1) {
                showNoListLinear(true);

            }
        }
    }

    //全部运单中全部
    private void initRecyclerView() {
        fg_waybill_yjall_recycler = (RecyclerView) view.findViewById(R.id.fg_allwaybill_lv);
        fg_waybill_yjall_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fg_waybill_yjall_recycler.setHasFixedSize(true);
        fg_waybill_yjall_recycler.setItemAnimator(new DefaultItemAnimator());
        // Item clicks do nothing; the adapter starts with an empty list that analyzeRequestResult
        // fills.
        wayBillAdapter = new WayBillYJAdapter1(new ArrayList<WayBill.DataBean>(), getActivity(), new WayBillYJAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
            }
        });
        fg_waybill_yjall_recycler.setAdapter(wayBillAdapter);
        // When the adapter reports a change, the whole list is redrawn, and the empty-state view
        // appears once no items remain.
        wayBillAdapter.setOnNotifyAdapter(new WayBillYJAdapter1.OnNotifyAdapter() {
            @Override
            public void onNotityAdapter() {
                wayBillAdapter.notifyDataSetChanged();
                if (wayBillAdapter.getItemCount() < 1) {
                    showNoListLinear(true);
                }
            }
        });

    }


    /*
* 提示数据加载的进度框
*/
    public void showProgress() {
        // Cancels any dialog from an earlier call, so only one progress dialog from this fragment
        // is open at a time.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        progressDialog = new CustomProgressDialog(getContext(), "");
        progressDialog.show();
    }


    /**
     * Exactly one of the empty-state view and the RecyclerView is visible.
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
