/*
 * Hosts ChatMessageListFrag in a single-container layout. Its toolbar carries a title and a
 * right-hand action that opens ChatAddTabAct to start a new private message.
 */
package com.dorvoza.ui.chat;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.FragmentUtil;

public class ChatMessageListActivity extends BaseActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_activity_with_fragment, 1};
    }

    private ChatMessageListFrag fragment;

    @Override
    protected void initializeVariate() {
        // Created only when the field is null, so a repeated initializeVariate reuses the same
        // fragment instance.
        if (fragment == null) fragment = new ChatMessageListFrag();
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("全部私信");
        znzToolBar.setNavRightText("新建私信");
        znzToolBar.setOnNavRightClickListener(v -> gotoActivity(ChatAddTabAct.class));
    }

    @Override
    protected void initializeView() {
        // Adds the fragment to R.id.container; the activity loads no data itself.
        FragmentUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.container);
    }

    @Override
    protected void loadDataFromServer() {

    }

}
