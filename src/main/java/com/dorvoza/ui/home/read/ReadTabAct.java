/*
 * Shows a tab strip tied to a pager of two fragments, under a toolbar whose search box opens the
 * common search screen and whose right text opens a publish popup for logged-in users. Navigation
 * setup wires the toolbar, view setup fills the tab names and fragments and hands them to the
 * pager, and onCreate binds the annotated views.
 */
package com.dorvoza.ui.home.read;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.ui.common.search.SearchCommonActivity;
import com.dorvoza.utils.PopupWindowManager;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：阅读Tab容器
 */
public class ReadTabAct extends BaseActivity {

    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;

    private FragmentManager manager;
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_mine_common, 2};
    }

    @Override
    protected void initializeVariate() {
        manager = getSupportFragmentManager();
    }

    @Override
    protected void initializeNavigation() {
        znzToolBar.setOnSearchClickListener(v -> gotoActivity(SearchCommonActivity.class));

        znzToolBar.setEnableEdit(false);
        znzToolBar.setSearchHint("荐读");
        znzToolBar.setSearchRightText("发布", R.mipmap.jiandu_fabu_more);
        // Visitors who are not logged in only get a toast; logged-in users get a popup anchored to
        // the toolbar's right text.
        znzToolBar.setOnSearchRightClickListener(v -> {
            if (!mDataManager.isLogin()) {
                mDataManager.showToast(getString(R.string.remind_vistor));
            } else {
                PopupWindowManager.getInstance(activity).showPublishSelections(znzToolBar.getTvSearchRight(), activity, (type, values) -> {
                    // The chosen type string picks the publish screen; an unmatched type opens
                    // nothing, but the popup is still hidden below.
                    switch (type) {
                        case "短文":
                            gotoActivity(PublishTextAct.class);
                            break;
                        case "图文":
                            gotoActivity(PublishRichAct.class);
                            break;
                        case "链接文":
                            gotoActivity(PublishLinkAct.class);
                            break;
                    }
                    PopupWindowManager.getInstance(activity).hidePopupWindow();
                });
            }
        });
    }

    @Override
    protected void initializeView() {
        tabNames.add("荐读");
        tabNames.add("与我相关");
        // Fragment order matches the tabNames order; both lists go to the adapter together.
        fragmentList.add(new ReadListFrag().newInstance("全部荐读"));
        fragmentList.add(new ReadMessageFrag());

        commonViewPager.setAdapter(new ViewPageAdapter(manager, tabNames, fragmentList));
        // The limit equals the page count, 2, so both fragments stay alive while swiping.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        commonTabLayout.setupWithViewPager(commonViewPager);

        // Posted so the indicator adjustment runs on a later turn of the main thread, after this
        // setup has returned.
        commonTabLayout.post(new Runnable() {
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
        // Fills the @Bind fields through ReadTabAct$$ViewBinder after the base class's onCreate.
        ButterKnife.bind(this);
    }

}
