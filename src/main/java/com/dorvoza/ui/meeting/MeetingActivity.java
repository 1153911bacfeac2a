/*
 * Shows two meeting lists, all meetings and the user's own, as pages of a ViewPager that two radio
 * buttons both follow and control. Tapping a button moves the pager to page 0 or 1. Swiping fires
 * onPageSelected, which checks the matching button, so the buttons and pages stay in step. The
 * navigation rows go back, close the screen, or store a search type in temporary data and open the
 * shared search screen.
 */
package com.dorvoza.ui.meeting;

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
import com.dorvoza.ui.live.meeting.MeetingListFragment;
import com.znz.compass.znzlibray.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MeetingActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.llNavLeft)
    LinearLayout llNavLeft;
    @Bind(R.id.rbLeft)
    RadioButton rbLeft;
    @Bind(R.id.rbRight)
    RadioButton rbRight;
    @Bind(R.id.llNavRight2)
    LinearLayout llNavRight2;
    @Bind(R.id.llNavRight)
    LinearLayout llNavRight;

    /**
     * tabNames and fragmentList are parallel lists: the title at index i labels the fragment at
     * index i in the adapter.
     */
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

        // The left row goes back, while the second right row closes the screen outright.
        llNavLeft.setOnClickListener(v -> onBackPressed());
        llNavRight2.setOnClickListener(v -> finish());
        llNavRight.setOnClickListener(v -> {
            mDataManager.saveTempData("SearchType", "电话会议");
            gotoActivity(SearchCommonActivity.class);
        });
    }

    @Override
    protected void initializeView() {
        tabNames.add("全部会议");
        tabNames.add("我的会议");
        // Each fragment gets the same label as its tab title, so page 0 is the full list and page
        // 1 is the user's own.
        fragmentList.add(new MeetingListFragment().newInstance("全部会议"));
        fragmentList.add(new MeetingListFragment().newInstance("我的会议"));
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        // The pager has only two pages, so a limit of 2 keeps both alive once created, and
        // switching tabs does not rebuild either list.
        commonViewPager.setOffscreenPageLimit(2);
        commonViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Any page other than 0 checks rbRight. For example, swiping to page 1 checks the
                // right button.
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

    @OnClick({R.id.rbLeft, R.id.rbRight})
    public void onViewClicked(View view) {
        // Ids other than the two radio buttons fall through and do nothing. setCurrentItem then
        // fires onPageSelected, which re-checks the button that was tapped.
        switch (view.getId()) {
            case R.id.rbLeft:
                commonViewPager.setCurrentItem(0);
                break;
            case R.id.rbRight:
                commonViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks views up in the activity's content, so it has to run after the
        // layout has been set.
        ButterKnife.bind(this);

    }
}
