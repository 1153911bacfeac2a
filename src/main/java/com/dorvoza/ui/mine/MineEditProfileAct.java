package com.dorvoza.ui.mine;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base.BaseActivity;

public class MineEditProfileAct extends BaseActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_mine_edit_profile, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("");
        znzToolBar.setNavRightText("保存");
    }

    @Override
    protected void initializeView() {
        mDataManager.toggleInputSoft();
    }

    @Override
    protected void loadDataFromServer() {

    }
}
