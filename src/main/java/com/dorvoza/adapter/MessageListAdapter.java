/*
 * Lists messages. Each row shows the time, title, content, an icon and an unread dot, and a tap
 * opens the message's detail screen. convert fills the row from the bean and registers the adapter
 * as its own item click listener, which onItemClick then serves.
 */
package com.dorvoza.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.MessageBean;
import com.dorvoza.ui.home.message.MessageDetailActivity;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 消息
 */
public class MessageListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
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
    protected void convert(BaseViewHolder helper, MessageBean bean) {
        // This runs on every bind, so the listener is in place once any row has been shown.
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvTime, bean.getCreate_time());
        mDataManager.setValueToView(tvTitle, bean.getTitle());
        mDataManager.setValueToView(tvContent, bean.getContent());
        // A blank path falls back to the built-in system icon. Otherwise the image is loaded from
        // the path as a square.
        if(StringUtil.isBlank(bean.getPath())){
            ivImage.setImageResource(R.mipmap.system_icon);
        }else {
            ivImage.loadSquareImage(bean.getPath());
        }

        // State "0" marks an unread message and shows the dot; any other state hides it.
        if(bean.getState().equals("0")){//未读
            tvRedDot.setVisibility(View.VISIBLE);
        }else {
            tvRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is passed whole to MessageDetailActivity, serialized under the key "bean".
        MessageBean bean= (MessageBean) adapter.getItem(position);
        Bundle bundle=new Bundle();
        bundle.putSerializable("bean",bean);
        gotoActivity(MessageDetailActivity.class,bundle);
    }
}
