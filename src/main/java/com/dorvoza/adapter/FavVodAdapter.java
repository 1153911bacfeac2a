/*
 * Fills each favourite row from a FavBean with its title, name, cover image, viewer count, start
 * time and a coloured status badge chosen by the bean's state. The delete and container views are
 * the adapter's fields, filled by its view binder. convert attaches click handlers to them. One
 * hands the bean to the registered delete listener; the other opens a detail screen picked from
 * the bean's state and is_melive value. The delete listener must be registered through
 * setOnDeleteFavClickListener before any delete tap, because the handler calls it without a check.
 */
package com.dorvoza.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.FavBean;
import com.dorvoza.ui.livetys.LiveDetailAct;
import com.dorvoza.ui.live.road.RoadApplyActivity;
import com.dorvoza.ui.live.vod.VodDetailActivity;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class FavVodAdapter extends BaseQuickAdapter<FavBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Receives delete taps; stays null until setOnDeleteFavClickListener is called.
     */
    private OnDeleteFavClickListener mOnClickListener;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.llDelete)
    LinearLayout llDelete;

    public FavVodAdapter(@Nullable List<FavBean> dataList) {
        super(R.layout.item_lv_fav_live, dataList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FavBean bean) {
        helper.setText(R.id.tvTitle, bean.getSubject());
        helper.setText(R.id.tvUserName, bean.getName());
        helper.loadLiveImage(R.id.ivImage, bean.getLive_img_path());
        // Appends the "人" unit to the count, so 12 shows as "12人".
        helper.setText(R.id.tvPeopleNumber, bean.getEntry_count() + "人");
        helper.setText(R.id.tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getStartTime()));
        ImageView ivLiving = helper.getView(R.id.ivLiveing);
        // The ivLiveing background must be an AnimationDrawable or this cast throws
        // ClassCastException; the animation is started on every bind, even when the state then
        // hides the view.
        AnimationDrawable anim = (AnimationDrawable) ivLiving.getBackground();
        anim.start();
        // Both badge views are shown first so that only the default branch has to hide them again
        // on a reused row.
        helper.setVisible(R.id.tvStatus, true);
        helper.setVisible(R.id.llStatus, true);
        // The state must be non-null, since switching on a null String throws
        // NullPointerException. Example: state "2" paints both badge views red, labels them "直播"
        // and shows the animated indicator; state "0" or any unknown value hides the badge.
        switch (bean.getState()) {
            case "1"://报名
                helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.orange));
                helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.orange));
                helper.setText(R.id.tvStatus, "预告");
                helper.setVisible(R.id.ivLiveing, false);
                break;
            case "2"://直播
                helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.red));
                helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.red));
                helper.setText(R.id.tvStatus, "直播");
                helper.setVisible(R.id.ivLiveing, true);
                break;
            case "3"://回放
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
        llDelete.setOnClickListener(view -> mOnClickListener.onDeleteFavClicked(bean));
        llContainer.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Every destination receives the bean id and the fixed type "路演".
            bundle.putString("id", bean.getId());
            bundle.putString("type", "路演");
            // When is_melive is "1" and the state is "1" or "2", LiveDetailAct opens; both getters
            // must be non-null here. Example: is_melive "1" with state "1" opens LiveDetailAct,
            // while is_melive "0" with state "1" falls through to RoadApplyActivity.
            if (bean.getIs_melive().equals("1") && (bean.getState().equals("2") || bean.getState().equals("1"))) {
                gotoActivity(LiveDetailAct.class, bundle);
            } else {
                // State "3" opens VodDetailActivity whatever is_melive holds, "0" only shows a
                // toast, and any other value does nothing.
                switch (bean.getState()) {
                    case "1":
                        gotoActivity(RoadApplyActivity.class, bundle);
                        break;
                    case "2":
                        gotoActivity(LiveDetailAct.class, bundle);
                        break;
                    case "3":
                        gotoActivity(VodDetailActivity.class, bundle);
                        break;
                    case "0":
                        mDataManager.showToast("该路演已经下架");
                        break;
                }
            }
        });

    }

    /**
     * Empty; row taps are handled by the container listener set in convert.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    public void setOnDeleteFavClickListener(OnDeleteFavClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Called with the bean of the row whose delete view was tapped.
     */
    public interface OnDeleteFavClickListener {
        void onDeleteFavClicked(FavBean bean);
    }

}
