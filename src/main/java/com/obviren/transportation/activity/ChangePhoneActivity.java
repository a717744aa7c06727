/*
 * First step of changing the phone number: shows the number stored under "user_phone" in the
 * "user" preferences and opens ChangePhoneTwoActivity when the button is tapped. onCreate binds
 * the views and runs initView, initListener, initTitle and loadData, so the preferences object
 * exists before onResume reads it.
 */
package com.obviren.transportation.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.act_changephone_ed)
    TextView actChangephoneEd;
    @BindView(R.id.act_changephone_btn)
    Button actChangephoneBtn;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_changephone);
        ButterKnife.bind(this);
        initData();


    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("修改手机号");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                finish();
            }
        }, null);
    }

    @Override
    protected void initView() {
        // Must run before onResume reads this object. initData calls it from onCreate, which the
        // lifecycle runs first.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the number here rather than in onCreate refreshes it each time the screen
        // returns, for example after the next step saves a new value. A missing key shows an empty
        // field.
        actChangephoneEd.setText(sharedPreferences.getString("user_phone", ""));
    }

    @Override
    protected void initListener() {
        actChangephoneBtn.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_changephone_btn:
                // Only the change button is registered with this listener, so every other id falls
                // to the default branch.
                commonUtil.gotoActivity(this, ChangePhoneTwoActivity.class, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        initView();
        initListener();
        initTitle();
        loadData();
    }
}
