/*
 * Shows a page, loaded by address, in a web view under a titled bar with a back arrow. onCreate
 * binds the views and then runs initData, which sets the title and calls loadData. loadData posts
 * to the server without parameters. When the reply has a non-empty "data", it is parsed with Gson
 * into abort, and its content string is loaded into actAbortWebView if the error code is "0000".
 * Otherwise the server's message is shown as a toast.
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
import com.obviren.transportation.customview.CustomTokenDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcessEndActivity  extends BaseActivity {
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_abort_webView)
    WebView actAbortWebView;
    private Abort abort;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.act_processend);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // initData relies on simpleTitleView and actAbortWebView, which ButterKnife.bind has
        // already filled above.
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("关于");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View btn) {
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
        XUtil.Post("https://api.example/index.php/Api/Index/aboutUs", null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改成功", result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when a key is missing, so the bare read of
                    // "message" below only checks that the key exists. Any missing key ends in the
                    // catch, which just prints the trace.
                    String data = jsonObject.getString("data");
                    jsonObject.getString("message");
                    String errCode = jsonObject.getString("error_code");
                    CustomTokenDialog.show(errCode);
                    // An empty "data" string skips parsing entirely, leaving the web view blank
                    // with no toast.
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        abort = gson.fromJson(result
                                .toString(), Abort.class);
                        if (abort.getError_code().equals("0000") && !abort.getData().equals("")) {
                            loadwebView(abort.getData().getContent());
                        } else {
                            ToastCommonUtils.showCommonToast(ProcessEndActivity.this, abort.getMessage());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Enables zoom controls, JavaScript and DOM storage, makes the page fit the screen width, and
     * loads the given address with caching turned off.
     */
    public void loadwebView(String url) {
        WebSettings webSettings = actAbortWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This later call replaces the LOAD_DEFAULT set above, so the page is never served from
        // the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A wide viewport together with overview mode starts the page zoomed out to the screen
        // width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setDomStorageEnabled(true);
        actAbortWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        actAbortWebView.loadUrl(url);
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
