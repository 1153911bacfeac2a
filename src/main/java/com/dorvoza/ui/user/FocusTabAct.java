/*
 * Hosts one UserListFragment in the container. The "type" extra, or the default used when it is
 * blank, is both the title and the argument to UserListFragment.newInstance.
 */
package com.dorvoza.ui.user;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.FragmentUtil;
import com.znz.compass.znzlibray.utils.StringUtil;

/**
 * The people I follow: extra "type" (the list type, "我的关注") is the title and the
 * UserListFragment page shown below.
 */
public class FocusTabAct extends BaseActivity {
    private String type;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_activity_with_fragment, 1};
    }

    @Override
    protected void initializeVariate() {
        type = getIntent().getStringExtra("type");
        // A blank or missing type falls back to "我的关注", so both the title and the fragment get a
        // value.
        if (StringUtil.isBlank(type)) {
            type = "我的关注";
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(type);
    }

    @Override
    protected void initializeView() {
        // The same type string that titles the page chooses the list the fragment shows.
        FragmentUtil.addFragmentToActivity(getSupportFragmentManager(), UserListFragment.newInstance(type), R.id.container);
    }

    @Override
    protected void loadDataFromServer() {
    }
}
