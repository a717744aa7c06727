/*
 * Shows the screen for a waybill in progress: a tab strip over a pager with two pages, waybill
 * information and waybill progress. onCreate inflates the layout, binds the views with Butter
 * Knife, sets the title and back button, and wires the pager to the tabs. After that it reads the
 * waybill id and protocol id from the launching intent.
 */
package com.obviren.transportation.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.Fragment.WayBillYJInformationFragment;
import com.obviren.transportation.Fragment.WayBillYJScheduleFragment;
import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

/**
 * 进行中的运单详情
 */

public class WayBillYJDetailsActivity extends BaseActivity {


    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.fg_waybill_table)
    TabLayout fg_waybill_table;
    @BindView(R.id.fg_waybill_vpShow)
    ViewPager fg_waybill_vpShow;
    /**
     * Filled from the intent extras "waybill_id" and "protocol_id". Each stays null when the
     * launcher did not supply that extra.
     */
    private String waybill_id;
    private String protocolid;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_waybill_yjdetails);
        // Binding must come after setContentView and before initTitle and initTabLayout, because
        // both of those use the bound fields.
        ButterKnife.bind(this);
        initTitle();
        initTabLayout();

        waybill_id = getIntent().getStringExtra("waybill_id");
        protocolid = getIntent().getStringExtra("protocol_id");

        // String concatenation turns a missing id into the text "null", so this log call does not
        // throw when the extra is absent.
        Log.e("waybill_id",waybill_id+"++++++");
    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("进行中的运单");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
               finish();
            }
        }, null );

    }

   private void initTabLayout() {

        fg_waybill_vpShow.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            public String data[]={"运单信息","运单进度"};

            @Override
            public Fragment getItem(int position) {

                // Position 1 gets the progress fragment, and every other position (here only 0)
                // gets the information fragment. A new instance is created on each call.
                return position == 1 ? new WayBillYJScheduleFragment() : new WayBillYJInformationFragment();

            }

            @Override
            public int getCount() {
                // getCount and getPageTitle both read data. Adding a title therefore adds a page,
                // and getItem will serve the information fragment for it unless a branch is added.
                return data.length;
            }


            @Override
            public CharSequence getPageTitle(int position) {
                return data[position];
            }
        });

        // This runs after setAdapter, so the TabLayout builds one tab per page, labelled from
        // getPageTitle.
        fg_waybill_table.setupWithViewPager(fg_waybill_vpShow);
    }


    @Override
    protected void initView() {
        // Looks the two views up again by the same ids that Butter Knife already bound in
        // onCreate.
        fg_waybill_table= findViewById(R.id.fg_waybill_table);
        fg_waybill_vpShow=   findViewById(R.id.fg_waybill_vpShow);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }
}
