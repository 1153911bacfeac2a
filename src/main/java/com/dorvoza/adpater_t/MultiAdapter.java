/*
 * Binds a mixed list of home-page and search rows, where each MultiBean's item type picks a row
 * layout and how the bean's data is bound to it. The same item type then chooses where a tap on
 * the row navigates. The constructor maps every type to a layout that the base adapter inflates.
 * convert fills each row, and some rows build a nested RecyclerView with their own adapter over a
 * filtered or raw LiveBean or user list. onItemClick reads the tapped bean again and starts a
 * detail, list or login screen, often with a Bundle of ids and page keys.
 */
package com.dorvoza.adpater_t;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvoza.R;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.MultiBean;
import com.dorvoza.ui.common.search.SearchLiveAct;
import com.dorvoza.ui.common.search.SearchSingleAct;
import com.dorvoza.ui.home.HotLiveListActivity;
import com.dorvoza.ui.home.contact.AnalystListActivity;
import com.dorvoza.ui.home.read.ReadDetailAct;
import com.dorvoza.ui.livetys.LiveDetailAct;
import com.dorvoza.ui.live.meeting.MeetingListActivity;
import com.dorvoza.ui.live.road.LiveListActivity;
import com.dorvoza.ui.live.road.RoadApplyActivity;
import com.dorvoza.ui.live.vod.VodDetailActivity;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.ui.unuse.Analyst.AnalystHomeActivity;
import com.dorvoza.ui.unuse.circle.CircleAddActivity;
import com.dorvoza.ui.unuse.circle.CircleDetailActivity;
import com.dorvoza.ui.unuse.report.ReportDetailActivity;
import com.dorvoza.ui.unuse.report.ReportDetailLinkActivity;
import com.dorvoza.ui.unuse.subject.SubjectListActivity;
import com.dorvoza.ui.user.UserDetailAct;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.SwipeMenuLayout;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseMultiItemQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is its own item click listener, so convert and onItemClick share one switch on item
 * type. A type handled in one but not the other either gets no binding or gets no tap navigation.
 */
