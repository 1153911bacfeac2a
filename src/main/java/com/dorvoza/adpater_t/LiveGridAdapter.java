/*
 * Binds live-stream items into a two-column grid card and routes taps on a card to a purchase
 * popup, a toast or the live detail screen. Callers configure it through setKeyword, setFrom,
 * setSeriesBean and setEdit, and convert and onItemClick read these fields as shared state. For
 * each row, convert sets the image size, price, optionally highlighted title, status badge and
 * option button. onItemClick then checks the series purchase state first, then whether the item
 * has up_down "2", and only then opens LiveDetailAct.
 */
package com.dorvoza.adpater_t;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorvoza.R;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.SeriesBean;
import com.dorvoza.common.Constants;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.ui.livetys.LiveDetailAct;
import com.dorvoza.utils.PopupWindowManager;
import com.znz.compass.znzlibray.utils.DipUtil;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveGridAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * When true, each row shows its tvOption button. Changed only through setEdit.
     */
    private boolean isEdit;
    /**
     * Search term. When it is not blank, convert passes the title through the data manager's
     * highlighting.
     */
    private String keyword;
    /**
     * Origin label. It is compared with a fixed string in onItemClick and forwarded to
     * LiveDetailAct in the normal open path.
     */
    private String from;
    /**
     * Series the grid belongs to. It is read only in onItemClick's purchase check, so it may stay
     * null when the series check is not needed.
     */
    private SeriesBean seriesBean;

    public LiveGridAdapter(@Nullable List<LiveBean> dataList) {
        super(R.layout.item_gv_live, dataList);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setFrom(String fromSeriesLive) {
        this.from = fromSeriesLive;
    }

    public void setSeriesBean(SeriesBean seriesBean) {
        this.seriesBean = seriesBean;
    }

    /**
     * notifyDataSetChanged makes convert run again for every visible row, which is how tvOption
     * visibility follows the new flag without a reload.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveBean bean) {
        // Registers this adapter as its own item click listener on each bind, so taps reach
        // onItemClick below.
        setOnItemClickListener(this);
        LinearLayout llContainer = helper.getView(R.id.llContainer);
        // Alternates padding by column. Even positions get 15dp on the left and 6dp on the right,
        // odd positions get the mirror. This keeps the wide gutter on the outer edge of each
        // column.
        if (helper.getLayoutPosition() % 2 == 0) {
            llContainer.setPadding(DipUtil.dip2px(15), DipUtil.dip2px(10), DipUtil.dip2px(6), DipUtil.dip2px(10));
        } else {
            llContainer.setPadding(DipUtil.dip2px(6), DipUtil.dip2px(10), DipUtil.dip2px(15), DipUtil.dip2px(10));
        }
        HttpImageView ivImage = helper.getView(R.id.ivImage);
        // Keeps the layout width and derives a height of 4/3 of it. For example, a width of 150
        // gives 200. A fresh FrameLayout.LayoutParams replaces the existing params.
        int width = ivImage.getLayoutParams().width;
        int h = (int) (width * 4 / 3f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, h);
        ivImage.setLayoutParams(layoutParams);
        // getIs_free must not be null here, since equals is called on it. Only "1" shows the
        // price.
        if (bean.getIs_free().equals("1")) {
            helper.setVisible(R.id.tvPrice, true);
            helper.setText(R.id.tvPrice, bean.getFree_money() + " ¥");
        } else {
            helper.setVisible(R.id.tvPrice, false);
        }
        if (!StringUtil.isBlank(keyword)) {
            helper.setText(R.id.tvTitle, mDataManager.getSearchLightText(bean.getSubject(), keyword));
        } else {
            helper.setText(R.id.tvTitle, bean.getSubject());
        }
        helper.loadLiveImage(R.id.ivImage, bean.getLive_img_path());
        helper.setText(R.id.tvPeopleNumber, bean.getEntry_count() + "人");
        helper.setText(R.id.tvTime, TimeUtils.getFormatTime(bean.getStartTime(), "MM/dd HH:mm"));
        helper.setText(R.id.tvTag2, bean.getName());
        // ivLiveing's background must be an AnimationDrawable or this cast throws. The animation
        // starts on every bind, even when the icon is hidden below.
        AnimationDrawable anim2 = (AnimationDrawable) helper.getView(R.id.ivLiveing).getBackground();
        anim2.start();
        // Made visible again on every bind because the default branch hides it, and a recycled row
        // would otherwise keep it hidden.
        helper.setVisible(R.id.llStatus, true);
        // A non-blank dialing number takes priority over state and gives a green badge whatever
        // the state is.
        if (!StringUtil.isBlank(bean.getDialing_number())) {
            helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.green));
            helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.green));
            helper.setText(R.id.tvStatus, "拨");
            helper.setVisible(R.id.ivLiveing, false);
            helper.setVisible(R.id.tvStatus, true);
        } else {
            // States "1", "2" and "3" each get their own color. Only "2" shows the animated icon
            // instead of text. A null state makes the String switch throw.
            switch (bean.getState()) {
                case "1": {
                    helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.blue));
                    helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.blue));
                    helper.setText(R.id.tvStatus, "预");
                    helper.setVisible(R.id.ivLiveing, false);
                    helper.setVisible(R.id.tvStatus, true);
                    break;
                }
                case "2": {
                    helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.red));
                    helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.red));
                    helper.setVisible(R.id.ivLiveing, true);
                    helper.setVisible(R.id.tvStatus, false);
                    break;
                }
                case "3": {
                    helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.orange));
                    helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.orange));
                    helper.setText(R.id.tvStatus, "回");
                    helper.setVisible(R.id.ivLiveing, false);
                    helper.setVisible(R.id.tvStatus, true);
                    break;
                }
                default: {
                    helper.setVisible(R.id.tvStatus, false);
                    helper.setVisible(R.id.llStatus, false);
                    break;
                }
            }
        }
        // Visibility depends on isEdit, but the text and styling below are set either way, so
        // toggling edit mode needs no other change.
        if (isEdit) {
            helper.setVisible(R.id.tvOption, true);
        } else {
            helper.setVisible(R.id.tvOption, false);
        }
        // up_down "1" gives the gray-styled label. Any other value, including null, gives the
        // red-styled label.
        if ("1".equals(bean.getUp_down())) {
            helper.setText(R.id.tvOption, "下架");
            helper.setBackgroundRes(R.id.tvOption, R.drawable.bg_gray_border);
            helper.setTextColor(R.id.tvOption, mDataManager.getColor(R.color.text_gray));
        } else {
            helper.setText(R.id.tvOption, "上架");
            helper.setBackgroundRes(R.id.tvOption, R.drawable.bg_red_border);
            helper.setTextColor(R.id.tvOption, mDataManager.getColor(R.color.red));
        }
        // Sends taps on tvOption to the adapter's child-click listener instead of onItemClick.
        helper.addOnClickListener(R.id.tvOption);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveBean bean = getItem(position);
        // The purchase popup is shown only when opened from the matching origin label with a
        // non-null series whose is_free is "1" and whose is_buy is blank or "1". In that case the
        // item's own state is never checked.
        if (!StringUtil.isBlank(from) && from.equals("系列直播")
                && seriesBean != null && !StringUtil.isBlank(seriesBean.getIs_free())
                && seriesBean.getIs_free().equals("1") &&
                (StringUtil.isBlank(seriesBean.getIs_buy()) || seriesBean.getIs_buy().equals("1"))) {
            PopupWindowManager.getInstance(mContext).showBuySeriesIntro(view, (Activity) mContext, seriesBean, (type, values) -> {
                // Closing the popup through its callback posts EventRefresh with code 597 so
                // subscribers can reload.
                EventBus.getDefault().post(new EventRefresh<>(597));
            });
        } else if (!StringUtil.isBlank(bean.getUp_down()) && bean.getUp_down().equals("2")) {
            mDataManager.showToast("该直播已下架，无法查看");
        } else {
            Bundle bundle = new Bundle();
            // While another live is being watched, the user must confirm first. Only the id is
            // passed, the "from" extra is not, and the back stack is cleared.
            if (Constants.IS_LOOKING_LIVE) {
                new UIAlertDialog(mContext).builder().setMsg("该操作将关闭当前正在参与的直播，是否要继续")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("继续", v -> {
                            bundle.putString("id", bean.getId());
                            gotoActivityWithClearStack(LiveDetailAct.class, bundle);
                        }).show();
            } else {
                bundle.putString("id", bean.getId());
                bundle.putString("from", from);
                gotoActivity(LiveDetailAct.class, bundle);
            }
        }
    }
}
