/*
 * Shows a map centred on the location held in BaseActivity's static fields and offers three
 * entries that open other activities. onCreateView initialises the map SDK before inflating, binds
 * views, then runs initData. initData calls initView, initTitle, initListener and the empty
 * loadData in that order. The MapView's lifecycle is forwarded from onResume, onPause and
 * onDestroyView, and the nearby-events entry passes the same static address and coordinates on as
 * extras.
 */
package com.obviren.transportation.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.activity.BaseActivity;
import com.obviren.transportation.activity.OffenProblemActivity;
import com.obviren.transportation.activity.PeripheryActivity;
import com.obviren.transportation.activity.SubmitActivity;

/**
 * 周围：地图显示当前位置，常见问题、上报事件、周边事件入口
 */
public class AmbitusFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.fg_ambitus_problem)
    RelativeLayout fgAmbitusProblem;
    @BindView(R.id.fg_ambitus_event)
    RelativeLayout fgAmbitusEvent;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.periphery)
    RelativeLayout periphery;

    Unbinder unbinder;
    private BaiduMap baiduMap;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The map SDK is initialised before the layout is inflated, since that layout contains the
        // MapView that inflation creates.
        SDKInitializer.initialize(getActivity().getApplicationContext());
        View view = inflater.inflate(R.layout.fg_ambitus, container, false);
        // Binding must come before initData, because initView and initListener use the bound
        // mapView and layouts; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("周围");
    }

    @Override
    protected void initView() {
        // baiduMap is kept in a field. The location block below runs only when both static
        // coordinates are non-zero, so if either is exactly 0.0 the map keeps its default view and
        // shows no location marker.
        baiduMap = mapView.getMap();
        // 地图以当前位置为中心
        if (BaseActivity.latLocation != 0 && BaseActivity.lngLocation != 0) {
            baiduMap.setMyLocationEnabled(true);
            // The location data uses fixed accuracy 90 and direction 100; only the latitude and
            // longitude come from BaseActivity.
            baiduMap.setMyLocationData(new MyLocationData.Builder().accuracy(90).direction(100)
                    .latitude(BaseActivity.latLocation).longitude(BaseActivity.lngLocation).build());
            // FOLLOWING mode is used with direction enabled, and the marker icon comes from the
            // dangqian drawable.
            baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,
                    true, BitmapDescriptorFactory.fromResource(R.drawable.dangqian)));
            MapStatus.Builder builder = new MapStatus.Builder();
            // The camera targets the same coordinates at zoom 18.0, and animateMapStatus moves
            // there with an animation rather than jumping.
            builder.target(new LatLng(BaseActivity.latLocation, BaseActivity.lngLocation)).zoom(18.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    protected void initData() {
        initView();
        initTitle();
        initListener();
        loadData();
    }

    /**
     * loadData is empty, so this screen requests nothing from the network.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        fgAmbitusProblem.setOnClickListener(this);
        fgAmbitusEvent.setOnClickListener(this);
        periphery.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fg_ambitus_problem:
                startActivity(new Intent(getActivity(), OffenProblemActivity.class));
                break;
            case R.id.fg_ambitus_event:
                startActivity(new Intent(getActivity(), SubmitActivity.class));
                break;
            case R.id.periphery:
                Intent intent = new Intent(getActivity(), PeripheryActivity.class);
                // A null address is replaced by an empty string, so the extra is never null. The
                // coordinates are passed unchecked and may be 0, unlike initView, which skips zero
                // coordinates.
                intent.putExtra("nowAddress", BaseActivity.addressLocation == null ? "" : BaseActivity.addressLocation);
                intent.putExtra("lat", BaseActivity.latLocation);
                intent.putExtra("lng", BaseActivity.lngLocation);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView has to follow the fragment lifecycle, so each callback forwards to it after
        // the super call.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mapView.onDestroy runs before unbind, while the bound reference is still set.
        mapView.onDestroy();
        unbinder.unbind();
    }
}
