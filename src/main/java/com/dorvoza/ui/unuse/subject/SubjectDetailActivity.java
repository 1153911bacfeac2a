/*
 * Shows one subject, with its header image, title, two counts and a synopsis, above a list of live
 * items for that subject. initializeVariate reads the subject id from the intent, and both
 * requests use that id. loadDataFromServer fetches the subject and fills the header views, while
 * requestCustomeRefreshObservable asks for the live list, whose results onRefreshSuccess appends.
 * The parsed subject is kept in bean and shared with the share button, which does nothing until
 * the detail has loaded. The collapsing toolbar shows the nav title on a solid background only
 * when fully collapsed, and a header toggle expands or shortens the synopsis.
 */
package com.dorvoza.ui.unuse.subject;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.LiveSubjectListAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.SubjectBean;
import com.dorvoza.model.LiveModel;
import com.dorvoza.ui.common.share.ShareAct;
import com.znz.compass.umeng.share.ShareBean;
import com.znz.compass.znzlibray.base.BaseListActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * description:专题详情
 */
public class SubjectDetailActivity extends BaseListActivity<LiveModel, LiveBean> implements View.OnClickListener {

    @Bind(R.id.ivNavLeft)
    ImageView ivNavLeft;
    @Bind(R.id.navTitle)
    TextView navTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.llNavLeft)
    LinearLayout llNavLeft;
    @Bind(R.id.ivNavRight)
    ImageView ivNavRight;
    @Bind(R.id.ivNavRight2)
    ImageView ivNavRight2;
    @Bind(R.id.llNavRight)
    LinearLayout llNavRight;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvCount1)
    TextView tvCount1;
    @Bind(R.id.tvCount2)
    TextView tvCount2;
    TextView tvSynopsis;
    TextView tvMore;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;

    /**
     * Starts false, so the first tap on tvMore expands the synopsis.
     */
    private boolean isMore;
    /**
     * Null until the detail request succeeds; the share click checks it before reading it.
     */
    private SubjectBean bean;
    /**
     * Stays null when the intent has no "id" extra, and is then sent as a null value in both
     * requests.
     */
    private String id;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_subject_detail};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }

    }

    @Override
    protected void initializeNavigation() {
        llNavLeft.setOnClickListener(v -> {
            finish();
        });
        ivNavRight2.setOnClickListener(v -> {
            // Ignores taps made before loadDataFromServer has stored the subject, since the share
            // data is built from it.
            if (bean == null) {
                return;
            }
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(bean.getTheme_name());
            shareBean.setDescription(bean.getDescription());
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", shareBean);
            gotoActivity(ShareAct.class, bundle);
            // Passing 0 for both animations switches to the share screen without a transition.
            overridePendingTransition(0, 0);
        });
        navTitle.setText("主题详情");
        collapsBarLayout.setTitle("");
        //设置字体颜色
        collapsBarLayout.setCollapsedTitleTextColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(mDataManager.getColor(R.color.white));
        //初始未展开，标题色值透明
        collapsBarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        //完全折叠时显示标题和导航栏背景，否则隐藏
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset goes negative as the bar collapses, so absolute values are compared.
            // With a total scroll range of 300, an offset of -300 shows the nav title on the
            // nav_backgroud color, while -120 hides it and uses the trans color.
            if (Math.abs(verticalOffset) >= Math.abs(appBarLayout.getTotalScrollRange())) {
                //滑动到期望值
                navTitle.setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(mDataManager.getColor(R.color.nav_backgroud));
            } else {
                navTitle.setVisibility(View.INVISIBLE);
                toolbar.setBackgroundColor(mDataManager.getColor(R.color.trans));
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter shares dataList, so entries appended in onRefreshSuccess appear after
        // notifyDataSetChanged without a new adapter.
        adapter = new LiveSubjectListAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        // The header is inflated with no parent and added to the adapter, so its views are looked
        // up on the header with bindViewById rather than through the binder.
        View header = View.inflate(activity, R.layout.header_subject, null);
        tvMore = bindViewById(header, R.id.tvMore);
        tvSynopsis = bindViewById(header, R.id.tvSynopsis);
        tvMore.setOnClickListener(this);
        adapter.addHeaderView(header);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        mModel.requestSubjectDetail(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The subject sits under the "object" key of the response; it fills the header
                // views and is kept in bean for sharing.
                bean = JSONObject.parseObject(responseOriginal.getString("object"), SubjectBean.class);
                ivImage.loadRectImage(bean.getImg_path());
                mDataManager.setValueToView(tvTitle, bean.getTheme_name());
                mDataManager.setValueToView(tvCount1, "路演 " + bean.getLive_count() + "场");
                mDataManager.setValueToView(tvCount2, "电话会议 " + bean.getMeeting_count() + "场");
                mDataManager.setValueToView(tvSynopsis, bean.getDescription());
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }


    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // params comes from the base class; user_id is read from temp data and theme_id reuses the
        // intent id, so the list request carries this subject's id.
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("theme_id", id);
        params.put("q_t", "2");
        return mModel.requestLiveList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parsed items are appended to dataList, not swapped in.
        dataList.addAll(JSONArray.parseArray(response, LiveBean.class));
        adapter.notifyDataSetChanged();
    }

    /**
     * Empty, so a failed list request changes nothing on this screen.
     */
    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    public void onClick(View v) {
        // Each tap flips isMore. The first tap shows up to 100 lines with the ic_draw_ride icon
        // and clears the list padding, and the next tap goes back to two lines with the
        // ic_more_ride icon.
        isMore = !isMore;
        if (isMore) {
            tvMore.setText("收起");
            Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_draw_ride);
            // setCompoundDrawables draws each drawable at its own bounds, so the bounds are set to
            // the minimum size first; without them the icon would not show.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
                    drawableRight.getMinimumHeight());
            tvMore.setCompoundDrawables(null, null, drawableRight, null);

            tvSynopsis.setMaxLines(100);
            rvRefresh.setPadding(0, 0, 0, 0);
        } else {
            tvMore.setText("更多");
            Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_more_ride);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
                    drawableRight.getMinimumHeight());
            tvMore.setCompoundDrawables(null, null, drawableRight, null);

            tvSynopsis.setMaxLines(2);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, and every binding is required, so the
        // act_subject_detail views must exist by then.
        ButterKnife.bind(this);
    }
}
