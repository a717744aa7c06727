/*
 * Pager for accepted waybills with four fixed pages; the page index, 0 to 3, is handed straight to
 * FragmentFactory1.creatFragment.
 */
package com.obviren.transportation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obviren.transportation.manage.FragmentFactory1;

/**
 * 已承接的运单：全部 / 进行中 / 已完结 / 已取消 四页，页码即 FragmentFactory1 的类型
 */
public class WayBillPagerAdapter1 extends FragmentStatePagerAdapter {

    public WayBillPagerAdapter1(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter can drop distant pages and call this again later for the same
        // index.
        return FragmentFactory1.creatFragment(position);
    }

    @Override
    public int getCount() {
        return 4;
    }
}
