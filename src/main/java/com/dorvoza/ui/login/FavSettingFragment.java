/*
 * One page of the preference screen, showing a single category's items as selectable tags with an
 * all-select toggle. The activity builds it through newInstance, which passes the item list and
 * the category id as arguments. initializeVariate reads them back, and initializeView turns the
 * items into tags. The page registers for EventBus in onCreateView and unregisters in onDestroy.
 * While registered, it clears its tags on a 519 event carrying its own id. On a 520 event it
 * appends its picks to FavSettingActivity.preferenceList.
 */
package com.dorvoza.ui.login;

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

public class FavSettingFragment extends BaseFragment<UserModel> {

    @Bind(R.id.znzTagView)
    ZnzTagView znzTagView;
    @Bind(R.id.llAllSelect)
    LinearLayout llAllSelect;
    @Bind(R.id.ivAllSelect)
    ImageView ivAllSelect;

    private List<TagBean> tagBeanList = new ArrayList<>();
    private boolean isAllSelect;
    /**
     * Starts empty and is replaced by the "preList" argument when arguments are present.
     */
    private List<PreferenceBean> preList = new ArrayList<>();

    private String preIds;
    private String selectFav;
    /**
     * Compared with the value of 519 events so that a reset clears only this page.
     */
    private String industryId;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_fav_setting};
    }

    public static FavSettingFragment newInstance(List<PreferenceBean> preList,
                                                 String industryId) {
        Bundle bundle = new Bundle();
        bundle.putString("industryId", industryId);
        // The cast needs the passed list to implement Serializable, otherwise it throws
        // ClassCastException.
        bundle.putSerializable("preList", (Serializable) preList);
        FavSettingFragment fragment = new FavSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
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
            // Items with a blank ind_name get no tag, so tagBeanList can be shorter than preList.
            if (!StringUtil.isBlank(bean.getInd_name())) {
                TagBean tagBean = new TagBean();
                tagBean.setId(bean.getInd_id());
                tagBean.setTitle(bean.getInd_name());
                tagBean.setState(bean.getState());
                // A tag starts selected when pre_id converts to a positive number. For example,
                // "12" gives selected and "0" gives unselected.
                if (StringUtil.stringToInt(bean.getPre_id()) > 0) {
                    tagBean.setSelect(true);
                } else {
                    tagBean.setSelect(false);
                }
                tagBeanList.add(tagBean);
            }
        }
        // The icon shows the selected image only when every tag is selected. With no tags the flag
        // stays true, so the icon shows selected.
        boolean isSelectAll = true;
        for (TagBean tagBean : tagBeanList) {
            if (!tagBean.isSelect()) {
                isSelectAll = false;
            }
        }
        if (isSelectAll) {
            ivAllSelect.setImageResource(R.mipmap.bijixuanzhon);
        } else {
            ivAllSelect.setImageResource(R.mipmap.weixuanzhon);
        }

        znzTagView.setDataList(tagBeanList);
        // After each tag tap, the icon is recomputed from the current state of all tags.
        znzTagView.setOnTagClickListener(bean -> {
            boolean isAllSelect = true;
            for (TagBean tagBean : tagBeanList) {
                if (!tagBean.isSelect()) {
                    isAllSelect = false;
                }
            }
            if (isAllSelect) {
                ivAllSelect.setImageResource(R.mipmap.bijixuanzhon);
            } else {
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

    @OnClick(R.id.llAllSelect)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAllSelect:
                // The field is taken from the current tags, so the tap toggles their state.
                isAllSelect = true;
                for (TagBean tagBean : tagBeanList) {
                    if (!tagBean.isSelect()) {
                        isAllSelect = false;
                    }
                }
                if (isAllSelect) {
                    for (TagBean tagBean : tagBeanList) {
                        tagBean.setSelect(false);
                    }
                    znzTagView.setDataList(tagBeanList);
                    ivAllSelect.setImageResource(R.mipmap.weixuanzhon);
                } else {
                    for (TagBean tagBean : tagBeanList) {
                        tagBean.setSelect(true);
                    }
                    znzTagView.setDataList(tagBeanList);
                    ivAllSelect.setImageResource(R.mipmap.bijixuanzhon);
                }
                // Flipping leaves the field matching the new state. For example, when all tags
                // were selected they are cleared and the field ends false.
                isAllSelect = !isAllSelect;

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        // Registering here and unregistering in onDestroy makes the page receive 519 and 520 for
        // as long as it exists.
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
            case 519://重置

                // preIds is cleared only when the event's value matches this page's category id.
                if (event.getValue().equals(industryId)) {
                    preIds = "";
                    for (TagBean bean : tagBeanList) {
                        bean.setSelect(false);
                    }
                    znzTagView.setDataList(tagBeanList);
                    ivAllSelect.setImageResource(R.mipmap.weixuanzhon);
                }
                break;
            case 520://提交

                // Both strings are rebuilt from the selected tags in order. For example, selected
                // tags with ids 3 and 5 and titles X and Y give preIds "3,5" and selectFav "X,Y".
                preIds = "";
                for (TagBean tagBean : tagBeanList) {
                    if (tagBean.isSelect()) {
                        if (StringUtil.isBlank(preIds)) {
                            preIds = tagBean.getId();
                            selectFav = tagBean.getTitle();
                        } else {
                            preIds = preIds + "," + tagBean.getId();
                            selectFav = selectFav + "," + tagBean.getTitle();
                        }
                    }
                }

                // A page with no selected tags adds nothing, so its category is left out of the
                // submitted list.
                if (!StringUtil.isBlank(preIds)) {
                    PreferenceListBean bean = new PreferenceListBean();
                    bean.setIndustry_id(industryId);
                    bean.setPre_industry_ids(preIds);
                    bean.setSelectFav(selectFav);
                    FavSettingActivity.preferenceList.add(bean);
                }
                break;
        }
    }

}
