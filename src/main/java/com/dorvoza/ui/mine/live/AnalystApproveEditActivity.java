/*
 * Edits and resubmits a live-streaming verification made up of a qualification number, research
 * industry, post and personal experience. Fields start from a UserBean passed as the "bean" extra.
 * Number and experience are edited in EditValueActivity and industries in PreferenceActivity; each
 * returns its result through an EventRefresh that onMessageEvent writes back into the views. The
 * post is picked from an inline tag list, filled from the local tag database or, when that has no
 * posts, from the POST dictionary request. Submit checks the fields, sends them with
 * requestLiveApprove, and on success shows a popup whose button posts a refresh event and closes
 * the screen.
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
import com.dorvoza.bean.UserBean;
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

/**
 * 直播认证修改
 */

public class AnalystApproveEditActivity extends BaseActivity<UserModel> {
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
    private CommonModel commonModel;
    /**
     * Post tags shown in znzTagView1, rebuilt each time the post panel opens.
     */
    private List<TagBean> tagBeanList1 = new ArrayList<>();
    /**
     * Dictionary entries from the last POST response, kept only to build tags from.
     */
    private List<DictionaryBean> PostList = new ArrayList<>();
    /**
     * Null when the screen is opened without a "bean" extra; the fields then start empty.
     */
    private UserBean bean;
    /**
     * Local store of tags, so posts loaded once can be shown again without a request.
     */
    private DbManagerTagView dbManager;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_analyst_approve, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        commonModel = new CommonModel(activity, this);
        dbManager = DbManagerTagView.getInstance(activity);
        // bean is read only when the extra exists, which avoids a cast of a missing value.
        if (getIntent().hasExtra("bean")) {
            bean = (UserBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("直播认证修改");
    }

    @Override
    protected void initializeView() {
        // Picking a tag shows its title, collapses the panel, restores the closed arrow and keeps
        // the tag id for submit.
        znzTagView1.setOnTagClickListener(new ZnzTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean value) {
                mDataManager.setValueToView(tvPost, value.getTitle());
                isPostOpen = !isPostOpen;
                llPostSelect.setVisibility(View.GONE);
                ivPost.setImageResource(R.mipmap.listarr);
                selectPostId = value.getId();
            }
        });
        // Prefill shows only names; selectPostId and industryIds stay null, so submit checks the
        // shown names and leaves those ids out unless the user picks again.
        if (bean != null) {
            mDataManager.setValueToView(tvNumber, bean.getQua_cer());
            mDataManager.setValueToView(tvPost, bean.getPost_name());
            mDataManager.setValueToView(tvIndustry, bean.getIndustry_name());
            mDataManager.setValueToView(tvIntro, bean.getPre_exp());
        }
        tvSubmit.setText("重新认证");
    }


    private String selectPostId;
    private String industryIds;

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets results from the editor screens arrive here; onDestroy unregisters it
        // so a closed screen gets no more events.
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Delivered on the main thread because each case writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 545:
                // Event 545 carries the chosen ids in type and their names in value. The ids are
                // kept for submit and passed back to PreferenceActivity on the next visit.
                industryIds = (String) event.getType();
                String industryNames = (String) event.getValue();
                tvIndustry.setText(industryNames);
                break;
            case 544:
                // Event 544 tells the two text editors apart by type, which echoes the typeEdit
                // string sent from llNumber or llIntro. The case labels must match those strings
                // exactly.
                switch ((String) event.getType()) {
                    case "从业资格证编号":
                        mDataManager.setValueToView(tvNumber, event.getValue());
                        break;
                    case "个人经历":
                        mDataManager.setValueToView(tvIntro, event.getValue());
                        break;
                }
                break;
        }
    }

    /**
     * True while the post panel is shown; toggled by llPost and by a tag click.
     */
    private boolean isPostOpen;

    @OnClick({R.id.tvSubmit, R.id.llNumber, R.id.llIndustry, R.id.llPost, R.id.llIntro})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tvSubmit:
                Map<String, String> params = new HashMap<>();
                // Checks run in screen order. The first empty field shows its toast and no request
                // is sent.
                if (StringUtil.isBlank(mDataManager.getValueFromView(tvNumber))) {
                    mDataManager.showToast("请输入从业资格证编号");
                } else if (StringUtil.isBlank(industryIds) && StringUtil.isBlank(mDataManager.getValueFromView(tvIndustry))) {
                    mDataManager.showToast("请选择研究行业");
                } else if (StringUtil.isBlank(selectPostId) && StringUtil.isBlank(mDataManager.getValueFromView(tvPost))) {
                    mDataManager.showToast("请选择职位");
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(tvIntro))) {
                    mDataManager.showToast("请输入个人经历");
                } else {
                    // The user id comes from the data manager's temp storage, not from the
                    // prefilled bean.
                    params.put("user_id", mDataManager.readTempData("user_id"));
                    params.put("qua_cer", mDataManager.getValueFromView(tvNumber));
                    // Post and industry are sent only when chosen on this screen; otherwise those
                    // keys are absent from the request.
                    if (!StringUtil.isBlank(selectPostId)) {
                        params.put("post", selectPostId);
                    }
                    if (!StringUtil.isBlank(industryIds)) {
                        params.put("industry", industryIds);
                    }
                    params.put("pre_exp", mDataManager.getValueFromView(tvIntro));
                    mModel.requestLiveApprove(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            PopupWindowManager.getInstance(activity).showApproveSuccess(tvSubmit, activity, "认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Other subscribers get refresh flag 518 before this screen
                                    // closes.
                                    EventBus.getDefault().post(new EventRefresh<>(518));
                                    PopupWindowManager.getInstance(activity).hidePopupWindow();
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onFail(String error) {
                            // On failure only the base handling runs; the screen stays open with
                            // its values for another try.
                            super.onFail(error);
                        }
                    });
                }
                break;
            case R.id.llNumber:
                bundle = new Bundle();
                bundle.putString("title", "从业资格证编号");
                bundle.putString("hint", "请输入从业资格证编号");
                // typeEdit comes back as the 544 event type, which is how onMessageEvent knows
                // which field to fill.
                bundle.putString("typeEdit", "从业资格证编号");
                bundle.putString("value", mDataManager.getValueFromView(tvNumber));
                gotoActivity(EditValueActivity.class, bundle);
                break;
            case R.id.llIndustry:
                bundle = new Bundle();
                bundle.putString("type", "研究行业");
                // The current ids are passed so the preference screen can start from them; the
                // value is null until an industry has been picked here.
                bundle.putString("industryIds", industryIds);
                gotoActivity(PreferenceActivity.class, bundle);
                break;
            case R.id.llPost:
                isPostOpen = !isPostOpen;
                if (isPostOpen) {
                    // Cleared first, because the list is rebuilt on every opening and would
                    // otherwise hold duplicates.
                    tagBeanList1.clear();
                    List<TagBean> temp = dbManager.queryListFromDB();
                    for (TagBean tagBean : temp) {
                        // The database holds tags of other types too, so only post tags are kept.
                        if (tagBean.getType().equals("职位")) {
                            // The tag whose title equals the shown post is marked, so the current
                            // choice appears selected.
                            if (tagBean.getTitle().equals(mDataManager.getValueFromView(tvPost))) {
                                tagBean.setSelect(true);
                            }
                            tagBeanList1.add(tagBean);
                        }
                    }
                    znzTagView1.setDataList(tagBeanList1);
                    znzTagView1.isMuch(false);
                    // no cached posts: load them from the dictionary and cache them
                    if (tagBeanList1.isEmpty()) {
                        Map<String, String> params2 = new HashMap<>();
                        params2.put("code", "POST");
                        mModel.requestDictionary(params2, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                PostList.clear();
                                // The response's "object" field is parsed as an array of
                                // dictionary entries.
                                PostList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), DictionaryBean.class));
                                tagBeanList1.clear();
                                for (DictionaryBean bean : PostList) {
                                    TagBean temp = new TagBean();
                                    temp.setId(bean.getId());
                                    temp.setTitle(bean.getName());
                                    // The current post is marked here too, matched by name against
                                    // the shown text.
                                    if (bean.getName().equals(mDataManager.getValueFromView(tvPost))) {
                                        temp.setSelect(true);
                                    }
                                    temp.setType("职位");
                                    tagBeanList1.add(temp);
                                    // Each new tag is stored, so the next opening finds posts in
                                    // the database and skips the request. For example, a first
                                    // opening with an empty store fetches and saves them all, and
                                    // a second opening only reads them.
                                    dbManager.addSingleToDB(temp);
                                }
                                znzTagView1.setDataList(tagBeanList1);
                                znzTagView1.isMuch(false);

                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }
                    // The panel opens at once, even while the dictionary request is pending; the
                    // list fills in when the response arrives.
                    llPostSelect.setVisibility(View.VISIBLE);
                    ivPost.setImageResource(R.mipmap.listarr_down);
                } else {
                    // Closing only hides the panel and resets the arrow; the chosen post id is
                    // kept.
                    llPostSelect.setVisibility(View.GONE);
                    ivPost.setImageResource(R.mipmap.listarr);
                }
                break;
            case R.id.llIntro:
                bundle = new Bundle();
                bundle.putString("title", "个人经历");
                bundle.putString("hint", "请输入个人经历");
                bundle.putString("typeEdit", "个人经历");
                bundle.putString("value", mDataManager.getValueFromView(tvIntro));
                gotoActivity(EditValueActivity.class, bundle);
                break;
        }
    }
}
