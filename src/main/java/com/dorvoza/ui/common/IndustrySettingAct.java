/*
 * Shows industry groups from the server as a two-level list, lets the user pick industries, and
 * hands the choice back by one of two routes. The from extra selects the mode: the title, whether
 * the select-all row shows, how children are preselected, and what submit does. The 偏好选择 mode
 * saves the choice to the server. The other three modes post it over EventBus without a request.
 * Both routes then close the screen. The select-all switch and the child selections are kept in
 * step both ways. Each time the code sets the switch itself, it detaches its listener first so
 * that no bulk change runs.
 */
package com.dorvoza.ui.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.dorvoza.R;
import com.dorvoza.adpater_t.IndustryParentAdapter;
import com.dorvoza.bean.IndustryChildBean;
import com.dorvoza.bean.IndustryParentBean;
import com.dorvoza.bean.PreferenceListBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;
import com.znz.compass.znzlibray.views.ios.UISwitchButton;
import com.znz.compass.znzlibray.views.recyclerview.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IndustrySettingAct extends BaseActivity<UserModel> implements CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.tvReset)
    TextView tvReset;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.rvRefresh)
    RecyclerView rvRefresh;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.switchAll)
    UISwitchButton switchAll;
    @Bind(R.id.llAllSelect)
    LinearLayout llAllSelect;

    /**
     * Flat adapter list. Each parent bean is followed by one synthetic IndustryChildBean that
     * holds that parent's full child list and a short list of at most 12. Entries with item type
     * 18 are taken to be parents wherever the list is scanned.
     */
    private List<MultiItemEntity> dataList = new ArrayList<>();
    private IndustryParentAdapter adapter;
    private List<IndustryParentBean> parentBeanList = new ArrayList<>();
    /**
     * Rebuilt on every submit, with one entry per parent that has at least one selected child.
     */
    private List<PreferenceListBean> preferenceList = new ArrayList<>();
    private String preference;
    private String selectFav;
    /**
     * Starts null. The first group's names are assigned to it and each later group is joined with
     * a comma.
     */
    private String selectFavStr;
    private String selectFavIds;
    private String from;//来自于哪里
    /**
     * Industry names, not ids, from the selectFav extra. Outside 偏好选择 mode these are matched
     * against getInd_name to preselect children.
     */
    private List<String> selectFavList = new ArrayList<>();
    private String selectFavFrom;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_fav_setting
                ,
                1
        };
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        // Without this extra, from stays null and the mode switches below match no case.
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
        if (getIntent().hasExtra("selectFav")) {
            selectFavFrom = getIntent().getStringExtra("selectFav");
            if (!StringUtil.isBlank(selectFavFrom)) {
                // For example, "A,B" gives entries A and B. A blank extra leaves the list empty,
                // so nothing is preselected by name.
                String[] idsSelected = selectFavFrom.split(",");
                for (String id : idsSelected) {
                    selectFavList.add(id);
                }
            }
        }
    }

    @Override
    protected void initializeNavigation() {
        // Values other than the four cases set no title. The research-industry mode also hides the
        // select-all row.
        switch (from) {
            case "偏好选择":
                setTitleName("偏好选择");
                break;
            case "偏好标签":
                setTitleName("偏好标签");
                break;
            case "研究行业":
                setTitleName("请选择您所研究的行业");
                mDataManager.setViewVisibility(llAllSelect, false);
                break;
            case "行业限制":
                setTitleName("请选择您所限制的行业");
                break;
        }
        //禁止滑动返回上一个界面
        setSwipeBackEnable(false);
    }

    @Override
    protected void initializeView() {
        // When the adapter reports a change that leaves some child unselected, the switch is
        // turned off with its listener detached. Otherwise onCheckedChanged would call
        // handleSwitchAllSelect(false) and clear every child. When it reports all selected, every
        // group is rechecked instead of trusting the flag.
        adapter = new IndustryParentAdapter(dataList) {
            @Override
            public void onChangeCheckBoxStatus(boolean isAllSelect) {
                if (!isAllSelect){
                    switchAll.setOnCheckedChangeListener(null);
                    switchAll.setChecked(false);
                    switchAll.setOnCheckedChangeListener(IndustrySettingAct.this);
                }else {
                    handleIfAllSelect();
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        rvRefresh.setAdapter(adapter);
        rvRefresh.setLayoutManager(manager);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ivShortArrow:
                    // The arrow sits on a parent row, and the synthetic holder for that parent is
                    // the next entry. A parent at position 0 has its holder at 1. Toggling
                    // showShort switches that group between its first 12 children and all of them.
                    IndustryChildBean parentBean = (IndustryChildBean) adapter.getItem(position + 1);
                    parentBean.setShowShort(!parentBean.isShowShort());
                    adapter.notifyDataSetChanged();
                    break;
            }
        });

        switchAll.setOnCheckedChangeListener(this);
    }

    /**
     * Sets every child under every parent to isChecked, then redraws once. The two branches differ
     * only in the value set.
     */
    private void handleSwitchAllSelect(boolean isChecked) {
        if (isChecked) {
            for (MultiItemEntity item : dataList) {
                if (item.getItemType() == 18) {
                    IndustryParentBean parent = (IndustryParentBean) item;
                    List<IndustryChildBean> childList = parent.getPreList();
                    for (IndustryChildBean child : childList) {
                        child.setSelect(true);
                    }
                }
            }
        } else {
            for (MultiItemEntity item : dataList) {
                if (item.getItemType() == 18) {
                    IndustryParentBean parent = (IndustryParentBean) item;
                    List<IndustryChildBean> childList = parent.getPreList();
                    for (IndustryChildBean child : childList) {
                        child.setSelect(false);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Any unselected child clears the flag. The break leaves only that group's loop, but the flag
     * stays false. An empty dataList leaves the flag true, so the switch turns on.
     */
    private void handleIfAllSelect() {
        boolean isAllCheck = true;
        for (MultiItemEntity item:dataList){
            if (item.getItemType()==18){
                IndustryParentBean parent = (IndustryParentBean) item;
                for (IndustryChildBean child:parent.getPreList()){
                    if (!child.isSelect()){
                        isAllCheck = false;
                        break;
                    }
                }
            }
        }
        // Detached so that setting the state here does not trigger a bulk select or clear of all
        // children.
        switchAll.setOnCheckedChangeListener(null);
        switchAll.setChecked(isAllCheck);
        switchAll.setOnCheckedChangeListener(this);
    }

    @Override
    protected void loadDataFromServer() {
        showLoding();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("org_id", mDataManager.readTempData("org_id"));
        mModel.requestInterestParent(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // parentBeanList is cleared, but dataList is appended to rather than cleared.
                parentBeanList.clear();
                // The "object" field of the response is read as a JSON array of parent beans.
                parentBeanList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), IndustryParentBean.class));
                int index = 0;
                for (IndustryParentBean parentBean : parentBeanList) {
                    int indexFater = 0;
                    List<IndustryChildBean> shrotList = new ArrayList<>();
                    for (IndustryChildBean childBean : parentBean.getPreList()) {
                        //偏好选择时，已设置的偏好默认选中
                        if (from.equals("偏好选择")) {
                            // In this mode a child counts as already chosen when its pre_id is
                            // anything other than "0".
                            if (!childBean.getPre_id().equals("0")) {
                                childBean.setSelect(true);
                            }
                        } else {
                            if (!selectFavList.isEmpty() && selectFavList.contains(childBean.getInd_name())) {
                                childBean.setSelect(true);
                            }
                        }
                        // The parent and all its children share the parent's index in the server
                        // list.
                        childBean.setTitleIndex(index);
                        // A group of 15 children puts children 0 to 11 in the short list and all
                        // 15 in the full list.
                        if (indexFater < 12) {
                            shrotList.add(childBean);
                        }
                        indexFater++;
                    }
                    parentBean.setTitleIndex(index);
                    dataList.add(parentBean);
                    IndustryChildBean beanChild = new IndustryChildBean();
                    beanChild.setmList(parentBean.getPreList());
                    beanChild.setmListshort(shrotList);
                    // New groups start collapsed to the short list. The ivShortArrow click toggles
                    // this.
                    beanChild.setShowShort(true);
                    dataList.add(beanChild);
                    index++;
                }
                adapter.notifyDataSetChanged();
                hideLoding();
                // Runs after the preselection above, so the switch shows on when every loaded
                // child was already chosen.
                handleIfAllSelect();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                // On failure only the spinner is hidden. The list stays as it was and no retry is
                // made.
                hideLoding();
            }
        });
    }

    @OnClick({R.id.tvSubmit, R.id.tvReset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Which submit path runs depends on the mode. A from value outside these cases
                // does nothing on submit.
                switch (from) {
                    case "偏好选择":
                        handleFavSetting();
                        break;
                    case "偏好标签":
                    case "研究行业":
                    case "行业限制":
                        handleTagSetting();
                        break;
                }
                break;
            case R.id.tvReset:
                // handleSwitchAllSelect(false) has already cleared the children, so the switch is
                // turned off with its listener detached to avoid clearing them a second time.
                handleSwitchAllSelect(false);
                switchAll.setOnCheckedChangeListener(null);
                switchAll.setChecked(false);
                switchAll.setOnCheckedChangeListener(this);
                break;
        }
    }

    /**
     * For each parent with selections, builds comma-joined ids and names. Selected ids 3 and 7
     * build "3,7," and trimming the last character gives "3,7".
     */
    private void handleTagSetting() {
        preferenceList.clear();
        String selectId;
        String temp;
        for (MultiItemEntity item : dataList) {
            if (item.getItemType() == 18) {
                selectId = "";
                temp = ""; //selectFavStr临时存储
                IndustryParentBean parentBean = (IndustryParentBean) item;
                PreferenceListBean bean = new PreferenceListBean();
                for (IndustryChildBean childBean : parentBean.getPreList()) {
                    if (childBean.isSelect()) {
                        selectId += childBean.getInd_id() + ",";
                        temp += childBean.getInd_name() + ",";
                    }
                }
                // A parent with no selected child produces an empty string, so it is skipped and
                // adds no entry.
                if (!StringUtil.isBlank(selectId)) {
                    bean.setIndustry_id(parentBean.getId());
                    selectId = selectId.substring(0, selectId.length() - 1);
                    temp = temp.substring(0, temp.length() - 1);
                    bean.setPre_industry_ids(selectId);
                    bean.setSelectFav(temp);
                    preferenceList.add(bean);
                }
            }
        }
        if (preferenceList.isEmpty()) {
            // With nothing chosen, a toast naming the mode is shown and the screen stays open.
            mDataManager.showToast("请选择" + from);
        } else {
            // Groups are joined across parents. Names "A,B" and "C" become "A,B,C", and the ids
            // are joined the same way.
            for (PreferenceListBean favBean : preferenceList) {
                if (StringUtil.isBlank(selectFavStr)) {
                    selectFavStr = favBean.getSelectFav();
                } else {
                    selectFavStr += "," + favBean.getSelectFav();
                }

                if (StringUtil.isBlank(selectFavIds)) {
                    selectFavIds = favBean.getPre_industry_ids();
                } else {
                    selectFavIds += "," + favBean.getPre_industry_ids();
                }
            }
            KLog.e(selectFavStr);
            KLog.e(selectFavIds);
            // Each mode posts its own event code with names and ids. The industry-limit event also
            // carries the mode string. The screen then closes.
            switch (from) {
                case "研究行业":
                    EventBus.getDefault().post(new EventRefresh<String>(545, selectFavStr, selectFavIds));
                    break;
                case "偏好标签":
                    EventBus.getDefault().post(new EventRefresh<String>(546, selectFavStr, selectFavIds));
                    break;
                case "行业限制":
                    EventBus.getDefault().post(new EventRefresh<String>(514, selectFavStr, from, selectFavIds));
                    break;
            }
            finish();
        }
    }

    /**
     * Builds the same per-parent entries as handleTagSetting. It also gathers every selected id
     * into selectIdAll to enforce a minimum count before saving.
     */
    private void handleFavSetting() {
        String selectId;
        preferenceList.clear();
        selectId = "";
        String selectIdAll = "";
        String temp = ""; //selectFavStr临时存储
        for (MultiItemEntity item : dataList) {
            if (item.getItemType() == 18) {
                selectId = "";
                temp = ""; //selectFavStr临时存储
                IndustryParentBean parentBean = (IndustryParentBean) item;
                PreferenceListBean bean = new PreferenceListBean();
                for (IndustryChildBean childBean : parentBean.getPreList()) {
                    if (childBean.isSelect()) {
                        selectId += childBean.getInd_id() + ",";
                        selectIdAll += childBean.getInd_id() + ",";
                        temp += childBean.getInd_name() + ",";
                    }
                }
                if (!StringUtil.isBlank(selectId)) {
                    bean.setIndustry_id(parentBean.getId());
                    selectId = selectId.substring(0, selectId.length() - 1);
                    temp = temp.substring(0, temp.length() - 1);
                    bean.setPre_industry_ids(selectId);
                    bean.setSelectFav(temp);
                    preferenceList.add(bean);
                }
            }
        }
        if (preferenceList.isEmpty()) {
            mDataManager.showToast("请至少选择3个");
        } else if (selectIdAll.split(",").length < 3) {
            mDataManager.showToast("请至少选择3个");
        } else {
            // The per-parent entries are serialized to a JSON array and sent as pre_list with the
            // user and org ids.
            preference = JSON.toJSONString(preferenceList);
            KLog.e(preference);
            Map<String, String> params = new HashMap<>();
            params.put("user_id", mDataManager.readTempData("user_id"));
            params.put("org_id", mDataManager.readTempData("org_id"));
            params.put("pre_list", preference);
            mModel.requestInterestParentUpdate(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // The names are joined only after the server accepts the update. The result is
                    // posted with code 513, saved as the selectFav temp value, and a second event
                    // with code 537 follows.
                    for (PreferenceListBean bean : preferenceList) {
                        if (StringUtil.isBlank(selectFav)) {
                            selectFav = bean.getSelectFav();
                        } else {
                            selectFav += "," + bean.getSelectFav();
                        }
                    }

                    EventBus.getDefault().post(new EventRefresh<String>(513, selectFav, from));
                    EventBus.getDefault().post(new EventRefresh<String>(537));
                    mDataManager.saveTempData("selectFav", selectFav);
                    preferenceList.clear();
                    finish();
                }

                @Override
                public void onFail(String error) {
                    // On failure the screen stays open with the selection unchanged, and nothing
                    // is posted or saved.
                    super.onFail(error);
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reached only from user taps on the switch. Every place that sets the switch in code
        // detaches this listener first.
        handleSwitchAllSelect(isChecked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the tvReset and tvSubmit clicks through
        // IndustrySettingAct$$ViewBinder.
        ButterKnife.bind(this);
    }
}
