/*
 * Common base for the app's activities. On create, each one re-initialises CustomTokenDialog,
 * registers with AppManager and tries to start GPS location; on destroy it unregisters. Location
 * is held in static fields shared by all pages: the first activity holding permission starts one
 * GPS listener. Each fix then updates latitude and longitude and starts a Baidu reverse geocode,
 * which fills addressLocation later. Subclasses implement four setup hooks that initData runs in a
 * fixed order.
 */
package com.obviren.transportation.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obviren.transportation.Utils.AppManager;
import com.obviren.transportation.Utils.CommonUtil;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 基类：子类在 initData 中依次调用 initView、initListener、initTitle、loadData
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * One shared CommonUtil for all subclasses, since its methods keep no state.
     */
    public static CommonUtil commonUtil = new CommonUtil();
    // 当前位置（所有页面共用）
    public static double latLocation;
    public static double lngLocation;
    /**
     * addressLocation stays null until a reverse geocode succeeds. latLocation and lngLocation
     * stay 0 until the first fix.
     */
    public static String addressLocation;

    /**
     * This class never adds to these lists. It only exposes them and removes a destroyed activity
     * from both.
     */
    private static List<Activity> activities = new ArrayList<>();
    public static List<Activity> activities2 = new ArrayList<>();
    /**
     * Private, and set only to true, so one listener serves the whole process once started.
     */
    private static boolean locating;

    public static List<Activity> getInstance() {
        return activities;
    }

    public static List<Activity> getInstance2() {
        return activities2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CustomTokenDialog.init also runs in onResume, so it gets the activity that was created
        // or resumed most recently.
        CustomTokenDialog.init(this);
        AppManager.getInstance().addActivity(this);
        // Each new activity retries location, so a page created after a denied request asks again.
        startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CustomTokenDialog.init(this);
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from AppManager and both static lists before the superclass tears
        // it down.
        AppManager.getInstance().removeActivity(this);
        activities.remove(this);
        activities2.remove(this);
        super.onDestroy();
    }

    /**
     * 定位：取 GPS 最后位置并监听位置变化，地址由逆地理编码得到
     */
    private void startLocation() {
        // A listener from any earlier activity is already feeding the shared fields.
        if (locating) {
            return;
        }
        // Without fine location permission it requests it with code 120 and returns while locating
        // is still false. onRequestPermissionsResult or a later activity can then start location.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 120);
            return;
        }
        // Set before registering, so a later onCreate does not add a second listener.
        locating = true;
        LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                setLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Seeds the shared position from the last cached GPS fix. That fix may be null, and
        // setLocation then ignores it.
        setLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        // GPS updates are requested about every 10000 ms with no minimum distance, all handled by
        // setLocation through the listener.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 0, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location restarts only when the result carries code 120 and the first permission was
        // granted. A denial leaves location off until another activity is created.
        if (requestCode == 120 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    /**
     * Static because the one listener and every activity write the same fields. Coordinates are
     * stored at once, and the address arrives later, so addressLocation can lag behind latLocation
     * and lngLocation.
     */
    private static void setLocation(Location location) {
        if (location == null) {
            return;
        }
        latLocation = location.getLatitude();
        lngLocation = location.getLongitude();
        // A new GeoCoder is created for each fix.
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null or failed result keeps the previous address.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    addressLocation = result.getAddress();
                }
            }
        });
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latLocation, lngLocation)));
    }

    /**
     * CarProcessLoadActivity calls this after setContentView and ButterKnife.bind. The order lets
     * initListener and initTitle use the state from initView, and loadData runs last.
     */
    protected void initData() {
        initView();
        initListener();
        initTitle();
        loadData();
    }

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void loadData();
}
