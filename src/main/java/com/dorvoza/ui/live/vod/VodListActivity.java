/*
 * Hosts one VodListFragment in the shared fragment-container layout under the title 精彩推荐, and the
 * activity itself loads nothing.
 */
package com.dorvoza.ui.live.vod;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.FragmentUtil;

/**
 * 直播列表
 */
public class VodListActivity extends BaseActivity {

    private VodListFragment fragment;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_activity_with_fragment, 1};
    }

    @Override
    protected void initializeVariate() {
        // The fragment gets no arguments, so its page and id stay null and it requests the plain
        // list with type 2.
        fragment = new VodListFragment();
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("精彩推荐");
    }

    @Override
    protected void initializeView() {
        FragmentUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.container);
    }

    @Override
    protected void loadDataFromServer() {

    }

}
