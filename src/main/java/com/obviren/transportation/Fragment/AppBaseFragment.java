/*
 * Base fragment that inflates the layout from getLayoutId once, reuses that root view on later
 * onCreateView calls, and calls the initData hook when the activity is created.
 */
package com.obviren.transportation.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AppBaseFragment extends Fragment implements View.OnClickListener {
    private View layoutView;
    protected Context mContext;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // The first call inflates the view and runs initView; later calls detach the cached view
        // from its old parent, since a view cannot be added to a new parent while still attached.
        if (layoutView == null) {
            layoutView = View.inflate(getActivity(), getLayoutId(), null);
            initView(layoutView);
        } else {
            ViewGroup parent = (ViewGroup) layoutView.getParent();
            if (parent != null) {
                parent.removeView(layoutView);
            }
        }


        return layoutView;
    }

    //在该方法initData
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initData runs before mContext is assigned, so overrides cannot rely on mContext here.
        initData();
        initListener();

        mContext = getActivity();
        super.onActivityCreated(savedInstanceState);
    }

    public void initView(View rootView) {
    }

    public void initData() {
    }

    private void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    protected abstract int getLayoutId();

    public void refreshData(){}


}
