/*
 * Shows one common problem's HTML body in a WebView, with the passed-in title on the title bar.
 * The title and content extras read in initView feed both initTitle and loadData, so initData runs
 * initView first. loadData configures the WebView and renders the content string directly without
 * fetching anything.
 */
package com.obviren.transportation.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.Entity.Abort;
import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class OffenProblemContentActivity extends BaseActivity {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_abort_webView)
    WebView actAbortWebView;
    String title;
    String content;
    private Abort abort;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout and the view bindings are set up before the superclass onCreate runs.
        setContentView(R.layout.act_abort);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initTitle() {
        // title comes from the intent extra read in initView and is null if that extra was absent.
        simpleTitleView.setTitle(title);
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

        WebSettings setting = actAbortWebView.getSettings();
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);// 设置出现缩放工具
        setting.setJavaScriptEnabled(true);// 支持js
        setting.setBlockNetworkImage(false);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This later call replaces the LOAD_DEFAULT set above, so the view uses no cache.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);// 自适应屏幕
        setting.setSavePassword(true);
        setting.setSaveFormData(true);
        setting.setDomStorageEnabled(true);

        actAbortWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // With a null base URL the content string from initView is rendered as UTF-8 HTML.
        actAbortWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        actAbortWebView.requestFocus();

    }

    @Override
    protected void initData() {
        // initView must run before initTitle and loadData, because both use the title and content
        // that it reads.
        initView();
        initListener();
        initTitle();
        loadData();
    }
}
