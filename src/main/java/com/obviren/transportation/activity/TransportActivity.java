/*
 * Shows a shipment in transit by posting the user id, token and protocol id to the sending
 * endpoint, parsing the reply into a Transport, then reverse-geocoding the truck, loading and
 * unloading points one after another. Every geocode result reaches the single
 * onGetReverseGeoCodeResult callback, and the int flags now, start and end tell it which lookup
 * answered. The truck result centres the map and starts the loading lookup, whose result starts
 * the unloading lookup; the last result closes the progress dialog.
 */
package com.obviren.transportation.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obviren.transportation.Entity.Transport;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.JsonUtil;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.ProgressHUD;
import com.obviren.transportation.View.SimpleTitleView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TransportActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.startAddress)
    TextView startAddress;
    @BindView(R.id.nowAdress)
    TextView nowAddress;
    @BindView(R.id.endAddress)
    TextView endAddress;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Created in initView and destroyed in onDestroy; this one instance serves all three lookups,
     * so every result comes back through the same listener.
     */
    private GeoCoder mSearch = null;
    private BaiduMap baiduMap;
    private Transport transport;
    private SharedPreferences sharedPreferences;
    private String protocol_id;
    private ProgressHUD progressHUD;
    /**
     * Addresses resolved for the truck, loading and unloading points; they start empty and are
     * filled as each lookup result is handled.
     */
    private String nowAddress_str = "", startAddress_str = "", endAddress_str = "";
    /**
     * Each flag is set to 1 around its reverse-geocode request and back to 0 when that result is
     * handled, which is how the shared callback tells the three lookups apart.
     */
    private int now = 0, start = 0, end = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu map SDK has to be initialized before the layout holding the MapView is
        // inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.act_transport);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Puts the location marker on the truck position in following mode, animates the map to zoom
     * 18 centred there, then calls setMulch, which also starts the next lookup.
     */
    private void startLocation(Double lat, Double lng, String address) {
        baiduMap.setMyLocationEnabled(true);

        MyLocationData locData = new MyLocationData.Builder().accuracy(90)
                .direction(100).latitude(lat)
                .longitude(lng).build();
        baiduMap.setMyLocationData(locData);
        // 实时定位
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.dangqian);
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true, bitmap);
        baiduMap.setMyLocationConfiguration(config);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(lat,lng)).zoom(18.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        setMulch(lat,lng,address);
    }

    /**
     * 创建mulch
     */
    private void setMulch(Double lat, Double lng, String address) {
        // A plain Button serves as the info window view, carrying the resolved truck address as
        // its text.
        Button button = new Button(getApplicationContext());
        button.setBackgroundResource(R.drawable.bg_map_btn);
        button.setText("运单已到达：" + address);
        button.setPadding(5, -5, 5, -5);
        button.setTextColor(Color.BLACK);
        LatLng pt = new LatLng(lat, lng);
        // 构造InfoWindow
        //pt 描述的位置点
        //-47 InfoWindow相对聚焦点的y偏移
        InfoWindow mInfoWindow = new InfoWindow(button, pt, -47);
        //使InfoWindow生效
        baiduMap.showInfoWindow(mInfoWindow);


        // The flag goes up before the request so the callback routes the loading-place result to
        // the start branch; transport is already parsed here because this path starts from
        // loadData's success.
        start = 1;
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(Double.parseDouble(transport.getData().getLoad_lat()), Double.parseDouble(transport.getData().getLoad_lng()))));
    }


    private void initMap() {
        // Must run before anything touches baiduMap, which is why initData calls it first.
        baiduMap = mapView.getMap();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("运输中");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View view) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        // The "user" preferences supply user_id and user_token for loadData, and protocol_id comes
        // from the launching intent; both must be set before loadData runs.
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        protocol_id = getIntent().getStringExtra("protocol_id");
        //实例化
        mSearch = GeoCoder.newInstance();
        //注册监听对象
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

        // The dialog stays up across the whole chain of lookups and closes on a failure or when
        // the unloading address arrives.
        progressHUD = ProgressHUD.show(this, "请稍后", true, true, null);

        Map<String, Object> map = new HashMap<>();
        // Missing credentials are sent as empty strings rather than left out.
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("protocol_id", protocol_id);
        XUtil.Post("https://api.transport.example/index.php/Api/StaffProtocol/sending", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("运输中：", result);
                try {
                    Object error_code = new JSONObject(result).get("error_code");
                    Object message = new JSONObject(result).get("message");
                    // Only the string code "0000" counts as success; any other code shows the
                    // server's message.
                    if (error_code.equals("0000")) {
                        transport = JsonUtil.analysis(result, Transport.class);
                        // All six coordinates must be non-empty because later steps parse each one
                        // as a double; if any is empty, no lookup starts.
                        if (!transport.getData().getCar_lat().equals("") && !transport.getData().getCar_lng().equals("") &&
                                !transport.getData().getUnload_lat().equals("") && !transport.getData().getUnload_lng().equals("") &&
                                !transport.getData().getLoad_lat().equals("") && !transport.getData().getLoad_lng().equals("")) {
                            now = 1;
                            mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                                    .location(new LatLng(Double.parseDouble(transport.getData().getCar_lat()), Double.parseDouble(transport.getData().getCar_lng()))));
                        } else {
                            progressHUD.dismiss();
                            ToastCommonUtils.showCommonToast(TransportActivity.this, "抱歉，未获取到结果！");
                        }
                    } else {
                        progressHUD.dismiss();
                        ToastCommonUtils.showCommonToast(TransportActivity.this, message.toString());
                    }
                } catch (JSONException e) {
                    progressHUD.dismiss();
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void initData() {
        initMap();
        initTitle();
        initView();
        initListener();
        loadData();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Results arrive one at a time, since each next request is issued only while the previous
        // result is being handled.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {


            // Branches are tested in the order now, start, end, so now must be 0 again when the
            // loading-place result arrives; it is cleared after startLocation has issued that
            // request.
            if (now == 1) {
                nowAddress_str = result.getAddress();
                startLocation(Double.parseDouble(transport.getData().getCar_lat()), Double.parseDouble(transport.getData().getCar_lng()),result.getAddress());
                nowAddress.setText("当前位置：" + result.getAddress());
                now = 0;
            } else if (start == 1) {
                startAddress_str = result.getAddress();
                startAddress.setText("发货地：" + result.getAddress());
                start = 0;
                // Chains the unloading-place lookup; end is set right after the request, before
                // this method sees its result.
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(new LatLng(Double.parseDouble(transport.getData().getUnload_lat()), Double.parseDouble(transport.getData().getUnload_lng()))));
                end = 1;

            } else if (end == 1) {
                endAddress_str = result.getAddress();
                endAddress.setText("收货地：" + result.getAddress());
                end = 0;
                // Last step of the chain; on success the progress dialog closes only here.
                progressHUD.dismiss();
            }
        } else {
            // A failed lookup ends the chain: the flag that was set stays set and no further
            // request is made.
            progressHUD.dismiss();
            ToastCommonUtils.showCommonToast(TransportActivity.this, "抱歉，未获取到结果！");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to follow the activity lifecycle, so resume, pause and destroy are
        // forwarded to it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Releases the GeoCoder created in initView.
        mSearch.destroy();
    }
}
