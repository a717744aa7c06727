/*
 * Shows the accepted waybills for the list type RequestResult.YJGOING in a RecyclerView, with
 * pull-to-refresh and load-more paging. onCreateView reads the "user" preferences, wires the pull
 * layout, sends the page-1 request and then builds the adapter; onResume sends the page-1 request
 * again. Each request posts the user id, token, list type and page through XUtil.Post. The JSON
 * reply is parsed with Gson, and analyzeRequestResult either replaces the adapter contents or
 * appends to them. The shared page field decides both which page is requested and whether the list
 * is cleared first.
 */
package com.obviren.transportation.Fragment;

import android.content.Context;
import android.content.Intent;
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
import com.obviren.transportation.Utils.ID;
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

public class WayBillYJProcessFragment extends AppBaseFragment {
    private PullToRefreshLayout pullToRefresh;//下拉刷新控件
    View view;
    WayBillYJAdapter wayBillAdapter;
    RecyclerView fg_waybill_yjall_recycler;
    /**
     * The current page starts at 1, and the value 1 is what makes analyzeRequestResult clear the
     * adapter before adding rows.
     */
    private int page = 1;
    private SharedPreferences sharedPreferences;
    /**
     * Holds the last page number from the latest reply and is 0 until a reply arrives, so a
     * load-more before then shows the no-more-data toast.
     */
    private int max_page;
    private CustomProgressDialog progressDialog;
    List<WayBillYJBean.WayBillYJDataBean> dataBeanList;
    private View noListLinear;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This file supplies user_id and user_token to every request, so it must be read before
        // initData runs.
        sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        view = inflater.inflate(R.layout.fg_waybill_yjprocess, container, false);
        initPullToRefresh(view);
        // Resets paging so the reply replaces the list instead of being appended to it.
        page = 1;
        initData();
        initRecyclerView();
        // The request callback uses this view and the adapter, which are assigned only after
        // initData has returned.
        noListLinear = view.findViewById(R.id.fg_waybill_yjall_noOrderLinear);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks again for page 1, so coming back from the details screen shows current rows; on
        // first display this follows the request already sent in onCreateView.
        page = 1;
        initData();
    }

    /**
     * 初始化下拉刷新
     */
    private void initPullToRefresh(View view) {
        pullToRefresh = (PullToRefreshLayout) view.findViewById(R.id.fg_waybill_yjall_pulltoRefreshId);
        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // The Handler is created on the main thread, so the refresh runs there 500 ms
                // after the pull.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if(NetWorkUsefulUtils.getActiveNetwork(getContext())){
                            // refreshFinish is called as soon as the request is sent, not when the
                            // reply arrives; 0 marks success and 1 marks the offline case.
                            page = 1;
                            loadData(true);
                            pullToRefreshLayout.refreshFinish(0);
                        }else{
                            ToastCommonUtils.showCommonToast(getActivity(),getResources().getString(R.string.netNotUseful));
                            pullToRefreshLayout.refreshFinish(1);
                        }
                    }
                }.sendEmptyMessageDelayed(ID.MESSAGE, 500);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // page is raised before the check, so with max_page 3 and page 3 it
                        // becomes 4, which fails the check and shows the toast.
                        page++;
                        if (page<=max_page) {
                            loadData(true);
                            pullToRefreshLayout.loadmoreFinish(0);
                        }else{
                            ToastCommonUtils.showCommonToast(getActivity(),"暂无更多数据");
                            pullToRefreshLayout.loadmoreFinish(0);
                        }
                    }
                }.sendEmptyMessageDelayed(ID.MESSAGE, 500);
            }
        });//下拉刷新成功监听
    }

    /**
     * Every caller passes true, which skips the progress dialog; passing false would show the
     * dialog before the request.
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
     * Reads page when it is called, so the caller must set page before calling it.
     */
    @Override
    public void initData() {


        //请求后台
        Map<String, Object> map = new HashMap<>();
        // A missing key sends an empty string instead of failing.
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token",""));

        map.put("list_type", RequestResult.YJGOING);
        map.put("page", page);

        XUtil.Post("https://api.example/index.php/Api/Waybill/myWaybillList", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);


                Log.e("已接全部运单",result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws if a key is missing; the catch below only prints the stack
                    // trace, so the list stays as it was.
                    String message = jsonObject.getString("message");
                    String data = jsonObject.getString("data");
                    String errCode = jsonObject.getString("error_code");
                    CustomTokenDialog.show(errCode);

                    // A non-empty data field means the whole reply is parsed into WayBillYJBean;
                    // an empty one only shows the server message.
                    if (!data.equals("")) {

                        Gson gson = new Gson();
                        WayBillYJBean wayBillYJBean = gson.fromJson(result, WayBillYJBean.class);
                        // Rows are used only when the flag equals RequestResult.RESULT_YES; any
                        // other flag shows the bean's message.
                        if (RequestResult.RESULT_YES.equals(wayBillYJBean.getFlag())) {  // 请求数据成功
                            analyzeRequestResult(wayBillYJBean);
                        } else {
                            ToastCommonUtils.showCommonToast(getActivity(), wayBillYJBean.getMessage());
                        }
                    } else {
                        ToastCommonUtils.showCommonToast(getActivity(), message);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Stores max_page and then merges the rows. For example, page 1 with 10 rows clears the
     * adapter and adds 10, and page 2 with 10 rows appends to give 20. An empty page 1 shows the
     * placeholder, while an empty later page leaves the list unchanged.
     */
    private void analyzeRequestResult(WayBillYJBean entity) {
        List<WayBillYJBean.WayBillYJDataBean> data = entity.getData();
        max_page = entity.getMax_page();
        if (data != null && data.size() >= 1) {
            showNoListLinear(false);
            if (page == 1) {
                wayBillAdapter.clear();
            }
            wayBillAdapter.addAll(data);
        } else {
            if (page == 1) {
                showNoListLinear(true);
            }

        }
    }

    private void initRecyclerView() {
        // 初始化RecyclerView
        fg_waybill_yjall_recycler = (RecyclerView) view.findViewById(R.id.fg_waybill_yjall_recycler);
        // The adapter starts empty, and a click reads waybill_id and protocol_id from the
        // adapter's own data at the clicked position for the details activity.
        fg_waybill_yjall_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fg_waybill_yjall_recycler.setHasFixedSize(true);
        fg_waybill_yjall_recycler.setItemAnimator(new DefaultItemAnimator());
        wayBillAdapter = new WayBillYJAdapter(new ArrayList<WayBillYJBean.WayBillYJDataBean>(), getActivity(), new WayBillYJAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(getContext(), WayBillYJDetailsActivity.class);
                intent.putExtra("waybill_id", wayBillAdapter.getDatas().get(position).getWaybill_id());
                intent.putExtra("protocol_id", wayBillAdapter.getDatas().get(position).getProtocol_id());
                startActivity(intent);
            }
        });
        fg_waybill_yjall_recycler.setAdapter(wayBillAdapter);

        // The adapter calls back after changing its own data; if no items remain, the placeholder
        // replaces the list.
        wayBillAdapter.setOnNotifyAdapter(new WayBillYJAdapter.OnNotifyAdapter() {
            @Override
            public void onNotityAdapter() {
                wayBillAdapter.notifyDataSetChanged();
                if (wayBillAdapter.getItemCount() < 1) {
                    showNoListLinear(true);
                }
            }
        });
    }

    // 显示进度框
    public void showProgress() {
        // Cancels any earlier dialog so that only one is on screen.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        progressDialog = new CustomProgressDialog(getContext(), "");
        progressDialog.show();
    }
    // 当前页面没有数据的时候显示无数据

    private void showNoListLinear(boolean isShow) {
        // Exactly one of the placeholder and the list is left visible.
        if (isShow) {
            noListLinear.setVisibility(View.VISIBLE);
            fg_waybill_yjall_recycler.setVisibility(View.GONE);
            return;
        }
        noListLinear.setVisibility(View.GONE);
        fg_waybill_yjall_recycler.setVisibility(View.VISIBLE);
    }

}
