/*
 * Feeds a two-page ViewPager whose fragments come from FragmentFactory, keyed by a type number.
 * Position 0 maps to type 0 and position 1 to type 1.
 */
package com.obviren.transportation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obviren.transportation.manage.FragmentFactory;

public class WayBillPagerAdapter extends FragmentStatePagerAdapter {

    public WayBillPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside the switch would keep type 0, but getCount limits positions to 0
        // and 1.
        int type = 0;
        switch (position) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
        }

        return FragmentFactory.creatFragment(type);
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases handled in getItem.
        return 2;
    }
}
