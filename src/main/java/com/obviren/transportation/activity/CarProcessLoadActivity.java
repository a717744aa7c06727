/*
 * Arrival-on-site page where a staff member handles one carrier protocol. It loads the protocol's
 * sign-in data and shows the pick-coal and transport slip photos, plus the loading position on a
 * Baidu map. The page offers sign-in, photo change, protocol termination and four delay reasons.
 * The protocol id, car number and confirm state come from the launching Intent; confirm END turns
 * the sign button into photo editing and hides the delay options. Photos picked from the gallery
 * are copied into the cache and held as Files until a submit sends them. Every submit goes through
 * post.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.obviren.transportation.Entity.CarProcessShipperDBean;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.StringUtils;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.api.Api;
import com.obviren.transportation.config.RequestResult;
import com.obviren.transportation.customview.CustomTokenDialog;
import com.obviren.transportation.customview.MyScrollView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 到达现场（员工）：签到、提煤单/托运单照片、终止协议、延迟装货。
 * 需要 "protocol_id"、"car_number" 和到达现场的状态 "confirm"（DOING 未签到，END 已签到）。
 */
public class CarProcessLoadActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.zhongzhi)
    LinearLayout zhongzhi;
    @BindView(R.id.qiandao)
    LinearLayout qiandao;
    @BindView(R.id.act_carprocess_load_sign_type)
    Button sign;
    @BindView(R.id.stopAgreement)
    Button stop;
    @BindView(R.id.meiyundan)
    RelativeLayout meiyundan;
    @BindView(R.id.tuoyundan)
    RelativeLayout tuoyundan;
    @BindView(R.id.meiyunimg)
    ImageView meiyunimg;
    @BindView(R.id.tuoyunimg)
    ImageView tuoyunimg;
    @BindView(R.id.delayed)
    LinearLayout delayed;
    @BindView(R.id.reason01)
    TextView reason01;
    @BindView(R.id.reason02)
    TextView reason02;
    @BindView(R.id.reason03)
    TextView reason03;
    @BindView(R.id.reason04)
    TextView reason04;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tmimg)
    ImageView tmimg;
    @BindView(R.id.tyimg)
    ImageView tyimg;
    //提煤单、托运单照片地址（LookImgActivity 显示），k==1 显示托运单
    public static String timei = "";
    public static String tuoyun = "";
    /**
     * k is set to 0 or 1 just before the slip rows open LookImgActivity.
     */
    public static int k;
    private SharedPreferences sharedPreferences;
    /**
     * Read once from the launching Intent. Each one is null if its extra is missing.
     */
    private String protocolid, carnumber, confirm;
    //新选的提煤单、托运单照片
    private File meiyunFile, tuoyunFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and ButterKnife.bind must come before initData, because initView and
        // initListener use the bound views.
        setContentView(R.layout.act_carprocess_load);
        ButterKnife.bind(this);
        // Supplies user_id and user_token for every request. Missing entries are sent as empty
        // strings.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        protocolid = getIntent().getStringExtra("protocol_id");
        carnumber = getIntent().getStringExtra("car_number");
        confirm = getIntent().getStringExtra("confirm");
        // The shared photo URLs are cleared so values left by an earlier page are not shown before
        // loadData returns. Until it returns, the slip rows open the picker.
        timei = "";
        tuoyun = "";
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("车牌号 " + carnumber);
        // A null text gives the button the default back description, and the back icon closes the
        // page.
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        //已签到：按钮改为修改照片，不能再延迟装货
        if ("END".equals(confirm)) {
            // A constant-first equals keeps a null confirm from throwing. Any value other than END
            // keeps the layout's sign-in wording and the delay block.
            sign.setText("修改签到照片");
            delayed.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // One handler serves all ten clickable views, and onClick dispatches on the view id.
        sign.setOnClickListener(this);
        stop.setOnClickListener(this);
        meiyundan.setOnClickListener(this);
        tuoyundan.setOnClickListener(this);
        tmimg.setOnClickListener(this);
        tyimg.setOnClickListener(this);
        reason01.setOnClickListener(this);
        reason02.setOnClickListener(this);
        reason03.setOnClickListener(this);
        reason04.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Carries the same three fields that params() builds.
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("protocol_id", protocolid);
        XUtil.Post(Api.URL_API_SEARCHWAYBILL_PROTOCOL_SIGN, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("到达现场", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("error_code");
                    // The error code goes to CustomTokenDialog before the 0000 check, so it is
                    // passed for failures too.
                    CustomTokenDialog.show(errCode);
                    // Any code other than 0000 shows the server message and leaves the page as it
                    // was.
                    if (!errCode.equals("0000")) {
                        ToastCommonUtils.showCommonToast(CarProcessLoadActivity.this, jsonObject.getString("message"));
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    // optString gives an empty string for a missing key. The ImageView is then
                    // left unchanged, and the row keeps opening the picker.
                    timei = data.optString("pick_coal_pic");
                    tuoyun = data.optString("transport_pic");
                    if (!StringUtils.isEmpty(timei)) Picasso.with(CarProcessLoadActivity.this).load(timei).into(tmimg);
                    if (!StringUtils.isEmpty(tuoyun)) Picasso.with(CarProcessLoadActivity.this).load(tuoyun).into(tyimg);
                    // The map moves only when both coordinates are non-empty. A value that is not
                    // a number throws NumberFormatException, which the catch below absorbs, so the
                    // map is not moved.
                    if (!StringUtils.isEmpty(data.optString("load_lat")) && !StringUtils.isEmpty(data.optString("load_lng"))) {
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(new LatLng(Double.parseDouble(data.getString("load_lat")), Double.parseDouble(data.getString("load_lng")))).zoom(16.0f);
                        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    }
                } catch (Exception e) {
                    // A JSON or parse failure is only printed, and whatever was already applied
                    // stays on screen.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_carprocess_load_sign_type://签到 / 修改签到照片
                Map<String, Object> map = params();
                // Files are added only when newly picked. Any File in the map makes XUtil send the
                // request as multipart.
                if (meiyunFile != null) map.put("pick_coal_pic", meiyunFile);
                if (tuoyunFile != null) map.put("transport_pic", tuoyunFile);
                // After sign-in (END), a change needs at least one newly picked photo. Before
                // sign-in, the sign request is sent with or without photos.
                if ("END".equals(confirm)) {
                    if (meiyunFile == null && tuoyunFile == null) {
                        ToastCommonUtils.showCommonToast(this, "请选择图片");
                    } else {
                        post(Api.URL_API_STAFFPROTOCOL, map, "修改成功");
                    }
                } else {
                    post(Api.URL_API_STAFFSIGN, map, "签到成功");
                }
                break;
            case R.id.stopAgreement://终止协议
                // Termination sends only the three identity fields, and succeeds or fails through
                // post like the other actions.
                post(Api.URL_API_TERMIAONAGREEMENT, params(), "已终止承运协议");
                break;
            case R.id.meiyundan://提煤单：有照片时查看，没有时选择
                // With no photo URL from the server, the row opens the picker. Otherwise it opens
                // LookImgActivity, and k tells it to show the pick-coal photo (0) or the transport
                // photo (1).
                if (StringUtils.isEmpty(timei)) {
                    pick(1);
                } else {
                    k = 0;
                    startActivity(new Intent(this, LookImgActivity.class));
                }
                break;
            case R.id.tuoyundan://托运单
                if (StringUtils.isEmpty(tuoyun)) {
                    pick(2);
                } else {
                    k = 1;
                    startActivity(new Intent(this, LookImgActivity.class));
                }
                break;
            case R.id.tmimg:
                // Tapping a thumbnail always picks again, even when a server photo exists.
                pick(1);
                break;
            case R.id.tyimg:
                pick(2);
                break;
            case R.id.reason01://延迟装货
            case R.id.reason02:
            case R.id.reason03:
            case R.id.reason04:
                Map<String, Object> delay = params();
                // Each reason view sends its own displayed text as reason, so the server receives
                // the wording in the layout.
                delay.put("reason", ((TextView) v).getText().toString());
                post(Api.URL_API_DELAYEDLOADINGTIME, delay, "已延迟装货时间");
                break;
        }
    }

    /**
     * Returns a new map on each call, so callers can add fields without affecting other requests.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("protocol_id", protocolid);
        return map;
    }

    /** 提交，成功后提示并关闭页面 */
    private void post(String url, Map<String, Object> map, final String success) {
        // Reads the reply twice. The raw error_code goes to CustomTokenDialog, then Gson maps the
        // reply to CarProcessShipperDBean, and its flag decides the outcome. A flag equal to
        // RequestResult.RESULT_YES shows the given success text and closes the page. Any other
        // flag shows the server message and keeps the page open. A reply that cannot be parsed is
        // only printed.
        XUtil.Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("到达现场", result);
                try {
                    CustomTokenDialog.show(new JSONObject(result).getString("error_code"));
                    CarProcessShipperDBean bean = new Gson().fromJson(result, CarProcessShipperDBean.class);
                    if (RequestResult.RESULT_YES.equals(bean.getFlag())) {
                        ToastCommonUtils.showCommonToast(CarProcessLoadActivity.this, success);
                        finish();
                    } else {
                        ToastCommonUtils.showCommonToast(CarProcessLoadActivity.this, bean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * requestCode 1 stands for the pick-coal slip and 2 for the transport slip. onActivityResult
     * uses it to choose which file and thumbnail to update.
     */
    private void pick(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a Uri changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        try {
            // The current milliseconds in the name keep each pick in a distinct cache file. Any
            // requestCode other than 1 is treated as the transport slip.
            File file = new File(getCacheDir(), (requestCode == 1 ? "meiyun" : "tuoyun") + System.currentTimeMillis() + ".jpg");
            // The picked content Uri is copied into a real File, because XUtil uploads File values
            // as multipart parts.
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] b = new byte[8192];
            // Copies in 8192-byte blocks until read reports the end of the stream.
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            in.close();
            out.close();
            // The field and thumbnail are set only after the whole copy succeeds, so a submit
            // sends only a completely written file.
            if (requestCode == 1) {
                meiyunFile = file;
                tmimg.setImageURI(Uri.fromFile(file));
            } else {
                tuoyunFile = file;
                tyimg.setImageURI(Uri.fromFile(file));
            }
        } catch (Exception e) {
            // On any failure, the previously selected file and thumbnail stay as they were.
            e.printStackTrace();
        }
    }
}
