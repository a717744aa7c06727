/*
 * Waybill route map. The loading and unloading coordinates and addresses arrive as string extras
 * from the waybill list. initView parses them and fills the address texts. loadData then turns on
 * the my-location layer at the inherited latLocation and lngLocation, centres the camera midway
 * between the two ends, and pins an info window on the loading point. The overridden initData
 * fixes the order of these steps.
 */
package com.obviren.transportation.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

/**
 * 运单路线：装货地、卸货地（由运单列表传入的坐标和地址）和司机当前位置
 */
public class WaybillMapActivity extends BaseActivity {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.startAddress)
    TextView startAddress;
    @BindView(R.id.endAddress)
    TextView endAddress;
    @BindView(R.id.nowAdress)
    TextView nowAddress;
    private BaiduMap baiduMap;
    private LatLng startPoint, endPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu map SDK has to be initialised before setContentView inflates the MapView in
        // the layout.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.act_waybill_map);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // Taken before the other steps because loadData draws on it; initView must also run before
        // loadData, which reads startPoint and endPoint.
        baiduMap = mMapView.getMap();
        initTitle();
        initView();
        initListener();
        loadData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("运单路线");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View view) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        // All four coordinate extras must be numeric strings. A missing or unparsable one makes
        // Double.parseDouble throw during onCreate.
        startPoint = new LatLng(Double.parseDouble(getIntent().getStringExtra("start_lat")), Double.parseDouble(getIntent().getStringExtra("start_lng")));
        endPoint = new LatLng(Double.parseDouble(getIntent().getStringExtra("end_lat")), Double.parseDouble(getIntent().getStringExtra("end_lng")));
        startAddress.setText("发货地：" + getIntent().getStringExtra("startAddress"));
        endAddress.setText("收货地：" + getIntent().getStringExtra("endAddress"));
        // 当前位置由 BaseActivity 定位得到
        nowAddress.setText("当前位置：" + (addressLocation == null ? "暂未获取到定位" : addressLocation));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        // 司机当前位置
        baiduMap.setMyLocationEnabled(true);
        // The accuracy of 90 sets the radius of the accuracy circle drawn around the driver's
        // marker.
        baiduMap.setMyLocationData(new MyLocationData.Builder().accuracy(90).latitude(latLocation).longitude(lngLocation).build());
        // true turns on the direction display, and the marker uses the dangqian drawable instead
        // of the SDK default.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true,
                BitmapDescriptorFactory.fromResource(R.drawable.dangqian)));
        // 地图中心取装货地与卸货地的中点
        MapStatus.Builder builder = new MapStatus.Builder();
        // A plain average of the two ends: a start of (30, 120) and an end of (32, 122) give a
        // centre of (31, 121). Zoom 8 is fixed whatever the distance between them.
        builder.target(new LatLng((startPoint.latitude + endPoint.latitude) / 2, (startPoint.longitude + endPoint.longitude) / 2)).zoom(8.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // 装货地标注
        Button button = new Button(getApplicationContext());
        button.setBackgroundResource(R.drawable.bg_map_btn);
        button.setText("发货地：" + getIntent().getStringExtra("startAddress"));
        button.setTextColor(Color.BLACK);
        // The -47 offset places the window 47 pixels above the loading point. Only the loading
        // point gets a window; the unloading point appears in text only.
        baiduMap.showInfoWindow(new InfoWindow(button, startPoint, -47));
    }
}
