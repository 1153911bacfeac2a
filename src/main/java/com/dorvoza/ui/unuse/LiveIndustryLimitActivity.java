/*
 * Lets the user pick industries from a two-pane list. The left pane shows categories fetched from
 * the server, and the right pane shows the industries of the checked category. A toolbar button
 * toggles every right-hand row at once. Tapping tvReset gathers the checked right-hand rows into
 * comma-joined name and id strings, posts them in two EventBus events and closes the screen. Both
 * panes are driven by lists that are changed in place, followed by notifyDataSetChanged on the
 * adapters.
 */
package com.dorvoza.ui.unuse;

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

/**
 * @类描述: 行业限制
 */
public class LiveIndustryLimitActivity extends BaseActivity {
    @Bind(R.id.rvRefresh1)
    RecyclerView rvRefresh1;
    @Bind(R.id.rvRefresh2)
    RecyclerView rvRefresh2;
    @Bind(R.id.tvReset)
    TextView tvReset;
    /**
     * type is never interpreted here; it is only forwarded in both events posted by onViewClicked,
     * while title becomes the screen title.
     */
    private String type;
    private String title;
    private String value;
    private String id;

    /**
     * Flipped on every toolbar tap. It is cleared when a different left category is picked.
     */
    private boolean isAllSelect;
    private CommonModel commonModel;

