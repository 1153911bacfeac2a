/*
 * Collects a user's live-stream certification details and submits them: a certificate number, an
 * institution, a post, a specialty domain and a personal intro. Each choice has a header text view
 * that opens or closes a panel holding a tag view. Opening a panel requests a dictionary by code
 * and rebuilds that panel's tags from the response. Picking a tag writes its title into the
 * header, keeps its id and closes the panel. Three open flags and the selected ids are the state
 * shared between the header clicks, the tag listeners, the EventRefresh handler and the submit
 * branch. Submit checks the fields in a fixed order before calling requestLiveApprove.
 */
package com.dorvoza.ui.mine.live;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.dorvoza.event.EventGoto;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.CommonModel;
import com.dorvoza.model.UserModel;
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

public class LiveApproveActivity extends BaseActivity<UserModel> {

    @Bind(R.id.znzTagView1)
    ZnzTagView znzTagView1;
    @Bind(R.id.etNumber)
    EditText etNumber;
    @Bind(R.id.etIntro)
    EditText etIntro;
    @Bind(R.id.tvInstitution)
    TextView tvInstitution;
    @Bind(R.id.tvPost)
    TextView tvPost;
    @Bind(R.id.tvDomain)
    TextView tvDomain;
    @Bind(R.id.tvApprove)
    TextView tvApprove;
    @Bind(R.id.llInstitution)
    LinearLayout llInstitution;
    @Bind(R.id.llDomain)
    LinearLayout llDomain;
    @Bind(R.id.llPost)
    LinearLayout llPost;
    @Bind(R.id.znzTagView2)
    ZnzTagView znzTagView2;
    @Bind(R.id.znzTagView3)
    ZnzTagView znzTagView3;

    private CommonModel commonModel;
    private DbManagerTagView dbManager;

    /**
     * These lists back the three tag views and are cleared and refilled from each dictionary
     * response. The same list object is passed to setDataList after every rebuild.
     */
    private List<TagBean> tagBeanList1 = new ArrayList<>();
    private List<TagBean> tagBeanList2 = new ArrayList<>();
    private List<TagBean> tagBeanList3 = new ArrayList<>();

    /**
     * These hold the raw dictionary entries from the last response for each panel, before they are
     * turned into TagBeans.
     */
    private List<DictionaryBean> postList = new ArrayList<>();
    private List<DictionaryBean> institutionList = new ArrayList<>();
    private List<DictionaryBean> domainList = new ArrayList<>();

