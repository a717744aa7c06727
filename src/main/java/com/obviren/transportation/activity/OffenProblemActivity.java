/*
 * Lists common problems fetched from the server and opens one in a detail screen when it is
 * tapped. initData runs initView, initListener, initTitle and loadData in that order. initView
 * opens the "user" preferences and attaches an adapter over listData. loadData posts the stored
 * user id and token and, on success, appends the returned items to listData and notifies the
 * adapter. The click listener reads the same list by position, so the list and the adapter must
 * stay in step.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.OffenProblem;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.adapter.OffenProblemAdapter;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OffenProblemActivity extends BaseActivity {


    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.lv)
    ListView lv;

    /**
     * Shared by the adapter and the click handler; loadData only appends, so each successful load
     * adds items after any existing ones.
     */
    List<OffenProblem.DataBean> listData = new ArrayList<OffenProblem.DataBean>();
    OffenProblemAdapter offenProblemAdapter;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that lv and the title view can be
        // found.
        setContentView(R.layout.listview);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("常见问题");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        offenProblemAdapter = new OffenProblemAdapter(listData, this);
        lv.setAdapter(offenProblemAdapter);
    }

    @Override
    protected void initListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position is used directly as an index into listData, the same list that was
                // given to the adapter.
                bundle.putString("content", listData.get(position).getContent() );
                bundle.putString("title",listData.get(position).getTitle());
                // The detail activity reads the content and title extras back under these same
                // keys.
                commonUtil.gotoActivityWithData(OffenProblemActivity.this, OffenProblemContentActivity.class, bundle, false);
            }
        });
    }

    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        XUtil.Post("https://server.example/index.php/Api/Event/commonProblemList", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改成功", result.toString());

                try {
                    // A missing data, message or error_code key throws JSONException, which the
                    // catch below only logs.
                    JSONObject jsonObject = new JSONObject(result);
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    String errCode = jsonObject.getString("error_code");
                    // Called with the raw error code for every response that carries all three
                    // keys.
                    CustomTokenDialog.show(errCode);
                    // An empty data string skips the mapping and toasts the top-level message.
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        OffenProblem offenProblem = gson.fromJson(result.toString(), OffenProblem.class);
                        // Only code 0000 appends items, so a response with three items adds three
                        // rows. Any other code toasts the mapped message and leaves the list
                        // unchanged.
                        if (offenProblem.getError_code().equals("0000")) {
                            listData.addAll(offenProblem.getData());
                            // The adapter is told after the list changes; without this the
                            // ListView keeps showing stale rows.
                            offenProblemAdapter.notifyDataSetChanged();
                        } else {
                            ToastCommonUtils.showCommonToast(OffenProblemActivity.this, offenProblem.getMessage());
                        }
                    } else {
                        ToastCommonUtils.showCommonToast(OffenProblemActivity.this, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void initData() {
        // initView must come before loadData, because loadData reads the preferences that initView
        // opens and needs the adapter to be attached before data arrives.
        initView();
        initListener();
        initTitle();
        loadData();
    }

}
