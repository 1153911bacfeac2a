package com.dorvoza.ui.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.dorvoza.R;
import com.dorvoza.event.EventList;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.CommonModel;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.ui.message.MessageMenuAct;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.utils.FragmentUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineAct extends BaseActivity<CommonModel>{

    private MineFragment mineFragment;
    private FragmentUtil fragmentUtil;
    private FragmentManager fragmentManager;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_activity_with_fragment, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new CommonModel(activity, this);
        mineFragment = new MineFragment();
        fragmentUtil = new FragmentUtil();
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("");
        znzToolBar.setNavRightImg(R.mipmap.personal_user_msg);
        DorvozaUtils.handleMessageUnRead(mModel, mDataManager, znzToolBar.getRedDotView(), "个人中心");
        znzToolBar.setOnNavRightClickListener(view -> {
            if (!mDataManager.isLogin()) {
                gotoActivity(LoginSelectActivity.class);
            }else{
                gotoActivity(MessageMenuAct.class);
            }
        });
    }

    @Override
    protected void initializeView() {
        fragmentManager.beginTransaction()
                .add(R.id.container, mineFragment)
                .commit();
        fragmentUtil.mContent = mineFragment;
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * 消息刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventList event) {
        if (event.getFlag() == 1285){
            DorvozaUtils.handleMessageUnRead(mModel, mDataManager, znzToolBar.getRedDotView(), "个人中心");
        }
    }

    /**
     * 消息刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 584){
            DorvozaUtils.handleMessageUnRead(mModel, mDataManager, znzToolBar.getRedDotView(), "个人中心");
        }
        if (event.getFlag() == 593){
            DorvozaUtils.handleMessageUnRead(mModel, mDataManager, znzToolBar.getRedDotView(), "个人中心");
        }
    }
}
