/*
 * Fills favourite-meeting rows from LiveBean records. convert sets the title, name, attendee
 * count, start date and time, image, a signed-up label and a status badge, and wires two taps. A
 * tap on the delete area passes the row's bean to the listener registered with
 * setOnDeleteFavClickListener, so that setter must be called before a user can tap delete. A tap
 * on the container puts the bean's id and the type 会议 into a Bundle. It then opens a live-detail
 * screen or a replay screen, or shows a toast, chosen by the dialing number, the is_melive flag
 * and the state.
 */
package com.dorvoza.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.ui.livetys.LiveDetailAct;
import com.dorvoza.ui.live.vod.VodDetailActivity;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 功能：会议分页的adapter
 */
public class FavMeetingListAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    /**
     * These view fields are filled by FavMeetingListAdapter$$ViewBinder.bind and nulled by its
     * unbind.
     */
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvVip)
    TextView tvVip;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTag1)
    TextView tvTag1;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTag2)
    TextView tvTag2;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.llDelete)
    LinearLayout llDelete;
    @Bind(R.id.tvSignStatus)
    TextView tvSignStatus;
    /**
     * Gets the bean of a row whose delete area is tapped. It is set only through
     * setOnDeleteFavClickListener.
     */
    private OnDeleteFavClickListener mOnClickListener;

    /**
     * Uses the item_lv_fav_meeting row layout. The annotation allows dataList to be null.
     */
    public FavMeetingListAdapter(@Nullable List<LiveBean> dataList) {
        super(R.layout.item_lv_fav_meeting, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean bean) {
        // Registers this adapter as its own item-click listener on every bind. onItemClick is
        // empty, so row taps are handled by the llContainer listener further down.
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvTitle, bean.getSubject());
        mDataManager.setValueToView(tvName, bean.getName());
        // Shows the attendee count followed by 人, so an entry count of 25 reads 25人.
        helper.setText(R.id.tvPeopleNumber, bean.getEntry_count() + "人");
        // The same start time is formatted twice: as MM-dd for the date label and as HH:mm for the
        // time label.
        mDataManager.setValueToView(tvDate, TimeUtils.getFormatTime(bean.getStartTime(), "MM-dd"));
        mDataManager.setValueToView(tvTime, TimeUtils.getFormatTime(bean.getStartTime(), "HH:mm"));
        helper.loadLiveImage(R.id.ivImage, bean.getLive_img_path());
        // The signed-up label uses tvSignStatus, so the status block below does not overwrite it.
        if (bean.getIs_signup().equals("1")) {
            tvSignStatus.setText("已报名");
            tvSignStatus.setVisibility(View.VISIBLE);
        } else {
            tvSignStatus.setVisibility(View.GONE);
        }

        //取消收藏
        llDelete.setOnClickListener(view -> mOnClickListener.onDeleteFavClicked(bean));

        //点击时
        llContainer.setOnClickListener(v -> {
            // The same two extras go to whichever screen opens, and type is always 会议.
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            bundle.putString("type", "会议");
            // A non-blank dialing number opens LiveDetailAct whatever the state is.
            if (!StringUtil.isBlank(bean.getDialing_number())) {
                gotoActivity(LiveDetailAct.class, bundle);
            } else {
                // Trace: with state 1 or 2, this branch and the switch below both reach
                // LiveDetailAct, so for these states is_melive does not change the screen that
                // opens.
                if (bean.getIs_melive().equals("1") && (bean.getState().equals("2") || bean.getState().equals("1"))) {
                    gotoActivity(LiveDetailAct.class, bundle);
                } else {
                    // State 3 opens the replay screen VodDetailActivity and state 0 shows a
                    // delisted toast. Any other state does nothing on tap.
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
                        case "0":
                            mDataManager.showToast("该会议已经下架");
                            break;
                    }
                }
            }
        });

        // The badge follows the same priority as the click. A dialing number shows 拨打 on the
        // meeting_boda colour. Otherwise state 1 shows 预告, state 2 shows 直播 and state 3 shows 回放.
        if (!StringUtil.isBlank(bean.getDialing_number())) {
            helper.setVisible(R.id.tvStatus, true);
            helper.setText(R.id.tvStatus, "拨打");
            helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.meeting_boda));
        } else {
            switch (bean.getState()) {
                case "1":
                    helper.setVisible(R.id.tvStatus, true);
                    helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.orange));
                    helper.setText(R.id.tvStatus, "预告");
                    break;

                case "2":
                    helper.setVisible(R.id.tvStatus, true);
                    helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.red));
                    helper.setText(R.id.tvStatus, "直播");
                    break;

                case "3":
                    helper.setVisible(R.id.tvStatus, true);
                    // Replay uses a drawable background, while the other badges use a plain
                    // colour.
                    helper.setBackgroundRes(R.id.tvStatus, R.drawable.bg_blue2);
                    helper.setText(R.id.tvStatus, "回放");
                    break;
                // State 0 and any unknown state hide the badge, so a reused row does not keep an
                // earlier label.
                default:
                    helper.setVisible(R.id.tvStatus, false);
                    break;
            }
        }
    }

    /**
     * Left empty; taps are handled by the llContainer listener set in convert.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 取消收藏
     */
    public interface OnDeleteFavClickListener {
        /**
         * Called with the bean of the row whose delete area was tapped.
         */
        void onDeleteFavClicked(LiveBean bean);
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    public void setOnDeleteFavClickListener(OnDeleteFavClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
