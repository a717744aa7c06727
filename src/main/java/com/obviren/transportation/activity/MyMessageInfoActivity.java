/*
 * Loads one message by the "mm_id" Intent extra and shows its title, content and time in three
 * text views. onCreate reads the preferences and the id, binds the views, then runs initData,
 * which sets the title and calls loadData a single time; nothing reloads on resume. loadData posts
 * the user id, token and mm_id, and the callback writes the text views only when the response flag
 * is a success.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

public class MyMessageInfoActivity extends BaseActivity {
    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.message_info_title)
    TextView message_info_title;
    @BindView(R.id.message_info_content)
    TextView message_info_content;
    @BindView(R.id.message_info_time)
    TextView message_info_time;
    private SharedPreferences sharedPreferences;
    /**
     * Read from the Intent; if the extra is absent it stays null and is put into the request map
     * as is.
     */
    private String mm_id;
    /**
     * Holds the most recent decoded response; each loadData callback overwrites it.
     */
    MyMessageInfoBean myMessageYJBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mymessage_info);
        // Preferences and mm_id must be set before initData, because loadData reads both.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        mm_id = getIntent().getStringExtra("mm_id");
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("我的消息");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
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
                    // Called with the error code before the data and flag checks.
                    CustomTokenDialog.show(errCode);
                    // An empty "data" string skips decoding entirely, leaving every view
                    // untouched.
                    if (!data.equals("")) {
                        Gson gson = new Gson();
                        myMessageYJBean = gson.fromJson(result, MyMessageInfoBean.class);
                        if (RequestResult.RESULT_YES.equals(myMessageYJBean.getFlag())) {
                            // Each field is written only when it is non-empty, so an empty title,
                            // content or time keeps the layout's existing text. An exception
                            // anywhere in this block ends the callback with no visible effect.
                            if (StringUtils.isEmpty(myMessageYJBean.getData().getTitle())) {

                            } else {
                                message_info_title.setText(myMessageYJBean.getData().getTitle());
                            }
                            if (StringUtils.isEmpty(myMessageYJBean.getData().getContent())) {

                            } else {
                                message_info_content.setText(myMessageYJBean.getData().getContent());
                            }
                            if (StringUtils.isEmpty(myMessageYJBean.getData().getCtime())) {

                            } else {
                                message_info_time.setText(myMessageYJBean.getData().getCtime());
                            }
                        } else {
                            // A failed flag shows the server's message as a toast and leaves the
                            // views as they were.
                            ToastCommonUtils.showCommonToast(MyMessageInfoActivity.this, myMessageYJBean.getMessage());
                        }
                    }
                } catch (Exception e) {

                }

            }

        });
    }


    @Override
    protected void initData() {
        initTitle();
        initView();
        initListener();
        loadData();
    }
}
