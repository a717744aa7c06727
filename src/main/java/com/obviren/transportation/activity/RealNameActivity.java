/*
 * Collects a real name, an 18-character ID number and six document photos, then submits them
 * together. NAMES, images (built in initView) and files share one index, and that index is also
 * the picker's request code, so the order of all three must stay aligned. initData runs initView
 * before initListener because the listener loop needs images. It never calls loadData, so
 * submission happens only from the button after validation.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import com.obviren.transportation.api.Api;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 实名认证：姓名、身份证号和六张证件照
 */
public class RealNameActivity extends BaseActivity implements View.OnClickListener {

    // 上传的参数名，与图片一一对应
    private static final String[] NAMES = {"card_front", "card_verso", "card_hand", "run_front", "run_verso", "certificate"};

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_real_name)
    EditText actRealName;
    @BindView(R.id.act_real_cardcount)
    EditText actRealCardcount;
    @BindView(R.id.act_realname_card_front)
    ImageView actRealnameCardFront;
    @BindView(R.id.act_realname_card_verso)
    ImageView actRealnameCardVerso;
    @BindView(R.id.act_realname_card_hand)
    ImageView actRealnameCardHand;
    @BindView(R.id.act_realname_run_fornt)
    ImageView actRealnameRunFornt;
    @BindView(R.id.act_realname_run_verso)
    ImageView actRealnameRunVerso;
    @BindView(R.id.act_realname_certificate)
    ImageView actRealnameCertificate;
    @BindView(R.id.act_real_btn)
    Button actRealBtn;
    private SharedPreferences sharedPreferences;
    private ImageView[] images;
    /**
     * All slots start null. A slot becomes non-null only after a picked image is copied
     * successfully, and submission stays blocked while any slot is null.
     */
    private File[] files = new File[NAMES.length];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_realname);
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
        simpleTitleView.setTitle("实名认证");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // The order must match NAMES: the third view, index 2, is the hand-held card photo, saved
        // and uploaded as card_hand.
        images = new ImageView[]{actRealnameCardFront, actRealnameCardVerso, actRealnameCardHand,
                actRealnameRunFornt, actRealnameRunVerso, actRealnameCertificate};
    }

    @Override
    protected void initListener() {
        for (ImageView image : images) {
            image.setOnClickListener(this);
        }
        actRealBtn.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("real_name", commonUtil.getString(actRealName));
        map.put("id_card", commonUtil.getString(actRealCardcount));
        // Each photo is sent under its NAMES key; the validation in onClick guarantees none is
        // null here.
        for (int i = 0; i < NAMES.length; i++) {
            map.put(NAMES[i], files[i]);
        }
        XUtil.Post(Api.URL_API_REALNAME, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("实名认证", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    CustomTokenDialog.show(jsonObject.getString("error_code"));
                    ToastCommonUtils.showCommonToast(RealNameActivity.this, jsonObject.getString("message"));
                    if (jsonObject.getString("error_code").equals("0000")) {
                        // The screen closes only on "0000". On any other code the toast shows the
                        // server message and the user can retry.
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 0 to 5 come from pickImage in onClick. Any other code, a cancelled pick or
        // a missing Uri is ignored.
        if (requestCode < NAMES.length && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // A failed copy stores null and drops any earlier photo for that slot, so submission
            // stays blocked until the photo is picked again. A repeat pick overwrites the same
            // named file.
            files[requestCode] = PersonDataActivity.saveImage(this, data.getData(), NAMES[requestCode]);
            if (files[requestCode] != null) {
                // The preview is decoded from the saved copy rather than the original Uri, so it
                // shows exactly what will be uploaded.
                images[requestCode].setImageBitmap(BitmapFactory.decodeFile(files[requestCode].getPath()));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.act_real_btn) {
            // The checks stop at the first failure: an empty name, then an ID length other than 18
            // (a 15-character number is rejected), then any missing photo.
            if (commonUtil.getString(actRealName).equals("")) {
                ToastCommonUtils.showCommonToast(this, "请输入真实姓名");
            } else if (commonUtil.getString(actRealCardcount).length() != 18) {
                ToastCommonUtils.showCommonToast(this, "请输入正确的身份证号");
            } else if (Arrays.asList(files).contains(null)) {
                ToastCommonUtils.showCommonToast(this, "请上传全部证件照片");
            } else {
                loadData();
            }
            return;
        }
        for (int i = 0; i < images.length; i++) {
            // Views are matched by identity, and the matching index becomes the request code;
            // tapping the run-verso view starts the picker with code 4.
            if (v == images[i]) {
                PersonDataActivity.pickImage(this, i);
            }
        }
    }
}
