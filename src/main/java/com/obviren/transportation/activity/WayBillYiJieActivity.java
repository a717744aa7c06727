/*
 * Shows accepted waybills as a pager whose page is chosen with four custom tab buttons. onCreate
 * finds the views with findViewById, then runs initTitle, initTabLayout and initListener in that
 * order. The activity itself is the click listener for all four buttons. onClick restyles the
 * buttons so that only the tapped one shows white and tab_color2, then moves the pager to the page
 * stored in index.
 */
package com.obviren.transportation.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Unbinder;

import com.obviren.transportation.R;
import com.obviren.transportation.View.SimpleTitleView;
import com.obviren.transportation.View.TabButton;
import com.obviren.transportation.View.UnSlideViewPager;
import com.obviren.transportation.adapter.WayBillPagerAdapter1;

public class WayBillYiJieActivity extends BaseActivity implements View.OnClickListener {
    SimpleTitleView simpleTitleView;
    TabButton tb_all;
    TabButton tb_jx;
    TabButton tb_wj;
    TabButton tb_qx;
    UnSlideViewPager vpYd;
    Unbinder unbinder;

    private WayBillPagerAdapter1 pagerAdapter;
    /**
     * Holds the pager position picked by the last tab tap: 0 for tb_all, 1 for tb_jx, 2 for tb_wj,
     * 3 for tb_qx. It starts at 0, which matches tb_all being styled as selected in initTabLayout.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_waybill_yijie);
        // These views are found by hand rather than through Butter Knife. They must be assigned
        // before the init calls below, which all use them.
        simpleTitleView = findViewById( R.id.simpleTitleView );
        tb_all = findViewById( R.id.tb_all );
        tb_jx = findViewById( R.id.tb_jx );
        tb_wj = findViewById( R.id.tb_wj );
        tb_qx = findViewById( R.id.tb_qx );
        vpYd = findViewById( R.id.vp_yd );

        initTitle();
        initTabLayout();
        initListener();

    }

    @Override
    protected void initTitle() {
        simpleTitleView.setTitle( "已承接的运单" );
        simpleTitleView.setLeftButton( null, R.drawable.back, new SimpleTitleView.OnLeftButtonClickListener() {
            @Override
            public void onLeftBtnClick(View button) {
                finish();
            }
        }, null );
    }


    private void initTabLayout() {
        // The initial styling marks tb_all as selected, with white and tab_color2, while the other
        // three get blue and tab_color1. onClick repeats this same pattern for whichever button is
        // tapped.
        tb_all.setColor( getResources().getColor( R.color.white ) );
        tb_jx.setColor( getResources().getColor( R.color.blue ) );
        tb_wj.setColor( getResources().getColor( R.color.blue ) );
        tb_qx.setColor( getResources().getColor( R.color.blue ) );
        tb_all.showTab( true );
        tb_jx.showTab( true );
        tb_wj.showTab( true );
        tb_qx.showTab( true );
        tb_all.setTabColor( R.color.tab_color2 );
        tb_jx.setTabColor( R.color.tab_color1 );
        tb_wj.setTabColor( R.color.tab_color1 );
        tb_qx.setTabColor( R.color.tab_color1 );
        // The page contents come from WayBillPagerAdapter1. This activity only chooses which
        // position is shown.
        pagerAdapter = new WayBillPagerAdapter1( getSupportFragmentManager() );
        vpYd.setAdapter( pagerAdapter );
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // All four buttons share this activity as their listener, so onClick has to tell them
        // apart by view id.
        tb_all.setOnClickListener( this );
        tb_jx.setOnClickListener( this );
        tb_wj.setOnClickListener( this );
        tb_qx.setOnClickListener( this );
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Each case restyles all four buttons, not just the tapped one. This resets the previously
        // selected button without tracking which one it was. Example: tapping tb_wj while tb_all
        // is selected sets tb_wj to white and tab_color2, sets tb_all to blue and tab_color1, and
        // sets index to 2.
        switch (view.getId()) {
            case R.id.tb_all:
                // This case sets index first while the others set it last. The order makes no
                // difference, because index is read only after the switch.
                index = 0;
                tb_all.setColor( getResources().getColor( R.color.white ) );
                tb_jx.setColor( getResources().getColor( R.color.blue ) );
                tb_jx.showTab( true );
                tb_jx.setTabColor( R.color.tab_color1 );
                tb_wj.setColor( getResources().getColor( R.color.blue ) );
                tb_wj.showTab( true );
                tb_wj.setTabColor( R.color.tab_color1 );
                tb_qx.setColor( getResources().getColor( R.color.blue ) );
                tb_qx.showTab( true );
                tb_qx.setTabColor( R.color.tab_color1 );
                tb_all.showTab( true );
                tb_all.setTabColor( R.color.tab_color2 );

                break;
            case R.id.tb_jx:
                tb_jx.setColor( getResources().getColor( R.color.white ) );
                tb_all.setColor( getResources().getColor( R.color.blue ) );
                tb_wj.setColor( getResources().getColor( R.color.blue ) );
                tb_qx.setColor( getResources().getColor( R.color.blue ) );
                tb_jx.showTab( true );
                tb_all.showTab( true );
                tb_wj.showTab( true );
                tb_qx.showTab( true );
                tb_jx.setTabColor( R.color.tab_color2 );
                tb_all.setTabColor( R.color.tab_color1 );
                tb_wj.setTabColor( R.color.tab_color1 );
                tb_qx.setTabColor( R.color.tab_color1 );
                index = 1;
                break;
            case R.id.tb_wj:
                tb_wj.setColor( getResources().getColor( R.color.white ) );
                tb_all.setColor( getResources().getColor( R.color.blue ) );
                tb_jx.setColor( getResources().getColor( R.color.blue ) );
                tb_qx.setColor( getResources().getColor( R.color.blue ) );
                tb_wj.showTab( true );
                tb_all.showTab( true );
                tb_jx.showTab( true );
                tb_qx.showTab( true );
                tb_wj.setTabColor( R.color.tab_color2 );
                tb_all.setTabColor( R.color.tab_color1 );
                tb_jx.setTabColor( R.color.tab_color1 );
                tb_qx.setTabColor( R.color.tab_color1 );
                index = 2;
                break;
            case R.id.tb_qx:
                tb_qx.setColor( getResources().getColor( R.color.white ) );
                tb_all.setColor( getResources().getColor( R.color.blue ) );
                tb_wj.setColor( getResources().getColor( R.color.blue ) );
                tb_jx.setColor( getResources().getColor( R.color.blue ) );
                tb_qx.showTab( true );
                tb_all.showTab( true );
                tb_jx.showTab( true );
                tb_wj.showTab( true );
                tb_qx.setTabColor( R.color.tab_color2 );
                tb_all.setTabColor( R.color.tab_color1 );
                tb_jx.setTabColor( R.color.tab_color1 );
                tb_wj.setTabColor( R.color.tab_color1 );
                index = 3;
                break;
        }
        // Runs after every click. If a view id matches no case, index keeps its previous value and
        // the pager stays where it was.
        vpYd.setCurrentItem( index );
    }

}
