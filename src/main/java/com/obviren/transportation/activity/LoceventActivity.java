/*
 * Shows the current position, held in inherited latitude and longitude fields, on a Baidu map and
 * lists nearby places found by a chain of keyword searches. onCreate starts the map SDK, binds
 * views and runs initData, which creates the result list, preferences and search option. It then
 * runs initMap, which centers the map, adds a label and starts the first search. Each search
 * result raises the counter k and posts it to the handler. The handler starts the next keyword
 * until the sixth result, when the collected places go into the list adapter and the progress
 * dialog closes.
 */
package com.obviren.transportation.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.View.ProgressHUD;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.adapter.MyNearNameAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoceventActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Static so that the static startLocation can reach it. It is set in initMap and cleared in
     * onDestroy, so startLocation works only in between.
     */
    static BaiduMap baiduMap;
    private MyNearNameAdapter myNearNameAdapter;
    private String[] nearbyNames;
    /**
     * Public and static; init sets it from findViewById, and onDestroy sets it back to null.
     */
    public static TextView address;

    PoiSearch poiSearch;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private ProgressHUD progressHUD;
    private List<PoiInfo> result_nearby;
    /**
     * Counts finished searches: values 1 to 5 pick the next keyword in the handler, and 6 ends the
     * chain.
     */
    private int k = 0;
    private PoiNearbySearchOption option = null;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reads the counter k directly; any value outside 1 to 6 does nothing.
            switch (k) {
                case 1:
                    poi(latLocation, lngLocation, "加油站");
                    break;
                case 2:
                    poi(latLocation, lngLocation, "收费站");
                    break;
                case 3:
                    poi(latLocation, lngLocation, "物流园");
                    break;
                case 4:
                    poi(latLocation, lngLocation, "宾馆");
                    break;
                case 5:
                    poi(latLocation, lngLocation, "美食");
                    break;
                case 6:
                    // Reached after the sixth search result. Each search starts only after the
                    // previous one answers, so the list holds the places grouped in keyword order,
                    // each group sorted nearest first.
                    myNearNameAdapter = new MyNearNameAdapter(result_nearby, LoceventActivity.this);
                    listView.setAdapter(myNearNameAdapter);
                    progressHUD.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_locevent);
        ButterKnife.bind(this);
        init();
        // initData must come before initMap: it creates result_nearby and option, which initMap
        // and poi use.
        initData();
        initMap();
    }

    private void init() {
        address = (TextView) findViewById(R.id.address);
    }

    /**
     * Reuses the single option object for every keyword, overwriting the keyword, sort order,
     * center, radius and page size before each nearby search.
     */
    private void poi(Double lat, Double lng, String name) {
        option.keyword(name);
        option.sortType(PoiSortType.distance_from_near_to_far);
        option.location(new LatLng(lat, lng));
        option.radius(500);
        option.pageCapacity(2000);
        poiSearch.searchNearby(option);
    }

    private void initMap() {
        if (addressLocation != null && !addressLocation.equals("")) {
            // Long addresses are cut for the label: a 20-character address shows its first 12
            // characters plus "...", while a 13-character one is shown whole.
            if (addressLocation.length() >= 14) {
                address.setText(addressLocation.substring(0, 12) + "...");
            } else {
                address.setText(addressLocation);
            }
        }
        baiduMap = mapView.getMap();
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        // Empties the list so the chain starts from no collected places.
        result_nearby.clear();
        // A zero latitude or longitude is treated as having no fix: the user gets a toast, and
        // neither a search nor the progress dialog starts.
        if (latLocation != 0 && lngLocation != 0) {
            startLocation(latLocation, lngLocation);
            setMulch(latLocation, lngLocation);
            progressHUD = ProgressHUD.show(this, "正在搜索周边信息，稍后", true, true, null);

            // First of six keyword searches; the listener's results drive the other five through
            // the handler.
            poi(latLocation, lngLocation, "服务区");

        } else {
            ToastCommonUtils.showCommonToast(this, "获取定位信息失败，请检查您的网络或者定位权限是否开启！");
        }
    }

    /**
     * Turns on the location layer and sets the position with fixed accuracy and direction values.
     * It then follows that position with a custom marker and animates the camera to zoom 18 on
     * that point.
     */
    public static void startLocation(Double lat, Double lng) {

        baiduMap.setMyLocationEnabled(true);
        MyLocationData locData = new MyLocationData.Builder().accuracy(90)
                .direction(100).latitude(lat)
                .longitude(lng).build();
        baiduMap.setMyLocationData(locData);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.dangqian);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, bitmap);
        baiduMap.setMyLocationConfiguration(config);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(lat, lng)).zoom(18.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Shows an info window button at the given point with the full stored address, without the
     * shortening used for the top label.
     */
    public void setMulch(Double lat, Double lng) {
        Button button = new Button(getApplicationContext());
        button.setBackgroundResource(R.drawable.bg_map_btn);
        button.setText("我的位置：" + addressLocation + "附近");
        button.setPadding(5, -5, 5, -5);
        button.setTextColor(Color.BLACK);
        LatLng pt = new LatLng(lat, lng);
        InfoWindow mInfoWindow = new InfoWindow(button, pt, -47);
        baiduMap.showInfoWindow(mInfoWindow);
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("上报事件");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();
            }
        }, null);
        // The right button closes the screen just as the back button does.
        simpleTitleView.setRightButton("确定", 0, new SimpleTitleView.OnRightButtonClickListener() {
            @Override
            public void onRightBtnClick(View button) {
                finish();
            }
        }, R.drawable.bg_meeage, 14.0f, 130, 80);
    }

    @Override
    protected void initView() {

        if (result_nearby == null) {
            result_nearby = new ArrayList<>();
        }
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        option = new PoiNearbySearchOption();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        initView();
        initTitle();
        initListener();
        loadData();

    }

    @Override
    public void onClick(View v) {

    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            //获取POI检索结果
            k++;
            // A failed search adds nothing, but k is still raised and posted, so the chain moves
            // on to the next keyword.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                for (int i = 0; i < result.getAllPoi().size(); i++) {
                    result_nearby.add(result.getAllPoi().get(i));
                }
            }
            handler.sendEmptyMessage(k);
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            //获取Place详情页检索结果
            ToastCommonUtils.showCommonToast(LoceventActivity.this, result.toString());
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            ToastCommonUtils.showCommonToast(LoceventActivity.this, poiIndoorResult.toString());
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the map view and the search object, then clears the static fields so they stop
        // pointing at this finished screen.
        mapView.onDestroy();
        poiSearch.destroy();
        address = null;
        baiduMap = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume to the map view; onPause below does the same for pausing.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
}