    /**
     * dataList1 backs the left list and dataList2 the right. Both are mutated in place and never
     * reassigned, because the adapters hold these exact list objects.
     */
    SelectIndustryAdapter leftAdapter;
    private int positionleft;
    /**
     * Entry i of categoryBeanList matches row i of dataList1, since dataList1 is built from it
     * one-to-one in order; the left click handler relies on this to find the industries of the
     * tapped row.
     */
    List<CategoryBean> categoryBeanList = new ArrayList<>();
    private final String[] currentSelect = new String[1];
    List<CategoryCommonBean> dataList1 = new ArrayList<>();
    List<CategoryCommonBean> dataList2 = new ArrayList<>();
    /**
     * This adapter is replaced in initializeView by another one over the same dataList2. The
     * listeners read the field when they run, so they use the adapter that is attached.
     */
    SelectIndustryAdapter rigthAdapter = new SelectIndustryAdapter(dataList2);

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_industry, 1};
    }

    @Override
    protected void initializeVariate() {
        // An extra is copied only when present, so a missing one leaves its field null.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }

        if (getIntent().hasExtra("value")) {
            value = getIntent().getStringExtra("value");
        }

        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        commonModel = new CommonModel(activity, this);
    }


    @Override
    protected void initializeNavigation() {
        setTitleName(title);
        // The right-hand toolbar text works as a select-all toggle over the right list only; the
        // left list is not touched.
        znzToolBar.setNavRightText("全选");
        znzToolBar.setOnNavRightClickListener(view -> {
            // isAllSelect records what the last toolbar tap did, not whether every row is checked
            // right now. After rows are toggled one by one, the next tap checks or unchecks
            // everything based only on this flag.
            if (isAllSelect) {
                for (CategoryCommonBean bean : dataList2) {
                    bean.setChecked(false);
                }
            } else {
                for (CategoryCommonBean bean : dataList2) {
                    bean.setChecked(true);
                }
            }
            isAllSelect = !isAllSelect;
            rigthAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initializeView() {

        // The adapters wrap the same lists that the network callback fills later, so filling those
        // lists and then notifying is enough to show the data.
        leftAdapter = new SelectIndustryAdapter(dataList1);
        rigthAdapter = new SelectIndustryAdapter(dataList2);
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        rvRefresh1.setLayoutManager(manager1);
        leftAdapter.setType("left");
        rvRefresh1.setAdapter(leftAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(activity);
        rvRefresh2.setLayoutManager(manager2);
        rigthAdapter.setType("right");
        rvRefresh2.setAdapter(rigthAdapter);
    }


    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // The request sends a fixed org_id rather than one read from stored data.
        params.put("org_id", "1");
        commonModel.requestIndustryCategory(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The categories are read from the response's "object" key and appended to the
                // list, not replacing what is already there.
                categoryBeanList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), CategoryBean.class));

                if (!categoryBeanList.isEmpty()) {
                    for (CategoryBean categoryBean : categoryBeanList) {
                        CategoryCommonBean bean = new CategoryCommonBean();
                        bean.setId(categoryBean.getId());
                        bean.setName(categoryBean.getName());
                        dataList1.add(bean);
                    }
                }
                // The first category starts checked and its industries fill the right list, which
                // matches what a tap on row 0 would show.
                if (!dataList1.isEmpty()) {
                    dataList1.get(0).setChecked(true);
                    if (!categoryBeanList.get(0).getIndList().isEmpty()) {
                        for (CategoryBean.IndListBean indListBean : categoryBeanList.get(0).getIndList()) {
                            CategoryCommonBean bean = new CategoryCommonBean();
                            bean.setId(indListBean.getInd_id());
                            bean.setName(indListBean.getInd_name());
                            dataList2.add(bean);
                        }
                    }
                }
                // Tapping a left row makes it the only checked category. It then rebuilds
                // dataList2 from that category's industries, so earlier right-hand checks are
                // lost, and resets the select-all flag.
                leftAdapter.setOnItemClickListener((adapter, view, position) -> {
                    for (CategoryCommonBean bean : dataList1) {
                        bean.setChecked(false);
                    }
                    dataList1.get(position).setChecked(true);
                    dataList2.clear();
                    isAllSelect = false;
                    for (CategoryBean.IndListBean indListBean : categoryBeanList.get(position).getIndList()) {
                        CategoryCommonBean bean = new CategoryCommonBean();
                        bean.setId(indListBean.getInd_id());
                        bean.setName(indListBean.getInd_name());
                        dataList2.add(bean);
                    }
                    rigthAdapter.notifyDataSetChanged();
                    leftAdapter.notifyDataSetChanged();

                });

                rigthAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Right-hand rows toggle independently, so several industries can be checked
                    // at once.
                    dataList2.get(position).setChecked(!dataList2.get(position).isChecked());
                    rigthAdapter.notifyDataSetChanged();
                    leftAdapter.notifyDataSetChanged();

                });
                rigthAdapter.notifyDataSetChanged();
                leftAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }


    @OnClick(R.id.tvReset)
    public void onViewClicked() {
        // This local currentSelect shadows the field of the same name; only the local is used
        // below.
        String currentSelect = "";
        String currentSelectId = "";

        // Checked rows are joined in list order, and the trailing comma is then cut off. For
        // example, rows A (id 3) and C (id 9) checked give names "A,C" and ids "3,9".
        if (!dataList2.isEmpty()) {
            for (CategoryCommonBean categoryCommonBean : dataList2) {
                if (categoryCommonBean.isChecked()) {
                    currentSelect += categoryCommonBean.getName()+",";
                    currentSelectId += categoryCommonBean.getId()+",";
                }
            }
            if (!StringUtil.isBlank(currentSelect)){
                currentSelect = currentSelect.substring(0, currentSelect.length()-1);
            }
            if (!StringUtil.isBlank(currentSelectId)){
                currentSelectId = currentSelectId.substring(0, currentSelectId.length()-1);
            }
        }

        KLog.e("========>"+ currentSelectId);
        KLog.e("*************>"+ currentSelect);
        // An empty id string means no row was checked, so a toast is shown and the screen stays
        // open.
        if (StringUtil.isBlank(currentSelectId)) {
            mDataManager.showToast("请选择行业限制");
        } else {
            // Two events carry the result: the first holds the names and type, and the second adds
            // the ids. The screen closes only after both are posted.
            EventBus.getDefault().post(new EventRefresh<>(513, currentSelect,type));
            EventBus.getDefault().post(new EventRefresh<>(514, currentSelect,type,currentSelectId));
            finish();
        }
    }
}
