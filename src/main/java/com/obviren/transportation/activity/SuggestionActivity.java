/*
 * Feedback screen. The text typed into the edit field is posted, together with the stored user id
 * and token, to the suggestion endpoint. Empty text is refused with a toast before any request is
 * made. The server's message is shown for every reply, and the screen closes only when the error
 * code is "0000".
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.api.Api;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 意见反馈
 */
public class SuggestionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_suggestion_ed)
    EditText actSuggestionEd;
    @BindView(R.id.act_suggestion_btn)
    Button actSuggestionBtn;
    /**
     * Opened in initView and read on each submit for user_id and user_token, both defaulting to ""
     * when absent.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_suggestion);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("意见反馈");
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
    }

    @Override
    protected void initListener() {
        actSuggestionBtn.setOnClickListener(this);
    }

    /**
     * Nothing is fetched when the screen opens; the only request is the one sent from onClick.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_suggestion_btn:
                String content = commonUtil.getString(actSuggestionEd);
                if (content.equals("")) {
                    ToastCommonUtils.showCommonToast(this, "请输入您的意见或建议");
                    return;
                }
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("m_id", sharedPreferences.getString("user_id", ""));
                map.put("token", sharedPreferences.getString("user_token", ""));
                map.put("content", content);
                XUtil.Post(Api.URL_API_SUGGESTION, map, new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Log.v("意见反馈", result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String errCode = jsonObject.getString("error_code");
                            // Called for every response code, before the message toast.
                            CustomTokenDialog.show(errCode);
                            ToastCommonUtils.showCommonToast(SuggestionActivity.this, jsonObject.getString("message"));
                            if (errCode.equals("0000")) {
                                // Closes only on success; on any other code the typed text stays
                                // so it can be sent again.
                                finish();
                            }
                        } catch (Exception e) {
                            // A reply that is not JSON, or that lacks error_code or message, is
                            // only logged, and the screen stays open.
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }
}
