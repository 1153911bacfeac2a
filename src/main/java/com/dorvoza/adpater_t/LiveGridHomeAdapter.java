/*
 * Binds live-stream items into cards for a horizontal home-page strip and opens the live detail
 * screen on tap unless the item has up_down "2". convert sizes each card to half the screen width
 * minus a margin, then fills the title, VIP tag, image, counts, time, organizer name and status
 * badge. It uses the same status rules as the grid adapter but has no edit mode, keyword or series
 * handling.
 */
package com.dorvoza.adpater_t;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvoza.R;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.ui.livetys.LiveDetailAct;
import com.znz.compass.znzlibray.utils.DipUtil;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class LiveGridHomeAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public LiveGridHomeAdapter(@Nullable List<LiveBean> dataList) {
        super(R.layout.item_gv_live_home, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveBean bean) {
        // Registers this adapter as its own item click listener on each bind so taps reach
        // onItemClick.
        setOnItemClickListener(this);
        LinearLayout llContainer = helper.getView(R.id.llContainer);
        // Card width is half the device width minus 30dp. For example, with a 1080px screen and
        // dip2px(30) returning 90, the width is 540 - 90 = 450px.
        int width = mDataManager.getDeviceWidth(mContext) / 2 - DipUtil.dip2px(30);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the first card gets a 24dp left margin. Every later card gets 6dp on both sides, so
        // the strip starts inset and the cards stay evenly spaced.
        if (helper.getLayoutPosition() == 0) {
            layoutParams.leftMargin = DipUtil.dip2px(24);
            layoutParams.rightMargin = DipUtil.dip2px(6);
        } else {
            layoutParams.leftMargin = DipUtil.dip2px(6);
            layoutParams.rightMargin = DipUtil.dip2px(6);
        }
        llContainer.setLayoutParams(layoutParams);
        // getIs_free must be non-null. For "1" the title is written through setTextWithVip
        // together with the tvVip view, otherwise it is written as plain text.
        if (bean.getIs_free().equals("1")) {
            helper.setVisible(R.id.tvVip, true);
            helper.setTextWithVip(R.id.tvVip, R.id.tvTitle, bean.getSubject());
        } else {
            helper.setVisible(R.id.tvVip, false);
            helper.setText(R.id.tvTitle, bean.getSubject());
        }
        helper.loadLiveImage(R.id.ivImage, bean.getLive_img_path());
        helper.setText(R.id.tvPeopleNumber, bean.getEntry_count() + "人");
        helper.setText(R.id.tvTime, TimeUtils.getFormatTime(bean.getStartTime(), "MM/dd HH:mm"));
        // Shows the organizer name here, where the grid adapter shows getName.
        helper.setText(R.id.tvTag2, bean.getOrg_name());
        // The background must be an AnimationDrawable. It starts on every bind, even when the icon
        // ends up hidden.
        AnimationDrawable anim2 = (AnimationDrawable) helper.getView(R.id.ivLiveing).getBackground();
        anim2.start();
        // Reset to visible because the default branch hides it and rows are recycled.
        helper.setVisible(R.id.llStatus, true);
        // A dialing number overrides state and gives a green badge.
        if (!StringUtil.isBlank(bean.getDialing_number())) {
            helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.green));
            helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.green));
            helper.setText(R.id.tvStatus, "拨");
            helper.setVisible(R.id.ivLiveing, false);
            helper.setVisible(R.id.tvStatus, true);
        } else {
            // A null state throws in this String switch. Unknown values hide the whole badge.
            switch (bean.getState()) {
                case "1":
                    helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.blue));
                    helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.blue));
                    helper.setText(R.id.tvStatus, "预");
                    helper.setVisible(R.id.ivLiveing, false);
                    helper.setVisible(R.id.tvStatus, true);
                    break;
                case "2":
                    helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.red));
                    helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.red));
                    helper.setVisible(R.id.ivLiveing, true);
                    helper.setVisible(R.id.tvStatus, false);
                    break;
                case "3":
                    helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.orange));
                    helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.orange));
                    helper.setText(R.id.tvStatus, "回");
                    helper.setVisible(R.id.ivLiveing, false);
                    helper.setVisible(R.id.tvStatus, true);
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
        // A blank or null up_down opens the detail screen. Only "2" is blocked with a toast.
        if (!StringUtil.isBlank(bean.getUp_down()) && bean.getUp_down().equals("2")) {
            mDataManager.showToast("该直播已下架，无法查看");
        } else {
            Bundle bundle = new Bundle();
            // Only the id is passed, so LiveDetailAct opens with no origin extra.
            bundle.putString("id", bean.getId());
            gotoActivity(LiveDetailAct.class, bundle);
        }
    }
}
