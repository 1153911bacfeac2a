/*
 * Hosts a MeetingListFragment in the shared container layout under a fixed title.
 * initializeVariate builds the fragment from the optional "page" and "analysId" extras, and
 * initializeView adds it to the container.
 */
package com.dorvoza.ui.live.meeting;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.FragmentUtil;
import com.znz.compass.znzlibray.utils.StringUtil;

public class MeetingListActivity extends BaseActivity {
    private MeetingListFragment fragment;
    private String page, analysId;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_activity_with_fragment, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("analysId")) {
            analysId = getIntent().getStringExtra("analysId");
        }
        if (getIntent().hasExtra("page")) {
            page = getIntent().getStringExtra("page");
        }
        // A non-blank page extra passes both page and analysId to the fragment; otherwise it gets
        // only the same fixed string used as the title, and analysId is dropped.
        if (!StringUtil.isBlank(page)) {
            fragment = new MeetingListFragment().newInstance(page, analysId);
        } else {
            fragment = new MeetingListFragment().newInstance("会议列表");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("会议列表");
    }

    @Override
    protected void initializeView() {
        FragmentUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.container);
    }

    @Override
    protected void loadDataFromServer() {
    }
}
