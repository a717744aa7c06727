/*
 * Shows a paged waybill list loaded from the server, with pull-to-refresh and load-more. Every
 * request goes through initData, which posts the stored user id, token, a fixed list type and the
 * shared page counter. onCreateView and onResume both reset page to 1 before requesting, and the
 * pull gestures change page before requesting. The response callback checks the JSON, hands the
 * error code to CustomTokenDialog, and on a success flag passes the bean to analyzeRequestResult.
 * That method clears the adapter when page is 1, appends otherwise, and records max_page, which
 * bounds load-more.
 */
package com.obviren.transportation.Fragment;

import android.content.Context;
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
import com.obviren.transportation.Entity.WayBillYJBean;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.NetWorkUsefulUtils;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.adapter.WayBillYJAdapter;
import com.obviren.transportation.config.RequestResult;
import com.obviren.transportation.customview.CustomProgressDialog;
import com.obviren.transportation.customview.CustomTokenDialog;
import com.obviren.transportation.customview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WayBillYJFinishedFragment extends AppBaseFragment {
    View view;
    List<WayBillYJBean.WayBillYJDataBean> dataBeanList;
    WayBillYJAdapter wayBillAdapter;
    private CustomProgressDialog progressDialog;
    RecyclerView fg_waybill_yjall_recycler;
    /**
     * One-based page number sent with each request; it is reset to 1 on create, resume and
     * refresh, and load-more increments it.
     */
    private int page = 1;
    /**
     * Page count from the most recent successful response. It is 0 until then, so a load-more
     * before any response turns page 1 into 2, and 2 > 0 shows the no-more-data toast.
     */
    private int max_page;
    private SharedPreferences sharedPreferences;
    private View noListLinear;
    private PullToRefreshLayout pullToRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The "user" preferences supply user_id and user_token for every request built in
        // initData.
        sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        view = inflater.inflate(R.layout.fg_waybill_yjfinished, container, false);
        initPullToRefresh(view);
        page = 1;
        initData();
        initRecyclerView();
        noListLinear=view.findViewById(R.id.fg_waybill_yjall_noOrderLinear);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes analyzeRequestResult clear the adapter, so returning to the
        // screen replaces the list instead of appending to it.
        page = 1;
        initData();
    }

    //初始化下拉刷新组件
    private void initPullToRefresh(View view) {
        pullToRefresh = view.findViewById(R.id.fg_waybill_yjall_pulltoRefreshId);
        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            //刷新     第一页
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // The no-argument Handler is bound to the looper of the thread running onRefresh,
                // and the empty message delays the work by 500 ms.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (NetWorkUsefulUtils.getActiveNetwork(getContext())) {
                            page = 1;
                            loadData(true);
                            // The pull layout is finished as soon as the request is sent, without
                            // waiting for the response: code 0 when a network is active, 1 when it
                            // is not.
                            pullToRefreshLayout.refreshFinish(0);
                        } else {
                            ToastCommonUtils.showCommonToast(getActivity(), getResources().getString(R.string.netNotUseful));
                            pullToRefreshLayout.refreshFinish(1);
                        }
                    }
                }.sendEmptyMessageDelayed(0, 500);
            }

            //加载更多    有多页
            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // The increment comes before the check. With max_page 3, page 2 becomes 3
                        // and loads. Page 3 becomes 4 and only shows the toast. Both branches
                        // finish with code 0.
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
     * 加载运单列表
     */
    private void loadData(boolean isRefresh) {
        // With no active network the method returns with only a toast, and page keeps whatever
        // value the caller already set.
        if (!NetWorkUsefulUtils.getActiveNetwork(getContext())) {
            ToastCommonUtils.showCommonToast(getActivity(), getResources().getString(R.string.netNotUseful));
            return;
        }
        // The progress dialog is shown only for a non-refresh load; both callers in this class
        // pass true.
        if (!isRefresh) {
            showProgress();
        }
        initData();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        // The map reads page at call time, so whichever value the caller set decides which page
        // the server returns.
        final Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("list_type", RequestResult.YJEND);
        map.put("page", page);

        // The result arrives later through MyCallBack, and only onSuccess is handled here.
        XUtil.Post("https://waybill-api.example/index.php/Api/Waybill/myWaybillList", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("已接全部运单", result);
                try {

                    //处理token失效
                    JSONObject jsonObject=new JSONObject(result);
                    String message=jsonObject.getString("message");
                    String data= jsonObject.getString("data");
                    String errCode=jsonObject.getString("error_code");
                    // The error code goes to the token dialog before data or the flag is examined.
                    CustomTokenDialog.show(errCode);

                    // An empty data string means no payload, so the server message is toasted
                    // instead. Otherwise Gson parses the whole response again into the bean.
                    if (!data.equals("")){
                        Gson gson = new Gson();
                        WayBillYJBean waybillYJBean = gson.fromJson(result, WayBillYJBean.class);
                        if (RequestResult.RESULT_YES.equals(waybillYJBean.getFlag())) {
                            analyzeRequestResult(waybillYJBean);
                        } else {
                            ToastCommonUtils.showCommonToast(getActivity(), waybillYJBean.getMessage());
                        }

                    }else{
                        ToastCommonUtils.showCommonToast(getActivity(), message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * max_page is updated from every response. Non-empty data shows the list and appends it after
     * clearing on page 1. Empty data on page 1 shows the empty view, while empty data on a later
     * page leaves the current list as it is.
     */
    private void analyzeRequestResult(WayBillYJBean entity) {
        List<WayBillYJBean.WayBillYJDataBean> data = entity.getData();
        max_page=entity.getMax_page();
        if (data != null && data.size() >= 1) {
            showNoListLinear(false);// 有订单则显示
            if (page == 1) {// 如果是刷新则清空作业的逻辑
                wayBillAdapter.clear();
            }
            wayBillAdapter.addAll(data);
        } else {// 没有订单则显示无订单数据
            if (page == 1) {
                showNoListLinear(true);// 无订单则显示
            }
        }

    }

    /**
     * 初始化界面
     */
    private void initRecyclerView() {

        fg_waybill_yjall_recycler = view.findViewById(R.id.fg_waybill_yjall_recycler);
        fg_waybill_yjall_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fg_waybill_yjall_recycler.setHasFixedSize(true);
        fg_waybill_yjall_recycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with an empty list, and item clicks do nothing.
        wayBillAdapter = new WayBillYJAdapter(new ArrayList<WayBillYJBean.WayBillYJDataBean>(), getActivity(), new WayBillYJAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
            }
        });
        fg_waybill_yjall_recycler.setAdapter(wayBillAdapter);

        // The adapter calls back after changing its own content. The fragment then redraws and
        // switches to the empty view once no items remain.
        wayBillAdapter.setOnNotifyAdapter(new WayBillYJAdapter.OnNotifyAdapter() {
            @Override
            public void onNotityAdapter() {
                wayBillAdapter.notifyDataSetChanged();
                if (wayBillAdapter.getItemCount()<1){
                    showNoListLinear(true);
                }
            }
        });


    }


    /**
     * 显示进度条CustomProgressDialog
     */
    public void showProgress() {
        // Any earlier dialog is cancelled first, so the field refers only to the dialog just
        // shown.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        progressDialog = new CustomProgressDialog(getContext(), "");
        progressDialog.show();
    }
    /**
     * 显示无订单
     */
    private void showNoListLinear(boolean isShow){
        // The empty view and the recycler always get opposite visibility.
        if (isShow){
            noListLinear.setVisibility(View.VISIBLE);
            fg_waybill_yjall_recycler.setVisibility(View.GONE);
        }else{
            noListLinear.setVisibility(View.GONE);
            fg_waybill_yjall_recycler.setVisibility(View.VISIBLE);
        }
    }


}
