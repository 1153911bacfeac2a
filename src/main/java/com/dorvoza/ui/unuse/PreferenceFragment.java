/*
 * Shows one industry's preference options as selectable tags, pre-checks those whose ids arrive in
 * preIndustryIds, and keeps the "all selected" icon in step with the tags. The host creates it
 * through newInstance; initializeVariate reads those arguments, and initializeView then builds the
 * tags from them. Nothing is saved here: on an EventRefresh with flag 520 it gathers the selected
 * ids and titles into a PreferenceListBean on PreferenceActivity.preferenceList, and a 519 event
 * carrying this industryId clears every selection. onCreateView binds the views and registers for
 * events, and onDestroy unregisters.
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
 * 偏好设置
 */

public class PreferenceFragment extends BaseFragment<UserModel> {

    @Bind(R.id.znzTagView)
    ZnzTagView znzTagView;
    @Bind(R.id.llAllSelect)
    LinearLayout llAllSelect;
    @Bind(R.id.ivAllSelect)
    ImageView ivAllSelect;
    @Bind(R.id.llRemind)
    LinearLayout llRemind;
    /**
     * Tags built from preList in initializeView. The all-select icon, the 519 reset and the 520
     * collection all read or write the isSelect flag on these same objects.
     */
    private List<TagBean> tagBeanList=new ArrayList<>();
    private List<PreferenceBean> preList=new ArrayList<>();
    /**
     * Comma-joined ids of the selected tags. Each 520 event rebuilds it, and a 519 event
     * for this industryId resets it to "".
     */
    private String preIds;
    private String industryId;
    /**
     * Comma-joined titles of the selected tags, built in the 520 handler in the same order as
     * preIds.
     */
    private String selectFav;
    private String type;
    private String preIndustryIds;
    /**
     * Ids split from preIndustryIds and used to pre-check tags; for example "3,7" gives ["3","7"].
     */
    private List<String> preIndustryIdList=new ArrayList<>();
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_preference_setting};
    }

    /**
     * mList is cast to Serializable, so it must be a serializable List such as ArrayList, or the
     * cast throws ClassCastException.
     */
    public static PreferenceFragment newInstance(List<PreferenceBean> mList, String industryId,
                                                 String preIndustryIds, String type) {
        Bundle args = new Bundle();
        args.putString("industryId",industryId);
        args.putString("preIndustryIds",preIndustryIds);
        args.putString("type",type);
        args.putSerializable("preList", (Serializable) mList);
        PreferenceFragment fragment = new PreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeVariate() {
        mModel=new UserModel(activity,this);
        if (getArguments()!=null){
            // If there are no arguments, preList keeps its empty initial list and no tags are
            // shown.
            preList=(List<PreferenceBean>) getArguments().getSerializable("preList");
            industryId=getArguments().getString("industryId");
            preIndustryIds=getArguments().getString("preIndustryIds");
            type=getArguments().getString("type");
        }
        // A blank string is skipped, so the list never gets the single empty entry that splitting
        // "" on "," would give.
        if (!StringUtil.isBlank(preIndustryIds)){
            String[] split = preIndustryIds.split(",");
            for (String str:split) {
                preIndustryIdList.add(str);
            }
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // The reminder row is made visible only for the type "偏好标签"; for any other type it keeps
        // its layout visibility.
        if (!StringUtil.isBlank(type)&&type.equals("偏好标签")){
            llRemind.setVisibility(View.VISIBLE);
        }
        for (PreferenceBean bean:preList) {
            // Entries with a blank ind_name are skipped and never become tags.
            if (!StringUtil.isBlank(bean.getInd_name())){
                TagBean tagBean = new TagBean();
                tagBean.setId(bean.getInd_id());
                tagBean.setTitle(bean.getInd_name());
                tagBean.setState(bean.getState());
                // Ids are matched with String equality, so "3" pre-checks only an ind_id of
                // exactly "3"; " 3" would not match.
                if (preIndustryIdList.contains(bean.getInd_id())){
                    tagBean.setSelect(true);
                }
                tagBeanList.add(tagBean);
            }
        }
        // The flag starts true, so an empty tag list also shows the selected icon.
        boolean isAllSelect=true;
        for (TagBean tagBean:tagBeanList) {
            if (!tagBean.isSelect()){
                isAllSelect=false;
            }
        }
        if (isAllSelect){
            ivAllSelect.setImageResource(R.mipmap.bijixuanzhon);
        }else{
            ivAllSelect.setImageResource(R.mipmap.weixuanzhon);
        }
        znzTagView.setDataList(tagBeanList);
        // After each tag click the icon is worked out again from every tag's flag.
        znzTagView.setOnTagClickListener(value->{
            boolean isSelect=true;
            for (TagBean tagBean:tagBeanList) {
                if (!tagBean.isSelect()){
                    isSelect=false;
                }
            }
            if (isSelect){
                ivAllSelect.setImageResource(R.mipmap.bijixuanzhon);
            }else{
                ivAllSelect.setImageResource(R.mipmap.weixuanzhon);
            }
        });

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * This only sets every tag to selected, then passes the list to the tag view again so it
     * redraws.
     */
    @OnClick(R.id.llAllSelect)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAllSelect:
                for (TagBean bean:tagBeanList) {
                    bean.setSelect(true);
                }
                znzTagView.setDataList(tagBeanList);
                ivAllSelect.setImageResource(R.mipmap.bijixuanzhon);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Registration happens here, but unregistration happens only in onDestroy, after
        // onDestroyView has unbound the views. An event can therefore arrive while the view fields
        // are null, which is why the 519 handler checks znzTagView.
        ButterKnife.bind(this, rootView);
        EventManager.register(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 519:
                // Only the fragment whose industryId equals the event value resets; other
                // industries' fragments ignore it.
                if (event.getValue().equals(industryId)){
                    preIds="";
                    //重置选择标签状态
                    for (TagBean bean:tagBeanList) {
                        bean.setSelect(false);
                    }
                    if (znzTagView != null) {
                        znzTagView.setDataList(tagBeanList);
                        ivAllSelect.setImageResource(R.mipmap.weixuanzhon);
                    }
                }
                break;
            //收集选中的标签
            case 520:
                // preIds is emptied first so a repeated 520 rebuilds it instead of extending the
                // last result; with tags 3 (A) and 7 (B) selected, preIds becomes "3,7" and
                // selectFav becomes "A,B".
                preIds="";
                for (TagBean tagBean:tagBeanList) {
                    if (tagBean.isSelect()){
                        if (StringUtil.isBlank(preIds)){
                            preIds=tagBean.getId();
                            selectFav=tagBean.getTitle();
                        }else{
                            preIds+=","+tagBean.getId();
                            selectFav+=","+tagBean.getTitle();
                        }
                    }
                }
                // An entry is added only when at least one tag is selected, and each such 520
                // event appends a further bean.
                if (!StringUtil.isBlank(preIds)){
                    PreferenceListBean preferenceListBean = new PreferenceListBean();
                    preferenceListBean.setIndustry_id(industryId);
                    preferenceListBean.setPre_industry_ids(preIds);
                    preferenceListBean.setSelectFav(selectFav);
                    PreferenceActivity.preferenceList.add(preferenceListBean);
                }
                break;
            default:
                break;
        }
    }
}
