/*
 * Shows one message passed in the intent and, as part of loading, reports it read. initializeView
 * fills the text views and shows the link row only for a usable path. loadDataFromServer sends the
 * read request only for state "0", and on success sets the local bean to "1" before posting 584.
 * Both methods return early when the extra is missing, which leaves the layout's default views on
 * screen.
 */
package com.dorvoza.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.MessageBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.CommonModel;
import com.dorvoza.ui.common.WebViewActivity;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * One system message: extra "bean" (MessageBean) shows title, time and content; when the message
 * carries a link (path), "查看详情" opens it in WebViewActivity. An unread message (state "0") is marked
 * read on the server (CommonModel.requestMessageRead), then EventRefresh 584 refreshes the message
 * list and the unread dot.
 */
public class MessageDetailActivity extends BaseActivity<CommonModel> {
    private MessageBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_message_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new CommonModel(activity, this);
        // A missing extra leaves bean null; each later use checks for null first.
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
        // A path counts as a link only if it is non-blank and not "-1". So "-1" or "" hides the
        // row, and any other value shows it.
        boolean hasLink = !StringUtil.isBlank(bean.getPath()) && !bean.getPath().equals("-1");
        mDataManager.setViewVisibility(tvLink, hasLink);
        // The listener is attached even when the row is hidden, but it can fire only after hasLink
        // has made the row visible.
        tvLink.setOnClickListener((View v) -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", bean.getPath());
            bundle.putString("title", bean.getTitle());
            gotoActivity(WebViewActivity.class, bundle);
        });
    }

    @Override
    protected void loadDataFromServer() {
        // A message whose state is anything other than "0", null included, sends no request.
        if (bean == null || !"0".equals(bean.getState())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("id", bean.getId());
        mModel.requestMessageRead(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The local state changes only after the server confirms, so after a failed
                // request this bean stays "0" and no 584 is posted.
                bean.setState("1");
                EventBus.getDefault().post(new EventRefresh(584));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }
}
