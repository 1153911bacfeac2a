/*
 * Static about page: the version line is built from StringUtil.getVersionName, and the body comes
 * from a string resource. Nothing is requested.
 */
package com.dorvoza.ui.setting;

import android.widget.TextView;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.StringUtil;

/**
 * About the app (no extras): name, version and the disclaimer text.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_about_us, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("关于我们");
    }

    @Override
    protected void initializeView() {
        TextView tvVersion = bindViewById(R.id.tvVersion);
        TextView tvContent = bindViewById(R.id.tvContent);
        // Example: a version name of 2.1 is shown as "版本 2.1".
        mDataManager.setValueToView(tvVersion, "版本 " + StringUtil.getVersionName(activity));
        // The text is set from the resource id directly, not through mDataManager.
        tvContent.setText(R.string.Agreement1);
    }

    @Override
    protected void loadDataFromServer() {
    }
}
