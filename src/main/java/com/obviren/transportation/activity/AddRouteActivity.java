/*
 * Lets the user pick a start and an end city, then edits an existing regular route (tag "1") or
 * adds a new one (tag "2"). The province/city tree comes from the "city_Info" entry in the "user"
 * SharedPreferences. When that entry is empty it is fetched with Volley from the cityList
 * endpoint, and the raw reply is cached there. initCityData flattens provinces into parallel name
 * and id arrays, and each popup builds the city arrays for the tapped province. In edit mode the
 * picked ids overwrite the source/end fields that modifyRoute sends; in add mode they go into
 * txt01–txt04, which onClick validates and addRoute reads.
 */
package com.obviren.transportation.activity;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obviren.transportation.Entity.Citys;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.JsonUtil;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ScreenUtils;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.ProgressHUD;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.adapter.CityListViewAdapter;
import com.obviren.transportation.adapter.ProvinceListViewAdapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRouteActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.startLayout)
    RelativeLayout startLayout;
    @BindView(R.id.endLayout)
    RelativeLayout endLayout;
    @BindView(R.id.txt01)
    TextView txt01;
    @BindView(R.id.txt02)
    TextView txt02;
    @BindView(R.id.txt03)
    TextView txt03;
    @BindView(R.id.txt04)
    TextView txt04;

    /**
     * Province and city lists inside the popup; they are looked up again each time the popup is
     * inflated.
     */
    ListView pListView;
    ListView cListView;

    private LinearLayout popupLayout;
    private PopupWindow mPopupWindow;

    /**
     * Starts empty so the province adapter has an array even before city data is loaded;
     * initCityData replaces it.
     */
    private String[] provinceNames = new String[0];
    /**
     * Rebuilt for the tapped province on every province click.
     */
    private String[] cityNames;

    /**
     * Parallel to provinceNames: p_id[i] is the id of provinceNames[i].
     */
    private String[] p_id;
    /**
     * Parallel to cityNames in the same way.
     */
    private String[] c_id;

    /**
     * Labels of the current pick, used to build the start/end text; cleared each time the popup
     * opens.
     */
    private String cityName = "";
    private String provinceName = "";

    /**
     * Shared by city-data loading and route submission; each path dismisses it in its own branch
     * or callback.
     */
    private ProgressHUD progressHUD;

    private FrameLayout subLayout;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private Citys citys;

    /**
     * "1" means edit and "2" means add; any other value leaves the title, button text and submit
     * action unset.
     */
    private String tag;
    private String route_id;//若修改了路线需要
    /**
     * Start and end ids and names come from the intent; in edit mode a popup pick overwrites the
     * ids.
     */
    private String source_prov_id;
    private String source_prov_name;
    private String source_city_id;
    private String source_city_name;
    private String end_prov_id;
    private String end_prov_name;
    private String end_city_id;
    private String end_city_name;
    /**
     * 当前选中的省市id
     **/
    private String now_p_id;
    private String now_c_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_route);
        // The extra must be present, because every later branch calls tag.equals on it.
        tag = getIntent().getStringExtra("tag");//根据tag标示的不同 设置界面显示
        source_city_id = getIntent().getStringExtra("source_city_id");
        source_city_name = getIntent().getStringExtra("source_city_name");
        end_city_id = getIntent().getStringExtra("end_city_id");
        end_city_name = getIntent().getStringExtra("end_city_name");

        route_id = getIntent().getStringExtra("route_id");
        source_prov_id = getIntent().getStringExtra("source_prov_id");
        source_prov_name = getIntent().getStringExtra("source_prov_name");
        end_prov_id = getIntent().getStringExtra("end_prov_id");
        end_prov_name = getIntent().getStringExtra("end_prov_name");
        // Binding comes before initData because initView writes to the bound text views and
        // button.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initTitle() {
        // Both modes get the same back button that finishes the activity; only the title differs.
        if (tag.equals("1")) {//修改
            simpleTitleView.setTitle("修改路线");
            simpleTitleView.setLeftButton(null, R.drawable.back,
                    new SimpleTitleView.OnLeftButtonClickListener() {
                        @Override
                        public void onLeftBtnClick(View view) {
                            AddRouteActivity.this.finish();
                        }
                    }, null);
        } else if (tag.equals("2")) {//添加
            simpleTitleView.setTitle("添加路线");
            simpleTitleView.setLeftButton(null, R.drawable.back,
                    new SimpleTitleView.OnLeftButtonClickListener() {
                        @Override
                        public void onLeftBtnClick(View view) {
                            AddRouteActivity.this.finish();
                        }
                    }, null);
        }
    }

    @Override
    protected void initView() {
        // Must be set before initCityInfo reads the cache; initData calls initView first for that
        // reason.
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        if (tag.equals("1")) {
            // Edit mode starts with the existing route's names from the intent extras.
            start.setText("起点：" + source_prov_name + source_city_name);
            end.setText("终点：" + end_prov_name + end_city_name);
            btn.setText("确认修改");
        } else if (tag.equals("2")) {
            btn.setText("确认添加");
        }
    }

    @Override
    protected void initListener() {
        //两个选择城市的事件
        startLayout.setOnClickListener(this);
        endLayout.setOnClickListener(this);
        //确认按钮的事件
        btn.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // A new request queue is created for each call.
        RequestQueue mQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest("https://api.transport.example/index.php/Api/CityCategory/cityList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.v("省市联动", response);
                        try {
                            // get throws JSONException when "data" is absent; the catch still
                            // dismisses the progress dialog.
                            if (!new JSONObject(response).get("data").equals("")) {
                                citys = JsonUtil.analysis(response, Citys.class);

                                // On "0000" the raw response is cached under city_Info, so later
                                // openings parse it locally instead of calling the server.
                                if (citys.getError_code().equals("0000") && !citys.getData().equals("")) {
                                    progressHUD.dismiss();
                                    editor.putString("city_Info", response);
                                    // commit writes synchronously before the arrays are built.
                                    editor.commit();
                                    initCityData();
                                    ToastCommonUtils.showCommonToast(AddRouteActivity.this, "初始化数据成功！");
                                } else {
                                    progressHUD.dismiss();
                                    ToastCommonUtils.showCommonToast(AddRouteActivity.this, "初始化数据失败！");
                                }
                            } else {
                                progressHUD.dismiss();
                            }
                        } catch (JSONException e) {
                            progressHUD.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("TAG", error.getMessage(), error);
                progressHUD.dismiss();
                ToastCommonUtils.showCommonToast(AddRouteActivity.this, "初始化数据失败！");
            }
        });
        mQueue.add(stringRequest);
    }

    @Override
    protected void initData() {
        // initView must run before initCityInfo because it creates sharedPreferences. Listeners
        // are attached before the data arrives, so an early tap opens a popup with an empty
        // province list.
        initView();
        initTitle();
        initListener();
        initCityInfo();
    }

    //初始化省市信息
    private void initCityInfo() {
        // The dialog is shown before branching; the cached branch closes it right away, and the
        // network branch closes it in loadData's callbacks.
        progressHUD = ProgressHUD.show(this, "请稍后", true, true, null);
        // Example: on first launch the entry is "" and a request is made; after a successful reply
        // the next launch takes the else branch.
        if (sharedPreferences.getString("city_Info", "").equals("")) {
            loadData();
        } else {
            progressHUD.dismiss();
            citys = JsonUtil.analysis(sharedPreferences.getString("city_Info", ""), Citys.class);
            // The toast depends on whether parsing gave an object; initCityData is called in
            // either case.
            if (citys != null) {
                ToastCommonUtils.showCommonToast(this, "初始化信息成功");
            }
            initCityData();
        }
    }

    private void initCityData() {
        // Example: with 3 provinces in data, both arrays have length 3, and index 0 holds the
        // first province's name and id.
        provinceNames = new String[citys.getData().size()];
        p_id = new String[citys.getData().size()];
        for (int i = 0; i < citys.getData().size(); i++) {
            provinceNames[i] = citys.getData().get(i).getCity_name();
            p_id[i] = citys.getData().get(i).getCity_id();
        }
    }

    /**
     * pointType 1 picks the start city and any other value picks the end city; screenHeight is not
     * read.
     */
    private void showPopupWindow(int screenWidth, int screenHeight, final int pointType) {
        cityName = "";
        provinceName = "";
        // In edit mode the selection starts at the route's existing ids for that endpoint; add
        // mode starts with empty ids.
        if (tag.equals("1")) {
            if (pointType == 1) {
                now_p_id = source_prov_id;
                now_c_id = source_city_id;
            } else {
                now_p_id = end_prov_id;
                now_c_id = end_city_id;
            }
        } else if (tag.equals("2")) {
            now_p_id = "";
            now_c_id = "";
        }

        // The popup layout is inflated anew on each call, so adapters and click listeners are
        // fresh for every popup.
        popupLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.city_layout, null, false);
        pListView = (ListView) popupLayout.findViewById(R.id.pListView);
        final ProvinceListViewAdapter adapter = new ProvinceListViewAdapter(this);
        adapter.setItems(provinceNames);
        pListView.setAdapter(adapter);
        subLayout = (FrameLayout) popupLayout.findViewById(R.id.sub_popupwindow);
        cListView = (ListView) popupLayout.findViewById(R.id.cListView);
        // The city panel stays hidden until a province is tapped.
        subLayout.setVisibility(View.INVISIBLE);
        //Popwin
        mPopupWindow = new PopupWindow(popupLayout, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is needed for touches outside the popup to dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Both the start and the end pick anchor the popup under endLayout, offset 5 px left and 5
        // px down.
        mPopupWindow.showAsDropDown(endLayout, -5, 5);
        mPopupWindow.update();
        //设置监听事件
        pListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position indexes provinceNames, p_id and citys.getData() alike, because
                // initCityData built the arrays from data in the same order.
                provinceName = provinceNames[position];
                now_p_id = p_id[position];
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetInvalidated();
                // Example: a province with 5 entries in its city_list gives cityNames and c_id
                // both of length 5.
                cityNames = new String[citys.getData().get(position).getCity_list().size()];
                c_id = new String[citys.getData().get(position).getCity_list().size()];
                for (int i = 0; i < citys.getData().get(position).getCity_list().size(); i++) {
                    cityNames[i] = citys.getData().get(position).getCity_list().get(i).getCity_name();
                    c_id[i] = citys.getData().get(position).getCity_list().get(i).getCity_id();
                }
                final CityListViewAdapter subAdapter = new CityListViewAdapter(AddRouteActivity.this, cityNames, position);
                cListView.setAdapter(subAdapter);
                subLayout.setVisibility(View.VISIBLE);
                cListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popupLayout.setVisibility(View.GONE);
                        Toast.makeText(AddRouteActivity.this, cityNames[position], Toast.LENGTH_SHORT).show();
                        cityName = cityNames[position];
                        now_c_id = c_id[position];
                        // Edit mode stores the ids in the fields sent by modifyRoute; add mode
                        // writes them into txt01–txt04 for addRoute.
                        if (tag.equals("1")) {
                            if (pointType == 1) {
                                start.setText("起点：" + provinceName + cityName);
                                source_prov_id = now_p_id;
                                source_city_id = now_c_id;
                            } else {
                                end.setText("终点：" + provinceName + cityName);
                                end_prov_id = now_p_id;
                                end_city_id = now_c_id;
                            }
                        } else if (tag.equals("2")) {
                            if (pointType == 1) {
                                start.setText("起点：" + provinceName + cityName);
                                txt01.setText(now_p_id);
                                txt02.setText(now_c_id);
                            } else {
                                end.setText("终点：" + provinceName + cityName);
                                txt03.setText(now_p_id);
                                txt04.setText(now_c_id);
                            }
                        }
                        mPopupWindow.dismiss();
                    }
                });
            }
        });
    }

    //添加路线
    private void addRoute() {
        // m_id and token come from the user preferences and are "" when absent.
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        // The ids are read back from the text views filled by the popup in add mode.
        map.put("source_prov_id", txt01.getText().toString());
        map.put("source_city_id", txt02.getText().toString());
        map.put("end_prov_id", txt03.getText().toString());
        map.put("end_city_id", txt04.getText().toString());
        XUtil.Post("https://api.transport.example/index.php/Api/Member/newRegularRoute", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("添加长跑路线成功！", result);
                try {
                    // get throws JSONException when a key is missing, which leads to the catch,
                    // where the dialog closes and the activity stays open.
                    Object error_code = new JSONObject(result).get("error_code");
                    Object message = new JSONObject(result).get("message");
                    // Success and server error both finish the activity; on error the server
                    // message is shown first.
                    if (error_code.toString().equals("0000")) {
                        ToastCommonUtils.showCommonToast(AddRouteActivity.this, "操作成功！");
                        progressHUD.dismiss();
                        finish();
                    } else {
                        progressHUD.dismiss();
                        ToastCommonUtils.showCommonToast(AddRouteActivity.this, message.toString());
                        finish();
                    }
                } catch (JSONException e) {
                    progressHUD.dismiss();
                    e.printStackTrace();
                }
            }
        });
    }

    //修改路线
    private void modifyRoute() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        // route_id comes from the intent, and the province/city ids are either the intent values
        // or the latest popup picks.
        map.put("route_id", route_id);
        map.put("source_prov_id", source_prov_id);
        map.put("source_city_id", source_city_id);
        map.put("end_prov_id", end_prov_id);
        map.put("end_city_id", end_city_id);

        Log.e("route_id", sharedPreferences.getString("user_id", ""));
        Log.e("route_id", route_id);
        Log.e("route_id", source_prov_id);
        Log.e("route_id", source_city_id);
        Log.e("route_id", end_prov_id);
        Log.e("route_id", end_city_id);
        // The reply is handled like addRoute's: "0000" shows success, other codes show the
        // message, and both finish.
        XUtil.Post("https://api.transport.example/index.php/Api/Member/editRegularRoute", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改长跑路线成功！", result);
                try {
                    Object error_code = new JSONObject(result).get("error_code");
                    Object message = new JSONObject(result).get("message");
                    if (error_code.toString().equals("0000")) {
                        ToastCommonUtils.showCommonToast(AddRouteActivity.this, "操作成功！");
                        progressHUD.dismiss();
                        finish();
                    } else {
                        progressHUD.dismiss();
                        ToastCommonUtils.showCommonToast(AddRouteActivity.this, message.toString());
                        finish();
                    }
                } catch (JSONException e) {
                    progressHUD.dismiss();
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startLayout:
                // pointType 1 marks the start pick and 2 the end pick; screen size sets the popup
                // width.
                showPopupWindow(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this), 1);
                break;
            case R.id.endLayout:
                showPopupWindow(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this), 2);
                break;
            case R.id.btn:
                // A label has text once a city has been picked, or in edit mode from initView.
                if (start.getText().toString().equals("") || end.getText().toString().equals("")) {
                    ToastCommonUtils.showCommonToast(this, "请将城市信息填写完全！");
                } else {
                    // In edit mode this dialog is closed in modifyRoute's callback; in add mode it
                    // is closed before validation result handling.
                    progressHUD = ProgressHUD.show(this, "请稍后", true, true, null);
                    if (tag.equals("1")) {
                        modifyRoute();//修改
                    } else if (tag.equals("2")) {
                        // Add mode also requires all four ids, since the labels alone do not carry
                        // them.
                        if (txt01.getText().toString().equals("") || txt02.getText().toString().equals("")
                                || txt03.getText().toString().equals("") || txt04.getText().toString().equals("")) {
                            progressHUD.dismiss();
                            ToastCommonUtils.showCommonToast(this, "将信息添加完全再提交！");
                        } else {
                            progressHUD.dismiss();
                            addRoute();
                        }
                    }
                }
                break;
        }
    }
}
