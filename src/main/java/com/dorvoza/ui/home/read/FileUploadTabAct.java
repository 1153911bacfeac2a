/*
 * Shows a two-tab screen for picking a document: one tab lists downloaded material and the other
 * lists demo documents. initializeView fills two parallel lists of tab names and fragments and
 * hands them, with the fragment manager, to the pager's adapter. It then ties the TabLayout to the
 * pager. The manager is captured in initializeVariate, so that hook must run before initializeView
 * or the adapter receives null.
 */
package com.dorvoza.ui.home.read;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.ui.mine.download.DownLoadFileListFragment;
import com.dorvoza.ui.mine.download.DownLoadFileOutListFragment;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 选择文档的tab页
 */

public class FileUploadTabAct extends BaseActivity {

    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;

    //fragment的管理是在该类中的
    private FragmentManager manager;
    /**
     * Parallel to fragmentList: the name at index i labels the fragment at index i, so the two
     * lists must always grow together and in the same order.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_tab_layout, 1};

    }

    @Override
    protected void initializeVariate() {
        manager = getSupportFragmentManager();
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("选择文档");
    }

    @Override
    protected void initializeView() {
        // Tab order here must match the order the fragments are added below. Both fragments
        // receive the same screen-title string.
        tabNames.add("下载资料");
        tabNames.add("演示文档");
        //下载资料界面
        fragmentList.add(DownLoadFileListFragment.newInstance("选择文档"));
        //演示文档界面
        fragmentList.add(DownLoadFileOutListFragment.newInstance("选择文档"));
        //设置适配器
        commonViewPager.setAdapter(new ViewPageAdapter(manager, tabNames, fragmentList));
        //设置缓存界面的数量
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        //绑定
        commonTabLayout.setupWithViewPager(commonViewPager);

        //设置指示器
        commonTabLayout.post(new Runnable() {
            // Posting defers the indicator setup to the UI thread's queue, so it runs after this
            // method returns rather than against tabs that may not yet be laid out.
            @Override
            public void run() {
                DorvozaUtils.setIndicator(commonTabLayout);
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with Bind stay null until this call fills them from the content view.
        ButterKnife.bind(this);
    }
}
