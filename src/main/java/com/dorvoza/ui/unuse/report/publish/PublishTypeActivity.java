/*
 * Sends the user on to one of two publish screens after a tap, forwarding the ReportBean it
 * received. Both buttons go through next, so the same "bean" extra reaches either screen.
 */
package com.dorvoza.ui.unuse.report.publish;

import android.os.Bundle;

import com.dorvoza.R;
import com.dorvoza.bean.ReportBean;
import com.znz.compass.znzlibray.base.BaseActivity;

/**
 * Content-kind step after the description: 图文 goes on to PublishContentActivity (posted as type "1"),
 * 分享链接 to PublishLinkActivity (type "2"). The same bean travels on.
 */
public class PublishTypeActivity extends BaseActivity {
    private ReportBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish_type, 1};
    }

    @Override
    protected void initializeVariate() {
        // With no "bean" extra, bean stays null and null is what gets forwarded.
        if (getIntent().hasExtra("bean")) {
            bean = (ReportBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("选择正文类型");
    }

    @Override
    protected void initializeView() {
        bindViewById(R.id.tvTypeText).setOnClickListener(v -> next(PublishContentActivity.class));
        bindViewById(R.id.tvTypeLink).setOnClickListener(v -> next(PublishLinkActivity.class));
    }

    /**
     * Both choices share this method, so the bean always travels under the key "bean" whichever
     * screen comes next.
     */
    private void next(Class<?> target) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        gotoActivity(target, bundle);
    }

    @Override
    protected void loadDataFromServer() {

    }
}
