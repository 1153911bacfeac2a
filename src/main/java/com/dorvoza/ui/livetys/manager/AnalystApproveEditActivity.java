/*
 * Lets a user resubmit their live analyst certification and sends the result through
 * UserModel.requestLiveApprove. The certificate number, post, industry and experience rows are
 * pre-filled from a UserBean in the intent, and each row is edited in another screen. Edits come
 * back over the event bus, which is why the activity registers in onCreate and unregisters in
 * onDestroy. EventRefresh flag 544 carries text edits, flag 545 carries industry ids and names,
 * and EventSelect flag 1537 carries a post title and id from PostSelectAct.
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
import com.dorvoza.bean.UserBean;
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

public class AnalystApproveEditActivity extends BaseActivity<UserModel> {
    @Bind(R.id.ivIndustry)
    ImageView ivIndustry;
    @Bind(R.id.ivPost)
    ImageView ivPost;
    @Bind(R.id.llIndustry)
    LinearLayout llIndustry;
    @Bind(R.id.llIntro)
    LinearLayout llIntro;
    @Bind(R.id.llNumber)
    LinearLayout llNumber;
    @Bind(R.id.llPost)
    LinearLayout llPost;
    @Bind(R.id.llPostSelect)
    LinearLayout llPostSelect;
    @Bind(R.id.tvIndustry)
    TextView tvIndustry;
    @Bind(R.id.tvIntro)
    TextView tvIntro;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tvPost)
    TextView tvPost;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.tvTitleIndustry)
    TextView tvTitleIndustry;
    @Bind(R.id.tvTitlePost)
    TextView tvTitlePost;
    @Bind(R.id.znzTagView1)
    ZnzTagView znzTagView1;
    private CommonModel commonModel;
    private DbManagerTagView dbManager;
    private boolean isPostOpen;
    /**
     * Industry ids received with event flag 545. It stays null until the user picks industries,
     * and while null the request omits the industry parameter.
     */
    private String industryIds;
    /**
     * Id of the post chosen either from znzTagView1 or from PostSelectAct. It stays null until
     * then, and while null the request omits the post parameter.
     */
    private String selectPostId;
    private List<TagBean> tagBeanList1 = new ArrayList<>();
    private List<DictionaryBean> PostList = new ArrayList<>();
    /**
     * User record passed as the "bean" extra. It is null when the intent has no such extra, which
     * leaves all four rows empty.
     */
    private UserBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_analyst_approve, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        commonModel = new CommonModel(activity, this);
        dbManager = DbManagerTagView.getInstance(activity);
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

        // Picking a tag fills the post row, stores the tag's id for submission, collapses the
        // llPostSelect panel and resets the arrow icon. isPostOpen is flipped so its toggle state
        // stays in step with that close.
        znzTagView1.setOnTagClickListener(value -> {
            mDataManager.setValueToView(tvPost, value.getTitle());
            isPostOpen = !isPostOpen;
            llPostSelect.setVisibility(View.GONE);
            ivPost.setImageResource(R.mipmap.listarr);
            selectPostId = value.getId();
        });
        if (bean != null) {
            mDataManager.setValueToView(tvNumber, bean.getQua_cer());
            mDataManager.setValueToView(tvPost, bean.getPost_name());
            mDataManager.setValueToView(tvIndustry, bean.getIndustry_name());
            mDataManager.setValueToView(tvIntro, bean.getPre_exp());
        }
        tvSubmit.setText("重新认证");
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before registering, so any event handler that writes to a view finds the
        // field already set.
        ButterKnife.bind(this);
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventManager.unregister(this);
    }

    @OnClick({R.id.tvSubmit, R.id.llNumber, R.id.llIndustry, R.id.llPost, R.id.llIntro})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // One handler serves all five bound views and branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tvSubmit:
                Map<String, String> params = new HashMap<>();
                // Each failed check shows a toast and breaks out of the switch, so no request is
                // sent until every field has a value.
                if (StringUtil.isBlank(mDataManager.getValueFromView(tvNumber))) {
                    mDataManager.showToast("请输入从业资格证编号");
                    break;
                } else if (StringUtil.isBlank(industryIds) && StringUtil.isBlank(mDataManager.getValueFromView(tvIndustry))) {
                    mDataManager.showToast("请选择研究行业");
                    break;
                } else if (StringUtil.isBlank(selectPostId) && StringUtil.isBlank(mDataManager.getValueFromView(tvPost))) {
                    mDataManager.showToast("请选择职位");
                    break;
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(tvIntro))) {
                    mDataManager.showToast("请输入个人经历");
                    break;
                }
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("qua_cer", mDataManager.getValueFromView(tvNumber));
                // When only the pre-filled name exists, the post and industry keys are left out of
                // the request entirely.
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
                            public void onClick(View v) {
                                // Broadcasts flag 518 so other subscribers can refresh. Hiding the
                                // popup and finishing happen only when the user taps the success
                                // popup.
                                EventBus.getDefault().post(new EventRefresh<>(518));
                                PopupWindowManager.getInstance(activity).hidePopupWindow();
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
                break;
            // The typeEdit value passed here comes back as the event type for flag 544. It must
            // therefore match the case labels in onMessageEvent exactly, and the same holds for
            // the experience row.
            case R.id.llNumber:
                bundle.putString("title", "从业资格证编号");
                bundle.putString("hint", "请输入从业资格证编号");
                bundle.putString("typeEdit", "从业资格证编号");
                bundle.putString("value", mDataManager.getValueFromView(tvNumber));
                gotoActivity(EditValueActivity.class, bundle);
                break;
            case R.id.llIndustry:
                bundle.putString("from", "研究行业");
                bundle.putString("selectFav", mDataManager.getValueFromView(tvIndustry));
                gotoActivity(IndustrySettingAct.class, bundle);
                break;
            // No bundle is passed, because PostSelectAct replies with an EventSelect rather than
            // reading arguments.
            case R.id.llPost:
                gotoActivity(PostSelectAct.class);
                break;
            case R.id.llIntro:
                bundle.putString("title", "个人经历");
                bundle.putString("hint", "请输入个人经历");
                bundle.putString("typeEdit", "个人经历");
                bundle.putString("value", mDataManager.getValueFromView(tvIntro));
                gotoActivity(EditValueActivity.class, bundle);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 544:
                // the type is the "typeEdit" passed to EditValueActivity
                switch (event.getType()) {
                    case "从业资格证编号":
                        mDataManager.setValueToView(tvNumber, event.getValue());
                        break;
                    case "个人经历":
                        mDataManager.setValueToView(tvIntro, event.getValue());
                        break;
                }
                break;
            // For flag 545 the event's type field carries the industry ids and its value carries
            // the text shown in the row.
            case 545:
                industryIds = event.getType();
                tvIndustry.setText(event.getValue());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventSelect event) {
        switch (event.getFlag()) {
            case 1537:
                // PostSelectAct packs the title at index 0 and the id at index 1, so this order
                // must match that array.
                tvPost.setText(event.getValues()[0]);
                selectPostId = event.getValues()[1];
                break;
        }
    }
}
