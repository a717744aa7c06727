/*
 * Shows an about page whose body comes from the server as HTML. On creation the views are bound
 * and initData runs initView, initListener, initTitle and then loadData in that order. loadData
 * posts to the aboutUs endpoint, and Gson parses the reply into an Abort. With error_code "0000"
 * the data content is rendered in the WebView; any other code shows the server message as a toast.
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

public class AbortActivity extends BaseActivity {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_abort_webView)
    WebView actAbortWebView;
    private Abort abort;
    String title;
    String content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.act_abort);
        // Binding must follow setContentView so the title view and WebView exist, because
        // initTitle and loadwebView use these fields.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("关于");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View view) {
                AbortActivity.this.finish();
            }
        }, null);
    }

    @Override
    protected void initView() {

        // Both extras are null when the caller did not supply them.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void loadData() {
        XUtil.Post("https://api.transport.example/index.php/Api/Index/aboutUs", null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改成功", result.toString());
                try {
                    // getJSONObject throws JSONException when "data" is missing or is not an
                    // object, so such replies end in the catch below and nothing is shown.
                    if (!new JSONObject(result.toString()).getJSONObject("data").equals("")) {
                        Gson gson = new Gson();
                        abort = gson.fromJson(result.toString(), Abort.class);
                        // "0000" is the success code; only then is the HTML body taken from
                        // data.content.
                        if (abort.getError_code().equals("0000") && !abort.getData().equals("")) {
                            loadwebView(abort.getData().getContent());
                        } else {
                            ToastCommonUtils.showCommonToast(AbortActivity.this, abort.getMessage());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //加载webView
    public void loadwebView(String content) {
        WebSettings setting = actAbortWebView.getSettings();
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        //支持js
        setting.setJavaScriptEnabled(true);
        setting.setBlockNetworkImage(false);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This later call replaces the LOAD_DEFAULT set above, so the page is fetched without the
        // WebView cache.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 自适应分辨率
        setting.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        setting.setLoadWithOverviewMode(true);

        // 保存表单数据
        setting.setSavePassword(true);
        setting.setSaveFormData(true);

        // 开启 DOM storage API 功能
        setting.setDomStorageEnabled(true);
        actAbortWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // The HTML string is loaded directly with a null base URL and UTF-8 encoding, so no
        // relative links are resolved against a server address.
        actAbortWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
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
