package com.dorvoza.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorvoza.R;
import com.dorvoza.bean.MessageBean;
import com.dorvoza.ui.common.WebViewActivity;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.StringUtil;

/**
 * One system message: extra "bean" (MessageBean) shows title, time and content; when the message
 * carries a link (path), "查看详情" opens it in WebViewActivity.
 */
public class MessageDetailActivity extends BaseActivity {
    private MessageBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_message_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        bean = (MessageBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("消息详情");
    }

    @Override
    protected void initializeView() {
        if (bean == null) {
            return;
        }
        TextView tvTitle = bindViewById(R.id.tvTitle);
        TextView tvTime = bindViewById(R.id.tvTime);
        TextView tvContent = bindViewById(R.id.tvContent);
        TextView tvLink = bindViewById(R.id.tvLink);
        mDataManager.setValueToView(tvTitle, bean.getTitle());
        mDataManager.setValueToView(tvTime, bean.getCreate_time());
        mDataManager.setValueToView(tvContent, bean.getContent());
        boolean hasLink = !StringUtil.isBlank(bean.getPath()) && !bean.getPath().equals("-1");
        mDataManager.setViewVisibility(tvLink, hasLink);
        tvLink.setOnClickListener((View v) -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", bean.getPath());
            bundle.putString("title", bean.getTitle());
            gotoActivity(WebViewActivity.class, bundle);
        });
    }

    @Override
    protected void loadDataFromServer() {
    }
}