public class MultiAdapter extends BaseMultiItemQuickAdapter<MultiBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Layouts are shared across types: 1 and 25 use the section header, 2, 5 and 21 use the live
     * grid container, 3 and 15 use the user row, and 7 and 16 use the question row. So each type
     * that shares a layout must only touch views that layout has.
     */
    public MultiAdapter(List<MultiBean> dataList) {
        super(dataList);
        // item view type -> layout
        addItemType(0, R.layout.item_lv_section_with_line);
        addItemType(1, R.layout.item_mu_home_section);
        addItemType(25, R.layout.item_mu_home_section);
        addItemType(21, R.layout.item_home_live);
        addItemType(22, R.layout.item_home_rec_live);
        addItemType(2, R.layout.item_home_live);
        addItemType(5, R.layout.item_home_live);
        addItemType(4, R.layout.item_lv_more);
        addItemType(3, R.layout.item_lv_user);
        addItemType(24, R.layout.item_mu_search);
        addItemType(15, R.layout.item_lv_user);
        addItemType(7, R.layout.item_lv_qusetion);
        addItemType(16, R.layout.item_lv_qusetion);
        addItemType(8, R.layout.item_lv_report);
        addItemType(9, R.layout.item_lv_report_top);
        addItemType(10, R.layout.item_lv_line_div);
        addItemType(17, R.layout.item_lv_no_data);
        addItemType(23, R.layout.item_lv_read_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiBean item) {
        // Registers this adapter as the click listener on every bind, so row taps reach
        // onItemClick no matter which row was bound first.
        setOnItemClickListener(this);
        switch (item.getItemType()) {
            // Types 0, 1 and 25 only show the section title. Their layouts must all contain
            // tvSection, since the same id is set for all three.
            case 0:
            case 1:
            case 25:
                helper.setText(R.id.tvSection, item.getSection());
                break;
            // Keeps live beans whose type is blank or exactly "2" and drops all others. For beans
            // with types "2", "3" and null, the first and third are kept. A null list gives an
            // empty inner list.
            case 2:
                List<LiveBean> dataListLive = new ArrayList<>();
                if (item.getLiveBeanList() != null) {
                    for (LiveBean liveBean : item.getLiveBeanList()) {
                        if (!StringUtil.isBlank(liveBean.getType())) {
                            if (liveBean.getType().equals("2")) {
                                dataListLive.add(liveBean);
                            }
                        } else {
                            dataListLive.add(liveBean);
                        }
                    }
                }
                RecyclerView rvRefresh1 = helper.getView(R.id.rvRefresh);
                // A horizontal linear manager makes this inner list scroll sideways inside the
                // outer vertical list.
                LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
                LiveGridHomeAdapter adapter1 = new LiveGridHomeAdapter(dataListLive);
                manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvRefresh1.setLayoutManager(manager1);
                rvRefresh1.setAdapter(adapter1);
                break;
            // Any exception while binding the user row, such as a null user bean, is caught and
            // printed, so the row stays partly bound instead of crashing the list.
            case 3:
                try {
                    HttpImageView ivUserHeader = helper.getView(R.id.ivUserHeader);
                    ivUserHeader.loadHeaderImage(item.getUserBean().getHead_img());
                    helper.setText(R.id.tvName, DorvozaUtils.getUserName(item.getUserBean()));
                    helper.setText(R.id.tvTag1, item.getUserBean().getOrg_name());
                    TextView tvFocus = helper.getView(R.id.tvFocus);
                    // A gz_id that parses above zero shows the gray already-followed style. Zero,
                    // blank or anything else shows the red follow style with the focus background.
                    if (StringUtil.stringToInt(item.getUserBean().getGz_id()) > 0) {
                        tvFocus.setTextColor(mDataManager.getColor(R.color.gray30));
                        tvFocus.setText("已关注");
                        tvFocus.setBackgroundResource(R.drawable.line_gray);
                    } else {
                        tvFocus.setTextColor(mDataManager.getColor(R.color.red));
                        tvFocus.setText("+关注");
                        tvFocus.setBackgroundResource(R.drawable.bg_focus);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Unlike type 2, only beans whose type is non-blank and equal to "3" are kept, so
            // blank-typed beans are dropped here. They are shown in a two-column grid.
            case 5:
                List<LiveBean> dataListMeeting = new ArrayList<>();
                if (item.getLiveBeanList() != null) {
                    for (LiveBean liveBean : item.getLiveBeanList()) {
                        if (!StringUtil.isBlank(liveBean.getType()) && liveBean.getType().equals("3")) {
                            dataListMeeting.add(liveBean);
                        }
                    }
                }
                RecyclerView rvRefresh = helper.getView(R.id.rvRefresh);
                GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                LiveGridHomeAdapter adapter = new LiveGridHomeAdapter(dataListMeeting);
                rvRefresh.setLayoutManager(manager);
                rvRefresh.setAdapter(adapter);
                break;
            // The question row hides the asker when is_anonymous is "1": it shows the anonymous
            // label and the default avatar. Otherwise it shows the name, falling back to the
            // mobile number when the name is blank.
            case 7:
                HttpImageView ivUserHeader2 = helper.getView(R.id.ivUserHeader);
                helper.setText(R.id.tvContent, item.getQuestionBean().getQuestions());
                helper.setText(R.id.tvTime, TimeUtils.getFriendlyTimeSpanByNow(item.getQuestionBean().getCreate_time()));
                if (!StringUtil.isBlank(item.getQuestionBean().getIs_anonymous()) && item.getQuestionBean().getIs_anonymous().equals("1")) {
                    helper.setText(R.id.tvUserName, "匿名");
                    ivUserHeader2.setImageResource(R.mipmap.default_header);
                } else {
                    if (!StringUtil.isBlank(item.getQuestionBean().getName())) {
                        helper.setText(R.id.tvUserName, item.getQuestionBean().getName());
                    } else {
                        helper.setText(R.id.tvUserName, item.getQuestionBean().getMobile());
                    }
                    ivUserHeader2.loadHeaderImage(item.getQuestionBean().getHead_img());
                }
                // The avatar tap repeats the anonymity check, so an anonymous asker's user id is
                // never passed to the user detail screen.
                ivUserHeader2.setOnClickListener(v -> {
                    if (!StringUtil.isBlank(item.getQuestionBean().getIs_anonymous()) && item.getQuestionBean().getIs_anonymous().equals("1")) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getQuestionBean().getUser_id());
                    gotoActivity(UserDetailAct.class, bundle);
                });
                break;
            // The report row defaults a blank browse count to "0". Its tap handling is attached to
            // llContainer, not to the whole row, and needs a logged-in user.
            case 8:
                helper.loadImageHeader(R.id.ivUserHeader, item.getReportBean().getHead_img());
                helper.setText(R.id.tvUserName, item.getReportBean().getUser_name());
                helper.setText(R.id.tvTime, TimeUtils.getFriendlyTimeSpanByNow(item.getReportBean().getCreate_time()));
                helper.setText(R.id.tvTitle, item.getReportBean().getTitle());
                helper.setText(R.id.tvIntro, item.getReportBean().getDes());
                if (!StringUtil.isBlank(item.getReportBean().getBrowse_count())) {
                    helper.setText(R.id.tvViewCount, item.getReportBean().getBrowse_count());
                } else {
                    helper.setText(R.id.tvViewCount, "0");
                }
                helper.setText(R.id.tvScore, item.getReportBean().getScore());
                helper.setText(R.id.tvType, item.getReportBean().getTheme_type_name());
                SwipeMenuLayout view = helper.getView(R.id.swipeMenuLayout);
                helper.getView(R.id.llContainer).setOnClickListener(v -> {
                    if (!mDataManager.isLogin()) {
                        gotoActivity(LoginSelectActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getReportBean().getId());
                        // getType must be non-null here, because equals is called on it. Type "2"
                        // opens the link-style report screen and any other type opens the normal
                        // report screen.
                        if (item.getReportBean().getType().equals("2")) {
                            gotoActivity(ReportDetailLinkActivity.class, bundle);
                        } else {
                            gotoActivity(ReportDetailActivity.class, bundle);
                        }
                    }
                });
                break;
            // The top report row sets the browse count with no blank fallback, unlike type 8.
            case 9:
                helper.setText(R.id.tvTitle, item.getReportBean().getTitle());
                helper.setText(R.id.tvViewCount, item.getReportBean().getBrowse_count());
                helper.setText(R.id.tvScore, item.getReportBean().getScore());
                helper.setText(R.id.tvType, item.getReportBean().getTheme_type_name());
                // The rank badge comes from the row's adapter position, not from the data.
                // Positions 1, 2 and 3 get the first, second and third badge images, and any other
                // position clears the image.
                switch (helper.getAdapterPosition()) {
                    case 1:
                        helper.setImageResource(R.id.ivImage,R.mipmap.report_01);
                        break;
                    case 2:
                        helper.setImageResource(R.id.ivImage,R.mipmap.report_02);
                        break;
                    case 3:
                        helper.setImageResource(R.id.ivImage,R.mipmap.report_03);
                        break;
                    default:
                        ImageView ivRank = helper.getView(R.id.ivImage);
                        ivRank.setImageDrawable(null);
                        break;
                }
                break;
            // The circle row clears the image when head_img is blank, so a recycled view does not
            // keep an earlier circle's picture. is_free "1" shows the paid label. Any other value,
            // including blank, shows the free label.
            case 11:
                HttpImageView ivImage = helper.getView(R.id.ivImage);
                if (!StringUtil.isBlank(item.getCircleBean().getHead_img())) {
                    ivImage.loadHeaderImage(item.getCircleBean().getHead_img());
                } else {
                    ivImage.setImageDrawable(null);
                }
                helper.setText(R.id.tvTitle, item.getCircleBean().getName());
                helper.setText(R.id.tvDes, item.getCircleBean().getDes());
                if (!StringUtil.isBlank(item.getCircleBean().getIs_free())) {
                    if (item.getCircleBean().getIs_free().equals("1")) {
                        helper.setText(R.id.tvFree, "付费");
                    } else {
                        helper.setText(R.id.tvFree, "免费");
                    }
                } else {
                    helper.setText(R.id.tvFree, "免费");
                }
                break;
            // Same image and text binding as type 11, but with no free or paid label.
            case 12:
                HttpImageView ivImage1 = helper.getView(R.id.ivImage);
                if (!StringUtil.isBlank(item.getCircleBean().getHead_img())) {
                    ivImage1.loadHeaderImage(item.getCircleBean().getHead_img());
                } else {
                    ivImage1.setImageDrawable(null);
                }
                helper.setText(R.id.tvTitle, item.getCircleBean().getName());
                helper.setText(R.id.tvDes, item.getCircleBean().getDes());
                break;
            // The answered question row forces llAnswer visible and prefixes the reply with a
            // fixed label. It uses the same anonymity and name-or-mobile rules as type 7.
            case 16:
                helper.setVisible(R.id.llAnswer, true);
                if (!StringUtil.isBlank(item.getQuestionBean().getIs_anonymous()) && item.getQuestionBean().getIs_anonymous().equals("1")) {
                    helper.setText(R.id.tvUserName, "匿名");
                    helper.setImageResource(R.id.ivUserHeader, R.mipmap.default_header);
                } else {
                    if (!StringUtil.isBlank(item.getQuestionBean().getName())) {
                        helper.setText(R.id.tvUserName, item.getQuestionBean().getName());
                    } else {
                        helper.setText(R.id.tvUserName, item.getQuestionBean().getMobile());
                    }
                    helper.loadImageHeader(R.id.ivUserHeader, item.getQuestionBean().getHead_img());
                }
                helper.setText(R.id.tvContent, item.getQuestionBean().getQuestions());
                helper.setText(R.id.tvAnswer, "答：" + item.getQuestionBean().getReply());
                helper.setText(R.id.tvTime, TimeUtils.getFriendlyTimeSpanByNow(item.getQuestionBean().getCreate_time()));
                // This listener is registered through the holder rather than on the view, but it
                // applies the same anonymity guard before opening the user detail screen.
                helper.setOnClickListener(R.id.ivUserHeader, v -> {
                    if (!StringUtil.isBlank(item.getQuestionBean().getIs_anonymous()) && item.getQuestionBean().getIs_anonymous().equals("1")) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getQuestionBean().getUser_id());
                    gotoActivity(UserDetailAct.class, bundle);
                });
                break;
            // The tag row is hidden for circle creators. setTagValue runs first, and a non-blank
            // auth_org_name then overwrites tvTag1, so that call order decides which text is
            // shown.
            case 14:
                helper.loadImageHeader(R.id.ivUserHeader, item.getUserBean().getHead_img());
                helper.setText(R.id.tvName, item.getUserBean().getUser_name());
                helper.setVisible(R.id.llTag, !item.getUserBean().isCircleCreator());
                DorvozaUtils.setTagValue(mContext, helper.getView(R.id.tvTag1),helper.getView(R.id.tvTag2),item.getUserBean());
                if(!StringUtil.isBlank(item.getUserBean().getAuth_org_name())){
                    helper.setText(R.id.tvTag1,item.getUserBean().getAuth_org_name());
                }
                break;
            // This row reuses the user layout of type 3 but hides the follow button and fills the
            // name and tags through the shared tag helper.
            case 15:
                try {
                    HttpImageView ivUserHeader = helper.getView(R.id.ivUserHeader);
                    ivUserHeader.loadHeaderImage(item.getUserBean().getHead_img());
                    helper.setText(R.id.tvName, item.getUserBean().getName());
                    DorvozaUtils.setTagValue(mContext, helper.getView(R.id.tvTag1),helper.getView(R.id.tvTag2),item.getUserBean());
                    TextView tvFocus = helper.getView(R.id.tvFocus);
                    tvFocus.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The hot live grid uses the bean list unfiltered. Scrolling is turned off in both
            // directions and nested scrolling is disabled, so the inner grid lays out all of its
            // items and only the outer list scrolls.
            case 21:
                RecyclerView rvRefreshHot = helper.getView(R.id.rvRefresh);
                GridLayoutManager managerHot = new GridLayoutManager(mContext, 2) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                LiveGridHomeAdapter adapterHot = new LiveGridHomeAdapter(item.getLiveBeanList());
                rvRefreshHot.setLayoutManager(managerHot);
                rvRefreshHot.setNestedScrollingEnabled(false);
                rvRefreshHot.setAdapter(adapterHot);
                break;
            // Same fixed-size two-column grid as type 21, but with the search result adapter,
            // which is given the row's keyword.
            case 22:
                RecyclerView rvRefreshRec = helper.getView(R.id.rvRefresh);
                LiveGridAdapter adapterRec = new LiveGridAdapter(item.getLiveBeanList());
                adapterRec.setKeyword(item.getKeyword());
                GridLayoutManager managerRec = new GridLayoutManager(mContext, 2) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvRefreshRec.setLayoutManager(managerRec);
                rvRefreshRec.setNestedScrollingEnabled(false);
                rvRefreshRec.setAdapter(adapterRec);
                break;
            // With a non-blank keyword the title goes through the data manager's highlight helper.
            // Otherwise the raw title is shown.
            case 23:
                if (!StringUtil.isBlank(item.getKeyword())) {
                    helper.setText(R.id.tvTitle, mDataManager.getSearchLightText(item.getReadBean().getTitle(), item.getKeyword()));
                } else {
                    helper.setText(R.id.tvTitle, item.getReadBean().getTitle());
                }
                helper.setText(R.id.tvUserName, item.getReadBean().getName());
                helper.setText(R.id.tvTime, TimeUtils.getFriendlyTimeSpanByNow(item.getReadBean().getCreate_time()));
                // The three counts are set with "0" passed as an extra argument to the holder's
                // setText.
                helper.setText(R.id.tvFavCount, item.getReadBean().getCollection_count(), "0");
                helper.setText(R.id.tvLikeCount, item.getReadBean().getLike_count(), "0");
                helper.setText(R.id.tvCommentCount, item.getReadBean().getMsg_count(), "0");
                HttpImageView ivUserHeader1 = helper.getView(R.id.ivUserHeader);
                ivUserHeader1.loadHeaderImage(item.getReadBean().getHead_img());
                // Tapping the author avatar opens the user detail screen with the read bean's
                // user_id, and no anonymity check is made.
                ivUserHeader1.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getReadBean().getUser_id());
                    gotoActivity(UserDetailAct.class, bundle);
                });
                break;
            // Users matching a search are shown in a four-column grid, and the keyword is handed
            // to the inner adapter.
            case 24:
                RecyclerView rvUser = helper.getView(R.id.rvRefresh);
                UserGridAdapter userGridAdapter = new UserGridAdapter(item.getUserBeanList());
                userGridAdapter.setKeyword(item.getKeyword());
                rvUser.setLayoutManager(new GridLayoutManager(mContext, 4));
                rvUser.setAdapter(userGridAdapter);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each tap rebuilds a fresh Bundle, so extras never carry over between taps. Types with no
        // case here, such as 0, 7, 8, 16 and 24, do nothing on a row tap.
        MultiBean item = getItem(position);
        Bundle bundle = new Bundle();
        switch (item.getItemType()) {
            case 1:
                // Section titles are matched exactly. A title with no case does nothing, and a
                // null section would throw at the string switch. Two different titles open the hot
                // live list.
                switch (item.getSection()) {
                    case "热门":
                        gotoActivity(HotLiveListActivity.class);
                        break;
                    case "推荐":
                        bundle.putString("page", item.getSection());
                        gotoActivity(LiveListActivity.class, bundle);
                        break;
                    // The replay section opens the live list with page "推荐" instead of its own
                    // title, so it lands on the same page as the "推荐" section.
                    case "精彩回放":
                        bundle.putString("page", "推荐");
                        gotoActivity(LiveListActivity.class, bundle);
                        break;
                    case "路演":
                        gotoActivity(HotLiveListActivity.class);
                        break;
                    case "电话会议":
                        gotoActivity(MeetingListActivity.class);
                        break;
                    case "用户":
                        gotoActivity(AnalystListActivity.class);
                        break;
                    case "系列":
                        gotoActivity(SubjectListActivity.class);
                        break;

                }
                break;
            // Login is checked first. A logged-out user goes to the login screen and no live id is
            // read.
            case 2:
                if (!mDataManager.isLogin()) {
                    gotoActivity(LoginSelectActivity.class);
                    break;
                }
                if (!item.getLiveBean().getLive_type().equals("1")) {
                }
                // Every live target gets the id and type "路演". is_melive, state and the live bean
                // itself must be non-null, because equals and the switch are called on them.
                bundle.putString("id", item.getLiveBean().getId());
                bundle.putString("type", "路演");
                // A live the user is running (is_melive "1") in state 1 or 2 always opens the live
                // detail screen and skips the state switch below.
                if (item.getLiveBean().getIs_melive().equals("1")
                        && (item.getLiveBean().getState().equals("2") || item.getLiveBean().getState().equals("1"))) {
                    gotoActivity(LiveDetailAct.class, bundle);
                    break;
                }
                // For other lives, state 1 opens the apply screen, 2 the live detail and 3 the VOD
                // detail. For example, is_melive "0" with state "1" goes to the apply screen,
                // while is_melive "1" with state "1" goes to live detail. Any other state does
                // nothing.
                switch (item.getLiveBean().getState()) {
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
                break;
            case 25:
                // The keyword is put before the switch, so every search target receives it. "from"
                // tells the search screen which result kind to show, and unmatched sections still
                // do nothing.
                bundle.putString("keyword", item.getKeyword());
                switch (item.getSection()) {
                    case "路演":
                        bundle.putString("from", "路演");
                        gotoActivity(SearchLiveAct.class, bundle);
                        break;
                    case "电话会议":
                        bundle.putString("from", "会议");
                        gotoActivity(SearchLiveAct.class, bundle);
                        break;
                    case "用户":
                        bundle.putString("from", "用户");
                        gotoActivity(SearchSingleAct.class, bundle);
                        break;
                    case "荐读":
                        bundle.putString("from", "荐读");
                        gotoActivity(SearchSingleAct.class, bundle);
                        break;
                }
                break;
            case 3:
                // Prefers user_id and falls back to b_user_id when user_id is blank. A null user
                // bean makes the tap do nothing.
                if (item.getUserBean() != null) {
                    if (StringUtil.isBlank(item.getUserBean().getUser_id())) {
                        bundle.putString("id", item.getUserBean().getB_user_id());
                    } else {
                        bundle.putString("id", item.getUserBean().getUser_id());
                    }
                    gotoActivity(UserDetailAct.class, bundle);
                }
                break;
            case 4:
                // Routes "more" rows by their exact moreType. The two analyst variants also pass
                // analysId. The replay entry passes page "精彩推荐", so it opens the same page as that
                // entry. Unmatched values do nothing.
                switch (item.getMoreType()) {
                    case "分析师路演":
                        bundle.putString("page", item.getMoreType());
                        bundle.putString("analysId", item.getAnalysId());
                        gotoActivity(LiveListActivity.class, bundle);
                        break;
                    case "分析师电话会议":
                        bundle.putString("page", item.getMoreType());
                        bundle.putString("analysId", item.getAnalysId());
                        gotoActivity(MeetingListActivity.class, bundle);
                        break;
                    case "电话会议":
                        gotoActivity(MeetingListActivity.class);
                        break;
                    case "精彩推荐":
                        bundle.putString("page", item.getMoreType());
                        gotoActivity(LiveListActivity.class, bundle);
                        break;
                    case "精彩回放":
                        bundle.putString("page", "精彩推荐");
                        gotoActivity(LiveListActivity.class, bundle);
                        break;
                    case "路演":
                        gotoActivity(HotLiveListActivity.class);
                        break;
                    case "专题系列":
                        gotoActivity(SubjectListActivity.class);
                        break;
                    case "直播列表":
                        bundle.putString("page", "路演");
                        gotoActivity(LiveListActivity.class, bundle);
                        break;
                    case "用户":
                        gotoActivity(AnalystListActivity.class);
                        break;
                }
                break;
            // Meeting routing puts type "会议" in the bundle. A non-blank dialing number always
            // opens live detail before any state check.
            case 5:
                if (!mDataManager.isLogin()) {
                    gotoActivity(LoginSelectActivity.class);
                    break;
                }
                if (!item.getLiveBean().getLive_type().equals("1")) {
                }
                bundle.putString("id", item.getLiveBean().getId());
                bundle.putString("type", "会议");
                if (!StringUtil.isBlank(item.getLiveBean().getDialing_number())) {
                    gotoActivity(LiveDetailAct.class, bundle);
                    break;
                }
                if (item.getLiveBean().getIs_melive().equals("1")
                        && (item.getLiveBean().getState().equals("2") || item.getLiveBean().getState().equals("1"))) {
                    gotoActivity(LiveDetailAct.class, bundle);
                    break;
                }
                // Here states 1 and 2 both open live detail and 3 opens VOD detail, so unlike type
                // 2 the apply screen is never reached.
                switch (item.getLiveBean().getState()) {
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
                break;
            // The top report row needs login and then chooses the link or normal report screen by
            // report type "2", the same rule as the type 8 container tap.
            case 9:
                if (!mDataManager.isLogin()) {
                    gotoActivity(LoginSelectActivity.class);
                } else {
                    bundle.putString("id", item.getReportBean().getId());
                    if (item.getReportBean().getType().equals("2")) {
                        gotoActivity(ReportDetailLinkActivity.class, bundle);
                    } else {
                        gotoActivity(ReportDetailActivity.class, bundle);
                    }
                }
                break;
            case 23:
                bundle.putString("id", item.getReadBean().getId());
                gotoActivity(ReadDetailAct.class,bundle);
                break;
            // Types 11 and 12 both open circle detail with the circle id, even though they bind
            // differently.
            case 11:
                bundle.putString("id", item.getCircleBean().getId());
                gotoActivity(CircleDetailActivity.class, bundle);
                break;
            case 12:
                bundle.putString("id", item.getCircleBean().getId());
                gotoActivity(CircleDetailActivity.class, bundle);
                break;
            // The add-circle row always opens the add screen with the fixed extras isFree "2" and
            // type "add", and reads no bean data.
            case 13:
                bundle.putString("isFree", "2");
                bundle.putString("type", "add");
                gotoActivity(CircleAddActivity.class, bundle);
                break;
            // Unlike the other user taps, this one passes the id under the key "userId" and opens
            // the analyst home screen.
            case 15:
                bundle.putString("userId", item.getUserBean().getUser_id());
                gotoActivity(AnalystHomeActivity.class, bundle);
                break;
        }


    }
}
