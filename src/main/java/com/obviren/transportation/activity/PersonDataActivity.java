/*
 * Shows and edits the signed-in user's profile: avatar, phone, WeChat binding and the way into a
 * password change. initView loads credentials from the "user" preferences, and userMap turns them
 * into the m_id/token pair that each request here starts from, so initView must run before
 * loadData or any click. loadData fetches the avatar and the binding state. A row tap opens
 * another screen, starts a WeChat authorization whose openid is posted back, or opens the gallery,
 * whose pick onActivityResult copies to a file and uploads. RealNameActivity also uses the static
 * pickImage and saveImage.
 */
package com.obviren.transportation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.SDPath;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.CircleImageView;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.api.Api;
import com.obviren.transportation.customview.CustomTokenDialog;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 个人资料：头像、手机号、微信绑定、修改密码
 */
public class PersonDataActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_person_imgIcon)
    CircleImageView actPersonImgIcon;
    @BindView(R.id.act_person_img)
    RelativeLayout actPersonImg;
    @BindView(R.id.act_person_phone)
    RelativeLayout actPersonPhone;
    @BindView(R.id.act_person_wchat)
    RelativeLayout actPersonWchat;
    @BindView(R.id.act_person_pwd)
    RelativeLayout actPersonPwd;
    @BindView(R.id.act_persondata_wchat)
    TextView actPersondataWchat;
    @BindView(R.id.act_persondata_phone)
    TextView actPersondataPhone;
    /**
     * Set in initView and null until then, so userMap would fail if called earlier.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_persondata);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("个人资料");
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
        // The phone comes from the local cache, such as the value RegisterActivity stores after a
        // successful registration, not from the server response in loadData.
        actPersondataPhone.setText(sharedPreferences.getString("user_phone", ""));
    }

    @Override
    protected void initListener() {
        actPersonImg.setOnClickListener(this);
        actPersonPhone.setOnClickListener(this);
        actPersonWchat.setOnClickListener(this);
        actPersonPwd.setOnClickListener(this);
    }

    /**
     * Builds a fresh mutable map on each call, so callers can add their own keys (openid,
     * head_pic) without affecting other requests. Missing preferences become empty strings rather
     * than null.
     */
    private Map<String, Object> userMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        return map;
    }

    /**
     * 头像和微信绑定状态
     */
    @Override
    protected void loadData() {
        XUtil.Post(Api.URL_API_MINE, userMap(), new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("个人资料", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The dialog receives every error code, including "0000", before the success
                    // branch runs.
                    CustomTokenDialog.show(jsonObject.getString("error_code"));
                    if (jsonObject.getString("error_code").equals("0000")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        showHead(data.optString("head_pic"));
                        // optString yields "" when wx_openid is absent or empty, so both cases
                        // show 未绑定; any other value shows 已绑定.
                        actPersondataWchat.setText(data.optString("wx_openid").equals("") ? "未绑定" : "已绑定");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showHead(String url) {
        // An empty URL leaves the current image untouched. The placeholder shows only while
        // Picasso fetches a non-empty URL.
        if (!url.equals("")) {
            Picasso.with(this).load(url).placeholder(R.mipmap.ic_launcher).into(actPersonImgIcon);
        }
    }

    /**
     * 绑定微信
     */
    private void bindWeChat() {
        // getPlatformInfo runs the WeChat authorization and reports through this listener. Only
        // onComplete contacts the server, onError just shows a toast, and start and cancel are
        // ignored.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {
                Map<String, Object> map = userMap();
                // Adds the openid from the authorization result to the standard m_id/token map.
                // The label switches to 已绑定 only when the server answers "0000".
                map.put("openid", info.get("openid"));
                XUtil.Post(Api.URL_API_BINDWECHAT, map, new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Log.v("绑定微信", result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            CustomTokenDialog.show(jsonObject.getString("error_code"));
                            ToastCommonUtils.showCommonToast(PersonDataActivity.this, jsonObject.getString("message"));
                            if (jsonObject.getString("error_code").equals("0000")) {
                                actPersondataWchat.setText("已绑定");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastCommonUtils.showCommonToast(PersonDataActivity.this, "授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    /**
     * 选择图片（系统相册）
     */
    static void pickImage(Activity activity, int requestCode) {
        // The requestCode passes through unchanged, so the caller's onActivityResult can tell
        // which picker returned: 1 here, 0 to 5 in RealNameActivity.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }

    /**
     * 把相册返回的图片存为文件，以便上传
     */
    static File saveImage(Activity activity, Uri uri, String name) {
        // The file is named after the caller's key, so picking again with the same name overwrites
        // the earlier copy; "head", for example, always becomes head.jpg.
        File file = new File(SDPath.getSDPath(activity), name + ".jpg");
        try {
            InputStream in = activity.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            // Copies in 8192-byte chunks until read reports end of stream (-1), writing only the n
            // bytes actually read on each pass.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure to open, read or write returns null, which callers treat as no image
            // picked.
            return null;
        }
        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the avatar picker started in onClick, with a successful result that
        // carries a Uri, goes on to the upload.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = saveImage(this, data.getData(), "head");
        if (file == null) {
            return;
        }
        // The upload reuses the credential map with the saved file under head_pic. On "0000" the
        // head_pic URL returned by the server replaces the avatar; if that key is missing,
        // getString throws and the catch swallows it.
        Map<String, Object> map = userMap();
        map.put("head_pic", file);
        XUtil.Post(Api.URL_API_CHANGEHEADER, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改头像", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    CustomTokenDialog.show(jsonObject.getString("error_code"));
                    ToastCommonUtils.showCommonToast(PersonDataActivity.this, jsonObject.getString("message"));
                    if (jsonObject.getString("error_code").equals("0000")) {
                        showHead(jsonObject.getJSONObject("data").getString("head_pic"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The phone and password rows both open another screen but pass different flags to
        // gotoActivity. The WeChat row authorizes in place.
        switch (v.getId()) {
            case R.id.act_person_img:
                pickImage(this, 1);
                break;
            case R.id.act_person_phone:
                commonUtil.gotoActivity(this, ChangePhoneActivity.class, true);
                break;
            case R.id.act_person_wchat:
                bindWeChat();
                break;
            case R.id.act_person_pwd:
                commonUtil.gotoActivity(this, ChangePwdActivity.class, false);
                break;
            default:
                break;
        }
    }
}
