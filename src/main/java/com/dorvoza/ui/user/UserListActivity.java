/*
 * Hosts one UserListFragment whose type and id come from intent extras, and titles the toolbar
 * with the type. It registers with EventManager in onCreate and unregisters in onDestroy, and in
 * between it rewrites the title with the count from 528 events. The search button saves a
 * SearchType temp value and opens SearchCommonActivity with the current type.
 */
package com.dorvoza.ui.user;

import android.os.Bundle;

import com.dorvoza.R;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.ui.common.search.SearchCommonActivity;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.utils.FragmentUtil;
import com.znz.compass.znzlibray.utils.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 类描述: 用户列表
 */
public class UserListActivity extends BaseActivity {

    private String type;
    private UserListFragment fragment;
    private String userId;
    private String liveId;
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_activity_with_fragment, 1};
    }
    
    @Override
    protected void initializeVariate() {
        // The "type" extra is required, because the equals check below dereferences type.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("userId")){
            userId=getIntent().getStringExtra("userId");
        }
        if (getIntent().hasExtra("liveId")){
            liveId=getIntent().getStringExtra("liveId");
        }
        // The live list types receive liveId and all other types receive userId. Either one is
        // null when its extra is absent.
        if (type.equals("直播报名列表") || type.equals("参与名单")){
             fragment = UserListFragment.newInstance(type,liveId);
        }else {
             fragment = UserListFragment.newInstance(type,userId);
        }
    }
    
    @Override
    protected void initializeNavigation() {
        if (!StringUtil.isBlank(type)) {
            setTitleName(type);
        }else{
            setTitleName("用户列表");
        }
        znzToolBar.setNavRightImg(R.mipmap.ic_sy_sousuo2);
        znzToolBar.setOnNavRightClickListener(
                v -> {
                    // The search type is saved in shared temp data before the search screen
                    // starts.
                    mDataManager.saveTempData("SearchType", "用户列表");
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", type);
                    gotoActivity(SearchCommonActivity.class, bundle1);
                });
    }
    
    @Override
    protected void initializeView() {
        // The fragment created in initializeVariate is attached here, so that method must have run
        // first.
        FragmentUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.container);
    }
    
    @Override
    protected void loadDataFromServer() {
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows super.onCreate and is undone in onDestroy, so events are only
        // delivered while the activity exists.
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventRefresh) {
        // The flag is tested first, so getType is read only on 528 events. Flag 518 events are
        // posted without a type.
        if (eventRefresh.getFlag()==528&&eventRefresh.getType().equals(type)){
            if (!StringUtil.isBlank(eventRefresh.getValue())){
                // A value of "0", or a blank value, leaves the bare type as the title.
                if (eventRefresh.getValue().equals("0")){
                    setTitleName(type);
                }else {
                    setTitleName(type+"("+eventRefresh.getValue()+")");
                }
            }else {
                setTitleName(type);
            }
        }
    }
}
