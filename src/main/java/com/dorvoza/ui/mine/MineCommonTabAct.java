package com.dorvoza.ui.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.ui.home.read.ReadListFrag;
import com.dorvoza.ui.livetys.LiveListFrag;
import com.dorvoza.ui.mine.download.DownLoadFileListFragment;
import com.dorvoza.ui.mine.download.DownLoadFileOutListFragment;
import com.dorvoza.ui.mine.download.DownLoadVodDbListFragment;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineCommonTabAct extends BaseActivity {
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    private FragmentManager manager;
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private String title;
    private boolean isEdit;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_mine_common, 1};
    }

    @Override
    protected void initializeVariate() {
        manager = getSupportFragmentManager();
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(title);
        if (!title.equals("我的收藏")) znzToolBar.setNavRightText("管理");
        znzToolBar.setOnNavRightClickListener(view -> {
            isEdit = !isEdit;
            EventBus.getDefault().post(new EventRefresh(563, isEdit));
            if (isEdit) {
                znzToolBar.setNavRightText("完成");
            } else {
                znzToolBar.setNavRightText("管理");
            }
        });
    }

    @Override
    protected void initializeView() {
        switch (title) {
            case "发布管理":
                tabNames.add("荐读");
                fragmentList.add(ReadListFrag.newInstance("发布管理"));
                String authState = mDataManager.readTempData("auth_state");
                switch (authState) {
                    case "3":
                        tabNames.add("路演");
                        tabNames.add("电话会议");
                        fragmentList.add(LiveListFrag.newInstance("发布管理", "路演"));
                        fragmentList.add(LiveListFrag.newInstance("发布管理", "会议"));
                        break;
                }
                break;
            case "我的收藏":
                tabNames.add("荐读");
                tabNames.add("路演");
                tabNames.add("电话会议");
                fragmentList.add(ReadListFrag.newInstance("我的收藏"));
                fragmentList.add(LiveListFrag.newInstance("我的收藏", "路演"));
                fragmentList.add(LiveListFrag.newInstance("我的收藏", "会议"));
                break;
            case "我的下载":
                tabNames.add("回放");
                tabNames.add("下载资料");
                tabNames.add("演示文档");
                fragmentList.add(new DownLoadVodDbListFragment());//回放
                fragmentList.add(new DownLoadFileListFragment());//下载资料
                fragmentList.add(new DownLoadFileOutListFragment());//演示文档
                break;
        }
        commonViewPager.setAdapter(new ViewPageAdapter(manager, tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        commonTabLayout.post(new Runnable() {
            @Override
            public void run() {
                DorvozaUtils.setIndicator(commonTabLayout);
            }
        });
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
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
