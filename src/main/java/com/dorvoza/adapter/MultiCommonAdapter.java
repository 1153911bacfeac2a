/*
 * Binds a mixed list of rows, each a BaseMultiBean whose item type picks one of the layouts
 * registered in the constructor, and turns row taps into screen navigation. convert fills a
 * recycled row from whichever nested bean its type uses: live, user, subject, question, report or
 * circle. Whole-row taps arrive in onItemClick, which checks login and
 * DorvozaUtils.handleUserLimint before opening detail or list screens with a Bundle of ids. The
 * subject tiles of type 6 and the report rows of type 8 have their own view listeners, set during
 * binding. The isMine flag and the delete listener are read only by type 8 rows, so set both
 * before those rows are bound or swiped.
 */
package com.dorvoza.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvoza.R;
import com.dorvoza.bean.BaseMultiBean;
import com.dorvoza.ui.unuse.circle.CircleAddActivity;
import com.dorvoza.ui.unuse.circle.CircleDetailActivity;
import com.dorvoza.ui.unuse.Analyst.AnalystHomeActivity;
import com.dorvoza.ui.home.contact.AnalystListActivity;
import com.dorvoza.ui.unuse.report.ReportDetailActivity;
import com.dorvoza.ui.unuse.report.ReportDetailLinkActivity;
import com.dorvoza.ui.home.HotLiveListActivity;
import com.dorvoza.ui.livetys.LiveDetailAct;
import com.dorvoza.ui.live.road.LiveListActivity;
import com.dorvoza.ui.live.road.RoadApplyActivity;
import com.dorvoza.ui.unuse.subject.SubjectDetailActivity;
import com.dorvoza.ui.unuse.subject.SubjectListActivity;
import com.dorvoza.ui.live.vod.VodDetailActivity;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.ui.live.meeting.MeetingListActivity;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.SwipeMenuLayout;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseMultiItemQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * The adapter is its own item click listener. Rows with a case in onItemClick navigate when
 * tapped, while types 6 and 8 handle taps through listeners attached to inner views in convert.
 */
