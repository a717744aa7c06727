/*
 * Shows a titled screen with a WebView whose content comes from a network request. onCreate binds
 * the views and then calls initData, which runs initView, initListener, initTitle and loadData in
 * that order. loadData posts to the server, parses the reply first with JSONObject and then with
 * Gson into an Abort, and on success passes its content string to loadwebView. Failures show the
 * server's message as a toast; a reply that cannot be parsed is only printed.
 */
package com.obviren.transportation.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.Abort;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeImgActivity extends BaseActivity {
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_abort_webView)
    WebView actAbortWebView;
    private Abort abort;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.act_abort);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // initData runs here, after the views are bound, because the title and WebView setup
        // dereference the bound fields.
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("关于");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        XUtil.Post("https://api.freight.example/index.php/Api/Index/aboutUs", null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改成功", result.toString());
                try {
                    JSONObject object = new JSONObject(result.toString());
                    // getString throws JSONException when the reply lacks a data or message key.
                    // That lands in the catch below and shows no toast.
                    String data = object.getString("data");
                    String message = object.getString("message");
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        abort = gson.fromJson(result.toString(), Abort.class);
                        // An error_code of "0000" loads the returned content. Any other code shows
                        // a toast with the message parsed into the Abort object.
                        if (abort.getError_code().equals("0000") && !abort.getData().equals("")) {
                            loadwebView(abort.getData().getContent());
                        } else {
                            ToastCommonUtils.showCommonToast(ChangeImgActivity.this, abort.getMessage());
                        }

                    } else {
                        ToastCommonUtils.showCommonToast(ChangeImgActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Applies all the WebSettings first, then loads the given address and takes focus. The
     * settings are in place before loadUrl, so the first page load uses them.
     */
    public void loadwebView(String url) {
        // 获取WebSetting对象
        WebSettings settings = actAbortWebView.getSettings();
        // 设置支持缩放
        settings.setSupportZoom(true);
        // 设置使用内置的缩放机制
        settings.setBuiltInZoomControls(true);
        // 设置使用JavaScript脚本
        settings.setJavaScriptEnabled(true);
        // 设置是否阻塞加载网络图片 true为阻塞
        settings.setBlockNetworkImage(false);
        // 默认缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A wide viewport, combined with load-with-overview-mode on the next call, lays the page
        // out at its declared width and then zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        // 缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        // 存储密码
        settings.setSavePassword(true);
        // 存储表单数据
        settings.setSaveFormData(true);
        // 启用DOM存储
        settings.setDomStorageEnabled(true);
        actAbortWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // 滚动条风格 为0就是不给滚动条留空间
        actAbortWebView.loadUrl(url);
        // Requesting focus lets the WebView receive key input right away.
        actAbortWebView.requestFocus();
    }

    @Override
    protected void initData() {
        initView();
        initListener();
        initTitle();
        loadData();
    }
}
