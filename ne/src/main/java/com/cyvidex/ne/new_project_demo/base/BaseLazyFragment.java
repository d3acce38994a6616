/*
 * Delays initData until a fragment's view exists, its visible hint is true and it is not hidden;
 * lazyLoad checks these conditions on each of the three events that can change them. mIsDataLoaded
 * limits loading to one run per view, and onDestroyView clears both flags and releases the
 * ButterKnife binding.
 */
package com.cyvidex.ne.new_project_demo.base;

import com.cyvidex.ne.new_project_demo.manager.SDEventManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment that builds its views in initViews() and loads its data in initData() once, the
 * first time it is visible (a ViewPager page that is selected, or a shown fragment). A new view
 * loads again.
 */
public abstract class BaseLazyFragment extends Fragment {

    private Unbinder mUnbinder;
    private boolean mIsViewCreated;
    private boolean mIsDataLoaded;

    public abstract int getLayoutId();

    public abstract void initViews();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Events are registered only after the views are bound, so handlers can use them.
        SDEventManager.register(this);
        initViews();
        // Set after initViews, so initData always finds the views ready.
        mIsViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view exists; lazyLoad then does nothing, and
        // onViewCreated loads later.
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoad();
    }

    private void lazyLoad() {
        // Example: a ViewPager page built off screen has a false hint and waits; once selected,
        // the hint becomes true and initData runs, and it runs only once.
        if (mIsViewCreated && !mIsDataLoaded && getUserVisibleHint() && !isHidden()) {
            mIsDataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SDEventManager.unregister(this);
        mIsViewCreated = false;
        // Both flags are cleared so a recreated view passes the check in lazyLoad again.
        mIsDataLoaded = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
