/*
 * Collects four inputs for a live-streaming certification request and submits them: certificate
 * number, research industry, post and personal experience. The number and the experience are
 * edited in EditValueActivity, and the industry is chosen in PreferenceActivity. Each of these
 * values comes back as an EventRefresh on the main thread, which is why the activity registers
 * with the event bus in onCreate and unregisters in onDestroy. The post is picked from an inline
 * tag panel, filled from the local tag database or, when that has none, from a "POST" dictionary
 * request whose results are then cached. Submit checks the inputs in a fixed order, sends them
 * with requestLiveApprove, and after the success popup is tapped posts EventRefresh(518) and
 * closes.
 */
package com.dorvoza.ui.mine.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.DictionaryBean;
import com.dorvoza.db.DbManagerTagView;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.CommonModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.common.EditValueActivity;
import com.dorvoza.ui.common.PreferenceActivity;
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
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.llNumber)
    LinearLayout llNumber;
    @Bind(R.id.llIndustry)
    LinearLayout llIndustry;
    @Bind(R.id.znzTagView1)
    ZnzTagView znzTagView1;
    @Bind(R.id.llPostSelect)
    LinearLayout llPostSelect;

    /**
     * Set only from the type of a flag-545 event. It is sent as "industry" and handed back to
     * PreferenceActivity under "industryIds".
     */
    private String industryIds;//行业id
    private CommonModel commonModel;
    /**
     * True while the post panel is shown. Both the llPost click and a tag click flip it, so it
     * must stay in step with llPostSelect's visibility.
     */
    private boolean isPostOpen;
    /**
     * Set only by a tag click. Submit refuses to proceed while it is blank, even if tvPost shows
     * text.
     */
    private String selectPostId;
    /**
     * Rebuilt on each panel open and shared by the database path and the network callback, which
     * clears it again before refilling.
     */
    private List<TagBean> tagBeanList1 = new ArrayList<>();
    private DbManagerTagView dbManager;
    private List<DictionaryBean> PostList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_analyst_approve, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        commonModel = new CommonModel(activity, this);
        dbManager = DbManagerTagView.getInstance(activity);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("直播认证");
    }

    @Override
    protected void initializeView() {
        // A tag can only be tapped while the panel is open, so flipping isPostOpen here takes it
        // from true to false. The next llPost tap therefore reopens the panel rather than closing
        // an already hidden one.
        znzTagView1.setOnTagClickListener(tagBean -> {
            mDataManager.setValueToView(tvPost, tagBean.getTitle());
            isPostOpen = !isPostOpen;
            llPostSelect.setVisibility(View.GONE);
            ivPost.setImageResource(R.mipmap.listarr);
            selectPostId = tagBean.getId();
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    // 选择行业返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flag 544 carries an edit result whose type equals the typeEdit string sent from the
        // llNumber or llIntro branch; other types are ignored. Flag 545 carries the industry ids
        // in type and the display text in value.
        switch (event.getFlag()) {
            case 544:
                switch (event.getType()) {
                    case "个人经历":
                        mDataManager.setValueToView(tvIntro, event.getValue());
                        break;
                    case "从业资格证编号":
                        mDataManager.setValueToView(tvNumber, event.getValue());
                        break;
                }
                break;
            case 545:
                industryIds = event.getType();
                tvIndustry.setText(event.getValue());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration follows ButterKnife.bind so the event handler's views are already bound
        // when an event arrives.
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @OnClick({R.id.tvSubmit, R.id.llNumber, R.id.llIndustry, R.id.llPost, R.id.llIntro})
    public void onViewClicked(View view) {
        // A new bundle is made per click; only the two navigation branches fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llPost:
                isPostOpen = !isPostOpen;
                if (isPostOpen) {
                    // Cleared first so that reopening the panel does not append the same tags
                    // twice.
                    tagBeanList1.clear();
                    List<TagBean> dbTag = dbManager.queryListFromDB();
                    for (TagBean tagBean : dbTag) {
                        // Only tags typed "职位" (post) are shown. The one whose title matches
                        // tvPost's current text is flagged selected on the object returned from
                        // the database.
                        if (tagBean.getType().equals("职位")) {
                            if (tagBean.getTitle().equals(mDataManager.getValueFromView(tvPost))) {
                                tagBean.setSelect(true);
                            }
                            tagBeanList1.add(tagBean);
                        }
                    }
                    // The list is set even when empty, so an empty cache shows an empty panel
                    // until the request below fills it.
                    znzTagView1.setDataList(tagBeanList1);
                    znzTagView1.isMuch(false);
                    // An empty cache triggers a dictionary request for "POST". The panel is still
                    // opened at once below, and this callback fills it when the response arrives.
                    if (tagBeanList1.isEmpty()) {
                        Map<String, String> params2 = new HashMap<>();
                        params2.put("code", "POST");
                        mModel.requestDictionary(params2, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                PostList.clear();
                                // The response's "object" field is parsed as a DictionaryBean
                                // array, replacing the previous contents of PostList.
                                PostList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), DictionaryBean.class));
                                tagBeanList1.clear();
                                for (DictionaryBean dic : PostList) {
                                    TagBean tagBean = new TagBean();
                                    tagBean.setId(dic.getId());
                                    tagBean.setTitle(dic.getName());
                                    if (dic.getName().equals(mDataManager.getValueFromView(tvPost))) {
                                        tagBean.setSelect(true);
                                    }
                                    tagBean.setType("职位");
                                    tagBeanList1.add(tagBean);
                                    // Each tag is stored with type "职位", matching the database
                                    // filter above, so later opens read from the cache instead of
                                    // the network.
                                    dbManager.addSingleToDB(tagBean);
                                }
                                znzTagView1.setDataList(tagBeanList1);
                                znzTagView1.isMuch(false);
                            }

                            @Override
                            public void onFail(String error) {
                                // On failure the panel stays open and empty; closing it needs
                                // another llPost tap.
                                super.onFail(error);
                            }
                        });
                    }
                    llPostSelect.setVisibility(View.VISIBLE);
                    ivPost.setImageResource(R.mipmap.listarr_down);
                } else {
                    llPostSelect.setVisibility(View.GONE);
                    ivPost.setImageResource(R.mipmap.listarr);
                }
                break;
            case R.id.tvSubmit:
                Map<String, String> params = new HashMap<>();
                // Checks run in the order number, industry, post, experience, and only the first
                // blank one is reported. For example, with a number entered but no industry
                // chosen, only "请选择研究行业" is shown and no request is sent.
                if (StringUtil.isBlank(mDataManager.getValueFromView(tvNumber))) {
                    mDataManager.showToast("请输入从业资格证编号");
                } else if (StringUtil.isBlank(industryIds)) {
                    mDataManager.showToast("请选择研究行业");
                } else if (StringUtil.isBlank(selectPostId)) {
                    mDataManager.showToast("请选择职位");
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(tvIntro))) {
                    mDataManager.showToast("请输入个人经历");
                } else {
                    // user_id comes from stored temp data; auth_state is always sent as "2".
                    params.put("user_id", mDataManager.readTempData("user_id"));
                    params.put("auth_state", "2");
                    params.put("qua_cer", mDataManager.getValueFromView(tvNumber));
                    params.put("post", selectPostId);
                    params.put("industry", industryIds);
                    params.put("pre_exp", mDataManager.getValueFromView(tvIntro));
                    mModel.requestLiveApprove(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // The popup is anchored to tvSubmit. Its callback notifies listeners
                            // with flag 518, hides the popup and then finishes the activity.
                            PopupWindowManager.getInstance(activity).showApproveSuccess(tvSubmit,activity,"认证",v -> {
                                EventBus.getDefault().post(new EventRefresh(518));
                                PopupWindowManager.getInstance(activity).hidePopupWindow();
                                finish();
                            });
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                }
                break;
            case R.id.llNumber:
                bundle.putString("title", "从业资格证编号");
                bundle.putString("hint", "请输入从业资格证编号");
                // typeEdit must equal the "从业资格证编号" case in onMessageEvent for the returned value
                // to land in tvNumber.
                bundle.putString("typeEdit", "从业资格证编号");
                bundle.putString("value", mDataManager.getValueFromView(tvNumber));
                gotoActivity(EditValueActivity.class, bundle);
                break;
            case R.id.llIndustry:
                // The current industryIds travels with the request. The result returns through a
                // flag-545 event rather than an activity result.
                bundle.putString("type", "研究行业");
                bundle.putString("industryIds", industryIds);
                gotoActivity(PreferenceActivity.class, bundle);
                break;
            case R.id.llIntro:
                bundle.putString("title", "个人经历");
                bundle.putString("hint", "请输入个人经历");
                // typeEdit must equal the "个人经历" case in onMessageEvent so the edited text returns
                // to tvIntro.
                bundle.putString("typeEdit", "个人经历");
                bundle.putString("value", mDataManager.getValueFromView(tvIntro));
                gotoActivity(EditValueActivity.class, bundle);
                break;
        }
    }
}
