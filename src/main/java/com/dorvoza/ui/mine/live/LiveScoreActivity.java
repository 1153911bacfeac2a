/*
 * Shows one live session's detail above a list of its comments. initializeVariate reads the
 * session id from the intent. loadDataFromServer then requests the detail with that id and the
 * stored user_id, and fills the subject, avatar, name and entry count. The list refresh requests
 * comments by live_id and appends them to dataList, which ScoreAdapter displays. Tapping the entry
 * count opens UserListActivity for this session.
 */
package com.dorvoza.ui.mine.live;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.ScoreAdapter;
import com.dorvoza.bean.CommentBean;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.model.LiveModel;
import com.dorvoza.ui.user.UserListActivity;
import com.znz.compass.znzlibray.base.BaseListActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 直播报名
 */

public class LiveScoreActivity extends BaseListActivity<LiveModel,CommentBean> {

    @Bind(R.id.ivNavLeft)
    ImageView ivNavLeft;
    @Bind(R.id.llNavLeft)
    LinearLayout llNavLeft;
    @Bind(R.id.navTitle)
    TextView navTitle;
    @Bind(R.id.ivNavRight)
    ImageView ivNavRight;
    @Bind(R.id.ivNavRight2)
    ImageView ivNavRight2;
    @Bind(R.id.llNavRight)
    LinearLayout llNavRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvPeopleNumber)
    TextView tvPeopleNumber;
    @Bind(R.id.tvPeople)
    TextView tvPeople;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvSubject)
    TextView tvSubject;
    /**
     * Taken from the launching intent's "id" extra; it stays null if the extra is missing and is
     * then sent as null to both requests.
     */
    private String id;
    /**
     * Detail parsed from the latest successful requestLiveDetail response; null until the first
     * one arrives.
     */
    private LiveBean bean;
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_live_score};
    }

    @Override
    protected void initializeVariate() {
        // mModel serves the comment refresh, while loadDataFromServer creates its own LiveModel
        // for the detail call.
        mModel=new LiveModel(activity,this);
        if(getIntent().hasExtra("id")){
            id=getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void initializeNavigation() {
        llNavLeft.setOnClickListener(v -> finish());

        collapsBarLayout.setTitle("");
        collapsBarLayout.setCollapsedTitleTextColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(mDataManager.getColor(R.color.white));
        // This replaces the white set on the line above, so the expanded title ends up with color
        // 0, which is fully transparent in ARGB, while the collapsed title stays white.
        collapsBarLayout.setExpandedTitleColor(0);

        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) >= Math.abs(appBarLayout.getTotalScrollRange())) {
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter wraps dataList itself, so adding to that list and then notifying is how new
        // rows appear.
        adapter=new ScoreAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
        LiveModel model = new LiveModel(activity, this);
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        params.put("user_id",mDataManager.readTempData("user_id"));
        model.requestLiveDetail(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                // super.onSuccess runs first, and the parse below reads responseObject rather than
                // the responseOriginal argument.
                super.onSuccess(responseOriginal);
                bean= JSONObject.parseObject(responseObject.toString(),LiveBean.class);
                mDataManager.setValueToView(tvSubject,bean.getSubject());
                ivUserHeader.loadHeaderImage(bean.getHead_img());
                mDataManager.setValueToView(tvName,bean.getName());
                mDataManager.setValueToView(tvPeopleNumber,bean.getEntry_count(),"0");
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Adds the session id under live_id to the params inherited from the list base class
        // before building the comment request.
        params.put("live_id",id);
       return mModel.requestCommentList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parses the response as a JSON array of CommentBean and appends it after the rows already
        // held; for example, 3 existing rows plus 5 parsed ones gives 8.
        dataList.addAll(JSONArray.parseArray(response,CommentBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call, which runs after super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvPeopleNumber)
    public void onClick() {
        // UserListActivity receives a fixed "type" naming the live sign-up list and "liveId" set
        // to this screen's id, which may be null.
        Bundle bundle=new Bundle();
        bundle.putString("type","直播报名列表");
        bundle.putString("liveId",id);
        gotoActivity(UserListActivity.class,bundle);
    }
}
