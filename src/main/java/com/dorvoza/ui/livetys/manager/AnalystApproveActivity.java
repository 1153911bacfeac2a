/*
 * Collects a certificate number, research industries, a post and a personal-experience text, then
 * sends them as a live-room certification request. Tapping a row opens an editor or picker screen,
 * and the result comes back as an EventBus event (EventRefresh flags 544/545, EventSelect flag
 * 1537) that fills the views and the industryIds and selectPostId fields. Submit validates all
 * four values, calls requestLiveApprove, and on success shows a popup whose button posts
 * EventRefresh 518 and closes the screen. loadDataFromServer seeds the local tag cache with the
 * POST dictionary only when no "职位" tag is cached, and event registration is bracketed by onCreate
 * and onDestroy.
 */
package com.dorvoza.ui.livetys.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.DictionaryBean;
import com.dorvoza.db.DbManagerTagView;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.event.EventSelect;
import com.dorvoza.model.CommonModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.common.EditValueActivity;
import com.dorvoza.ui.common.IndustrySettingAct;
import com.dorvoza.utils.PopupWindowManager;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.bean.TagBean;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ZnzTagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间认证
 */

public class AnalystApproveActivity extends BaseActivity<UserModel> {
    @Bind(R.id.tvTitleIndustry)
    TextView tvTitleIndustry;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.ivIndustry)
    ImageView ivIndustry;
    @Bind(R.id.tvIndustry)
    TextView tvIndustry;
    @Bind(R.id.tvTitlePost)
    TextView tvTitlePost;
    @Bind(R.id.tvPost)
    TextView tvPost;
    @Bind(R.id.ivPost)
    ImageView ivPost;
    @Bind(R.id.llPost)
    LinearLayout llPost;
    @Bind(R.id.tvIntro)
    TextView tvIntro;
    @Bind(R.id.llIntro)
    LinearLayout llIntro;
    @Bind(R.id.llNumber)
    LinearLayout llNumber;
    @Bind(R.id.llIndustry)
    LinearLayout llIndustry;
    @Bind(R.id.znzTagView1)
    ZnzTagView znzTagView1;
    @Bind(R.id.llPostSelect)
    LinearLayout llPostSelect;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Flipped on every tag click; nothing in this class reads it.
     */
    private boolean isPostOpen;
    /**
     * Set only by the 545 event from its type; submitted as "industry", and a blank value blocks
     * submission.
     */
    private String industryIds;
    /**
     * Shared tag cache, used to check for and store "职位" tags.
     */
    private DbManagerTagView dbManager;
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_analyst_approve,1};
    }

    @Override
    protected void initializeVariate() {
        // Both mModel and dbManager are used by loadDataFromServer and by the submit handler.
        mModel = new UserModel(activity, this);
        commonModel=new CommonModel(activity, this);
        dbManager=DbManagerTagView.getInstance(activity);
    }
    @Override
    protected void initializeNavigation() {
        setTitleName("直播认证");
    }

    @Override
    protected void initializeView() {
        znzTagView1.setOnTagClickListener(new ZnzTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean value) {
                // A tag click shows its title, stores its id and collapses the inline selector.
                mDataManager.setValueToView(tvPost,value.getTitle());
                isPostOpen = !isPostOpen;
                llPostSelect.setVisibility(View.GONE);
                ivPost.setImageResource(R.mipmap.listarr);
                // The EventSelect handler writes this same field, so whichever selection happens
                // last is the one submitted.
                selectPostId=value.getId();
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // PostSelectAct lists the "职位" tags of the local cache; an empty cache is filled from the
        // POST dictionary, as the other certification screens do.
        for (TagBean tag : dbManager.queryListFromDB()) {
            if ("职位".equals(tag.getType())) {
                return;
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("code", "POST");
        mModel.requestDictionary(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Cleared first so the list holds only this response.
                PostList.clear();
                PostList.addAll(com.alibaba.fastjson.JSONArray.parseArray(responseOriginal.getString("object"), DictionaryBean.class));
                for (DictionaryBean dic : PostList) {
                    TagBean tagBean = new TagBean();
                    tagBean.setId(dic.getId());
                    tagBean.setTitle(dic.getName());
                    tagBean.setType("职位");
                    // Each dictionary entry becomes one tag, with its id, its name as title and
                    // the type "职位".
                    dbManager.addSingleToDB(tagBean);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so that events stop reaching a destroyed
        // screen.
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @OnClick({R.id.tvSubmit, R.id.llNumber, R.id.llIndustry, R.id.llPost, R.id.llIntro})
    public void onViewClicked(View view) {
        // Only the row cases put values into this bundle.
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.tvSubmit:
                Map<String,String> params=new HashMap<>();
                // The first failing check wins. For example, an empty number and no industry shows
                // only the number toast, and nothing is sent until all four checks pass.
                if(StringUtil.isBlank(mDataManager.getValueFromView(tvNumber))){
                    mDataManager.showToast("请填写从业资格证编号");
                }else if(StringUtil.isBlank(industryIds)){
                    mDataManager.showToast("请选择您所研究的行业");
                }else if(StringUtil.isBlank(selectPostId)){
                    mDataManager.showToast("请选择您的职务");
                }else if(StringUtil.isBlank(mDataManager.getValueFromView(tvIntro))){
                    mDataManager.showToast("请填写个人经历");
                }else {
                    params.put("user_id",mDataManager.readTempData("user_id"));
                    // auth_state is always sent as "2".
                    params.put("auth_state","2");
                    params.put("qua_cer",mDataManager.getValueFromView(tvNumber));
                    params.put("post",selectPostId);
                    params.put("industry",industryIds);
                    params.put("pre_exp",mDataManager.getValueFromView(tvIntro));
                    mModel.requestLiveApprove(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            super.onSuccess(response);
                            PopupWindowManager.getInstance(activity).showApproveSuccess(tvSubmit,activity, "认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The refresh event is posted before finish() so other
                                    // subscribers can update.
                                    EventBus.getDefault().post(new EventRefresh<>(518));
                                    PopupWindowManager.getInstance(activity).hidePopupWindow();
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                        }
                    });
                }

                break;
            case R.id.llNumber:
                bundle.putString("title","从业资格证编号");
                bundle.putString("hint","请填写从业资格证编号");
                // typeEdit must match a case string in the 544 handler; otherwise the edited value
                // is ignored.
                bundle.putString("typeEdit","从业资格证编号");
                bundle.putString("value",mDataManager.getValueFromView(tvNumber));
                gotoActivity(EditValueActivity.class, bundle);
                break;
            case R.id.llIndustry:
                bundle.putString("from","研究行业");
                // Passes the industry text currently shown as the existing selection.
                bundle.putString("selectFav",mDataManager.getValueFromView(tvIndustry));
                gotoActivity(IndustrySettingAct.class, bundle);
                break;
            case R.id.llPost:
               // No bundle is passed; the chosen post comes back through the EventSelect handler.
               gotoActivity(PostSelectAct.class);
                break;
            case R.id.llIntro:
                bundle.putString("title","个人经历");
                bundle.putString("hint","请填写个人经历");
                bundle.putString("typeEdit","个人经历");
                bundle.putString("value",mDataManager.getValueFromView(tvIntro));
                gotoActivity(EditValueActivity.class, bundle);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()){
            case 544:
                // The type equals the typeEdit sent when the editor was opened, which routes the
                // value to the matching view.
                switch (event.getType()){
                    case "从业资格证编号":
                        mDataManager.setValueToView(tvNumber,event.getValue());
                        break;
                    case "个人经历":
                        mDataManager.setValueToView(tvIntro,event.getValue());
                        break;
                }
                break;

            case 545:
                // For 545 the event's type carries the ids and its value carries the display text.
                industryIds= (String) event.getType();
                tvIndustry.setText(event.getValue());
                break;
        }

    }
    private String selectPostId;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventSelect event) {
        if(event.getFlag()== 1537){
            // values[0] is shown as the post title and values[1] is stored as its id, so the array
            // needs at least two elements.
            tvPost.setText(event.getValues()[0]);
            selectPostId=event.getValues()[1];
        }

    }

    private CommonModel commonModel;
    private List<TagBean> tagBeanList1 = new ArrayList<>();
    /**
     * Holds the most recent POST dictionary response.
     */
    private List<DictionaryBean> PostList = new ArrayList<>();

}
