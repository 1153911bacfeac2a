/*
 * Renders LiveBean meetings into list rows and routes taps to the live or replay detail screen.
 * convert fills the title, with a VIP mark for Is_free "1", plus name, image, tags, date, time, a
 * sign-up label and a status badge picked by dial-in number or state. The page name can then
 * override the badge and show an edit option. setPage and setEdit store the page name and edit
 * flag and refresh the rows. onItemClick adds a check that blocks taken-down items before building
 * the navigation Bundle.
 */
package com.dorvoza.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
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

public class MeetingListAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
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
    /**
     * Page name tested in convert. Null or blank skips the page handling entirely, and an
     * unrecognised name hides tvOption.
     */
    private String page;
    /**
     * Edit flag, read only on the "我的直播" page to show or hide tvOption.
     */
    private boolean isEdit;

    public MeetingListAdapter(@Nullable List<LiveBean> dataList) {
        super(R.layout.item_lv_meeting, dataList);
    }

    /**
     * notifyDataSetChanged makes convert run again for the rows, so a new page or edit flag takes
     * effect at once.
     */
    public void setPage(String page) {
        this.page = page;
        notifyDataSetChanged();
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean bean) {
        setOnItemClickListener(this);
        // Is_free must be non-null. "1" shows tvVip and sets the title through setTextWithVip with
        // both ids; any other value hides tvVip and sets the title plainly.
        if (bean.getIs_free().equals("1")) {
            helper.setVisible(R.id.tvVip, true);
            helper.setTextWithVip(R.id.tvVip, R.id.tvTitle, bean.getSubject());
        } else {
            helper.setVisible(R.id.tvVip, false);
            helper.setText(R.id.tvTitle, bean.getSubject());
        }
        mDataManager.setValueToView(tvName, bean.getName());
        helper.loadLiveImage(R.id.ivImage, bean.getLive_img_path());
        DorvozaUtils.setTagValue(mContext, helper.getView(R.id.tvTag1), helper.getView(R.id.tvTag2), bean);
        mDataManager.setValueToView(tvDate, TimeUtils.getFormatTime(bean.getStartTime(), "MM-dd"));
        mDataManager.setValueToView(tvTime, TimeUtils.getFormatTime(bean.getStartTime(), "HH:mm"));
        // The ivLiveing background must be an AnimationDrawable. It is started on every bind, and
        // later steps only change its visibility.
        ImageView ivLiving = helper.getView(R.id.ivLiveing);
        AnimationDrawable anim = (AnimationDrawable) ivLiving.getBackground();
        anim.start();

        // Only "1" counts as signed up and shows the label; other values hide tvSignStatus without
        // changing its text.
        if (bean.getIs_signup().equals("1")) {
            tvSignStatus.setText("已报名");
            tvSignStatus.setVisibility(View.VISIBLE);
        }else {
            tvSignStatus.setVisibility(View.GONE);
        }

        // The dial-in branch and the state switch set the base badge. The page block below runs
        // afterwards and may overwrite its color and text.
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
            // and blue replay badges. Any other state hides both badge and container.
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

        // On "我的直播", tvOption shows only in edit mode and its clicks are registered through
        // addOnClickListener. Up_down "1" offers "下架" in gray. Every other value, null included,
        // offers "上架" in red and repaints the badge pink as "已下架", replacing the state badge set
        // above.
        if (!StringUtil.isBlank(page)) {
            switch (page) {
                case "我的直播":
                    helper.setVisible(R.id.tvOption, isEdit);
                    helper.addOnClickListener(R.id.tvOption);
                    if ("1".equals(bean.getUp_down())) {
                        helper.setText(R.id.tvOption, "下架");
                        helper.setBackgroundRes(R.id.tvOption, R.drawable.bg_gray_border);
                        helper.setTextColor(R.id.tvOption, mDataManager.getColor(R.color.text_gray));
                    } else {
                        helper.setText(R.id.tvOption, "上架");
                        helper.setBackgroundRes(R.id.tvOption, R.drawable.bg_red_border);
                        helper.setTextColor(R.id.tvOption, mDataManager.getColor(R.color.red));

                        helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.pink));
                        helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.pink));
                        helper.setText(R.id.tvStatus, "已下架");
                        helper.setVisible(R.id.ivLiveing, false);
                    }
                    break;
                // On "我的会议", only Up_down "2" repaints the badge as taken down, and tvOption is
                // left untouched.
                case "我的会议":
                    if ("2".equals(bean.getUp_down())) {
                        helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.pink));
                        helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.pink));
                        helper.setText(R.id.tvStatus, "已下架");
                        helper.setVisible(R.id.ivLiveing, false);
                    }
                    break;
                default:
                    helper.setVisible(R.id.tvOption, false);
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
            // Live_type "1" bypasses handleUserLimint; any other type is stopped when it returns
            // true.
            if (bean.getLive_type().equals("1")) {
            } else if (DorvozaUtils.handleUserLimint(mContext)) {
                return;
            }
            // Up_down "2" ends the tap with a toast saying the meeting is taken down. This runs
            // after the login and user-limit checks, so those take priority.
            if ("2".equals(bean.getUp_down())) {
                mDataManager.showToast("该电话会议已下架，无法进行直播");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            bundle.putString("type", "会议");
            // A dial-in number or state "1"/"2" opens the live detail screen, state "3" opens the
            // replay screen, and any other state does nothing. The Bundle carries the item id and
            // the fixed type "会议".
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
}