public class MultiCommonAdapter extends BaseMultiItemQuickAdapter<BaseMultiBean, BaseViewHolder> implements
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Read only when a type 8 report row is bound, where it turns the swipe-to-delete menu on or
     * off. A change shows only on rows bound after it.
     */
    private boolean isMine;
    /**
     * Called from the delete button of a type 8 row with that row's bean. It is assigned only
     * through setOnDeleteMineReportClickListener.
     */
    private OnDeleteMineReportClickListener mOnClickListener;

    /**
     * Sets the flag that decides whether report rows can be swiped open to reveal the delete
     * button.
     */
    public void isMine(boolean isMine) {
        this.isMine = isMine;
    }

    /**
     * Maps each item type to its row layout. Types 3 and 15 share the user layout, and types 7 and
     * 16 share the question layout, so the same view ids get different content depending on the
     * type.
     */
    public MultiCommonAdapter(List<BaseMultiBean> dataList) {
        super(dataList);
        addItemType(0, R.layout.item_lv_section_with_line);
        addItemType(1, R.layout.item_mu_home_section);
        addItemType(2, R.layout.item_lv_live);
        addItemType(5, R.layout.item_lv_meeting);
        addItemType(4, R.layout.item_lv_more);
        addItemType(3, R.layout.item_lv_user);
        addItemType(15, R.layout.item_lv_user);
        addItemType(6, R.layout.item_mu_home_subject);
        addItemType(18, R.layout.item_lv_subject);
        addItemType(7, R.layout.item_lv_qusetion);
        addItemType(16, R.layout.item_lv_qusetion);
        addItemType(8, R.layout.item_lv_report);
        addItemType(9, R.layout.item_lv_report_top);
        addItemType(10, R.layout.item_lv_line_div);
        addItemType(11, R.layout.item_lv_circle);
        addItemType(12, R.layout.item_lv_circle_joined);
        addItemType(13, R.layout.item_lv_circle_add);
        addItemType(14, R.layout.item_lv_member);
        addItemType(17, R.layout.item_lv_no_data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BaseMultiBean bean) {
        // Registers this adapter as the row click listener each time a row is bound. Reassigning
        // the same object changes nothing, but no row tap reaches onItemClick until at least one
        // row has been bound.
        setOnItemClickListener(this);
        // Types 4, 10, 13 and 17 bind no data. Their layouts show only static content, and types 4
        // and 13 are still tappable through onItemClick.
        switch (bean.getItemType()) {
            case 0:
            // Both section header styles show only the bean's section text. onItemClick matches
            // that same text for type 1 headers to pick a list screen.
            case 1:
                helper.setText(R.id.tvSection, bean.getSection());
                break;
            case 2:
                // An is_free value of "1" shows the VIP badge, and setTextWithVip receives both
                // the badge and title ids. Any other value hides the badge and sets the plain
                // subject.
                if (bean.getLiveBean().getIs_free().equals("1")) {
                    helper.setVisible(R.id.tvVip, true);
                    helper.setTextWithVip(R.id.tvVip, R.id.tvTitle, bean.getLiveBean().getSubject());
                } else {
                    helper.setVisible(R.id.tvVip, false);
                    helper.setText(R.id.tvTitle, bean.getLiveBean().getSubject());
                }
                helper.setText(R.id.tvUserName, bean.getLiveBean().getName());
                helper.loadLiveImage(R.id.ivImage, bean.getLiveBean().getLive_img_path());
                // DorvozaUtils fills the two tag views from the live bean. Types 3, 5, 14 and 15
                // call the same helper with their own beans.
                DorvozaUtils.setTagValue(mContext, helper.getView(R.id.tvTag1),
                        helper.getView(R.id.tvTag2), bean.getLiveBean());
                helper.setText(R.id.tvPeopleNumber, bean.getLiveBean().getEntry_count());
                // Start time is shown with a two-digit year followed by hours and minutes. Type 5
                // instead splits the date and the time into two views.
                helper.setText(R.id.tvTime, TimeUtils.getFormatTime(bean.getLiveBean().getStartTime(), "yy/MM/dd HH:mm"));

                // Only visibility changes here, so the sign-up badge keeps the text from its
                // layout. Type 5 also writes "已报名" into the badge.
                if (bean.getLiveBean().getIs_signup().equals("1")) {
                    helper.setVisible(R.id.tvSignStatus, true);
                } else {
                    helper.setVisible(R.id.tvSignStatus, false);
                }
                // The live indicator animation is started on every bind whatever the state, and
                // the state switch below only shows or hides it. The ivLiveing background has to
                // be an AnimationDrawable for this cast to succeed.
                AnimationDrawable anim2 = (AnimationDrawable) helper.getView(R.id.ivLiveing).getBackground();
                anim2.start();
                // Both status views are made visible before the switch because a recycled row may
                // come from a bind whose unknown state hid them.
                helper.setVisible(R.id.tvStatus, true);
                helper.setVisible(R.id.llStatus, true);
                // Each known state sets one colour on both the label and its container. For
                // example, state "2" gives red, the text "直播" and a visible animating icon, while
                // "1" and "3" hide the icon.
                switch (bean.getLiveBean().getState()) {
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
                    // An unknown state hides both status views. They are shown again before the
                    // switch on every bind.
                    default:
                        helper.setVisible(R.id.tvStatus, false);
                        helper.setVisible(R.id.llStatus, false);
                        break;
                }
                break;

            case 3:
                // Any exception while binding a user row is caught and printed so the list keeps
                // drawing. The views not yet reached keep whatever the recycled row showed before.
                try {
                    HttpImageView ivUserHeader = helper.getView(R.id.ivUserHeader);
                    ivUserHeader.loadHeaderImage(bean.getUserBean().getHead_img());
                    // A blank name falls back to the mobile number, so the name view always gets
                    // one of the two values.
                    if (!StringUtil.isBlank(bean.getUserBean().getName())) {
                        helper.setText(R.id.tvName, bean.getUserBean().getName());
                    } else {
                        helper.setText(R.id.tvName, bean.getUserBean().getMobile());
                    }
                    DorvozaUtils.setTagValue(mContext, helper.getView(R.id.tvTag1),
                            helper.getView(R.id.tvTag2), bean.getUserBean());
                    TextView tvFocus = helper.getView(R.id.tvFocus);
                    // The follow button appears only for users of type "1". onItemClick uses the
                    // same condition to decide whether a tap opens the analyst home screen.
                    if (bean.getUserBean().getType().equals("1")) {
                        tvFocus.setVisibility(View.VISIBLE);
                    } else {
                        tvFocus.setVisibility(View.GONE);
                    }
                    // gz_id is parsed as an integer, and any value above zero counts as followed.
                    // For example, "12" gives the gray "已关注" outline, and "0" gives the red "关注"
                    // button.
                    if (StringUtil.stringToInt(bean.getUserBean().getGz_id()) > 0) {
                        tvFocus.setTextColor(mDataManager.getColor(R.color.gray30));
                        tvFocus.setText("已关注");
                        tvFocus.setBackgroundResource(R.drawable.line_gray);
                    } else {
                        tvFocus.setTextColor(mDataManager.getColor(R.color.red));
                        tvFocus.setText("关注");
                        tvFocus.setBackgroundResource(R.drawable.bg_focus);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Type 15 reuses the user layout with the name shown as is, with no mobile fallback,
            // and the follow button always hidden. A tap always opens the analyst home screen.
            case 15:
                try {
                    HttpImageView ivUserHeader = helper.getView(R.id.ivUserHeader);
                    ivUserHeader.loadHeaderImage(bean.getUserBean().getHead_img());
                    helper.setText(R.id.tvName, bean.getUserBean().getName());
                    DorvozaUtils.setTagValue(mContext, helper.getView(R.id.tvTag1),
                            helper.getView(R.id.tvTag2), bean.getUserBean());
                    TextView tvFocus = helper.getView(R.id.tvFocus);
                    tvFocus.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 5:
                // Same VIP badge rule as type 2: "1" shows the badge next to the title.
                if (bean.getLiveBean().getIs_free().equals("1")) {
                    helper.setVisible(R.id.tvVip, true);
                    helper.setTextWithVip(R.id.tvVip, R.id.tvTitle, bean.getLiveBean().getSubject());
                } else {
                    helper.setVisible(R.id.tvVip, false);
                    helper.setText(R.id.tvTitle, bean.getLiveBean().getSubject());
                }
                helper.setText(R.id.tvName, bean.getLiveBean().getName());
                helper.loadLiveImage(R.id.ivImage, bean.getLiveBean().getLive_img_path());
                DorvozaUtils.setTagValue(mContext, helper.getView(R.id.tvTag1),
                        helper.getView(R.id.tvTag2), bean.getLiveBean());
                // Date and time of the start come from the same timestamp, in two views formatted
                // "MM-dd" and "HH:mm".
                helper.setText(R.id.tvDate, TimeUtils.getFormatTime(bean.getLiveBean().getStartTime(), "MM-dd"));
                helper.setText(R.id.tvTime, TimeUtils.getFormatTime(bean.getLiveBean().getStartTime(), "HH:mm"));
                // The text is set on each bind before showing the badge, and any other value hides
                // it.
                if (bean.getLiveBean().getIs_signup().equals("1")) {
                    helper.setText(R.id.tvSignStatus, "已报名");
                    helper.setVisible(R.id.tvSignStatus, true);
                } else {
                    helper.setVisible(R.id.tvSignStatus, false);
                }
                // As in type 2, the animation runs whenever the row is bound. Only the ivLiveing
                // visibility decides whether it is seen.
                ImageView ivLiving = helper.getView(R.id.ivLiveing);
                AnimationDrawable anim = (AnimationDrawable) ivLiving.getBackground();
                anim.start();
                helper.setVisible(R.id.tvStatus, true);
                helper.setVisible(R.id.llStatus, true);
                // A non-blank dialing number takes priority over state. The row shows "拨打" in the
                // meeting colour with ivLiveing hidden, and the state switch is skipped.
                if (!StringUtil.isBlank(bean.getLiveBean().getDialing_number())) {
                    helper.setVisible(R.id.tvStatus, true);
                    helper.setVisible(R.id.ivLiveing, false);
                    helper.setText(R.id.tvStatus, "拨打");
                    helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.meeting_boda));
                    helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.meeting_boda));
                } else {
                    // Without a dialing number, meeting rows use the same state mapping as live
                    // rows: orange preview, red live with the icon, blue replay.
                    switch (bean.getLiveBean().getState()) {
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
                break;

            case 4:
                break;
            case 6:
                // A strip of up to three subject tiles, each filled from the matching index of the
                // subject list.
                FrameLayout flSubject1 = helper.getView(R.id.flSubject1);
                FrameLayout flSubject2 = helper.getView(R.id.flSubject2);
                FrameLayout flSubject3 = helper.getView(R.id.flSubject3);
                TextView tvName1 = helper.getView(R.id.tvName1);
                TextView tvName2 = helper.getView(R.id.tvName2);
                TextView tvName3 = helper.getView(R.id.tvName3);
                HttpImageView ivImageSubject1 = helper.getView(R.id.ivImage1);
                HttpImageView ivImageSubject2 = helper.getView(R.id.ivImage2);
                HttpImageView ivImageSubject3 = helper.getView(R.id.ivImage3);

                // Missing subjects make their tile INVISIBLE rather than GONE, so the tile keeps
                // its space and the tiles shown keep their positions. With two subjects, for
                // example, the third slot is an empty gap.
                if (bean.getSubjectBeanList().size() >= 1) {
                    flSubject1.setVisibility(View.VISIBLE);
                    // The theme name is wrapped in hash marks, so a theme "X" is shown as "#X#".
                    tvName1.setText("#" + bean.getSubjectBeanList().get(0).getTheme_name() + "#");
                    ivImageSubject1.loadSquareImage(bean.getSubjectBeanList().get(0).getImg_path());
                } else {
                    flSubject1.setVisibility(View.INVISIBLE);
                }
                if (bean.getSubjectBeanList().size() >= 2) {
                    flSubject2.setVisibility(View.VISIBLE);
                    tvName2.setText("#" + bean.getSubjectBeanList().get(1).getTheme_name() + "#");
                    ivImageSubject2.loadSquareImage(bean.getSubjectBeanList().get(1).getImg_path());
                } else {
                    flSubject2.setVisibility(View.INVISIBLE);
                }
                if (bean.getSubjectBeanList().size() >= 3) {
                    flSubject3.setVisibility(View.VISIBLE);
                    tvName3.setText("#" + bean.getSubjectBeanList().get(2).getTheme_name() + "#");
                    ivImageSubject3.loadSquareImage(bean.getSubjectBeanList().get(2).getImg_path());
                } else {
                    flSubject3.setVisibility(View.INVISIBLE);
                }

                // Make the three subject tiles square, using the measured width of the first one
                final ViewTreeObserver vto = flSubject1.getViewTreeObserver();
                // The height can only be set once layout has measured the first tile's width, so
                // it is done just before the next draw.
                vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first so it runs once per bind and does not
                        // resize again on later frames.
                        flSubject1.getViewTreeObserver().removeOnPreDrawListener(this);
                        int width = flSubject1.getMeasuredWidth();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flSubject1.getLayoutParams();
                        // Height is set to the measured width, so a tile measured 320 px wide
                        // becomes 320 px tall. The cast requires the tile's parent to be a
                        // LinearLayout.
                        layoutParams.height = width;
                        flSubject1.setLayoutParams(layoutParams);
                        // The same layout params object, with the new height, is given to all
                        // three tiles, so they share one size.
                        flSubject2.setLayoutParams(layoutParams);
                        flSubject3.setLayoutParams(layoutParams);
                        // Returning true lets the frame being prepared draw with the new sizes.
                        return true;
                    }
                });
                // Each tile's listener reads the subject list by its fixed index when tapped, and
                // opens the subject detail screen with that subject's id.
                flSubject1.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getSubjectBeanList().get(0).getId());
                    gotoActivity(SubjectDetailActivity.class, bundle);
                });
                flSubject2.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getSubjectBeanList().get(1).getId());
                    gotoActivity(SubjectDetailActivity.class, bundle);
                });
                flSubject3.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getSubjectBeanList().get(2).getId());
                    gotoActivity(SubjectDetailActivity.class, bundle);
                });

                break;
            case 18: // 专题列表
                // Subject list rows show the image and counts through mDataManager.setValueToView,
                // and a tap opens the subject detail from onItemClick.
                HttpImageView ivImageSubject = helper.getView(R.id.ivImage);
                ivImageSubject.loadRectImage(bean.getSubjectBean().getImg_path());
                // Counts are put into fixed labels, for example a live_count of 3 shows as "路演
                // 3场".
                mDataManager.setValueToView(helper.getView(R.id.tvCount1), "路演 " + bean.getSubjectBean().getLive_count() + "场");
                mDataManager.setValueToView(helper.getView(R.id.tvCount2), "电话会议 " + bean.getSubjectBean().getMeeting_count() + "场");
                mDataManager.setValueToView(helper.getView(R.id.tvTitle), bean.getSubjectBean().getTheme_name());
                break;
            // Plain question row: avatar, asker and question, with the name falling back to mobile
            // as in user rows. The answer area is not touched here.
            case 7:

                HttpImageView ivUserHeader = helper.getView(R.id.ivUserHeader);
                ivUserHeader.loadHeaderImage(bean.getQuestionBean().getHead_img());
                if (!StringUtil.isBlank(bean.getQuestionBean().getName())) {
                    helper.setText(R.id.tvUserName, bean.getQuestionBean().getName());
                } else {
                    helper.setText(R.id.tvUserName, bean.getQuestionBean().getMobile());
                }
                helper.setText(R.id.tvContent, bean.getQuestionBean().getQuestions());
                break;
            case 16:
                // Answered question rows make the answer block visible before filling it, and
                // reuse the name-or-mobile rule of type 7.
                helper.setVisible(R.id.llAnswer, true);
                helper.loadImageHeader(R.id.ivUserHeader, bean.getQuestionBean().getHead_img());
                if (!StringUtil.isBlank(bean.getQuestionBean().getName())) {
                    helper.setText(R.id.tvUserName, bean.getQuestionBean().getName());
                } else {
                    helper.setText(R.id.tvUserName, bean.getQuestionBean().getMobile());
                }
                helper.setText(R.id.tvContent, bean.getQuestionBean().getQuestions());
                // The reply is prefixed with "答：", so a reply "OK" shows as "答：OK".
                helper.setText(R.id.tvAnswer, "答：" + bean.getQuestionBean().getReply());
                break;
            case 8:
                // Report rows live inside a swipe layout. Their taps go only through the container
                // listener below because onItemClick has no case for type 8.
                helper.loadImageHeader(R.id.ivUserHeader, bean.getReportBean().getHead_img());
                helper.setText(R.id.tvUserName, bean.getReportBean().getUser_name());
                helper.setText(R.id.tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getReportBean().getCreate_time()));
                helper.setText(R.id.tvTitle, bean.getReportBean().getTitle());
                helper.setText(R.id.tvIntro, bean.getReportBean().getDes());
                // A blank browse count shows "0". Type 9 rows show the raw value with no such
                // fallback.
                if (!StringUtil.isBlank(bean.getReportBean().getBrowse_count())) {
                    helper.setText(R.id.tvViewCount, bean.getReportBean().getBrowse_count());
                } else {
                    helper.setText(R.id.tvViewCount, "0");
                }
                helper.setText(R.id.tvScore, bean.getReportBean().getScore());
                helper.setText(R.id.tvType, bean.getReportBean().getTheme_type_name());
                SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
                LinearLayout llDelete = helper.getView(R.id.llDelete);
                // The delete button hands the whole bean to the listener set through
                // setOnDeleteMineReportClickListener, and leaves removing the row to that
                // listener.
                llDelete.setOnClickListener(v->{
                    mOnClickListener.onDeleteMineReportClicked(bean);
                });
                // Not logged in opens the login chooser. Logged in, the report opens only when
                // handleUserLimint returns false.
                helper.getView(R.id.llContainer).setOnClickListener(view -> {
                    if (!mDataManager.isLogin()) {
                        gotoActivity(LoginSelectActivity.class);
                    } else {
                        if (!DorvozaUtils.handleUserLimint(mContext)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.getReportBean().getId());
                            // Reports of type "2" open the link-style detail screen, and every
                            // other type opens the regular report detail.
                            if (bean.getReportBean().getType().equals("2")) {
                                gotoActivity(ReportDetailLinkActivity.class, bundle);
                            } else {
                                gotoActivity(ReportDetailActivity.class, bundle);
                            }
                        }
                    }
                });
                // Swipe is set on every bind because rows are recycled, so a row reused after an
                // isMine change picks up the new setting.
                if(isMine){
                    swipeMenuLayout.setSwipeEnable(true);
                }else {
                    swipeMenuLayout.setSwipeEnable(false);
                }
                break;
            // Top-ranked report rows show title, raw view count, score and theme type. A tap is
            // handled in onItemClick with the same rules as the type 8 container.
            case 9:
                helper.setText(R.id.tvTitle, bean.getReportBean().getTitle());
                helper.setText(R.id.tvViewCount, bean.getReportBean().getBrowse_count());
                helper.setText(R.id.tvScore, bean.getReportBean().getScore());
                helper.setText(R.id.tvType, bean.getReportBean().getTheme_type_name());
                // The medal image is set only for adapter positions 1, 2 and 3. Any other position
                // clears the ImageView. The position counts every row above, so the
                // ranked rows must land at exactly those positions.
                switch (helper.getAdapterPosition()) {
                    case 1:
                        helper.setImageResource(R.id.ivImage, R.mipmap.report_01);
                        break;
                    case 2:
                        helper.setImageResource(R.id.ivImage, R.mipmap.report_02);
                        break;
                    case 3:
                        helper.setImageResource(R.id.ivImage, R.mipmap.report_03);
                        break;
                    default:
                        ImageView ivRank = helper.getView(R.id.ivImage);
                        ivRank.setImageDrawable(null);
                        break;
                }
                break;
            case 10:
                break;
            case 11:
                // Circle rows show avatar, name, description and a paid or free label.
                HttpImageView ivImage = helper.getView(R.id.ivImage);
                // The header image is loaded only when the path is not blank. A blank path clears
                // the view's current image.
                if (!StringUtil.isBlank(bean.getCircleBean().getHead_img())) {
                    ivImage.loadHeaderImage(bean.getCircleBean().getHead_img());
                } else {
                    ivImage.setImageDrawable(null);
                }
                helper.setText(R.id.tvTitle, bean.getCircleBean().getName());
                helper.setText(R.id.tvDes, bean.getCircleBean().getDes());
                // Only an is_free of "1" shows "付费". Any other value, blank or null included,
                // shows "免费".
                if (!StringUtil.isBlank(bean.getCircleBean().getIs_free())) {
                    if (bean.getCircleBean().getIs_free().equals("1")) {
                        helper.setText(R.id.tvFree, "付费");
                    } else {
                        helper.setText(R.id.tvFree, "免费");
                    }
                } else {
                    helper.setText(R.id.tvFree, "免费");
                }
                break;
            case 12:
                // Joined-circle rows use the same avatar rule as type 11 but show no price label.
                // A tap opens the same circle detail screen.
                HttpImageView ivImage1 = helper.getView(R.id.ivImage);
                if (!StringUtil.isBlank(bean.getCircleBean().getHead_img())) {
                    ivImage1.loadHeaderImage(bean.getCircleBean().getHead_img());
                } else {
                    ivImage1.setImageDrawable(null);
                }
                helper.setText(R.id.tvTitle, bean.getCircleBean().getName());
                helper.setText(R.id.tvDes, bean.getCircleBean().getDes());
                break;
            case 13:
                break;
            case 14:
                // Member rows show avatar and user_name, which is not the name field used by the
                // other user rows.
                helper.loadImageHeader(R.id.ivUserHeader, bean.getUserBean().getHead_img());
                helper.setText(R.id.tvName, bean.getUserBean().getUser_name());
                // The tag block is hidden for the circle's creator and shown for every other
                // member.
                helper.setVisible(R.id.llTag, !bean.getUserBean().isCircleCreator());
                DorvozaUtils.setTagValue(mContext, helper.getView(R.id.tvTag1),
                        helper.getView(R.id.tvTag2), bean.getUserBean());
                // setTagValue runs first, then a non-blank organisation name overwrites the first
                // tag. Swapping the two calls would lose the overwrite.
                if(!StringUtil.isBlank(bean.getUserBean().getAuth_org_name())){
                    helper.setText(R.id.tvTag1, bean.getUserBean().getAuth_org_name());
                }
                break;
            case 17:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final BaseMultiBean bean = getData().get(position);
        Bundle bundle = new Bundle();
        switch (bean.getItemType()) {
            case 2:
                // Live rows need a login first, and otherwise send the user to the login chooser.
                if (!mDataManager.isLogin()) {
                    gotoActivity(LoginSelectActivity.class);
                } else {
                    // A live_type of "1" skips the user-limit check, because the right side of the
                    // || is not evaluated. Other types continue only when handleUserLimint returns
                    // false.
                    if (bean.getLiveBean().getLive_type().equals("1") || !DorvozaUtils.handleUserLimint(mContext)) {
                        bundle.putString("id", bean.getLiveBean().getId());
                        bundle.putString("type", "路演");
                        // A row with is_melive "1" that is upcoming or live opens LiveDetailAct
                        // directly, skipping the state switch below.
                        if (bean.getLiveBean().getIs_melive().equals("1") && (bean.getLiveBean().getState().equals("2") || bean.getLiveBean().getState().equals("1"))) {
                            gotoActivity(LiveDetailAct.class, bundle);
                        } else {
                            // Otherwise the state picks the screen. For example, is_melive "0"
                            // with state "1" opens RoadApplyActivity, and "3" opens the VOD
                            // screen. An unknown state opens nothing.
                            switch (bean.getLiveBean().getState()) {
                                case "1":
                                    gotoActivity(RoadApplyActivity.class, bundle);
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
                break;

            case 5:
                if (!mDataManager.isLogin()) {
                    gotoActivity(LoginSelectActivity.class);
                } else {
                    // Meeting rows use the same login and limit gate as live rows. The "type"
                    // extra is "会议" rather than "路演".
                    if (bean.getLiveBean().getLive_type().equals("1") || !DorvozaUtils.handleUserLimint(mContext)) {

                        bundle.putString("id", bean.getLiveBean().getId());
                        bundle.putString("type", "会议");
                        // A non-blank dialing number always opens LiveDetailAct, matching the "拨打"
                        // label that convert shows for such rows.
                        if (!StringUtil.isBlank(bean.getLiveBean().getDialing_number())) {
                            gotoActivity(LiveDetailAct.class, bundle);
                        } else {
                            // In this branch both the is_melive check and states "1" and "2" lead
                            // to LiveDetailAct, so only state "3" opens VodDetailActivity, and an
                            // unknown state opens nothing.
                            if (bean.getLiveBean().getIs_melive().equals("1") && (bean.getLiveBean().getState().equals("2") || bean.getLiveBean().getState().equals("1"))) {
                                gotoActivity(LiveDetailAct.class, bundle);
                            } else {
                                switch (bean.getLiveBean().getState()) {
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
                break;

            case 9:
                // Same login, limit and report-type routing as the container listener on type 8
                // rows.
                if (!mDataManager.isLogin()) {
                    gotoActivity(LoginSelectActivity.class);
                } else {
                    if (!DorvozaUtils.handleUserLimint(mContext)) {
                        bundle.putString("id", bean.getReportBean().getId());
                        if (bean.getReportBean().getType().equals("2")) {
                            gotoActivity(ReportDetailLinkActivity.class, bundle);
                        } else {
                            gotoActivity(ReportDetailActivity.class, bundle);
                        }
                    }
                }
                break;

            case 3:
                // Only users of type "1" open a profile, so a tap on any other user row does
                // nothing.
                if (bean.getUserBean() != null && bean.getUserBean().getType().equals("1")) {
                    // b_user_id is preferred for the profile id, and user_id is used only when
                    // b_user_id is blank.
                    if (!StringUtil.isBlank(bean.getUserBean().getB_user_id())) {
                        bundle.putString("userId", bean.getUserBean().getB_user_id());
                    } else {
                        bundle.putString("userId", bean.getUserBean().getUser_id());
                    }
                    gotoActivity(AnalystHomeActivity.class, bundle);
                }
                break;
            case 15:
                // Type 15 rows always open the analyst home screen with user_id, with no type
                // check.
                bundle.putString("userId", bean.getUserBean().getUser_id());
                gotoActivity(AnalystHomeActivity.class, bundle);
                break;

            case 1:
                // Maps the header's section text to a code, and text that matches none leaves -1
                // so no screen opens. The labels in the data must match these strings exactly.
                int sectionType = -1;
                switch (bean.getSection()) {
                    case "热门":
                        sectionType = 2;
                        break;
                    case "电话会议":
                        sectionType = 1;
                        break;
                    case "推荐":
                        sectionType = 4;
                        break;
                    case "精彩回放":
                        sectionType = 3;
                        break;
                    case "路演":
                        sectionType = 0;
                        break;
                    case "用户":
                        sectionType = 5;
                        break;
                    case "系列":
                        sectionType = 6;
                        break;
                }
                // "路演" and "热门" both open HotLiveListActivity. "精彩回放" and "推荐" both open
                // LiveListActivity on the "推荐" page.
                switch (sectionType) {
                    case 0: // 路演
                        gotoActivity(HotLiveListActivity.class);
                        break;
                    case 1: // 电话会议
                        gotoActivity(MeetingListActivity.class);
                        break;
                    case 2: // 热门
                        gotoActivity(HotLiveListActivity.class);
                        break;
                    case 3: // 精彩回放
                    case 4: // 推荐
                        bundle.putString("page", "推荐");
                        gotoActivity(LiveListActivity.class, bundle);
                        break;
                    case 5: // 用户
                        gotoActivity(AnalystListActivity.class);
                        break;
                    case 6: // 系列
                        gotoActivity(SubjectListActivity.class);
                        break;
                }
                break;

            case 4:
                // Maps the footer's moreType text to a code in the same way as section headers,
                // and unknown text leaves -1 and does nothing.
                int typeInt = -1;
                switch (bean.getMoreType()) {
                    case "路演":
                        typeInt = 0;
                        break;
                    case "电话会议":
                        typeInt = 3;
                        break;
                    case "分析师路演":
                        typeInt = 1;
                        break;
                    case "精彩回放":
                        typeInt = 5;
                        break;
                    case "精彩推荐":
                        typeInt = 6;
                        break;
                    case "直播列表":
                        typeInt = 4;
                        break;
                    case "用户":
                        typeInt = 7;
                        break;
                    case "专题系列":
                        typeInt = 8;
                        break;
                    case "分析师电话会议":
                        typeInt = 2;
                        break;
                }
                switch (typeInt) {
                    case 0: // 路演
                        gotoActivity(HotLiveListActivity.class);
                        break;
                    case 1: // 分析师路演
                        // The analyst variants pass analysId along with the page name, so the list
                        // screen can filter by that analyst.
                        bundle.putString("page", "分析师路演");
                        bundle.putString("analysId", bean.getAnalysId());
                        gotoActivity(LiveListActivity.class, bundle);
                        break;
                    case 2: // 分析师电话会议
                        bundle.putString("page", "分析师电话会议");
                        bundle.putString("analysId", bean.getAnalysId());
                        gotoActivity(MeetingListActivity.class,bundle);
                        break;
                    case 3: // 电话会议
                        gotoActivity(MeetingListActivity.class);
                        break;
                    case 4: // 直播列表
                        // "直播列表" opens LiveListActivity on the "路演" page.
                        bundle.putString("page", "路演");
                        gotoActivity(LiveListActivity.class, bundle);
                        break;
                    case 5: // 精彩回放
                    case 6: // 精彩推荐
                        // "精彩回放" and "精彩推荐" both open the "精彩推荐" page.
                        bundle.putString("page", "精彩推荐");
                        gotoActivity(LiveListActivity.class, bundle);
                        break;
                    case 7: // 用户
                        gotoActivity(AnalystListActivity.class);
                        break;
                    case 8: // 专题系列
                        gotoActivity(SubjectListActivity.class);
                        break;
                }
                break;

            case 11:
                // Circle and joined-circle rows both open the circle detail screen with the circle
                // id.
                bundle.putString("id", bean.getCircleBean().getId());
                gotoActivity(CircleDetailActivity.class, bundle);
                break;
            case 12:
                bundle.putString("id", bean.getCircleBean().getId());
                gotoActivity(CircleDetailActivity.class, bundle);
                break;

            case 13:
                // The add-circle row opens the creation screen with fixed extras: isFree "2" and
                // type "add".
                bundle.putString("isFree", "2");
                bundle.putString("type", "add");
                gotoActivity(CircleAddActivity.class, bundle);
                break;
            case 18:
                // Subject list rows open the same detail screen as the type 6 tiles, passing the
                // subject id under "id".
                bundle.putString("id", bean.getSubjectBean().getId());
                gotoActivity(SubjectDetailActivity.class, bundle);
                break;
        }

    }

    /**
     * Sets the callback used by the type 8 delete button. Only the last listener set is kept.
     */
    public void setOnDeleteMineReportClickListener(OnDeleteMineReportClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Callback for the delete button of a report row, which receives the bean of that row.
     */
    public interface OnDeleteMineReportClickListener{
        void onDeleteMineReportClicked(BaseMultiBean bean);
    }
}
