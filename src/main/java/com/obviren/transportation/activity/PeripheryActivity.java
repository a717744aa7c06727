/*
 * Shows a Baidu map at a position passed in through the launching Intent, marks it with a custom
 * location icon and an address label, then posts that position with the user id and token from the
 * "user" preferences and lists the returned nearby events in a popup pager. onCreate runs init
 * (Intent extras and lists), then initData (map handle, preferences, title), then initMap, which
 * does the map work and the request only when both coordinates are non-zero and the address is
 * non-empty. A successful reply is stored in periphery, initViewData inflates one page per event
 * into list, and MyPagerAdapter fills each page from periphery when the pager asks for it.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.squareup.picasso.Picasso;
import com.obviren.transportation.Entity.Periphery;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.JsonUtil;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PeripheryActivity extends BaseActivity implements View.OnClickListener {
    private double lat,lng;
    private String nowAddress;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialised with the application context before the layout holding the
        // MapView is inflated on the next line.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.act_periphery);
        ButterKnife.bind(this);
        // init must come first because initMap reads the lat, lng and nowAddress it loads from the
        // Intent. initData must also precede initMap because it sets baiduMap and
        // sharedPreferences, which startLocation and loadData use.
        init();
        initData();
        initMap();
    }

    private void initMap() {
        // Missing extras arrive as 0.0, so a zero coordinate means no location was passed; for
        // example an Intent with only "lat" set leaves lng at 0.0, and nothing is drawn or
        // requested.
        if (lat!=0.0&&lng!=0.0&&!nowAddress.equals("")){
            startLocation(lat,lng,nowAddress);
            loadData();
        }
    }

    /**
     * Feeds the location layer a single fix at the given point (accuracy 90, direction 100) and
     * shows it with the dangqian icon. It then animates the camera there at zoom 18 and adds the
     * address label.
     */
    private void startLocation(Double lat, Double lng, String address) {
        baiduMap.setMyLocationEnabled(true);
        MyLocationData locData = new MyLocationData.Builder().accuracy(90)
                .direction(100).latitude(lat)
                .longitude(lng).build();
        baiduMap.setMyLocationData(locData);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.dangqian);
        // FOLLOWING mode keeps the map tracking the location data, and true turns on the direction
        // display for the custom icon.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, bitmap);
        baiduMap.setMyLocationConfiguration(config);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(lat, lng)).zoom(18.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                .build()));
        setMulch(lat,lng,address);
    }

    /**
     * Uses a styled Button only as the content view of an info window anchored at the point, with
     * the text "My location: <address> nearby".
     */
    private void setMulch(Double lat,Double lng,String address) {
        Button button = new Button(getApplicationContext());
        button.setBackgroundResource(R.drawable.bg_map_btn);
        button.setText("我的位置："+address+"附近");
        // Negative vertical padding pulls the text closer to the top and bottom edges of the
        // map-button background.
        button.setPadding(5, -5, 5, -5);
        button.setTextColor(Color.BLACK);
        LatLng pt = new LatLng(lat, lng);
        // The -47 y offset lifts the label off the anchor point so it does not cover the location
        // icon.
        InfoWindow mInfoWindow = new InfoWindow(button, pt, -47);
        baiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Lists are created only if still null, so list keeps a single instance that MyPagerAdapter
     * reads for the whole activity.
     */
    private void init(){
        if (event_pic_list == null) {
            event_pic_list = new ArrayList<>();
        }
        if (list==null){
            list=new ArrayList<>();
        }
        if (list_item==null){
            list_item=new ArrayList<>();
        }
        Intent intent=getIntent();
        nowAddress=intent.getStringExtra("nowAddress");
        // getDoubleExtra falls back to 0.0 when the extra is absent, which initMap treats as no
        // location.
        lat=intent.getDoubleExtra("lat",0.0);
        lng=intent.getDoubleExtra("lng",0.0);
    }

    private List<String> event_pic_list;
    /**
     * list holds one inflated page per event, in the same order as periphery.getData(), and
     * MyPagerAdapter indexes both with the same position.
     */
    private List<View>list;
    private List<View>list_item;
    ViewPager viewPager;
    ViewPager viewPager_item;
    /**
     * Inflates a fresh popup with its own ViewPager on every call, but reuses the single
     * myPagerAdapter and its list of page views.
     */
    private void showPopupwindow(){
        View view= LayoutInflater.from(this).inflate(R.layout.item_periphery,null);
        viewPager=(ViewPager) view.findViewById(R.id.viewPager);
        // Notifying first refreshes mChildCount from the current list, so getItemPosition reports
        // the old pages as changed.
        myPagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(myPagerAdapter);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(false);
        // The fixed 1000 by 800 pixel size replaces the WRAP_CONTENT sizes given to the
        // constructor.
        popupWindow.setWidth(1000);
        popupWindow.setHeight(800);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is centred in the window that holds the map view, with no offset.
        popupWindow.showAtLocation(mapView, Gravity.CENTER, 0, 0);
    }
    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("周边事件");
        // The back arrow on the left closes the screen.
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View btn) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        // baiduMap can only be taken after ButterKnife has bound mapView, and the "user"
        // preferences supply the id and token that loadData sends.
        baiduMap = mapView.getMap();
        sharedPreferences=getSharedPreferences("user",MODE_PRIVATE);
    }

    @Override
    protected void initListener() {

    }
    private Periphery periphery;
    @Override
    protected void loadData() {
        Map<String,Object> params=new HashMap<>();
        params.put("m_id",sharedPreferences.getString("user_id",""));
        params.put("token",sharedPreferences.getString("user_token",""));
        params.put("event_lat",lat);
        params.put("event_lng",lng);
        XUtil.Post("https://api.example/index.php/Api/Event/peripheryEvents", params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("周边事件",result);
                try {
                    // JSONObject.get throws when a key is missing, so both "message" and
                    // "error_code" must be present even in a successful reply.
                    Object message=new JSONObject(result).get("message");
                    Object error_code=new JSONObject(result).get("error_code");
                    if (error_code.toString().equals("0000")) {
                        // periphery must be replaced before initViewData and the popup run,
                        // because the adapter reads event details from it by page position.
                        periphery= JsonUtil.analysis(result,Periphery.class);
                        if (!periphery.getData().isEmpty()){
                            initViewData();
                            showPopupwindow();
                        }else {
                            ToastCommonUtils.showCommonToast(PeripheryActivity.this,"暂无周边事件哦！");
                        }
                    }else {
                        ToastCommonUtils.showCommonToast(PeripheryActivity.this,message.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Rebuilds the page list from scratch: for example three events give three blank
     * item_viewpager views, whose text and images are set later in instantiateItem.
     */
    private void initViewData() {
        list.clear();
        for (int i=0;i<periphery.getData().size();i++){
            View view= LayoutInflater.from(this).inflate(R.layout.item_viewpager,null);
            list.add(view);
        }
    }

    @Override
    protected void initData() {
        initView();
        initTitle();
        initListener();
    }



    /**
     * The MapView must receive the activity's destroy, resume and pause calls to manage its own
     * rendering and resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    private SharedPreferences sharedPreferences;
    private boolean index=false;
    private int nowindex=0;
    private int index_item=0;
    /**
     * ButterKnife.bind in onCreate fills these annotated fields, which is why they are not
     * private.
     */
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.map)
    MapView mapView;
    BaiduMap baiduMap;
    /**
     * A single adapter instance serves every popup pager, so its page count always follows the
     * shared list.
     */
    private MyPagerAdapter myPagerAdapter=new MyPagerAdapter();
    /**
     * Each page is the pre-inflated view itself. isViewFromObject therefore compares by identity,
     * and destroyItem only detaches the view, leaving it in list for reuse.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private int mChildCount = 0;
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view ==object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(list.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Attaches the cached view for this position and fills in its description and address
            // from the matching event. An event with pictures hides the single image and shows the
            // pictures in a horizontal RecyclerView. An event without pictures shows a fixed
            // placeholder image loaded by Picasso.
            container.addView(list.get(position));
            TextView content=(TextView) list.get(position).findViewById(R.id.content);
            content.setText(periphery.getData().get(position).getEvent_desc());
            TextView address=(TextView) list.get(position).findViewById(R.id.address);
            address.setText("地址："+periphery.getData().get(position).getAddress());
            ImageView img=(ImageView) list.get(position).findViewById(R.id.img);
            if (periphery.getData().get(position).getEvent_pic().size()>0){
                img.setVisibility(View.GONE);
                RecyclerView recyclerView = (RecyclerView) list.get(position).findViewById(R.id.recyclerView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PeripheryActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(new GalleryAdapter(PeripheryActivity.this,periphery.getData().get(position).getEvent_pic()));
            }else {
                img.setVisibility(View.VISIBLE);
                Picasso.with(PeripheryActivity.this).load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1495105853016&di=cf8bf3b7f9214db0de0ce8d07348e817&imgtype=0&src=http%3A%2F%2Fwww.btesi.com%2Fstatics%2Fimages%2Ftimmy%2FZWCPTP.gif")
                        .into(img);
            }
            return list.get(position);
        }
        @Override
        public void notifyDataSetChanged() {

            mChildCount = getCount();

            super.notifyDataSetChanged();

        }

        // Report existing pages as changed after a data update so they get rebuilt
        @Override

        public int getItemPosition(Object object) {

            // For example, after a notify with three pages the first three calls return
            // POSITION_NONE, so the pager destroys and recreates those pages; later calls fall
            // back to the default answer.
            if ( mChildCount > 0) {

                mChildCount --;

                return POSITION_NONE;

            }

            return super.getItemPosition(object);

        }

    }
    /**
     * Shows one image per picture address in mDatas, each loaded by Picasso into an item_img view.
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder>
    {

        private LayoutInflater mInflater;
        private List<String> mDatas;
        private Context context;
        public GalleryAdapter(Context context, List<String> mDatas)
        {
            mInflater = LayoutInflater.from(context);
            this.mDatas = mDatas;
            this.context=context;
        }

        @Override
        public int getItemCount()
        {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
        {
            // attachToRoot is false because RecyclerView adds the item view itself; the parent is
            // still passed so the layout parameters of item_img apply.
            View view = mInflater
                    .inflate(R.layout.item_img,
                            viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            // The holder keeps the ImageView so that binding does not have to look it up again.
            viewHolder.mImg = (ImageView)view.findViewById(R.id.imageView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position)
        {
            // Loading into a recycled ImageView replaces any request still pending for it, so a
            // reused row does not end up showing the earlier picture.
            Picasso.with(context).load(mDatas.get(position)).into(viewHolder.mImg);
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            public ViewHolder(View itemView)
            {
                super(itemView);
            }
            ImageView mImg;

        }

    }
}
