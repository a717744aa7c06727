/*
 * Form for registering a vehicle. Each of four image views opens the gallery with its index as the
 * requestCode; onActivityResult copies the picked image into a cache file named from picNames,
 * stores it in pics and shows it. The submit button runs isCommit, which needs the plate, the
 * phone and all four files. loadData then posts these with the stored m_id and token, one file
 * under each picNames key, to bindCar, and on "0000" moves to CheckActivity.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description: 添加车辆（车牌号、联系电话、行驶证、道路运输证、车头及车身照片）
 */
public class NewCarActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_newcar_run)
    ImageView actNewcarRun;
    @BindView(R.id.act_newcar_transport)
    ImageView actNewcarTransport;
    @BindView(R.id.act_newcar_face)
    ImageView actNewcarFace;
    @BindView(R.id.act_newcar_sign)
    ImageView actNewcarSign;
    @BindView(R.id.act_newcar_btn)
    Button actNewcarBtn;
    @BindView(R.id.act_newcar_carcount)
    EditText actNewcarCarcount;
    @BindView(R.id.act_newcar_carphone)
    EditText actNewcarCarphone;

    private SharedPreferences sharedPreferences;
    // 四张照片：行驶证、道路运输证、车头、车身侧面（下标即选图的 requestCode）
    private String[] picNames = {"drive_license", "road_license", "front_pic", "side_pic"};
    /**
     * Kept parallel to picNames and picViews by index; a null entry means that photo has not been
     * picked yet.
     */
    private File[] pics = new File[4];
    /**
     * Filled in initView in the order run, transport, face, sign, matching picNames; e.g. index 2
     * is actNewcarFace with key "front_pic".
     */
    private ImageView[] picViews;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_newcar);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        initView();
        initListener();
        initTitle();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("添加车辆");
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
        // Must be built after ButterKnife.bind, or the array would hold null views and
        // initListener would fail.
        picViews = new ImageView[]{actNewcarRun, actNewcarTransport, actNewcarFace, actNewcarSign};
    }

    @Override
    protected void initListener() {
        for (ImageView picView : picViews) {
            picView.setOnClickListener(this);
        }
        actNewcarBtn.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("car_number", commonUtil.getString(actNewcarCarcount));
        map.put("car_phone", commonUtil.getString(actNewcarCarphone));
        for (int i = 0; i < pics.length; i++) {
            // Each File is put as the value under its key; from onClick, isCommit has already made
            // sure none is null.
            map.put(picNames[i], pics[i]);
        }
        XUtil.Post("https://server.example/index.php/Api/Car/bindCar", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("添加车辆", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String message = jsonObject.getString("message");
                    String errCode = jsonObject.getString("error_code");
                    CustomTokenDialog.show(errCode);
                    if (errCode.equals("0000")) {
                        ToastCommonUtils.showCommonToast(NewCarActivity.this, "提交成功，请等待审核");
                        commonUtil.gotoActivity(NewCarActivity.this, CheckActivity.class, true);
                    } else {
                        ToastCommonUtils.showCommonToast(NewCarActivity.this, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Submit is handled first and returns, so the loop below only deals with the four photo
        // views.
        if (v.getId() == R.id.act_newcar_btn) {
            if (isCommit()) {
                loadData();
            }
            return;
        }
        for (int i = 0; i < picViews.length; i++) {
            // Views are compared by identity, and the matching index doubles as the requestCode;
            // e.g. tapping actNewcarTransport sends request 1.
            if (v == picViews[i]) {
                // 从相册选择图片
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, i);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks, missing data and any requestCode of 4 or more, which would be
        // out of range for pics and picNames.
        if (resultCode != RESULT_OK || data == null || data.getData() == null || requestCode >= pics.length) {
            return;
        }
        // 把选中的图片复制到缓存文件，提交时上传
        File file = new File(getCacheDir(), "newcar_" + picNames[requestCode] + ".jpg");
        // Copying into the cache directory detaches the upload from the content URI; the fixed
        // name per slot means picking again for a slot overwrites its earlier copy.
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(file);
            // The copy moves 8192 bytes at a time until read returns -1.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            // On any failure the slot keeps the File it held before, if any.
            ToastCommonUtils.showCommonToast(this, "图片读取失败");
            return;
        }
        // The slot is set only after the copy has finished without an exception.
        pics[requestCode] = file;
        // The whole file is decoded at full size for the preview.
        picViews[requestCode].setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }

    public boolean isCommit() {
        if (commonUtil.getString(actNewcarCarcount).equals("")) {
            ToastCommonUtils.showCommonToast(this, "请输入车牌号");
            return false;
        }
        if (commonUtil.getString(actNewcarCarphone).equals("")) {
            ToastCommonUtils.showCommonToast(this, "请输入联系电话");
            return false;
        }
        // A single missing photo blocks submit; the checks run plate, then phone, then photos.
        for (File pic : pics) {
            if (pic == null) {
                ToastCommonUtils.showCommonToast(this, "请上传全部照片");
                return false;
            }
        }
        return true;
    }
}
