/*
 * Shows one group of preferences as selectable tags, built from the list and industry id passed
 * through newInstance. A select-all icon is kept in step with whether every tag is selected. The
 * fragment listens on the event bus from onCreateView until onDestroy. Flag 519 for its own
 * industry clears its selection. Flag 520 gathers the selected tag ids and titles into
 * comma-separated strings and appends them to FavSettingActivity.preferenceList.
 */
package com.dorvoza.ui.unuse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvoza.R;
import com.dorvoza.bean.PreferenceBean;
import com.dorvoza.bean.PreferenceListBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.znz.compass.znzlibray.base.BaseFragment;
import com.znz.compass.znzlibray.bean.TagBean;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ZnzTagView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 偏好选择Frag
 */
public class FavSettingFragment extends BaseFragment<UserModel> {

    /**
     * These fields are bound in onCreateView and set to null in onDestroyView, while events can
     * still arrive until onDestroy.
     */
    @Bind(R.id.znzTagView)
    ZnzTagView znzTagView;
    @Bind(R.id.llAllSelect)
    LinearLayout llAllSelect;
    @Bind(R.id.ivAllSelect)
    ImageView ivAllSelect;

    private String industryId;
    //所有选中的偏好ID集
    private String preIds;
    /**
     * Holds comma-joined titles of the selected tags, built in parallel with preIds.
     */
    private String selectFav;
    /**
     * Recomputed from the tags on every select-all tap.
     */
    private boolean isAllSelect;
    private List<TagBean> tagBeanList = new ArrayList<>();
    private List<PreferenceBean> preList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_fav_setting};
    }

    /**
     * The list is stored through a cast to Serializable. The caller must pass a serializable List
     * implementation such as ArrayList, or the cast throws ClassCastException.
     */
    public static FavSettingFragment newInstance(List<PreferenceBean> preList, String indId) {
        Bundle args = new Bundle();
        args.putString("industryId", indId);
        args.putSerializable("preList", (Serializable) preList);
        FavSettingFragment fragment = new FavSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        // Without arguments, preList stays the empty list and industryId null, so no tags are
        // shown.
        if (getArguments() != null) {
            preList = (List<PreferenceBean>) getArguments().getSerializable("preList");
            industryId = getArguments().getString("industryId");
        }
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        for (PreferenceBean bean : preList) {
            // Preferences with a blank ind_name get no tag. Each tag's id is the ind_id, which
            // later becomes part of preIds.
            if (!StringUtil.isBlank(bean.getInd_name())) {
                TagBean tag = new TagBean();
                tag.setId(bean.getInd_id());
                tag.setTitle(bean.getInd_name());
                tag.setState(bean.getState());
                // A pre_id of "12" gives 12, so the tag starts selected; "0" gives 0, so it starts
                // unselected.
                if (StringUtil.stringToInt(bean.getPre_id()) > 0) {
                    tag.setSelect(true);
                } else {
                    tag.setSelect(false);
                }
                tagBeanList.add(tag);
            }
        }
        // The icon shows "all selected" only if no tag is unselected. An empty tag list keeps
        // isSelect true and shows the selected icon.
        boolean isSelect = true;
        for (TagBean tag : tagBeanList){
            if (!tag.isSelect()){
                isSelect = false;
            }
        }
        if (isSelect) {
            ivAllSelect.setImageResource(R.mipmap.bijixuanzhon);
        }else{
            ivAllSelect.setImageResource(R.mipmap.weixuanzhon);
        }
        znzTagView.setDataList(tagBeanList);
        znzTagView.setOnTagClickListener(new ZnzTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean tagBean) {
                boolean isSelect = true;
                for (TagBean tag : tagBeanList){
                    if (!tag.isSelect()){
                        isSelect = false;
                    }
                }
                if (isSelect) {
                    ivAllSelect.setImageResource(R.mipmap.bijixuanzhon);
                }else{
                    ivAllSelect.setImageResource(R.mipmap.weixuanzhon);
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here nulls the view fields, but the event registration lasts until onDestroy.
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventManager.register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            // Clears the selection only when the event's value equals this fragment's industryId.
            case 519:
                if (event.getValue().equals(industryId)) {
                    preIds = "";
                    for (TagBean tag : tagBeanList) {
                        tag.setSelect(false);
                    }
                    // The view may already be unbound when the event arrives. In that case only
                    // the tag data is reset and the icon is left alone.
                    if (znzTagView != null) {
                        znzTagView.setDataList(tagBeanList);
                        ivAllSelect.setImageResource(R.mipmap.weixuanzhon);
                    }
                }
                break;
            // Every fragment handles this event regardless of industry. For example, tags A(id 3,
            // selected), B(id 5), C(id 7, selected) give preIds "3,7" and selectFav "A,C".
            case 520:
                preIds = "";
                for (TagBean tag : tagBeanList) {
                    if (tag.isSelect()) {
                        if (StringUtil.isBlank(preIds)) {
                            preIds = tag.getId();
                            selectFav = tag.getTitle();
                        } else {
                            preIds = preIds + "," + tag.getId();
                            selectFav = selectFav + "," + tag.getTitle();
                        }
                    }
                }
                // A fragment with nothing selected adds no entry. Each further 520 event appends
                // another entry, and earlier ones are not removed here.
                if (!StringUtil.isBlank(preIds)) {
                    PreferenceListBean preferenceListBean = new PreferenceListBean();
                    preferenceListBean.setIndustry_id(industryId);
                    preferenceListBean.setPre_industry_ids(preIds);
                    preferenceListBean.setSelectFav(selectFav);
                    FavSettingActivity.preferenceList.add(preferenceListBean);
                }
                break;
        }
    }

    @OnClick({R.id.llAllSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAllSelect:
                // isAllSelect is taken from the current tags, so the tap toggles their state.
                isAllSelect = true;
                for (TagBean tagBean : tagBeanList){
                    if (!tagBean.isSelect()){
                        isAllSelect = false;
                    }
                }
                // If all tags are selected they are all cleared; otherwise all are selected. For
                // example, 2 of 3 selected leads to all 3 selected.
                if (isAllSelect){
                    for (TagBean tagBean : tagBeanList){
                        tagBean.setSelect(false);
                    }
                    znzTagView.setDataList(tagBeanList);
                    ivAllSelect.setImageResource(R.mipmap.weixuanzhon);
                }else{
                    for (TagBean tagBean : tagBeanList){
                        tagBean.setSelect(true);
                    }
                    znzTagView.setDataList(tagBeanList);
                    ivAllSelect.setImageResource(R.mipmap.bijixuanzhon);
                }
                // After this flip, the field matches the new state: true after selecting all,
                // false after clearing.
                isAllSelect = !isAllSelect;
                break;
        }
    }
}
