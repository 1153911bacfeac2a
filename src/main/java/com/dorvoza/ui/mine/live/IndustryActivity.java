/*
 * Shows a two-column industry picker: the left list holds categories and the right list holds the
 * industries of the category last tapped, all loaded by one industry category request. Check state
 * lives in three lists of CategoryCommonBean that are kept in step by id: dataList1 for
 * categories, dataList2 for the right column and dataListAll for every named industry. The intent
 * extras supply the title, a type that is passed back, and ids to preselect. The reset view
 * collects the checked entries of dataListAll, posts them over EventBus and closes the activity.
 */
package com.dorvoza.ui.mine.live;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.dorvoza.R;
import com.dorvoza.adapter.SelectIndustryAdapter;
import com.dorvoza.bean.CategoryBean;
import com.dorvoza.bean.CategoryCommonBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.CommonModel;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IndustryActivity extends BaseActivity {

    @Bind(R.id.rvRefresh1)
    RecyclerView rvRefresh1;
    @Bind(R.id.rvRefresh2)
    RecyclerView rvRefresh2;
    @Bind(R.id.tvReset)
    TextView tvReset;
    /**
     * type is sent back unchanged in both result events; title becomes the toolbar title.
     */
    private String type,title;
    /**
     * value only decides whether preselection runs; id is the comma-separated list of ids that get
     * preselected.
     */
    String value,id;
    private CommonModel commonModel;
    /**
     * Parsed top-level categories, each holding its industry list. Positions here match positions
     * in dataList1.
     */
    List<CategoryBean> categoryBeanList = new ArrayList<>();
    private final String[] currentSelect = new String[1];
    /**
     * Left column rows, one per category. Only dataListAll is read on submit, so any check that
     * should be returned must reach that list.
     */
    List<CategoryCommonBean> dataList1 = new ArrayList<>();
    List<CategoryCommonBean> dataList2 = new ArrayList<>();
    List<CategoryCommonBean> dataListAll = new ArrayList<>();
    SelectIndustryAdapter leftAdapter;
    /**
     * initializeView replaces this adapter with a new one, and that new adapter is the one
     * attached to the list.
     */
    SelectIndustryAdapter rigthAdapter = new SelectIndustryAdapter(dataList2);
    /**
     * Index of the category whose industries fill dataList2. It starts at 0, matching the first
     * category shown after loading.
     */
    int positionleft;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_industry, 1};
    }

    @Override
    protected void initializeVariate() {

        // Each extra is optional; a missing extra leaves its field null.
        if (getIntent().hasExtra("type")){
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("title")){
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("value")) {
            value = getIntent().getStringExtra("value");
        }
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        commonModel = new CommonModel(activity,this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(title);
        znzToolBar.setNavRightText("全选");
        // Select-all marks the entries in all three lists, dataListAll included, so a following
        // submit returns every named industry.
        znzToolBar.setOnNavRightClickListener(v -> {
            for (CategoryCommonBean categoryCommonBean : dataListAll) {
                categoryCommonBean.setChecked(true);
            }
            for (CategoryCommonBean categoryCommonBean : dataList1) {
                categoryCommonBean.setChecked(true);
            }
            for (CategoryCommonBean categoryCommonBean : dataList2) {
                categoryCommonBean.setChecked(true);
            }
            leftAdapter.notifyDataSetChanged();
            rigthAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initializeView() {
        // The adapters hold these exact list objects, so later in-place changes to dataList1 and
        // dataList2 appear after notifyDataSetChanged. The lists must be mutated, never
        // reassigned.
        leftAdapter = new SelectIndustryAdapter( dataList1);
        rigthAdapter = new SelectIndustryAdapter( dataList2);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        rvRefresh1.setLayoutManager(layoutManager1);
        leftAdapter.setType("left");
        rvRefresh1.setAdapter(leftAdapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);

        rvRefresh2.setLayoutManager(layoutManager2);
        rigthAdapter.setType("right");
        rvRefresh2.setAdapter(rigthAdapter);
    }

    @Override
    protected void loadDataFromServer() {

        Map<String, String> map = new HashMap<>();
        map.put("org_id", "1");
        commonModel.requestIndustryCategory(map, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The response's "object" field holds the JSON array of categories, and it is
                // appended to categoryBeanList.
                categoryBeanList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), CategoryBean.class));
                if (!categoryBeanList.isEmpty()){
                    for (int i = 0; i< categoryBeanList.size(); i++) {

                        // Flattens the industries of every category into dataListAll, skipping
                        // blank names. For example, categories with 3 and 2 industries, one of
                        // them nameless, give 4 entries.
                        for (CategoryBean.IndListBean indListBean : categoryBeanList.get(i).getIndList()) {
                            CategoryCommonBean categoryCommonBean = new CategoryCommonBean();
                            categoryCommonBean.setId(indListBean.getInd_id());
                            categoryCommonBean.setName(indListBean.getInd_name());
                            categoryCommonBean.setPid(indListBean.getInd_pid());
                            if (!StringUtil.isBlank(indListBean.getInd_name())){
                                dataListAll.add(categoryCommonBean);
                            }

                        }
                    }
                }
                // One left row per category, in the same order, so a left position also indexes
                // categoryBeanList.
                for (CategoryBean categoryBean : categoryBeanList) {
                    CategoryCommonBean categoryCommonBean = new CategoryCommonBean();
                    categoryCommonBean.setId(categoryBean.getId());
                    categoryCommonBean.setName(categoryBean.getName());
                    categoryCommonBean.setPid(categoryBean.getPid());
                    dataList1.add(categoryCommonBean);
                }
                // The right column starts with the first category's industries, matching
                // positionleft 0. Unlike dataListAll, blank-named industries are kept here.
                if (!categoryBeanList.isEmpty()){
                    for (CategoryBean.IndListBean indListBean : categoryBeanList.get(0).getIndList()) {
                        CategoryCommonBean categoryCommonBean = new CategoryCommonBean();
                        categoryCommonBean.setId(indListBean.getInd_id());
                        categoryCommonBean.setName(indListBean.getInd_name());
                        categoryCommonBean.setPid(indListBean.getInd_pid());
                        dataList2.add(categoryCommonBean);
                    }
                }
                // Runs only when value is non-blank, but matches on id. For example, id "4,9"
                // checks every entry whose id is "4" or "9". dataListAll and dataList2 hold
                // separate objects, so both lists are marked.
                if (!StringUtil.isBlank(value)){
                    for (CategoryCommonBean categoryCommonBean : dataListAll) {
                        String[] strings = id.split(",");
                        for (String s : strings) {
                            if (categoryCommonBean.getId().equals(s)){
                                categoryCommonBean.setChecked(true);
                            }
                        }
                    }
                    for (CategoryCommonBean categoryCommonBean : dataList2) {
                        String[] strings = id.split(",");
                        for (String s : strings) {
                            if (categoryCommonBean.getId().equals(s)){
                                categoryCommonBean.setChecked(true);
                            }
                        }
                    }
                    // The current left row is checked only if every right item is checked. For
                    // example, 2 of 3 preselected leaves it unchecked; an empty right list gives
                    // true.
                    boolean flag = true;
                    for (CategoryCommonBean categoryCommonBean : dataList2) {
                        if (!categoryCommonBean.isChecked()){
                            flag = false;
                        }
                    }
                    dataList1.get(positionleft).setChecked(flag);
                }
                // The handlers are attached only once data has arrived, so taps before the
                // response do nothing.
                leftAdapter.setOnItemClickListener((adapter, view, position) -> {
                    //监听左侧选择
                    if (!categoryBeanList.get(position).getIndList().isEmpty()){
                        // Reached only for a category that has industries. The tap flips the
                        // category's own check, and that state then spreads to all of its
                        // industries.
                        dataList1.get(position).setChecked(!dataList1.get(position).isChecked());
                        positionleft = position;
                        // The right list is rebuilt from fresh objects, so earlier single checks
                        // in this category are not carried over here. Every item takes the left
                        // row's new state.
                        dataList2.clear();
                        for (CategoryBean.IndListBean indListBean : categoryBeanList.get(position).getIndList()) {
                            CategoryCommonBean categoryCommonBean = new CategoryCommonBean();
                            categoryCommonBean.setId(indListBean.getInd_id());
                            categoryCommonBean.setName(indListBean.getInd_name());
                            categoryCommonBean.setPid(indListBean.getInd_pid());
                            dataList2.add(categoryCommonBean);
                        }
                        for (CategoryCommonBean categoryCommonBean : dataList2) {
                            categoryCommonBean.setChecked(dataList1.get(position).isChecked());
                        }
                        // Copies the new state into dataListAll by id, so a submit sees the whole
                        // category checked or unchecked. Right items with a blank id are skipped.
                        for (CategoryCommonBean categoryCommonBean : dataListAll) {
                            for (CategoryCommonBean commonBean : dataList2) {
                                if (!StringUtil.isBlank(commonBean.getId())){
                                    if (commonBean.getId().equals(categoryCommonBean.getId())){
                                        categoryCommonBean.setChecked(commonBean.isChecked());
                                    }
                                }
                            }
                        }
                        rigthAdapter.notifyDataSetChanged();
                        leftAdapter.notifyDataSetChanged();
                    }
                });
                rigthAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Toggles one industry, then recomputes the left row, which is checked only
                    // when all right items are checked. For example, unchecking one of three
                    // clears the category.
                    dataList2.get(position).setChecked(!dataList2.get(position).isChecked());
                    boolean flag = true;
                    for (CategoryCommonBean categoryCommonBean : dataList2) {
                        if (!categoryCommonBean.isChecked()){
                            flag = false;
                        }
                    }
                    dataList1.get(positionleft).setChecked(flag);
                    // Mirrors the toggled item into dataListAll by id, skipping entries with a
                    // blank id.
                    for (CategoryCommonBean categoryCommonBean : dataListAll) {
                        if (!StringUtil.isBlank(categoryCommonBean.getId())){
                            if (categoryCommonBean.getId().equals(dataList2.get(position).getId())){
                                categoryCommonBean.setChecked(dataList2.get(position).isChecked());
                            }
                        }
                    }
                    rigthAdapter.notifyDataSetChanged();
                    leftAdapter.notifyDataSetChanged();
                });
                // Refreshes both lists to show the loaded data and any preselection.
                rigthAdapter.notifyDataSetChanged();
                leftAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                // A failure only reaches the base listener, and the lists stay empty.
                super.onFail(error);
            }
        });
    }



    @OnClick(R.id.tvReset)
    public void onViewClicked() {
        String currentSelect = "";
        String currentSelectId = "";
        // Builds comma-separated ids and names from the checked dataListAll entries with a
        // non-blank id, in list order. For example, checked ids 3 and 7 named A and B give "3,7"
        // and "A,B".
        for (CategoryCommonBean categoryCommonBean : dataListAll) {
            if (categoryCommonBean.isChecked() && !StringUtil.isBlank(categoryCommonBean.getId())){
                if (StringUtil.isBlank(currentSelectId)){
                    currentSelectId = categoryCommonBean.getId();
                    currentSelect = categoryCommonBean.getName();
                }else {
                    currentSelectId = currentSelectId + "," +categoryCommonBean.getId();
                    currentSelect = currentSelect + "," +categoryCommonBean.getName();
                }
            }
        }
        KLog.e("========>"+currentSelectId);
        KLog.e("*************>"+currentSelect);
        // With nothing selected, a toast is shown and the screen stays open.
        if (StringUtil.isBlank(currentSelectId)){
            mDataManager.showToast("请选择行业限制");
            return;
        }
        // Posts two refresh events: the first carries the names and type, the second also carries
        // the ids. Then the screen closes.
        EventBus.getDefault().post(new EventRefresh<>(513, currentSelect,type));
        EventBus.getDefault().post(new EventRefresh<>(514, currentSelect,type,currentSelectId));
        finish();
    }
}
