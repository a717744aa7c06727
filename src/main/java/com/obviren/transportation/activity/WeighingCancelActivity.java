/*
 * Shows a page with a back-navigation title and a WebView whose address comes from the about
 * endpoint. initData runs initView, initListener, initTitle and loadData in order. The callback
 * reads data as a JSON object and decodes the whole reply into abort with Gson. For error code
 * "0000" it passes the content to loadwebView, and any other code shows the server message as a
 * toast.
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

public class WeighingCancelActivity extends BaseActivity {

    @BindView(R.id.act_abort_webView)
    WebView actAbortWebView;
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    /**
     * Set only in the loadData callback, from the decoded reply.
     */
    private Abort abort;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Layout and bindings come first because initTitle, reached through initData, uses
        // simpleTitleView.
        setContentView(R.layout.act_weighing_cancel);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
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
        XUtil.Post("https://api.transport.example/index.php/Api/Index/aboutUs", null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.v("修改成功",result.toString());
                try {
                    JSONObject jsonObject=new JSONObject(result.toString());
                    // getJSONObject requires data to be a JSON object. A string or JSON null there
                    // throws JSONException, which the catch only prints, so neither a toast nor a
                    // page appears.
                    JSONObject data=jsonObject.getJSONObject("data");
                    String message=(String)jsonObject.get("message");
                    String errCode=jsonObject.getString("error_code");
                    // The error code reaches CustomTokenDialog before any branching, for every
                    // reply that parsed this far.
                    CustomTokenDialog.show(errCode);
                    if(!(data.equals(""))){
                        Gson gson = new Gson();
                        // The same reply is parsed again by Gson to get typed access to
                        // error_code, message and content.
                        abort=gson.fromJson(result.toString(),Abort.class);
                        if(abort.getError_code().equals("0000")){
                            if(!(abort.getData().equals(""))){
                                // content goes to loadUrl, so it is loaded as an address, not
                                // rendered as markup.
                                loadwebView(abort.getData().getContent());
                            }else{
                                ToastCommonUtils.showCommonToast(WeighingCancelActivity.this,abort.getMessage());
                            }
                        }else{
                            ToastCommonUtils.showCommonToast(WeighingCancelActivity.this,abort.getMessage());
                        }
                    }else{
                        ToastCommonUtils.showCommonToast(WeighingCancelActivity.this,message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Applies the WebView settings on every call, then loads the address and gives the view focus.
     */
    public void loadwebView(String result){
        WebSettings setting=actAbortWebView.getSettings();
        setting.setSupportZoom(true);//设置支持放大和缩小
        setting.setBuiltInZoomControls(true);//显示缩放按钮
        setting.setJavaScriptEnabled(true);//是否支持Javascript
        setting.setBlockNetworkImage(false);//是否从网络获取图片·
        // LOAD_NO_CACHE, set below, replaces this mode, so the page is not served from cache.
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);//设置默认加载模式
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置网页在加载的时候排版
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置cache缓存的使用方式
        setting.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        setting.setLoadWithOverviewMode(true);//内容缩放至适应屏幕宽度
        setting.setSavePassword(true);//保存密码
        setting.setSaveFormData(true);//设置在webview中是否是保存表单数据.默认为true
        setting.setDomStorageEnabled(true);//DomStorage是否可用
        actAbortWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);//设置滚动条风格·
        actAbortWebView.loadUrl(result);
        actAbortWebView.requestFocus();//设置webView获取焦点
    }

    @Override
    protected void initData() {
        // This order puts the request last, after the title and listeners are set up.
        initView();
        initListener();
        initTitle();
        loadData();
    }
}
