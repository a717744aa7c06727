/*
 * Event-report screen. On start it asks the server for event categories and writes up to three of
 * them onto the category buttons, keeping each category id in the button's tag. Tapping a button
 * copies that tag into cate_id and highlights the button. Gallery picks are copied into cache
 * files held in photoList, which PhotoAdapter shows in the grid. The location text comes either
 * from BaseActivity's fix or from the static address view of LoceventActivity, which is read in
 * onResume. submit checks the description and the category, posts everything with the photos as
 * files, and closes on code "0000".
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.R;
import com.obviren.transportation.api.Api;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上报事件：事件类型、事件描述、照片、地点
 */
public class SubmitActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_sumbit_photo)
    ImageView actSumbitPhoto;
    @BindView(R.id.act_submit_event)
    EditText actSubmitEvent;
    @BindView(R.id.act_submit_btn)
    Button actSubmitBtn;
    @BindView(R.id.act_submit_car)
    Button actSubmitCar;
    @BindView(R.id.act_submit_supper)
    Button actSubmitSupper;
    @BindView(R.id.act_submit_weather)
    Button actSubmitWeather;
    @BindView(R.id.relativell)
    RelativeLayout relativell;
    @BindView(R.id.act_submit_gridView)
    GridView actSubmitGridView;
    @BindView(R.id.linearllll)
    LinearLayout linearllll;
    @BindView(R.id.act_sumbit_location)
    TextView actSumbitLocation;
    @BindView(R.id.loc_img)
    ImageView locImg;

    /**
     * Opened in initView, and read by loadData and submit for user_id and user_token, so initView
     * must run before either of them.
     */
    private SharedPreferences sharedPreferences;
    // 选中的事件类型
    private String cate_id;
    // 选中的照片
    private List<File> photoList = new ArrayList<>();
    /**
     * Reads photoList directly, so each append in onActivityResult appears once
     * notifyDataSetChanged is called.
     */
    private PhotoAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_submit);
        ButterKnife.bind(this);
        initData();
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
    }

    @Override
    protected void initView() {
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        photoAdapter = new PhotoAdapter();
        actSubmitGridView.setAdapter(photoAdapter);
        // Only a non-empty location inherited from BaseActivity replaces the layout's own text;
        // null or "" leaves that text as it is.
        if (addressLocation != null && !addressLocation.equals("")) {
            actSumbitLocation.setText(addressLocation);
        }
    }

    @Override
    protected void initListener() {
        actSumbitPhoto.setOnClickListener(this);
        actSubmitBtn.setOnClickListener(this);
        actSubmitCar.setOnClickListener(this);
        actSubmitSupper.setOnClickListener(this);
        actSubmitWeather.setOnClickListener(this);
        relativell.setOnClickListener(this);
        locImg.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Runs again on each return from LoceventActivity, so a place picked there overwrites
        // whatever initView put in the location text; an empty pick leaves the text unchanged.
        super.onResume();
        // 在 LoceventActivity 中选定的地点
        if (LoceventActivity.address != null && LoceventActivity.address.getText().length() > 0) {
            actSumbitLocation.setText(LoceventActivity.address.getText());
        }
    }

    // 事件类型
    @Override
    protected void loadData() {
        // Both credentials fall back to "" when they are missing from preferences, and are sent as
        // such.
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        XUtil.Post(Api.URL_API_EVENTYPE, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("事件类型", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("error_code");
                    // Called with every response code, before the success check.
                    CustomTokenDialog.show(errCode);
                    if (errCode.equals("0000")) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        // The loop stops at the shorter of the two arrays. With five categories
                        // only the first three are shown. With two, the third button keeps its
                        // layout text and gets no tag, so onClick ignores taps on it.
                        Button[] buttons = {actSubmitCar, actSubmitSupper, actSubmitWeather};
                        for (int i = 0; i < buttons.length && i < data.length(); i++) {
                            buttons[i].setText(data.getJSONObject(i).getString("cate_name"));
                            buttons[i].setTag(data.getJSONObject(i).getString("cate_id"));
                        }
                    } else {
                        ToastCommonUtils.showCommonToast(SubmitActivity.this, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_sumbit_photo:
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // Request code 100 is the only one onActivityResult acts on.
                startActivityForResult(intent, 100);
                break;
            case R.id.act_submit_car:
            case R.id.act_submit_supper:
            case R.id.act_submit_weather:
                // An untagged button (categories not loaded, or fewer than three) changes neither
                // cate_id nor the highlight.
                if (v.getTag() != null) {
                    cate_id = v.getTag().toString();
                    // All three buttons are reset before the tapped one turns orange, so only one
                    // button looks selected at a time.
                    actSubmitCar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    actSubmitSupper.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    actSubmitWeather.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    v.setBackgroundColor(Color.parseColor("#FF9800"));
                }
                break;
            case R.id.relativell:
            case R.id.loc_img:
                // LoceventActivity fills its static address view, and onResume copies it back here
                // when this screen shows again.
                startActivity(new Intent(this, LoceventActivity.class));
                break;
            case R.id.act_submit_btn:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, or results with no URI, leave photoList as it is.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                // The millisecond timestamp keeps each copy's name apart, so picking the same
                // image twice gives two files and two grid cells.
                File file = new File(getCacheDir(), "event_" + System.currentTimeMillis() + ".jpg");
                InputStream in = getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int len;
                // read returns -1 at end of stream, which ends the loop; each chunk is at most
                // 8192 bytes.
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                in.close();
                out.close();
                // Appended only after the whole copy has succeeded; an exception on the way leaves
                // the list unchanged and shows a toast instead.
                photoList.add(file);
                photoAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                ToastCommonUtils.showCommonToast(this, "图片读取失败");
            }
        }
    }

    // 提交事件
    private void submit() {
        // The trimmed description is checked before the category, so empty text is reported first
        // even when no category was chosen either.
        String event = actSubmitEvent.getText().toString().trim();
        if (event.equals("")) {
            ToastCommonUtils.showCommonToast(this, "请输入事件内容");
            return;
        }
        if (cate_id == null) {
            ToastCommonUtils.showCommonToast(this, "请选择事件类型");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("cate_id", cate_id);
        map.put("event_desc", event);
        // Sends whatever the location view shows at submit time, whether it came from BaseActivity
        // or LoceventActivity.
        map.put("address", actSumbitLocation.getText().toString());
        // Coordinates come from the inherited latLocation and lngLocation fields; only the address
        // text is taken from the location view.
        map.put("event_lat", latLocation);
        map.put("event_lng", lngLocation);
        // Each photo goes under its own key by index: two photos become event_pic0 and event_pic1,
        // and with no photos no picture key is sent.
        for (int i = 0; i < photoList.size(); i++) {
            map.put("event_pic" + i, photoList.get(i));
        }
        XUtil.Post(Api.URL_API_NEWEVENT, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("上报事件", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("error_code");
                    CustomTokenDialog.show(errCode);
                    // The server message is shown for every reply. The screen closes only on
                    // "0000", so on any other code the entered data stays for another try.
                    ToastCommonUtils.showCommonToast(SubmitActivity.this, jsonObject.getString("message"));
                    if (errCode.equals("0000")) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 照片
    class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public Object getItem(int position) {
            return photoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                // Inflated against the grid as parent but not attached to it, so the item layout's
                // own size parameters apply.
                view = LayoutInflater.from(SubmitActivity.this).inflate(R.layout.item_img, viewGroup, false);
            }
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            // Decodes the cached file by path on every bind, so a recycled cell always shows the
            // photo for its current position.
            imageView.setImageBitmap(BitmapFactory.decodeFile(photoList.get(position).getPath()));
            return view;
        }
    }
}
