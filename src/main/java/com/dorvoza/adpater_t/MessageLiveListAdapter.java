/*
 * Shows live-related messages whose title may embed a clickable user name, and opens that user's
 * detail screen when the name is tapped. convert writes into the adapter's @Bind text fields,
 * shows a friendly relative time and toggles an unread dot. onItemClick is empty, so rows react to
 * taps only through the name span.
 */
package com.dorvoza.adpater_t;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.MessageBean;
import com.dorvoza.ui.user.UserDetailAct;
import com.dorvoza.utils.link.MyLinkMovementMethod;
import com.dorvoza.utils.link.ReadClickSpan;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Unlike MessageListAdapter, it never registers an item click listener, and onItemClick does
 * nothing.
 */
public class MessageLiveListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvRedDot)
    TextView tvRedDot;

    public MessageLiveListAdapter(@Nullable List<MessageBean> dataList) {
        super(R.layout.item_lv_live_message, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageBean bean) {
        // The creation time is turned into a span relative to now before display.
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreate_time()));
        mDataManager.setValueToView(tvContent, bean.getContent());
        // A title with "|" must split into at least three segments, and the middle one must hold
        // "name,id". Otherwise the array indexing below throws. For example, "A|Bob,42|C" gives
        // "A", "Bob,42" and "C".
        if (bean.getTitle().contains("|")) {
            final String[] temp = bean.getTitle().split("\\|");
            final String[] users = temp[1].split(",");
            String read = users[0];
            SpannableString spannable = new SpannableString(read);
            // The span captures users, so tapping "Bob" in that example opens UserDetailAct with
            // id "42".
            ReadClickSpan readClickSpan = new ReadClickSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", users[1]);
                    gotoActivity(UserDetailAct.class, bundle);
                }
            };
            spannable.setSpan(readClickSpan, 0, read.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The text is cleared first and then appended in order: prefix, clickable name,
            // suffix. For the example this shows "ABobC".
            tvTitle.setText("");
            tvTitle.append(temp[0]);
            tvTitle.append(spannable);
            tvTitle.append(temp[2]);
            // Without this movement method the span would draw but not take clicks.
            tvTitle.setMovementMethod(MyLinkMovementMethod.getInstance());
        } else {
            mDataManager.setValueToView(tvTitle, bean.getTitle());
        }
        // getState must be non-null. Only "0" shows the unread dot.
        if (bean.getState().equals("0")) {
            tvRedDot.setVisibility(View.VISIBLE);
        } else {
            tvRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
