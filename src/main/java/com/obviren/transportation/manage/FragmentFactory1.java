/*
 * Maps tab positions 0 to 3 to WayBillYJAllFragment, WayBillYJProcessFragment,
 * WayBillYJFinishedFragment and WayBillYJCancelledFragment. Each one is created on its first
 * request and served from a static SparseArrayCompat afterwards, so all callers asking for the
 * same position share one instance.
 */
package com.obviren.transportation.manage;

import android.support.v4.util.SparseArrayCompat;

import com.obviren.transportation.Fragment.AppBaseFragment;
import com.obviren.transportation.Fragment.WayBillYJAllFragment;
import com.obviren.transportation.Fragment.WayBillYJCancelledFragment;
import com.obviren.transportation.Fragment.WayBillYJFinishedFragment;
import com.obviren.transportation.Fragment.WayBillYJProcessFragment;

public class FragmentFactory1 {

    /**
     * Position keys for creatFragment; for example, creatFragment(FRAGMENT_WJ), whose value is 2,
     * builds, caches and returns a WayBillYJFinishedFragment.
     */
    public static final int FRAGMENT_ALL = 0;
    public static final int FRAGMENT_JX = 1;
    public static final int FRAGMENT_WJ = 2;
    public static final int FRAGMENT_QX = 3;


    /**
     * Kept apart from FragmentFactory's cache, so the same position number maps to a different
     * fragment here.
     */
    private static SparseArrayCompat<AppBaseFragment> cacheFragmens;
    public static AppBaseFragment creatFragment(int position){
        AppBaseFragment fragment = null;
        if(cacheFragmens == null){
            cacheFragmens = new SparseArrayCompat<AppBaseFragment>();
        }
        // A hit returns the cached fragment without reaching the switch; a miss for a position
        // outside 0 to 3 stores and returns null.
        AppBaseFragment temFragment = cacheFragmens.get(position);
        if (temFragment != null) {
            fragment = temFragment;
        } else {
            switch (position) {
                case FRAGMENT_ALL:
                    fragment = new WayBillYJAllFragment();
                    break;
                case FRAGMENT_JX:
                    fragment = new WayBillYJProcessFragment();
                    break;
                case FRAGMENT_WJ:
                    fragment = new WayBillYJFinishedFragment();
                    break;
                case FRAGMENT_QX:
                    fragment = new WayBillYJCancelledFragment();
                    break;
            }
            cacheFragmens.put(position, fragment);
        }
        return fragment;
    }
}
