/*
 * Renders LiveBean meeting items into rows and opens a detail screen when a row is tapped. convert
 * fills the title, name, image, tags, date and start time, a sign-up label, and a colored status
 * badge. The badge is chosen first by whether a dial-in number exists and otherwise by state.
 * hasTimeUp scans the backing list so the time block shows only on the earliest row with a given
 * HH:mm start. onItemClick checks login and user limits before passing the item id in a Bundle to
 * the live or replay screen.
 */
package com.dorvoza.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.ui.livetys.LiveDetailAct;
import com.dorvoza.ui.live.vod.VodDetailActivity;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class MeetingCalendarAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvVip)
    TextView tvVip;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvTimeStart)
    TextView tvTimeStart;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTag1)
    TextView tvTag1;
    @Bind(R.id.tvTag2)
    TextView tvTag2;
    @Bind(R.id.tvSignStatus)
    TextView tvSignStatus;
    @Bind(R.id.tvSignStatus2)
    TextView tvSignStatus2;
    @Bind(R.id.llTime)
    LinearLayout llTime;

    public MeetingCalendarAdapter(@Nullable List<LiveBean> dataList) {
        super(R.layout.item_lv_meeting_calendar, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean bean) {
        // Registers this adapter as its own item click handler on every bind; each call sets the
        // same listener, so onItemClick serves all rows.
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvTitle, bean.getSubject());
        mDataManager.setValueToView(tvName, bean.getName());
        helper.loadLiveImage(R.id.ivImage, bean.getLive_img_path());
        DorvozaUtils.setTagValue(mContext, helper.getView(R.id.tvTag1), helper.getView(R.id.tvTag2), bean);
        // One start time is formatted twice, as "MM-dd" for the date and "HH:mm" for both tvTime
        // and tvTimeStart, so those two views show the same text.
        mDataManager.setValueToView(tvDate, TimeUtils.getFormatTime(bean.getStartTime(), "MM-dd"));
        mDataManager.setValueToView(tvTime, TimeUtils.getFormatTime(bean.getStartTime(), "HH:mm"));
        mDataManager.setValueToView(tvTimeStart, TimeUtils.getFormatTime(bean.getStartTime(), "HH:mm"));
        // The ivLiveing background must be an AnimationDrawable or the cast throws. It is started
        // on every bind, and the status code below only toggles its visibility.
        ImageView ivLiving = helper.getView(R.id.ivLiveing);
        AnimationDrawable anim = (AnimationDrawable) ivLiving.getBackground();
        anim.start();

        // Hides the time block when an earlier row has the same HH:mm start. For example, with
        // starts 09:30, 10:00, 09:30 the block is visible at positions 0 and 1 and hidden at 2.
        if (hasTimeUp(bean, helper.getLayoutPosition())) {
            llTime.setVisibility(View.GONE);
        } else {
            llTime.setVisibility(View.VISIBLE);
        }

        // Is_signup must be non-null, and only "1" counts as signed up; that labels both views
        // "已报名" and shows the second. Any other value labels tvSignStatus "未报名" and hides
        // tvSignStatus2.
        if (bean.getIs_signup().equals("1")) {
            tvSignStatus2.setText("已报名");
            tvSignStatus.setText("已报名");
            tvSignStatus2.setVisibility(View.VISIBLE);
        }else {
            tvSignStatus.setText("未报名");
            tvSignStatus2.setVisibility(View.GONE);
        }

        // A non-blank dial-in number takes precedence over state: the badge reads "拨打" in
        // meeting_boda and the live indicator is hidden, whatever the state is.
        if (!StringUtil.isBlank(bean.getDialing_number())) {
            helper.setVisible(R.id.tvStatus, true);
            helper.setVisible(R.id.llStatus, true);
            helper.setVisible(R.id.ivLiveing, false);
            helper.setText(R.id.tvStatus, "拨打");
            helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.meeting_boda));
            helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.meeting_boda));
        } else {
            helper.setVisible(R.id.tvStatus, true);
            helper.setVisible(R.id.llStatus, true);
            // States "1", "2" and "3" give orange preview, red live with the animated indicator,
            // and blue replay badges. Any other non-null state hides the badge and its container.
            switch (bean.getState()) {
                case "1":
                    helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.orange));
                    helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.orange));
                    helper.setText(R.id.tvStatus, "预告");
                    helper.setVisible(R.id.ivLiveing, false);
                    break;
                case "2":
                    helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.red));
                    helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.red));
                    helper.setText(R.id.tvStatus, "直播");
                    helper.setVisible(R.id.ivLiveing, true);
                    break;
                case "3":
                    helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.blue));
                    helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.blue));
                    helper.setText(R.id.tvStatus, "回放");
                    helper.setVisible(R.id.ivLiveing, false);
                    break;
                default:
                    helper.setVisible(R.id.tvStatus, false);
                    helper.setVisible(R.id.llStatus, false);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveBean bean = getItem(position);
        if (!mDataManager.isLogin()) {
            gotoActivity(LoginSelectActivity.class);
        } else {
            // Live_type "1" skips the user-limit check; for any other type, handleUserLimint
            // returning true stops the tap before navigation.
            if (bean.getLive_type().equals("1")) {
            } else if (DorvozaUtils.handleUserLimint(mContext)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            bundle.putString("type", "会议");
            // A dial-in number opens the live detail screen. Otherwise state "1" or "2" opens it
            // too (the Is_melive test reaches the same screen), state "3" opens the replay screen,
            // and any other state opens nothing.
            if (!StringUtil.isBlank(bean.getDialing_number())) {
                gotoActivity(LiveDetailAct.class, bundle);
            } else if (bean.getIs_melive().equals("1") && (bean.getState().equals("2") || bean.getState().equals("1"))) {
                gotoActivity(LiveDetailAct.class, bundle);
            } else {
                switch (bean.getState()) {
                    case "1":
                        gotoActivity(LiveDetailAct.class, bundle);
                        break;
                    case "2":
                        gotoActivity(LiveDetailAct.class, bundle);
                        break;
                    case "3":
                        gotoActivity(VodDetailActivity.class, bundle);
                        break;
                }
            }
        }
    }

    // True when an item at or before this position already shows the same start time
    private boolean hasTimeUp(LiveBean bean, int position) {
        // Counts matches from index 0 through position inclusive, so the item's own entry
        // contributes one. A count above one means an earlier item shares the start time.
        int count = 0;
        for (int i = 0; i <= position; i++) {
            if (TimeUtils.getFormatTime(mDataList.get(i).getStartTime(), "HH:mm").equals(TimeUtils.getFormatTime(bean.getStartTime(), "HH:mm"))) {
                count++;
            }
        }
        return count > 1;
    }
}
