/*
 * Shows a finished-publishing message, read once from the intent with a fixed fallback text, and
 * closes on the button. Nothing is loaded.
 */
package com.dorvoza.ui.mine.live;

import android.widget.TextView;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.StringUtil;

/**
 * Shown after a roadshow or phone meeting was published: extra "content" is the message to show;
 * "完成" closes it.
 */
public class LiveAddSuccessActivity extends BaseActivity {
    private String content;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_live_add_success, 1};
    }

    @Override
    protected void initializeVariate() {
        content = getIntent().getStringExtra("content");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("发布成功");
    }

    @Override
    protected void initializeView() {
        TextView tvContent = bindViewById(R.id.tvContent);
        // A blank or missing "content" extra shows the fixed pending-review text.
        mDataManager.setValueToView(tvContent, StringUtil.isBlank(content) ? "发布成功，请等待审核" : content);
        // The button only finishes the activity and sends no result back to the caller.
        bindViewById(R.id.tvSubmit).setOnClickListener(v -> finish());
    }

    @Override
    protected void loadDataFromServer() {
    }
}
