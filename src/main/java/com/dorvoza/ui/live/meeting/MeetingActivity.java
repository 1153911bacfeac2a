/*
 * Shows two pages of meeting lists in a pager whose position is kept in step with a pair of radio
 * buttons. View setup builds the two list fragments with different labels, navigation setup wires
 * the back, close and search areas, and onCreate binds the annotated views and click handler.
 * Swiping checks the matching button, and clicking a button moves the pager, so either control can
 * drive the other.
 */
package com.dorvoza.ui.live.meeting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.ui.common.search.SearchCommonActivity;
import com.znz.compass.znzlibray.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MeetingActivity extends BaseActivity {

    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.llNavLeft)
    LinearLayout llNavLeft;
    @Bind(R.id.rbLeft)
    RadioButton rbLeft;
    @Bind(R.id.rbRight)
    RadioButton rbRight;
    @Bind(R.id.llNavRight)
    LinearLayout llNavRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.llNavRight2)
    LinearLayout llNavRight2;


    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_meeting};
    }


    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {

        // The left area goes through onBackPressed, while the second right area calls finish
        // directly.
        llNavLeft.setOnClickListener(v -> onBackPressed());
        llNavRight2.setOnClickListener(v -> {
            finish();
        });
        llNavRight.setOnClickListener(v -> {
            // The search type is saved before the search screen is started, so it is already
            // stored when that screen starts.
            mDataManager.saveTempData("SearchType", "电话会议");
            gotoActivity(SearchCommonActivity.class);
        });

    }

    @Override
    protected void initializeView() {
        tabNames.add("全部会议");
        tabNames.add("我的会议");

        fragmentList.add(new MeetingListFragment().newInstance("全部会议"));
        fragmentList.add(new MeetingListFragment().newInstance("我的会议"));

        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        // Two equals the page count here, so neither list fragment is destroyed when the other is
        // shown.
        commonViewPager.setOffscreenPageLimit(2);

        commonViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 checks the left button; any other position, here only 1, checks the
                // right one.
                if (position == 0) {
                    rbLeft.setChecked(true);
                } else {
                    rbRight.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void loadDataFromServer() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rbLeft, R.id.rbRight})
    public void onViewClicked(View view) {
        // Calling setChecked from onPageSelected does not trigger this click handler, so the
        // button and page updates cannot feed back into each other.
        switch (view.getId()) {
            case R.id.rbLeft:
                commonViewPager.setCurrentItem(0);
                break;
            case R.id.rbRight:
                commonViewPager.setCurrentItem(1);
                break;
        }
    }
}
