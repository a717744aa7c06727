/*
 * Shows the content of a message about a rejected review and lets the user start the review again.
 * onCreate reads the preferences and "mm_id", binds the views, then runs initData: initTitle,
 * initView to wire the button, initListener, and an empty loadData. The detail request is made in
 * initListener; it posts the user id, token and mm_id and, on a success flag, copies the message
 * content into audit_content. The button opens CheckActivity.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obviren.transportation.Entity.MyMessageInfoBean;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.MyCallBack;
import com.obviren.transportation.Utils.StringUtils;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.Utils.XUtil;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.config.RequestResult;
import com.obviren.transportation.customview.CustomTokenDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyMessageInfoAuditActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.audit_content)
    TextView audit_content;
    @BindView(R.id.audit_btn)
    Button audit_btn;
    private SharedPreferences sharedPreferences;
    private String mm_id;
    /**
     * Most recent decoded detail response, replaced by each callback.
     */
    MyMessageInfoBean myMessageYJBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mymessage_infoaudit);
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        mm_id = getIntent().getStringExtra("mm_id");
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("审核未通过");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        // The activity itself is the click handler; onClick switches on the view id.
        audit_btn.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        Map<String, Object> map = new HashMap<>();
        map.put("m_id", sharedPreferences.getString("user_id", ""));
        map.put("token", sharedPreferences.getString("user_token", ""));
        map.put("mm_id", mm_id);
        Log.e("mm_id", mm_id + "----" + "m_id" + sharedPreferences.getString("user_id", ""));
        XUtil.Post("https://api.freight.example/index.php/Api/News/newsDetails", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                Log.e("消息详情", result);
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    String data = jsonObject.getString("data");
                    String errCode = jsonObject.getString("error_code");
                    // Receives the error code before the data and flag checks, as on the other
                    // message screens.
                    CustomTokenDialog.show(errCode);
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        myMessageYJBean = gson.fromJson(result, MyMessageInfoBean.class);
                        if (RequestResult.RESULT_YES.equals(myMessageYJBean.getFlag())) {
                            // Empty content keeps whatever text the layout already shows.
                            if (StringUtils.isEmpty(myMessageYJBean.getData().getContent())) {

                            } else {
                                audit_content.setText(myMessageYJBean.getData().getContent());
                            }

                        } else {
                            // A failed flag shows the server's message as a toast and leaves the
                            // content unchanged.
                            ToastCommonUtils.showCommonToast(MyMessageInfoAuditActivity.this, myMessageYJBean.getMessage());
                        }
                    }
                } catch (Exception e) {
                    // Any parsing failure prints the stack trace and leaves the screen unchanged.
                    e.printStackTrace();
                }

            }

        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        initTitle();
        initView();
        initListener();
        loadData();
    }

    @Override
    public void onClick(View v) {
        // Only audit_btn is registered with this listener. It opens CheckActivity without extras,
        // and this screen stays on the back stack.
        switch (v.getId()) {
            case R.id.audit_btn://重新审核
                Intent intent = new Intent(this,CheckActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
