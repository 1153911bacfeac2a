/*
 * Shows a report list screen whose pages are ReportListFragment instances held in a ViewPager tied
 * to a TabLayout. Analysts get two tabs, while everyone else gets a single page with the tab strip
 * hidden. The toolbar's right icon opens the shared search screen after storing a search type.
 */
package com.dorvoza.ui.unuse.report;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.ui.common.search.SearchCommonActivity;
import com.dorvoza.utils.DorvozaUtils;
import com.dorvoza.views.other.ZnzViewPager;
import com.znz.compass.znzlibray.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ZnzViewPager commonViewPager;

    /**
     * Both lists are filled once in initializeView and handed together to ViewPageAdapter.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_report, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("必读");
        znzToolBar.setNavRightImg(R.mipmap.ic_sy_sousuo2);
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before gotoActivity so the value is already saved when the search screen
                // starts.
                mDataManager.saveTempData("SearchType","动态");
                gotoActivity(SearchCommonActivity.class);
            }
        });
    }

    @Override
    protected void initializeView() {
        tabNames.add("全部");
        tabNames.add("我的主题");
        // Both branches use the two tab names, but only analysts get a fragment per tab; the other
        // branch builds a single fragment.
        if (mDataManager.isAnalyst()) {
            fragmentList.add(ReportListFragment.newInstance("全部"));
            fragmentList.add(ReportListFragment.newInstance("我的主题"));
            commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
            commonTabLayout.setupWithViewPager(commonViewPager);
            // Deferred with post so setIndicator runs after the current UI pass, once the tabs
            // created by setupWithViewPager are in place.
            commonTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    DorvozaUtils.setIndicator(commonTabLayout);
                }
            });
            // A limit of 2 keeps the other page alive when the user switches tabs.
            commonViewPager.setOffscreenPageLimit(2);
            commonViewPager.setCanScroll(false);
        } else {
            fragmentList.add(ReportListFragment.newInstance("全部"));
            commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
            commonTabLayout.setupWithViewPager(commonViewPager);
            commonTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    DorvozaUtils.setIndicator(commonTabLayout);
                }
            });
            commonViewPager.setOffscreenPageLimit(1);
            // With one page the tab strip is hidden, so the screen shows as a plain list.
            commonTabLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
