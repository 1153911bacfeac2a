/*
 * Binds ReadBean items into item_lv_read rows and handles their taps. convert picks the header (a
 * user, a team, or a recommender above the original author) from the item's res code, or from the
 * page label when res is blank. It then fills the title, time and counts, sets llCancel visibility
 * and, in edit mode, styles tvOption from the item's state. setPage must run before rows with a
 * blank res are bound and before any row tap, since those paths call page.equals directly.
 */
package com.dorvoza.adpater_t;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.ReadBean;
import com.dorvoza.ui.home.read.ReadDetailAct;
import com.dorvoza.ui.livetys.TeamAct;
import com.dorvoza.ui.user.UserDetailAct;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class ReadAdapter extends BaseQuickAdapter<ReadBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.ivCancel)
    ImageView ivCancel;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvTitle)
    ExpandableTextView tvTitle;
    @Bind(R.id.tvCommentCount)
    TextView tvCommentCount;
    @Bind(R.id.tvFavCount)
    TextView tvFavCount;
    @Bind(R.id.tvLikeCount)
    TextView tvLikeCount;
    @Bind(R.id.ivUserHeader2)
    HttpImageView ivUserHeader2;
    @Bind(R.id.tvUserName2)
    TextView tvUserName2;
    @Bind(R.id.tvTitle2)
    ExpandableTextView tvTitle2;
    @Bind(R.id.llContent)
    LinearLayout llContent;
    @Bind(R.id.llCancel)
    LinearLayout llCancel;
    /**
     * Stores the expanded or collapsed state of each title, keyed by adapter position and shared
     * by tvTitle and tvTitle2, so a row keeps its state when rebound.
     */
    private final SparseBooleanArray mCollapsedStatus;
    /**
     * Compared with the literals "团队荐读", "全部荐读" and "我的收藏" to choose the header source, llCancel
     * visibility and the id passed to the detail screen.
     */
    private String page;
    private boolean isEdit;
    @Bind(R.id.tvOption)
    TextView tvOption;
    /**
     * When non-blank, every title is run through getSearchLightText with this term before it is
     * set.
     */
    private String keyword;

    /**
     * Only the collapse map is created here. page and keyword start null and isEdit starts false
     * until their setters run.
     */
    public ReadAdapter(@Nullable List data) {
        super(R.layout.item_lv_read, data);
        mCollapsedStatus = new SparseBooleanArray();
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * notifyDataSetChanged rebinds every row so tvOption shows or hides at once. setPage and
     * setKeyword do not notify, so their values apply only from the next bind.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadBean item) {
        // Makes this adapter its own row-click listener so taps reach onItemClick. This runs again
        // on every bind.
        setOnItemClickListener(this);
        // llCancel taps are registered as child clicks on the holder, not handled in this class.
        // tvOption gets the same at the end of convert.
        helper.addOnClickListener(R.id.llCancel);
        if (!StringUtil.isBlank(item.getRes())) {
            switch (item.getRes()) {
                case "5":
                    // With a recommending user, the top header shows that user's name plus " 推荐"
                    // and tj_head_img. llContent shows the author's head_img, name and title in
                    // tvTitle2, and tvTitle is hidden.
                    if (!StringUtil.isBlank(item.getTj_user_id())) {
                        // recommended by another user: show both users
                        mDataManager.setViewVisibility(tvTitle, false);
                        mDataManager.setViewVisibility(llContent, true);
                        if (!StringUtil.isBlank(keyword)) {
                            // The adapter position is the key into mCollapsedStatus, so an
                            // expanded title belongs to its position, not to the view being
                            // recycled.
                            tvTitle2.setText(mDataManager.getSearchLightText(item.getTitle(), keyword), mCollapsedStatus, helper.getAdapterPosition());
                        } else {
                            tvTitle2.setText(item.getTitle(), mCollapsedStatus, helper.getAdapterPosition());
                        }
                        mDataManager.setValueToView(tvUserName2, item.getName());
                        ivUserHeader2.loadHeaderImage(item.getHead_img());
                        mDataManager.setValueToView(tvUserName, item.getTj_user_name() + " 推荐");
                        ivUserHeader.loadHeaderImage(item.getTj_head_img());
                        ivUserHeader2.setOnClickListener(v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getUser_id());
                            gotoActivity(UserDetailAct.class, bundle);
                        });
                    } else {
                        // Without tj_user_id, the item's own author fills the header, still with
                        // the " 推荐" suffix.
                        mDataManager.setViewVisibility(tvTitle, true);
                        mDataManager.setViewVisibility(llContent, false);
                        if (!StringUtil.isBlank(keyword)) {
                            tvTitle.setText(mDataManager.getSearchLightText(item.getTitle(), keyword), mCollapsedStatus, helper.getAdapterPosition());
                        } else {
                            tvTitle.setText(item.getTitle(), mCollapsedStatus, helper.getAdapterPosition());
                        }
                        mDataManager.setValueToView(tvUserName, item.getName() + " 推荐");
                        ivUserHeader.loadHeaderImage(item.getHead_img());
                        ivUserHeader.setOnClickListener(v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getUser_id());
                            gotoActivity(UserDetailAct.class, bundle);
                        });
                    }
                    break;
                // Both codes show the team name and org_group_path image. Only "6" adds the
                // suffix, so team "A" shows "A" for res "4" and "A 推荐" for res "6".
                case "4":
                case "6":
                    // 6 团队
                    if (item.getRes().equals("6")) {
                        mDataManager.setValueToView(tvUserName, item.getOrg_group_name() + " 推荐");
                    } else {
                        mDataManager.setValueToView(tvUserName, item.getOrg_group_name());
                    }
                    mDataManager.setViewVisibility(tvTitle, true);
                    mDataManager.setViewVisibility(llContent, false);
                    if (!StringUtil.isBlank(keyword)) {
                        tvTitle.setText(mDataManager.getSearchLightText(item.getTitle(), keyword), mCollapsedStatus, helper.getAdapterPosition());
                    } else {
                        tvTitle.setText(item.getTitle(), mCollapsedStatus, helper.getAdapterPosition());
                    }
                    ivUserHeader.loadHeaderImage(item.getOrg_group_path());
                    break;
                // Every other non-blank res, "1" included, shows the author's plain name.
                default:
                    // 1 用户
                    mDataManager.setViewVisibility(tvTitle, true);
                    mDataManager.setViewVisibility(llContent, false);
                    if (!StringUtil.isBlank(keyword)) {
                        tvTitle.setText(mDataManager.getSearchLightText(item.getTitle(), keyword), mCollapsedStatus, helper.getAdapterPosition());
                    } else {
                        tvTitle.setText(item.getTitle(), mCollapsedStatus, helper.getAdapterPosition());
                    }
                    mDataManager.setValueToView(tvUserName, item.getName());
                    ivUserHeader.loadHeaderImage(item.getHead_img());
                    break;
            }
        } else {
            // Reached only for a blank res. The page "团队荐读" shows the team, and any other page
            // shows the author.
            if (page.equals("团队荐读")) {
                mDataManager.setValueToView(tvUserName, item.getOrg_group_name());
                ivUserHeader.loadHeaderImage(item.getOrg_group_path());
            } else {
                mDataManager.setValueToView(tvUserName, item.getName());
                ivUserHeader.loadHeaderImage(item.getHead_img());
            }
            mDataManager.setViewVisibility(tvTitle, true);
            mDataManager.setViewVisibility(llContent, false);
            if (!StringUtil.isBlank(keyword)) {
                tvTitle.setText(mDataManager.getSearchLightText(item.getTitle(), keyword), mCollapsedStatus, helper.getAdapterPosition());
            } else {
                tvTitle.setText(item.getTitle(), mCollapsedStatus, helper.getAdapterPosition());
            }
        }
        // The header tap follows res. "5" opens UserDetailAct with tj_user_id, and "4" or "6"
        // opens TeamAct with org_group_ids and the team name as title. Any other or blank res
        // opens UserDetailAct with user_id.
        ivUserHeader.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            if (!StringUtil.isBlank(item.getRes())) {
                switch (item.getRes()) {
                    case "5":
                        bundle.putString("id", item.getTj_user_id());
                        gotoActivity(UserDetailAct.class, bundle);
                        break;
                    case "4":
                    case "6":
                        bundle.putString("id", item.getOrg_group_ids());
                        bundle.putString("title", item.getOrg_group_name());
                        gotoActivity(TeamAct.class, bundle);
                        break;
                    case "1":
                    default:
                        // 1 用户
                        bundle.putString("id", item.getUser_id());
                        gotoActivity(UserDetailAct.class, bundle);
                        break;
                }
            } else {
                bundle.putString("id", item.getUser_id());
                gotoActivity(UserDetailAct.class, bundle);
            }
        });
        if (StringUtil.isBlank(item.getUser_id()) || item.getUser_id().equals(mDataManager.readTempData("user_id"))) {
            mDataManager.setViewVisibility(llCancel, false);
        } else {
            mDataManager.setViewVisibility(llCancel, true);
        }
        // This block decides llCancel's final visibility. On "全部荐读" it shows for every item whose
        // res is not "1", blank res included, and it is hidden on any other page or when page is
        // blank.
        if (!StringUtil.isBlank(page) && page.equals("全部荐读")) {
            if (!StringUtil.isBlank(item.getRes()) && item.getRes().equals("1")) {
                mDataManager.setViewVisibility(llCancel, false);
            } else {
                mDataManager.setViewVisibility(llCancel, true);
            }
        } else {
            mDataManager.setViewVisibility(llCancel, false);
        }
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(item.getCreate_time()));
        mDataManager.setValueToView(tvFavCount, item.getCollection_count(), "0");
        mDataManager.setValueToView(tvLikeCount, item.getLike_count(), "0");
        mDataManager.setValueToView(tvCommentCount, item.getMsg_count(), "0");
        if (isEdit) {
            // 1 待审核、2 已上架、3 未上架
            mDataManager.setViewVisibility(tvOption, true);
            // A null state maps to "" so the String switch cannot throw. For example, state "2"
            // shows "下架" with a gray border, while "1" and "3" use the red border.
            switch (item.getState() == null ? "" : item.getState()) {
                case "1":
                    helper.setText(R.id.tvOption, "待审核");
                    helper.setBackgroundRes(R.id.tvOption, R.drawable.bg_red_border);
                    helper.setTextColor(R.id.tvOption, mDataManager.getColor(R.color.red));
                    break;
                case "2":
                    helper.setText(R.id.tvOption, "下架");
                    helper.setBackgroundRes(R.id.tvOption, R.drawable.bg_gray_border);
                    helper.setTextColor(R.id.tvOption, mDataManager.getColor(R.color.text_gray));
                    break;
                case "3":
                    helper.setText(R.id.tvOption, "上架");
                    helper.setBackgroundRes(R.id.tvOption, R.drawable.bg_red_border);
                    helper.setTextColor(R.id.tvOption, mDataManager.getColor(R.color.red));
                    break;
                default:
                    break;
            }
        } else {
            mDataManager.setViewVisibility(tvOption, false);
        }
        // This is registered on every bind, even while tvOption is hidden.
        helper.addOnClickListener(R.id.tvOption);
    }

    /**
     * An item with state "3" only shows a toast. Otherwise ReadDetailAct opens with rec_read_id on
     * "我的收藏" and with id on any other page, plus tj_user_id when that is non-blank.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReadBean mReadBean = getItem(position);
        if (!StringUtil.isBlank(mReadBean.getState()) && mReadBean.getState().equals("3")) {
            mDataManager.showToast("该荐读已下架，无法查看");
        } else {
            Bundle bundle = new Bundle();
            if (page.equals("我的收藏")) {
                bundle.putString("id", mReadBean.getRec_read_id());
            } else {
                bundle.putString("id", mReadBean.getId());
            }
            if (!StringUtil.isBlank(mReadBean.getTj_user_id())) {
                bundle.putString("tj_user_id", mReadBean.getTj_user_id());
            }
            gotoActivity(ReadDetailAct.class, bundle);
        }
    }
}
