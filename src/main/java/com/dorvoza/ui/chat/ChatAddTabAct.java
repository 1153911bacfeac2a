/*
 * Shows two tabs, fans and follows, each a UserListFragment for starting a chat, with a toolbar
 * search that opens SearchCommonActivity. initializeVariate stores the fragment manager that
 * initializeView later hands to the pager adapter, so that order must hold.
 */
package com.dorvoza.ui.chat;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.ui.common.search.SearchCommonActivity;
import com.dorvoza.ui.user.UserListFragment;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChatAddTabAct extends BaseActivity {
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    private FragmentManager manager;
    private List<String> tabNames = new ArrayList<>(); //用于存放Tab标题
    private List<Fragment> fragmentList = new ArrayList<>();  //用于存放Fragment集合
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_chat_add, 2};
    }

    @Override
    protected void initializeVariate() {
        manager = getSupportFragmentManager();
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("会话聊天");
        znzToolBar.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(SearchCommonActivity.class);

            }
        });

        // Editing is turned off on the toolbar search field; the click listener set above is what
        // opens the search screen.
        znzToolBar.setEnableEdit(false);
        znzToolBar.setSearchHint("搜索姓名");
    }

    @Override
    protected void initializeView() {
        tabNames.add("粉丝");
        tabNames.add("关注");
        // Titles and fragments are added in matching order, so index 0 is fans in both lists; a
        // new tab must go into both lists at the same position.
        fragmentList.add(UserListFragment.newInstance("粉丝发起聊天"));
        fragmentList.add(UserListFragment.newInstance("关注发起聊天"));
        commonViewPager.setAdapter(new ViewPageAdapter(manager, tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // Posted so setIndicator runs on a later turn of the UI thread, after setupWithViewPager
        // has created the tabs.
        commonTabLayout.post(new Runnable() {
            @Override
            public void run() {
                DorvozaUtils.setIndicator(commonTabLayout);
            }
        });
        // A limit equal to the page count, here 2, keeps both fragments alive when switching tabs.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected void loadDataFromServer() {

    }
}
