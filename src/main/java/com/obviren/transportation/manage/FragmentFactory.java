/*
 * Hands out one fragment per tab position, building an AllWayBillFragment or OftenFragment on the
 * first request and returning that same instance from a static cache on every later call.
 */
package com.obviren.transportation.manage;

import android.support.v4.util.SparseArrayCompat;

import com.obviren.transportation.Fragment.AllWayBillFragment;
import com.obviren.transportation.Fragment.AppBaseFragment;
import com.obviren.transportation.Fragment.OftenFragment;

public class FragmentFactory {

    public static final int FRAGMENT_ALL = 0;
    public static final int FRAGMENT_OFTEN = 1;

    /**
     * Created lazily by the first creatFragment call; because it is static, cached fragments stay
     * for as long as the class stays loaded.
     */
    private static SparseArrayCompat<AppBaseFragment> cacheFragmens;
    public static AppBaseFragment creatFragment(int position){
        AppBaseFragment fragment = null;
        if(cacheFragmens == null){
            cacheFragmens = new SparseArrayCompat<AppBaseFragment>();
        }
        AppBaseFragment temFragment = cacheFragmens.get(position);
        if (temFragment != null) {
            fragment = temFragment;
        } else {
            // A position other than FRAGMENT_ALL or FRAGMENT_OFTEN leaves fragment null. The null
            // is stored, but get then yields null again, so every such call returns null.
            switch (position) {
                case FRAGMENT_ALL:
                    fragment = new AllWayBillFragment();
                    break;
                case FRAGMENT_OFTEN:
                    fragment = new OftenFragment();
                    break;
            }
            cacheFragmens.put(position, fragment);
        }
        return fragment;
    }
}
