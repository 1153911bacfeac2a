package com.dorvoza.ui;

import android.os.Bundle;

import com.dorvoza.R;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.ui.common.search.SearchCommonActivity;
import com.dorvoza.ui.home.HomeRecommendFragment;
import com.dorvoza.ui.mine.MineAct;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen after sign-in (or the visitor entry) and the root of the task: a search bar that
 * opens the global search, a "我的" entry that opens the personal centre (MineAct), and the home
 * recommendation page below. The home page is rebuilt when the preferences change (537).
 */
public class TabHomeActivity extends BaseActivity {
    private long lastBackTime;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_activity_with_fragment, 2};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        znzToolBar.setSearchHint("搜索路演、会议、荐读、用户");
        znzToolBar.setEnableEdit(false);
        znzToolBar.setOnSearchClickListener(v -> {
            mDataManager.saveTempData("SearchType", "首页");
            gotoActivity(SearchCommonActivity.class);
        });
        znzToolBar.setSearchRightText("我的");
        znzToolBar.setOnSearchRightClickListener(v -> gotoActivity(MineAct.class));
    }

    @Override
    protected void initializeView() {
        showHome();
    }

    private void showHome() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, HomeRecommendFragment.newInstance(""))
                .commitAllowingStateLoss();
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 537) {
            showHome();
        }
    }

    /**
     * Back twice within two seconds leaves the app; the first press only warns.
     */
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now - lastBackTime > 2000) {
            lastBackTime = now;
            mDataManager.showToast("再按一次退出");
        } else {
            super.onBackPressed();
        }
    }
}
