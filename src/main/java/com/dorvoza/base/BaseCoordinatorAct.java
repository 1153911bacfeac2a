/*
 * Base activity for collapsing-app-bar screens: binds the bar, collapsing layout and toolbar,
 * hides the title, and gives the toolbar the nav color only when the bar is fully collapsed,
 * transparent otherwise.
 */
package com.dorvoza.base;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.base_znz.IModel;
import com.znz.compass.znzlibray.views.ZnzToolBar;

/**
 * 带toolbar渐变
 */
public abstract class BaseCoordinatorAct<M extends IModel> extends BaseActivity<M> {
    protected ZnzToolBar znzToolBar;
    protected AppBarLayout appBarLayout;
    protected CollapsingToolbarLayout collapsBarLayout;


    @Override
    protected void initializeNavigation() {
        appBarLayout = bindViewById(R.id.appBarLayout);
        collapsBarLayout = bindViewById(R.id.collapsBarLayout);
        znzToolBar = bindViewById(R.id.znzToolBar);
        collapsBarLayout.setTitle("");
        collapsBarLayout.setCollapsedTitleTextColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(mDataManager.getColor(R.color.white));
        // Color 0 is fully transparent and replaces the white set just above, so the expanded
        // title is hidden while the collapsed one stays white.
        collapsBarLayout.setExpandedTitleColor(0);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset goes from 0 when expanded to minus the scroll range when collapsed;
            // with a range of 300, -300 gives the nav color and -299 gives transparent.
            if(Math.abs(verticalOffset)>=Math.abs(appBarLayout.getTotalScrollRange())){
                znzToolBar.setBackgroundColor(mDataManager.getColor(R.color.nav_backgroud));
            }else{
                znzToolBar.setBackgroundColor(mDataManager.getColor(R.color.trans));
            }
        });
    }
}
