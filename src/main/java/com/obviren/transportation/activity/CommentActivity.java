/*
 * Shows the comment layout under the title "评价" with a back button that finishes the activity. The
 * view, listener and data hooks are empty, so nothing on the screen is connected to code or to the
 * network.
 */
package com.obviren.transportation.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

/**
 * 评价
 */
public class CommentActivity extends BaseActivity {

    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_comment);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("评价");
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

    /**
     * Because this is empty, the layout shows only what it defines statically.
     */
    @Override
    protected void loadData() {

    }
}
