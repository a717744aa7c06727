/*
 * Fetches the waybill list with list_type RequestResult.YJALL one page at a time and shows it in a
 * RecyclerView. When the first page has no rows, an empty-list view takes the list's place. The
 * int field page is shared state: onCreateView, onResume and pull-to-refresh set it to 1,
 * load-more raises it, and initData posts it with the stored user id and token. Each response with
 * the success flag goes to analyzeRequestResult, which updates max_page and either replaces the
 * adapter's rows (page 1) or appends to them. Pull gestures run their work after a 500 ms Handler
 * delay, and load-more stops requesting once page passes max_page.
 */
package com.obviren.transportation.Fragment;

import android.content.Context;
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
import com.obviren.transportation.Utils.StringUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已接列表全部Fragment
 */

public class WayBillYJAllFragment extends AppBaseFragment {

    /**
     * Root view inflated in onCreateView; initRecyclerView and the empty-view lookup search inside
     * it, so it must be assigned before they run.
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
     * The "user" preferences whose user_id and user_token go with every list request; set first in
     * onCreateView because initData reads it.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Returns 0 because onCreateView inflates fg_waybill_yjall itself.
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
        view = inflater.inflate(R.layout.fg_waybill_yjall, container, false);
        // Order: gesture listeners are attached, page is reset, the page 1 request is sent, then
        // the adapter and empty view are set up.
        initPullToRefresh(view);
        page = 1;
        initData();
        initRecyclerView();
        noListLinear = view.findViewById(R.id.fg_waybill_yjall_noOrderLinear);
        return view;
    }

    private void initPullToRefresh(View view) {
        pullToRefresh = (PullToRefreshLayout) view.findViewById(R.id.fg_waybill_yjall_pulltoRefreshId);

        // Both gestures post an empty message delayed by 500 ms to a new Handler and do their work
        // in handleMessage, on the Looper of the thread that created it.
        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // When offline, page keeps its value, no request is sent and the layout is
                        // finished with code 1 instead of 0.
                        if (NetWorkUsefulUtils.getActiveNetwork(getContext())) {
                            page = 1;//将页数初始化
                            // Passing true skips the progress dialog, so only the pull indicator
                            // shows.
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
                        // The page is advanced before the check. max_page is 0 until the first
                        // response, so a load-more before that gives page 2 > 0 and no request.
                        // With max_page 3 and page 3, page becomes 4 and the toast shows. Page
                        // keeps growing on each further pull until a refresh or a resume resets it.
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
     * When offline, it only toasts and sends nothing. When online, it shows the progress dialog
     * first if isRefresh is false, then sends the request for the current page. Both callers here
     * pass true.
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

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, in addition to the request from onCreateView on
        // first display. It starts again at the first page.
        page = 1;
        initData();
    }

    /**
     * Builds the POST body from the stored id and token, which are empty strings when absent, plus
     * list type YJALL and the current page. For example, page 2 asks for the second page. The
     * org.json getString calls throw JSONException when message, data or error_code is missing;
     * the catch only logs it and the list stays as it was.
     */
    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("list_type", RequestResult.YJALL);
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
                    // Every parsed response hands its error code to CustomTokenDialog before data
                    // is checked.
                    CustomTokenDialog.show(errCode);
                    // An empty data string skips Gson, and the top-level message is toasted
                    // instead.
                    if (!data.equals("")) {
                        if (!StringUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            // Gson maps the whole response, not only data, onto WayBillYJBean,
                            // which supplies the flag, message, max_page and the row list.
                            WayBillYJBean waybillYJBean = gson.fromJson(result, WayBillYJBean.class);
                            // Only a flag equal to RESULT_YES reaches the list; any other flag
                            // toasts the bean's message.
                            if (RequestResult.RESULT_YES.equals(waybillYJBean.getFlag())) {//请求成功
                                analyzeRequestResult(waybillYJBean);
                            } else {
                                ToastCommonUtils.showCommonToast(getActivity(), waybillYJBean.getMessage());
                            }
                        }
                    } else {
                        ToastCommonUtils.showCommonToast(getActivity(), message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void analyzeRequestResult(WayBillYJBean entity) {
        List<WayBillYJBean.WayBillYJDataBean> data = entity.getData();
        // Taken from every successful response, so load-more compares against the latest total.
        max_page = entity.getMax_page();        //总页数
        // An empty later page leaves the shown rows and the visibility as they are; only an empty
        // page 1 switches to the empty view.
        if (data == null || data.size() < 1) {
            if (page == 1) {
                //分页第一页没数据
                showNoListLinear(true);
            }
        } else {
            showNoListLinear(false);
            // The page value is read when the response is handled. Page 1 clears first, so with 10
            // rows shown, a refresh that returns 8 leaves 8. After that, a page 2 response of 10
            // rows brings the list to 18.
            if (page == 1) {
                wayBillAdapter.clear();
            }
            wayBillAdapter.addAll(data);
        }
    }

    /**
     * Vertical list with a fixed-size hint and default animations. Its adapter starts with an
     * empty list and is filled only by analyzeRequestResult.
     */
    private void initRecyclerView() {
        fg_waybill_yjall_recycler = (RecyclerView) view.findViewById(R.id.fg_waybill_yjall_recycler);
        fg_waybill_yjall_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fg_waybill_yjall_recycler.setHasFixedSize(true);
        fg_waybill_yjall_recycler.setItemAnimator(new DefaultItemAnimator());
        wayBillAdapter = new WayBillYJAdapter(new ArrayList<WayBillYJBean.WayBillYJDataBean>(), getActivity(), new WayBillYJAdapter.OnItemClickListener() {
            // Taps on rows are received but do nothing in this list.
            @Override
            public void onItemClick(int position, View view) {
            }
        });
        fg_waybill_yjall_recycler.setAdapter(wayBillAdapter);
        // The adapter calls this after changing its own data. The list is redrawn, and the empty
        // view is shown once the count reaches 0. This callback never hides the empty view; only a
        // non-empty response does.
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
     * Cancels any dialog still held before creating a new one, so the field keeps only the latest
     * dialog.
     */
    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        progressDialog = new CustomProgressDialog(getContext(), "");
        progressDialog.show();
    }

    /**
     * The empty view and the list always take opposite visibilities, so exactly one of them shows.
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