    /**
     * Each flag mirrors whether its panel is expanded. Both the header click and the tag click
     * flip it, which keeps it in step with the panel's visibility.
     */
    private boolean isInstitutionOpen;
    private boolean isIndustryOpen;
    private boolean isDomainOpen;
    /**
     * Submit sends selectInstitutionId as auth_org_id and domainId as spe_field_ids. The two
     * validation checks on submit test these ids, not the header text.
     */
    private String selectInstitutionId;
    private String selectPostId;
    private String domainId;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_live_approve, 1};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be bound before any method touches the views. EventManager registration lets
        // onMessageEvent receive EventRefresh, and it is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Override
    protected void initializeVariate() {
        // mModel is typed by BaseActivity's UserModel parameter. It carries both requestDictionary
        // and requestLiveApprove.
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
        // Tag view 1 starts with eight fixed titles, with repeats, built only from a title.
        // Opening the institution panel clears this list and replaces it with dictionary entries.
        tagBeanList1.add(new TagBean("海通证券"));
        tagBeanList1.add(new TagBean("华泰证券"));
        tagBeanList1.add(new TagBean("东方证券"));
        tagBeanList1.add(new TagBean("光大证券"));
        tagBeanList1.add(new TagBean("海通证券"));
        tagBeanList1.add(new TagBean("华泰证券"));
        tagBeanList1.add(new TagBean("东方证券"));
        tagBeanList1.add(new TagBean("光大证券"));
        znzTagView1.setDataList(tagBeanList1);
        znzTagView1.isMuch(false);
        znzTagView1.setOnTagClickListener(new ZnzTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean bean) {
                // A tag is picked while the panel is open, so the flag is true here and this flip
                // sets it to false. For example, a header click moves it false to true and shows
                // the panel, and a tag click moves it back to false and hides the panel. The next
                // header click therefore reopens it.
                isInstitutionOpen = !isInstitutionOpen;
                llInstitution.setVisibility(View.GONE);
                mDataManager.setValueToView(tvInstitution, bean.getTitle());
                mDataManager.setTextDrawableRight(tvInstitution, R.mipmap.ic_xinxi_more);
                selectInstitutionId = bean.getId();
            }
        });

        // Same seeding as tag view 1. This list is replaced when the post panel opens.
        tagBeanList2.add(new TagBean("海通证券"));
        tagBeanList2.add(new TagBean("华泰证券"));
        tagBeanList2.add(new TagBean("东方证券"));
        tagBeanList2.add(new TagBean("光大证券"));
        tagBeanList2.add(new TagBean("海通证券"));
        tagBeanList2.add(new TagBean("华泰证券"));
        tagBeanList2.add(new TagBean("东方证券"));
        tagBeanList2.add(new TagBean("光大证券"));
        znzTagView2.setDataList(tagBeanList2);
        znzTagView2.isMuch(false);
        znzTagView2.setOnTagClickListener(new ZnzTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean bean) {
                isIndustryOpen = !isIndustryOpen;
                llPost.setVisibility(View.GONE);
                mDataManager.setValueToView(tvPost, bean.getTitle());
                mDataManager.setTextDrawableRight(tvPost, R.mipmap.ic_xinxi_more);
                selectPostId = bean.getId();
            }
        });

        // Tag view 3 is not seeded, so it shows entries only after a SPE_FIELD dictionary response
        // arrives.
        znzTagView3.setOnTagClickListener(new ZnzTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean bean) {
                isDomainOpen = !isDomainOpen;
                llDomain.setVisibility(View.GONE);
                mDataManager.setValueToView(tvDomain, bean.getTitle());
                mDataManager.setTextDrawableRight(tvDomain, R.mipmap.ic_xinxi_more);
                domainId = bean.getId();
            }
        });
    }

    /**
     * Left empty: all server data loads on demand when a panel is opened.
     */
    @Override
    protected void loadDataFromServer() {

    }

    /**
     * Handles only flag 514 with the type string shown. It sets the domain text and domainId,
     * which is a second way, besides tag view 3, to fill the domain. Any other flag or type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 514:
                switch (event.getType()) {
                    case "擅长专业领域":
                        mDataManager.setValueToView(tvDomain, event.getValue());
                        domainId = event.getId();
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.tvInstitution, R.id.tvPost, R.id.tvDomain, R.id.tvApprove})
    public void onClick(View view) {
        // A fresh map for each click. The panel branches clear it before adding their single code
        // entry.
        Map<String, String> params = new HashMap<>();
        switch (view.getId()) {
            case R.id.tvInstitution:
                // The flag is flipped first, and its new value decides whether the panel opens and
                // loads or just closes.
                isInstitutionOpen = !isInstitutionOpen;
                if (isInstitutionOpen) {
                    // The list is emptied before the request and rebuilt in onSuccess. The panel
                    // is shown right away, below, and its tags appear only when the response
                    // arrives.
                    tagBeanList1.clear();
                    params.clear();
                    params.put("code", "ORG");
                    mModel.requestDictionary(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            institutionList.clear();
                            // The response's object field is parsed as a JSON array of
                            // DictionaryBean. The previous entries are cleared first so repeated
                            // openings do not pile up.
                            institutionList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), DictionaryBean.class));
                            tagBeanList1.clear();
                            for (DictionaryBean bean : institutionList) {
                                TagBean tagBean = new TagBean();
                                tagBean.setId(bean.getId());
                                tagBean.setTitle(bean.getName());
                                // The tag whose name equals the header's current text is marked
                                // selected. Reopening the panel after a pick therefore highlights
                                // that choice.
                                if (bean.getName().equals(mDataManager.getValueFromView(tvInstitution))) {
                                    tagBean.setSelect(true);
                                }
                                tagBeanList1.add(tagBean);
                            }
                            znzTagView1.setDataList(tagBeanList1);
                        }

                        @Override
                        public void onFail(String error) {
                            // A failed request leaves the panel visible and the flag true. The
                            // next header click closes it as usual.
                            super.onFail(error);
                        }
                    });
                    llInstitution.setVisibility(View.VISIBLE);
                    mDataManager.setTextDrawableRight(tvInstitution, R.mipmap.ic_xinxi_more_down);
                } else {
                    // Closing only hides the panel and restores the collapsed arrow icon. The tag
                    // list is kept until the next opening.
                    llInstitution.setVisibility(View.GONE);
                    mDataManager.setTextDrawableRight(tvInstitution, R.mipmap.ic_xinxi_more);
                }
                break;
            // Same open, load and close pattern as the institution panel, using dictionary code
            // POST and tag view 2.
            case R.id.tvPost:
                isIndustryOpen = !isIndustryOpen;
                if (isIndustryOpen) {
                    tagBeanList2.clear();
                    params.clear();
                    params.put("code", "POST");
                    mModel.requestDictionary(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            postList.clear();
                            postList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), DictionaryBean.class));
                            tagBeanList2.clear();
                            for (DictionaryBean bean : postList) {
                                TagBean tagBean = new TagBean();
                                tagBean.setId(bean.getId());
                                tagBean.setTitle(bean.getName());
                                // The match is against the post header text, so a previously
                                // picked post shows as selected.
                                if (bean.getName().equals(mDataManager.getValueFromView(tvPost))) {
                                    tagBean.setSelect(true);
                                }
                                tagBeanList2.add(tagBean);
                            }
                            znzTagView2.setDataList(tagBeanList2);
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                    llPost.setVisibility(View.VISIBLE);
                    mDataManager.setTextDrawableRight(tvPost, R.mipmap.ic_xinxi_more_down);
                } else {
                    llPost.setVisibility(View.GONE);
                    mDataManager.setTextDrawableRight(tvPost, R.mipmap.ic_xinxi_more);
                }
                break;
            // Same pattern with code SPE_FIELD. Here tagBeanList3 is cleared only inside
            // onSuccess, not before the request.
            case R.id.tvDomain:
                isDomainOpen = !isDomainOpen;
                if (isDomainOpen) {
                    params.clear();
                    params.put("code", "SPE_FIELD");
                    mModel.requestDictionary(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            domainList.clear();
                            domainList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), DictionaryBean.class));
                            tagBeanList3.clear();
                            for (DictionaryBean bean : domainList) {
                                TagBean tagBean = new TagBean();
                                tagBean.setId(bean.getId());
                                tagBean.setTitle(bean.getName());
                                if (bean.getName().equals(mDataManager.getValueFromView(tvDomain))) {
                                    tagBean.setSelect(true);
                                }
                                tagBeanList3.add(tagBean);
                            }
                            znzTagView3.setDataList(tagBeanList3);
                            // Called again after every rebuild of tag view 3, matching the setup
                            // the other two tag views get once in initializeView.
                            znzTagView3.isMuch(false);
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                    llDomain.setVisibility(View.VISIBLE);
                    mDataManager.setTextDrawableRight(tvDomain, R.mipmap.ic_xinxi_more_down);
                } else {
                    // Closing hides the domain panel and restores the collapsed arrow. domainId is
                    // kept.
                    llDomain.setVisibility(View.GONE);
                    mDataManager.setTextDrawableRight(tvDomain, R.mipmap.ic_xinxi_more);
                }
                break;
            case R.id.tvApprove:
                // Checks run in order: certificate number, institution, domain, intro. The first
                // blank one shows its toast and nothing is sent. For example, with a number
                // entered but no institution picked, only the institution toast appears.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etNumber))) {
                    mDataManager.showToast("请输入从业资格证编号");
                } else if (StringUtil.isBlank(selectInstitutionId)) {
                    mDataManager.showToast("请选择所属机构");
                } else if (StringUtil.isBlank(domainId)) {
                    mDataManager.showToast("请选择专业领域");
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(etIntro))) {
                    mDataManager.showToast("请输入个人经历");
                } else {
                    // All six parameters go into the fresh map. auth_state is always the fixed
                    // string "2", and the ids come from the fields set by tag picks or the event.
                    params.put("user_id", mDataManager.readTempData("user_id"));
                    params.put("auth_state", "2");
                    params.put("qua_cer", mDataManager.getValueFromView(etNumber));
                    params.put("auth_org_id", selectInstitutionId);
                    params.put("spe_field_ids", domainId);
                    params.put("pre_exp", mDataManager.getValueFromView(etIntro));
                    mModel.requestLiveApprove(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // On success a popup is anchored to tvApprove. The refresh and goto
                            // events are posted, and the activity finished, only when the popup's
                            // click listener runs.
                            PopupWindowManager.getInstance(activity).showApproveSuccess(tvApprove, activity, "认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Subscribers to EventRefresh flag 518 and EventGoto 769 are
                                    // notified before this screen calls finish.
                                    EventBus.getDefault().post(new EventRefresh(518));
                                    EventBus.getDefault().post(new EventGoto(769));
                                    finish();
                                    PopupWindowManager.getInstance(activity).hidePopupWindow();
                                }
                            });
                        }

                        @Override
                        public void onFail(String error) {
                            // On failure nothing else happens, so the form keeps its values and
                            // can be submitted again.
                            super.onFail(error);
                        }
                    });
                }
                break;
        }
    }

}
