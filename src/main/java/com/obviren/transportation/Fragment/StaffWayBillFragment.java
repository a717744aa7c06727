/*
 * Shows a paged list of the signed-in user's waybills, loaded from a list endpoint or, once a
 * keyword is entered, from a search endpoint. onCreateView binds the search box, reads id and
 * token from the "user" preferences, sets up pull-to-refresh, sends the first list request and
 * builds the RecyclerView with its adapter. Both request methods parse the JSON reply into
 * StaffWayBillBean and pass successful results to analyzeRequestResult, which clears or appends
 * rows and toggles the empty view. The fields page, max_page and sousuo are shared by the key
 * listener, the refresh handlers and loadData, and decide which page and endpoint the next request
 * uses.
 */
package com.obviren.transportation.Fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.StaffWayBillBean;
import com.obviren.transportation.Entity.WayBill;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.NetWorkUsefulUtils;
import com.obviren.transportation.Utils.StringUtils;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.adapter.StaffWayBillAdapter;
import com.obviren.transportation.config.RequestResult;
import com.obviren.transportation.customview.CustomProgressDialog;
import com.obviren.transportation.customview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffWayBillFragment extends Fragment {

    @BindView(R.id.fg_staff_et_sousuo)
    EditText fg_staff_et_sousuo;


    View view;
    private SharedPreferences sharedPreferences;
    Unbinder unbinder;
    RecyclerView fg_waybill_yjall_recycler;
    private PullToRefreshLayout pullToRefresh;
    private View.OnKeyListener onKey;


    private CustomProgressDialog progressDialog;

    private View noListLinear;
    StaffWayBillAdapter wayBillAdapter;
    List<StaffWayBillBean.StaffWayBillDataBean> dataBeanList;


    /**
     * Next page to request, counted from 1; reset to 1 by a search or a refresh and advanced by
     * one on each load-more.
     */
    private int page=1;
    /**
     * Page count from the last successful reply; it is 0 until a reply arrives, so a load-more
     * before then finds page 2 > 0 and only shows the no-more-data toast.
     */
    private int max_page;
    /**
     * Keyword of the last Enter-triggered search; loadData uses the list endpoint when it is empty
     * and the search endpoint otherwise, so a refresh after a search reloads the search results.
     */
    private String sousuo;
    public StaffWayBillFragment() {
        // Built in the constructor, but it reads fg_staff_et_sousuo only when a key arrives, which
        // is after onCreateView has bound the field and attached the listener.
        onKey = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                String keyword = fg_staff_et_sousuo.getText().toString().trim();
                // The empty-keyword toast fires on any key event, not only Enter, and does not
                // stop the search below, so pressing Enter on an empty box still calls goSearch
                // with "".
                if (StringUtils.isEmpty(keyword)){
                    ToastCommonUtils.showCommonToast(getActivity(),"请输入关键字");
                }
                // Acting only on ACTION_UP runs one search per Enter press, even though each press
                // produces both a down and an up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    sousuo = keyword;
                    page = 1;
                    goSearch(keyword);
                }
                // Both Enter events are consumed so the EditText does not also handle Enter; other
                // keys return false and reach the EditText as usual.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_staff_waybill_fragment, container, false);
        // user_id and user_token default to an empty string when absent and are sent unchanged.
        sharedPreferences = getActivity().getSharedPreferences("user", getActivity().MODE_PRIVATE);
        // Binding must come before the next line, which dereferences the bound EditText.
        unbinder = ButterKnife.bind(this, view);
        fg_staff_et_sousuo.setOnKeyListener(onKey);
        sousuo = fg_staff_et_sousuo.getText().toString().trim();
        initPullToRefresh(view);
        // analyzeRequestResult uses wayBillAdapter and noListLinear, which are assigned after this
        // call, so the reply handler relies on them being set by the time it runs.
        initData();
        initRecyclerView();
        noListLinear = view.findViewById(R.id.fg_waybill_yjall_noOrderLinear);
        return view;
    }

    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("page", page);
        XUtil.Post("https://api.waybill.example/index.php/Api/Waybill/waybillList", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("已接全部运单", result);
                // getString throws JSONException if flag, message, error_code, max_page or data is
                // missing, so such a reply is only logged and the list stays as it is.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String flag = jsonObject.getString("flag");
                    String message = jsonObject.getString("message");
                    String error_code = jsonObject.getString("error_code");
                    String max_page = jsonObject.getString("max_page");
                    String data = jsonObject.getString("data");
                    // A reply whose data is the empty string is dropped without a message, unlike
                    // in goSearch; otherwise the whole reply is parsed again with Gson.
                    if (!data.equals("") && !StringUtils.isEmpty(result)) {
                        Gson gson=new Gson();
                        StaffWayBillBean waybillBean=gson.fromJson(result,StaffWayBillBean.class);
                        // Only a flag equal to RequestResult.RESULT_YES updates the list; any
                        // other flag shows the server's message as a toast.
                        if (RequestResult.RESULT_YES.equals(waybillBean.getFlag())) {
                            analyzeRequestResult(waybillBean);
                        } else {
                            ToastCommonUtils.showCommonToast(getContext(), waybillBean.getMessage());
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void analyzeRequestResult1(WayBill waybillYJBean) {
    }
    private void initPullToRefresh(View view) {
        pullToRefresh = (PullToRefreshLayout) view.findViewById(R.id.fg_waybill_yjall_pulltoRefreshId);
        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // Each handler waits 500 ms through a Handler on the calling thread's looper
                // before acting.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // With a network, a refresh restarts at page 1 and reports result 0 to the
                        // layout; without one it shows a toast and reports result 1.
                        if (NetWorkUsefulUtils.getActiveNetwork(getContext())) {
                            page = 1;
                            loadData(true);
                            // Called right after loadData returns, not from the reply handler.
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
                        // page grows before the check: with max_page 3 and page 3, page becomes 4,
                        // 4 > 3, so only the no-more-data toast shows and page stays at 4.
                        page++;
                        if (page <= max_page) {
                            // Passing true makes loadData skip the progress dialog.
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
    private void analyzeRequestResult(StaffWayBillBean entity) {
        List<StaffWayBillBean.StaffWayBillDataBean> data=entity.getData();
        // max_page is updated from every successful reply, including an empty page.
        max_page=entity.getMax_page();
        // An empty or missing page shows the empty view only on page 1; an empty later page leaves
        // the rows already shown.
        if (data==null||data.size()<1) {
            //运单列表没有数据，显示没有订单的提示空界面
            if (page == 1) {
                showNoListLinear(true);
            }
        } else {
            //运单列表有数据，隐藏没有订单的提示空界面，显示列表
            showNoListLinear(false);
            // Page 1 replaces the rows and later pages append: page 1 with 10 rows followed by
            // page 2 with 10 rows gives 20.
            if (page == 1) wayBillAdapter.clear();
            wayBillAdapter.addAll(data);
        }
    }
    private void initRecyclerView() {
        fg_waybill_yjall_recycler = (RecyclerView) view.findViewById(R.id.fg_waybill_yjall_recycler);
        fg_waybill_yjall_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        /** 条目位固定大小 */
        fg_waybill_yjall_recycler.setHasFixedSize(true);
        /** 增加条目动画效果 */
        fg_waybill_yjall_recycler.setItemAnimator(new DefaultItemAnimator());
        //适配器
        wayBillAdapter = new StaffWayBillAdapter(new ArrayList<StaffWayBillBean.StaffWayBillDataBean>(), getActivity(), new StaffWayBillAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {

            }
        });
        fg_waybill_yjall_recycler.setAdapter(wayBillAdapter);
        // When the adapter reports a change, all rows are redrawn and the empty view appears once
        // no rows remain.
        wayBillAdapter.setOnNotifyAdapter(new StaffWayBillAdapter.OnNotifyAdapter() {
            @Override
            public void onNotityAdapter() {
                wayBillAdapter.notifyDataSetChanged();
                if (wayBillAdapter.getItemCount() < 1) {
                    showNoListLinear(true);
                }
            }
        });


    }
    /**
     * Handles the reply the same way as initData, plus a keyword parameter; it sends the current
     * page, so load-more during a search fetches further pages of the same search.
     */
    private void goSearch(String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("keyword", keyword);
        map.put("page", page);
        XUtil.Post("https://api.waybill.example/index.php/Api/Waybill/searchWaybillList", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("搜索运单", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String flag = jsonObject.getString("flag");
                    String message = jsonObject.getString("message");
                    String error_code = jsonObject.getString("error_code");
                    String max_page = jsonObject.getString("max_page");
                    String data = jsonObject.getString("data");
                    Log.e("已接全部运单", flag + "--------" + message + "-------" + error_code + "-----" + max_page + "-------" + data);
                    // An empty data string shows a no-waybills toast here and leaves the list
                    // unchanged.
                    if (!data.equals("")) {
                        if (!StringUtils.isEmpty(result)) {
                            Gson gson = new Gson();
                            StaffWayBillBean waybillBean = gson.fromJson(result, StaffWayBillBean.class);
                            if (RequestResult.RESULT_YES.equals(waybillBean.getFlag())) {
                                analyzeRequestResult(waybillBean);
                            } else {
                                ToastCommonUtils.showCommonToast(getContext(), waybillBean.getMessage());
                            }
                        }
                    } else {
                        ToastCommonUtils.showCommonToast(getContext(), "暂无运单");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * isShow true means no progress dialog; both calls in this class pass true.
     */
    private void loadData(boolean isShow) {
        if (!NetWorkUsefulUtils.getActiveNetwork(getContext())) {
            ToastCommonUtils.showCommonToast(getActivity(), getResources().getString(R.string.netNotUseful));
        } else {
            if (!isShow) {
                showProgress();
            }
            // sousuo always holds trimmed text, so a keyword of only spaces counts as empty and
            // selects the list endpoint.
            if (sousuo.equals("")) {
                initData();
            } else {
                goSearch(sousuo);
            }
        }
    }

    /**
     * 显示进度条
     */
    public void showProgress() {
        // Cancelling any earlier dialog first keeps at most one on screen.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        progressDialog = new CustomProgressDialog(getContext(), "");
        progressDialog.show();
    }

    private void showNoListLinear(boolean show) {
        // The empty view and the RecyclerView are always set to opposite visibility; true shows
        // only the empty view.
        if (show) {
            //运单列表中没有数据,显示界面为没有订单的提示空界面
            noListLinear.setVisibility(View.VISIBLE);
            fg_waybill_yjall_recycler.setVisibility(View.GONE);
        } else {
            //运单列表中有数据,不显示界面为没有订单的提示空界面
            noListLinear.setVisibility(View.GONE);
            fg_waybill_yjall_recycler.setVisibility(View.VISIBLE);
        }
    }
}
