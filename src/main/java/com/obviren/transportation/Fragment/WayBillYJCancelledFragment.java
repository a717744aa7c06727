/*
 * Fetches and shows the waybill list with list_type RequestResult.YJCANCEL page by page, and opens
 * WayBillYJDetailsActivity for a tapped row. The field page is the shared cursor: onCreateView,
 * onResume and refresh reset it to 1, load-more raises it, and initData posts it.
 * analyzeRequestResult then reads page to decide whether a response replaces or extends the
 * adapter's rows. The max_page value from the last successful response bounds load-more. Gestures
 * do their work 500 ms later through a Handler, and the empty-list view replaces the RecyclerView
 * when page 1 comes back empty.
 */
package com.obviren.transportation.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.obviren.transportation.activity.WayBillYJDetailsActivity;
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

/**
 * 已接列表已取消Fragment
 */

public class WayBillYJCancelledFragment extends AppBaseFragment {

    /**
     * Root view from onCreateView; initRecyclerView and the empty-view lookup find their children
     * in it, so it must be set before they run.
     */
    View view;
    WayBillYJAdapter wayBillAdapter;
    RecyclerView fg_waybill_yjall_recycler;
    private PullToRefreshLayout pullToRefresh;
    //总页数
    private int max_page;
    List<WayBillYJBean.WayBillYJDataBean> dataBeanList;

    //分页页面
    private int page = 1;
    private View noListLinear;
    private CustomProgressDialog progressDialog;
    /**
     * Source of user_id and user_token for each request; assigned first in onCreateView because
     * initData reads it.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Returns 0 because onCreateView inflates fg_waybill_yjcancelled itself.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        view = inflater.inflate(R.layout.fg_waybill_yjcancelled, container, false);
        // Listeners are attached, page is reset to 1, the first request is sent, then the adapter
        // and empty view are set up.
        initPullToRefresh(view);
        page = 1;
        initData();
        initRecyclerView();
        noListLinear = view.findViewById(R.id.fg_waybill_yjall_noOrderLinear);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, so the response replaces the rows.
        page = 1;
        initData();
    }

    private void initPullToRefresh(View view) {
        pullToRefresh = (PullToRefreshLayout) view.findViewById(R.id.fg_waybill_yjall_pulltoRefreshId);

        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Offline, page keeps its value, nothing is requested and the layout is
                        // finished with code 1 rather than 0.
                        if (NetWorkUsefulUtils.getActiveNetwork(getContext())) {
                            page = 1;//将页数初始化
                            loadData(true);
                            // 千万别忘了告诉控件刷新完毕了哦！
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
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Raised before the check, so it names the page about to be requested.
                        // With max_page 2 and page 2, the next pull makes it 3 and shows the
                        // toast, and it stays 3 or more until a refresh or resume resets it.
                        page++;
                        if (page > max_page) {
                            ToastCommonUtils.showCommonToast(getActivity(), "暂无更多数据");
                            // 千万别忘了告诉控件加载完毕了哦！
                            pullToRefreshLayout.loadmoreFinish(0);
                        } else {
                            loadData(true);
                            // 千万别忘了告诉控件加载完毕了哦！
                            pullToRefreshLayout.loadmoreFinish(0);
                        }
                    }
                }.sendEmptyMessageDelayed(0, 500);
            }
        });
    }


    /**
     * When offline, it only shows the network toast. When online, it shows the progress dialog
     * first if isRefresh is false, then requests the current page. Both callers here pass true.
     */
    private void loadData(boolean isRefresh) {
        if (!NetWorkUsefulUtils.getActiveNetwork(getContext())) {
            ToastCommonUtils.showCommonToast(getActivity(), getResources().getString(R.string.netNotUseful));
        } else {
            if (!isRefresh) {
                showProgress();
            }
            initData();
        }
    }

