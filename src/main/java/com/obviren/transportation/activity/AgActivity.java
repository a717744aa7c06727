/*
 * Shows an agreement page in a WebView under a title bar with a back button. onCreate inflates the
 * layout, binds the views, then runs initData, which calls initView to configure and load the
 * page, then initListener, initTitle and loadData, the first and last of these being empty here.
 * The page comes from a fixed server address with JavaScript and DOM storage on and caching off.
 */
package com.obviren.transportation.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

/**   同意协议
 */
public class AgActivity extends BaseActivity {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Binding must come before initData, because loadwebView and initTitle use webView and
        // simpleTitleView, which stay null until bound.
        ButterKnife.bind(this);
        initData();

    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("同意协议");
        // The back arrow only closes this screen; no result is set for the caller.
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View view) {
                AgActivity.this.finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        loadwebView();
    }

    //初始化webview
    public void loadwebView() {
        // All settings are applied before loadUrl below so they govern the first page load.
        WebSettings setting = webView.getSettings();
        setting.setSupportZoom(true);//设置是否支持双击和捏合缩放效果
        setting.setBuiltInZoomControls(true);//设置是否内置了缩放控制，如果设置为true则同时支持双击和捏合缩放，
        setting.setJavaScriptEnabled(true);
        setting.setBlockNetworkImage(false);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This second cache-mode call replaces the LOAD_DEFAULT set above, so the page is loaded
        // from the network rather than from cache.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A wide viewport together with overview mode scales the page to fit the screen width when
        // it loads.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSavePassword(true);
        setting.setSaveFormData(true);
        setting.setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl("https://portal.example/Api/Article/register_protocol.html");
        webView.requestFocus();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Called once from onCreate; initView runs first, so the WebView is loading before the title
     * is set.
     */
    @Override
    protected void initData() {
        initView();
        initListener();
        initTitle();
        loadData();
    }
}
