/*
 * Shows system messages in a list with time, title, content, an icon and an unread dot, and opens
 * MessageDetailActivity with the full message on tap. convert writes into the adapter's own @Bind
 * view fields, not views taken from the helper, so those fields must have been bound before
 * convert runs.
 */
package com.dorvoza.adpater_t;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.MessageBean;
import com.dorvoza.ui.message.MessageDetailActivity;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * These five fields are filled by the matching $$ViewBinder and nulled by its unbind.
     */
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvRedDot)
    TextView tvRedDot;

    public MessageListAdapter(@Nullable List<MessageBean> dataList) {
        super(R.layout.item_lv_message, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageBean bean) {
        // Registers this adapter as its own item click listener on each bind so taps reach
        // onItemClick.
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvTime, bean.getCreate_time());
        mDataManager.setValueToView(tvTitle, bean.getTitle());
        mDataManager.setValueToView(tvContent, bean.getContent());
        // A blank path falls back to the bundled system icon. Otherwise the image loads as a
        // square.
        if (StringUtil.isBlank(bean.getPath())) {
            ivImage.setImageResource(R.mipmap.system_icon);
        } else {
            ivImage.loadSquareImage(bean.getPath());
        }
        // getState must be non-null. Only "0" shows the red dot, any other value hides it with
        // GONE so it takes no space.
        if (bean.getState().equals("0")) {
            tvRedDot.setVisibility(View.VISIBLE);
        } else {
            tvRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageBean bean = getItem(position);
        Bundle bundle = new Bundle();
        // The whole MessageBean is passed as a Serializable under "bean", so the detail screen
        // needs no id lookup.
        bundle.putSerializable("bean", bean);
        gotoActivity(MessageDetailActivity.class, bundle);
    }
}