    /**
     * Posts the stored id and token (empty strings when absent), list type YJCANCEL and the
     * current page to myWaybillList. A missing message, data or error_code key makes getString
     * throw, which the catch logs, leaving the list unchanged.
     */
    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("list_type", RequestResult.YJCANCEL);
        map.put("page", page);
        XUtil.Post("https://api.example/index.php/Api/Waybill/myWaybillList", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("已接全部运单", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String message = jsonObject.getString("message");
                    String data = jsonObject.getString("data");
                    String errCode = jsonObject.getString("error_code");
                    // The error code goes to CustomTokenDialog on every parsed response, whatever
                    // data holds.
                    CustomTokenDialog.show(errCode);
                    // Here only the empty-string check guards the Gson step; an empty data string
                    // toasts the top-level message.
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        // The full response is mapped by Gson, giving flag, message, max_page and
                        // the rows in one bean.
                        WayBillYJBean waybillYJBean = gson.fromJson(result, WayBillYJBean.class);
                        if (RequestResult.RESULT_YES.equals(waybillYJBean.getFlag())) {//请求成功
                            analyzeRequestResult(waybillYJBean);
                        } else {
                            ToastCommonUtils.showCommonToast(getActivity(), waybillYJBean.getMessage());
                        }
                    } else {
                        ToastCommonUtils.showCommonToast(getActivity(), message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void analyzeRequestResult(WayBillYJBean entity) {
        List<WayBillYJBean.WayBillYJDataBean> data = entity.getData();
        // Overwritten by each successful response, so the load-more bound follows the server's
        // latest count.
        max_page = entity.getMax_page();        //总页数
        // An empty page after the first keeps the current rows and visibility; only an empty page
        // 1 shows the empty view.
        if (data == null || data.size() < 1) {
            if (page == 1) {
                //分页第一页没数据
                showNoListLinear(true);
            }
        } else {
            showNoListLinear(false);
            // The page value used is the one held when the response arrives. Page 1 clears old
            // rows, so a resume or refresh replaces the list: 12 rows shown, then a page 1 reply
            // of 5 leaves 5. A following page 2 reply of 10 appends to give 15.
            if (page == 1) {
                wayBillAdapter.clear();
            }
            wayBillAdapter.addAll(data);
        }
    }

    /**
     * Vertical list with a fixed-size hint and default animations. Its adapter starts empty and
     * gets rows only from analyzeRequestResult.
     */
    private void initRecyclerView() {
        fg_waybill_yjall_recycler = (RecyclerView) view.findViewById(R.id.fg_waybill_yjall_recycler);
        fg_waybill_yjall_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fg_waybill_yjall_recycler.setHasFixedSize(true);
        fg_waybill_yjall_recycler.setItemAnimator(new DefaultItemAnimator());
        wayBillAdapter = new WayBillYJAdapter(new ArrayList<WayBillYJBean.WayBillYJDataBean>(), getActivity(), new WayBillYJAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The Intent carries the tapped row's waybill and protocol, the extras the details
                // screen reads.
                Intent intent = new Intent(getContext(), WayBillYJDetailsActivity.class);
                // The position indexes the adapter's own data list, and both extras come from that
                // same row.
                intent.putExtra("waybill_id", wayBillAdapter.getDatas().get(position).getWaybill_id());
                intent.putExtra("protocol_id", wayBillAdapter.getDatas().get(position).getProtocol_id());
                startActivity(intent);
            }
        });
        fg_waybill_yjall_recycler.setAdapter(wayBillAdapter);
        // Called by the adapter after it changes its data. The list is redrawn, and the empty view
        // appears when no rows remain; it is hidden again only by a non-empty response.
        wayBillAdapter.setOnNotifyAdapter(new WayBillYJAdapter.OnNotifyAdapter() {
            @Override
            public void onNotityAdapter() {
                wayBillAdapter.notifyDataSetChanged();
                if (wayBillAdapter.getItemCount() < 1) {
                    //显示无数据
                    showNoListLinear(true);
                }
            }
        });
    }

    /**
     * Any dialog still held is cancelled before a new one with an empty message is shown, so the
     * field tracks only the newest.
     */
    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        progressDialog = new CustomProgressDialog(getContext(), "");
        progressDialog.show();
    }

    /**
     * The empty view and the list are always set to opposite visibilities.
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
