/*
 * Lets the user edit an approval request and submit it. The form has a certificate number, an
 * institution, a domain and a personal introduction. initializeVariate reads the user passed in
 * the intent, and initializeView pre-fills the two text fields from it and wires the three tag
 * panels. Tapping tvInstitution, tvPost or tvDomain flips that panel's open flag. When the panel
 * opens, its dictionary (ORG, POST or SPE_FIELD) is fetched and the tags are rebuilt, with the
 * entry named like the header text marked as selected. Picking a tag closes the panel, shows the
 * title in the header and stores the id. An EventRefresh can also set the domain. tvApprove checks
 * the inputs, sends requestLiveApprove, and finishes the screen from a success popup.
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
import com.dorvoza.bean.UserBean;
import com.dorvoza.db.DbManagerTagView;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveApproveEditActivity extends BaseActivity<UserModel> {

    @Bind(R.id.tvDomain)
    TextView tvDomain;
    @Bind(R.id.tvApprove)
    TextView tvApprove;
    @Bind(R.id.etNumber)
    EditText etNumber;
    @Bind(R.id.tvInstitution)
    TextView tvInstitution;
    @Bind(R.id.tvPost)
    TextView tvPost;
    @Bind(R.id.etIntro)
    EditText etIntro;
    @Bind(R.id.znzTagView1)
    ZnzTagView znzTagView1;
    @Bind(R.id.llInstitution)
    LinearLayout llInstitution;
    @Bind(R.id.znzTagView2)
    ZnzTagView znzTagView2;
    @Bind(R.id.llPost)
    LinearLayout llPost;
    @Bind(R.id.znzTagView3)
    ZnzTagView znzTagView3;
    @Bind(R.id.llDomain)
    LinearLayout llDomain;
    private CommonModel commonModel;
    /**
     * Each tag list backs one panel: list 1 is institutions in znzTagView1, list 2 is posts in
     * znzTagView2, and list 3 is domains in znzTagView3. Each list is rebuilt from its dictionary
     * response whenever its panel opens.
     */
    private List<TagBean> tagBeanList1 = new ArrayList<>();
    private List<TagBean> tagBeanList2 = new ArrayList<>();
    private List<TagBean> tagBeanList3 = new ArrayList<>();
    private String selectPostId;
    private DbManagerTagView dbManager;
    private List<DictionaryBean> postList = new ArrayList<>();
    private List<DictionaryBean> institutionList = new ArrayList<>();
    /**
     * Set only by a tag click in znzTagView1, and it must be non-blank before approval is sent.
     */
    private String selectInstitutionId;
    private List<DictionaryBean> domainList = new ArrayList<>();
    /**
     * Set by a tag click in znzTagView3 or by a matching EventRefresh. It is required for approval
     * and is sent as spe_field_ids.
     */
    private String domainId;
    /**
     * These flags track whether each panel is shown, and both the header click and a tag click
     * flip them. For example, tapping tvInstitution sets isInstitutionOpen to true and shows
     * llInstitution. Picking a tag flips it back to false and hides the panel, so the next tap
     * opens it again.
     */
    private boolean isInstitutionOpen;
    private boolean isIndustryOpen;
    private boolean isDomainOpen;
    /**
     * The user passed under the "bean" extra. initializeView and the approve branch both read from
     * it, so callers must supply it.
     */
    private UserBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_live_approve_edit, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        commonModel = new CommonModel(activity, this);
        dbManager = DbManagerTagView.getInstance(activity);
        if (getIntent().hasExtra("bean"))
            bean = (UserBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("认证资料修改");
    }

    @Override
    protected void initializeView() {
        // These title-only seed tags fill the institution panel until the first open clears the
        // list and the ORG dictionary replaces it.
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
        // Picking an institution hides the panel, shows its title on tvInstitution with the
        // collapsed arrow and keeps its id for submission.
        znzTagView1.setOnTagClickListener(value -> {
            isInstitutionOpen = !isInstitutionOpen;
            llInstitution.setVisibility(View.GONE);
            mDataManager.setValueToView(tvInstitution, value.getTitle());
            mDataManager.setTextDrawableRight(tvInstitution, R.mipmap.ic_xinxi_more);
            selectInstitutionId = value.getId();
        });
        // Seed tags for the post panel, replaced the same way by the POST dictionary on first
        // open.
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
        znzTagView2.setOnTagClickListener(value -> {
            isIndustryOpen = !isIndustryOpen;
            llPost.setVisibility(View.GONE);
            mDataManager.setValueToView(tvPost, value.getTitle());
            mDataManager.setTextDrawableRight(tvPost, R.mipmap.ic_xinxi_more);
            selectPostId = value.getId();
        });
        // znzTagView3 has no seed data and is filled only when tvDomain opens the domain panel.
        znzTagView3.setOnTagClickListener(value -> {
            isDomainOpen = !isDomainOpen;
            llDomain.setVisibility(View.GONE);
            mDataManager.setValueToView(tvDomain, value.getTitle());
            mDataManager.setTextDrawableRight(tvDomain, R.mipmap.ic_xinxi_more);
            domainId = value.getId();
        });
        // Only the two text fields are pre-filled. selectInstitutionId and domainId start unset,
        // so an institution and a domain must be chosen again before approving.
        mDataManager.setValueToView(etNumber, bean.getQua_cer());
        mDataManager.setValueToView(etIntro, bean.getPre_exp());
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler, then registers for EventRefresh. The
        // matching unregister in onDestroy stops delivery to a destroyed activity.
        ButterKnife.bind(this);
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Runs on the main thread, so it can write to tvDomain directly. Only flag 514 with the
     * matching type string changes state: it sets the domain text and domainId. It does not touch
     * llDomain or isDomainOpen, and every other flag or type is ignored.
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
            default:
                break;
        }
    }

    @OnClick({R.id.tvDomain, R.id.tvApprove, R.id.tvPost, R.id.tvInstitution})
    public void onClick(View view) {
        // Filled and sent only by the tvApprove branch; the other branches build their own
        // params2.
        Map<String, String> params = new HashMap<>();
        switch (view.getId()) {
            case R.id.tvPost:
                // The flag is toggled first and then branched on. Opening sends the POST request
                // and shows the panel at once, before the response arrives. Closing only hides the
                // panel and restores the collapsed arrow.
                isIndustryOpen = !isIndustryOpen;
                if (isIndustryOpen) {
                    // Emptied before the request, but the tag view keeps showing its earlier data
                    // until onSuccess calls setDataList.
                    tagBeanList2.clear();
                    Map<String, String> params2 = new HashMap<>();
                    params2.put("code", "POST");
                    mModel.requestDictionary(params2, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            postList.clear();
                            // Parses the response's "object" field as a JSON array of
                            // DictionaryBean. The lookup list is replaced, not appended to.
                            postList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), DictionaryBean.class));
                            tagBeanList2.clear();
                            for (DictionaryBean bean : postList) {
                                TagBean tagBean = new TagBean();
                                tagBean.setId(bean.getId());
                                tagBean.setTitle(bean.getName());
                                // Marks as selected the entry whose name equals the current tvPost
                                // text, so reopening shows the earlier pick highlighted. Here bean
                                // is the loop variable and hides the activity's user field.
                                if (bean.getName().equals(mDataManager.getValueFromView(tvPost))) {
                                    tagBean.setSelect(true);
                                }
                                tagBeanList2.add(tagBean);
                            }
                            znzTagView2.setDataList(tagBeanList2);
                        }

                        // On failure only the base handling runs, and the panel stays open with
                        // whatever tags it last held.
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
            case R.id.tvInstitution:
                isInstitutionOpen = !isInstitutionOpen;
                if (isInstitutionOpen) {
                    // This branch mirrors the post branch, using the ORG dictionary, tagBeanList1
                    // and znzTagView1.
                    tagBeanList1.clear();
                    Map<String, String> params2 = new HashMap<>();
                    params2.put("code", "ORG");
                    mModel.requestDictionary(params2, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            institutionList.clear();
                            institutionList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), DictionaryBean.class));
                            tagBeanList1.clear();
                            for (DictionaryBean bean : institutionList) {
                                TagBean tagBean = new TagBean();
                                tagBean.setId(bean.getId());
                                tagBean.setTitle(bean.getName());
                                if (bean.getName().equals(mDataManager.getValueFromView(tvInstitution))) {
                                    tagBean.setSelect(true);
                                }
                                tagBeanList1.add(tagBean);
                            }
                            znzTagView1.setDataList(tagBeanList1);
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                    llInstitution.setVisibility(View.VISIBLE);
                    mDataManager.setTextDrawableRight(tvInstitution, R.mipmap.ic_xinxi_more_down);
                } else {
                    llInstitution.setVisibility(View.GONE);
                    mDataManager.setTextDrawableRight(tvInstitution, R.mipmap.ic_xinxi_more);
                }
                break;
            case R.id.tvDomain:
                isDomainOpen = !isDomainOpen;
                if (isDomainOpen) {
                    // tagBeanList3 is cleared only inside onSuccess, so it keeps its old entries
                    // until a SPE_FIELD response arrives.
                    Map<String, String> params2 = new HashMap<>();
                    params2.put("code", "SPE_FIELD");
                    mModel.requestDictionary(params2, new ZnzHttpListener() {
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
                    llDomain.setVisibility(View.GONE);
                    mDataManager.setTextDrawableRight(tvDomain, R.mipmap.ic_xinxi_more);
                }
                break;
            case R.id.tvApprove:
                // The checks run in order and stop at the first failure, which shows a toast. The
                // order is certificate number, institution id, domain id, then introduction. No
                // request is sent until all four pass.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etNumber))) {
                    mDataManager.showToast("请输入从业资格证编号");
                } else if (StringUtil.isBlank(selectInstitutionId)) {
                    mDataManager.showToast("请选择所属机构");
                } else if (StringUtil.isBlank(domainId)) {
                    mDataManager.showToast("请选择专业领域");
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(etIntro))) {
                    mDataManager.showToast("请输入个人经历");
                } else {
                    // user_id comes from the passed user, and the single domainId is sent as
                    // spe_field_ids.
                    params.put("user_id", bean.getUser_id());
                    params.put("qua_cer", mDataManager.getValueFromView(etNumber));
                    params.put("auth_org_id", selectInstitutionId);
                    params.put("spe_field_ids", domainId);
                    params.put("pre_exp", mDataManager.getValueFromView(etIntro));
                    mModel.requestLiveApprove(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // The success popup is anchored on tvApprove. Its button finishes the
                            // activity and then hides the popup. On failure only the base handling
                            // runs, and the user stays on the filled form.
                            PopupWindowManager.getInstance(activity).showApproveSuccess(tvApprove, activity, "认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                    PopupWindowManager.getInstance(activity).hidePopupWindow();
                                }
                            });
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                }
                break;
        }
    }
}
