/*
 * A settings screen for push notifications, cache clearing, feedback, the about page and logout.
 * The push checkbox mirrors JPush's stopped state, and its listener turns push on or off, so
 * toggling the row switches push too. The cache size is the recursive byte total of the app cache
 * directory and the SDPath directory; it is measured for display and, with delete set, emptied in
 * the same walk. Logout clears the stored session, finishes the activities returned by getInstance
 * and opens LoginActivity.
 */
package com.obviren.transportation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.SDPath;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.api.Api;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 设置
 */
public class SttingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_setting_push)
    RelativeLayout actSettingPush;
    @BindView(R.id.act_setting_sugg)
    RelativeLayout actSettingSugg;
    @BindView(R.id.act_setting_about)
    RelativeLayout actSettingAbout;
    @BindView(R.id.act_setting_clear)
    LinearLayout actSettingClear;
    @BindView(R.id.act_setting_cancel)
    RelativeLayout actSettingCancel;
    @BindView(R.id.cleanTv)
    TextView cleanTv;
    // 消息推送开关
    @BindView(R.id.shopMessage_switchId)
    CheckBox shopMessageSwitchId;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("设置");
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
        // Checked means push is not stopped, so the box reflects JPush's actual state each time
        // the screen opens rather than a saved preference.
        shopMessageSwitchId.setChecked(!JPushInterface.isPushStopped(this));
        cleanTv.setText(formatSize(cacheSize(false)));
    }

    @Override
    protected void initListener() {
        actSettingPush.setOnClickListener(this);
        actSettingSugg.setOnClickListener(this);
        actSettingAbout.setOnClickListener(this);
        actSettingClear.setOnClickListener(this);
        actSettingCancel.setOnClickListener(this);
        shopMessageSwitchId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    //退出登录
    private void logout() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        XUtil.Post(Api.URL_API_LOGOUT, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("退出登录", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errCode = jsonObject.getString("error_code");
                    CustomTokenDialog.show(errCode);
                    if (errCode.equals("0000")) {
                        // Only the session keys are removed. user_phone and the other entries
                        // stay, so the phone remains cached for the next login.
                        sharedPreferences.edit().remove("user_id").remove("user_token").remove("user_type").commit();
                        // 关闭主页
                        for (Activity activity : getInstance()) {
                            activity.finish();
                        }
                        commonUtil.gotoActivity(SttingActivity.this, LoginActivity.class, true);
                    } else {
                        ToastCommonUtils.showCommonToast(SttingActivity.this, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 缓存大小（内部缓存和 SDPath 缓存目录）；delete 为 true 时同时清空
     */
    private long cacheSize(boolean delete) {
        long size = 0;
        // The set keeps one entry when both directories are the same path, so it is neither
        // counted nor cleared twice. It uses the same SDPath.getSDPath call that
        // PersonDataActivity.saveImage uses for picked photos.
        Set<File> dirs = new HashSet<File>(Arrays.asList(getCacheDir(), SDPath.getSDPath(this)));
        for (File dir : dirs) {
            size += size(dir, delete);
        }
        return size;
    }

    private long size(File file, boolean delete) {
        // A null or missing directory adds 0, so an unavailable external path does not break the
        // total.
        if (file == null || !file.exists()) {
            return 0;
        }
        long size = 0;
        // listFiles returns null for a plain file or an unreadable directory, which then counts as
        // empty.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Only file lengths are summed, and a directory adds the total of its contents: a
                // folder holding files of 300 and 700 bytes adds 1000.
                size += f.isDirectory() ? size(f, delete) : f.length();
                if (delete) {
                    // Each entry is deleted after it is measured, and a subdirectory only after
                    // the recursive call has emptied it. The top-level directory itself is kept.
                    f.delete();
                }
            }
        }
        return size;
    }

    private String formatSize(long size) {
        // Below 1 MiB the size is shown in KB, otherwise in MB, both to two decimals: 512000 bytes
        // gives 500.00KB and 3145728 gives 3.00MB.
        if (size < 1024 * 1024) {
            return String.format("%.2fKB", size / 1024.0);
        }
        return String.format("%.2fMB", size / 1024.0 / 1024.0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_setting_push:
                // toggle fires the checkbox listener, so tapping the row switches push just like
                // tapping the box.
                shopMessageSwitchId.toggle();
                break;
            case R.id.act_setting_sugg:
                commonUtil.gotoActivity(this, SuggestionActivity.class, false);
                break;
            case R.id.act_setting_about:
                commonUtil.gotoActivity(this, AbortActivity.class, false);
                break;
            case R.id.act_setting_clear:
                // Clears first, then measures again, so the label shows what actually remains
                // rather than assuming zero.
                cacheSize(true);
                cleanTv.setText(formatSize(cacheSize(false)));
                ToastCommonUtils.showCommonToast(this, "清除成功");
                break;
            case R.id.act_setting_cancel:
                logout();
                break;
        }
    }
}
