/*
 * Shows accepted waybills in a Butter Knife-bound TabLayout over a ViewPager with four pages: all,
 * in progress, finished and cancelled. onCreate inflates the layout, binds the views, and sets a
 * title whose back button finishes the activity. It then installs a FragmentStatePagerAdapter and
 * links the tabs to it. Switching pages is handled entirely by that link, so there is no click
 * code here.
 */
package com.obviren.transportation.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obviren.transportation.Fragment.WayBillYJAllFragment;
import com.obviren.transportation.Fragment.WayBillYJCancelledFragment;
import com.obviren.transportation.Fragment.WayBillYJFinishedFragment;
import com.obviren.transportation.Fragment.WayBillYJProcessFragment;
import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;

/**
 * 已承接的运单
 */

public class WayBillYiJieActivity1 extends BaseActivity {


    @BindView(R.id.simpleTitleView)
    SimpleTitleView simpleTitleView;
    @BindView(R.id.fg_waybill_table)
    TabLayout fg_waybill_table;
    @BindView(R.id.fg_waybill_vpShow)
    ViewPager fg_waybill_vpShow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_waybill_yijie);
        // The inflated layout must contain the three ids bound below, or binding throws before the
        // title and tabs are set up.
        ButterKnife.bind(this);
        initTitle();
        initTabLayout();


    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle("已承接的运单");
        simpleTitleView.setLeftButton(null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();
            }
        }, null );

    }

   private void initTabLayout() {

        fg_waybill_vpShow.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            public String data[]={"全部","进行中","已完结","已取消"};

            @Override
            public Fragment getItem(int position) {

                // The nested conditionals map 1 to the process fragment, 2 to the finished
                // fragment, and 3 to the cancelled fragment. Anything else, including 0, gets the
                // all fragment. This order must stay aligned with the titles in data.
                return position == 1 ? new WayBillYJProcessFragment(): position == 2 ? new WayBillYJFinishedFragment():position==3?new WayBillYJCancelledFragment() : new WayBillYJAllFragment();

            }

            @Override
            public int getCount() {
                // Four titles give four pages. getPageTitle indexes the same array, and it stays
                // in range because the pager only asks for positions below getCount.
                return data.length;
            }


            @Override
            public CharSequence getPageTitle(int position) {
                return data[position];
            }
        });

        // This must come after setAdapter so the tabs are built from the adapter's page titles.
        fg_waybill_table.setupWithViewPager(fg_waybill_vpShow);
    }


    @Override
    protected void initView() {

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
