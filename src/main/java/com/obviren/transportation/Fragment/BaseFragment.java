/*
 * Declares the five setup hooks that each subclass implements. The order of the calls, and whether
 * loadData runs from initData at all, is left to each subclass's own initData; the two fragments
 * shown here order them differently.
 */
package com.obviren.transportation.Fragment;

import android.support.v4.app.Fragment;

/**
 * Fragment 基类：子类在 initData 中依次调用 initView、initListener、initTitle、loadData
 */
public abstract class BaseFragment extends Fragment {

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void loadData();

    protected abstract void initListener();
}
