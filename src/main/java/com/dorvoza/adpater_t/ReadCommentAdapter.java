/*
 * Shows a list of reading comments, each with an avatar, name, time, text and an optional nested
 * list of replies drawn by ReadCommentSecondAdapter. The row layout is item_lv_read_comment, and
 * convert fills the bound view fields from one ReadCommentBean. Callers register an
 * OnCommentClickListener to learn when a reply under a comment is tapped.
 */
package com.dorvoza.adpater_t;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.ReadCommentBean;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class ReadCommentAdapter extends BaseQuickAdapter<ReadCommentBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.llComment)
    LinearLayout llComment;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.rvReply)
    RecyclerView rvReply;

    private OnCommentClickListener onCommentClickListener;

    public ReadCommentAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_read_comment, dataList);
    }

    /**
     * The creation time is formatted by TimeUtils.getFriendlyTimeSpanByNow before it is set, so
     * the text is relative to the moment of binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, ReadCommentBean bean) {
        ivUserHeader.loadHeaderImage(bean.getHead_img());
        mDataManager.setValueToView(tvUserName, bean.getName());
        mDataManager.setValueToView(tvContent, bean.getP_contents());
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreate_time()));
        // An empty reply list hides the nested RecyclerView. Otherwise a new layout manager and a
        // new ReadCommentSecondAdapter are attached for this comment's replies, and the list is
        // shown.
        if(bean.getT_list().isEmpty()) {
            mDataManager.setViewVisibility(rvReply, false);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            ReadCommentSecondAdapter adapter = new ReadCommentSecondAdapter(bean.getT_list());
            rvReply.setLayoutManager(manager);
            rvReply.setAdapter(adapter);
            mDataManager.setViewVisibility(rvReply, true);
            // Tapping any reply reports the parent comment's bean, not the reply, and nothing
            // happens until a listener has been set.
            adapter.setOnItemClickListener((adapter1, v, position) -> {
                if(null != onCommentClickListener) {
                    onCommentClickListener.onCommentClick(bean);
                }
            });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Holds one listener. A later call replaces it, and passing null stops the callbacks.
     */
    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public interface OnCommentClickListener {
        void onCommentClick(ReadCommentBean bean);
    }
}
