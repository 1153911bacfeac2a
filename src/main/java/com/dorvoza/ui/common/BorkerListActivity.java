/*
 * Loads the organisation dictionary, puts a made-up "全部" entry in front of it and lets one tap
 * report the choice to whoever listens for event 547. initializeVariate reads the extras that the
 * rows and the event need, initializeView builds the adapter over dataList, and loadDataFromServer
 * fills that list. The tap handler posts the event and closes the screen. The highlighted row is
 * found by comparing names, not ids.
 */
package com.dorvoza.ui.common;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.DictionaryBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the organisation (broker) a roadshow or meeting list is filtered by. Extras: "type"
 * ("路演分类"/"会议分类", sent back as the event type), "title", "organization" (the current pick,
 * highlighted). The organisations come from the dictionary (code ORG); "全部" clears the filter.
 * The pick goes back as EventRefresh 547 (value = name, id = organisation id) and the screen closes.
 */
public class BorkerListActivity extends BaseActivity<UserModel> {
    private String type;
    private String title;
    private String organization;
    /**
     * Once data arrives the first element is always the "全部" entry; the tap handler relies on that
     * position.
     */
    private final List<DictionaryBean> dataList = new ArrayList<>();
    private BaseQuickAdapter<DictionaryBean, BaseViewHolder> adapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        organization = getIntent().getStringExtra("organization");
    }

    @Override
    protected void initializeNavigation() {
        // Without a title extra the toolbar falls back to a generic organisation-category title.
        setTitleName(StringUtil.isBlank(title) ? "机构分类" : title);
    }

    @Override
    protected void initializeView() {
        RecyclerView rvRefresh = bindViewById(R.id.rvCommonRefresh);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseQuickAdapter<DictionaryBean, BaseViewHolder>(R.layout.item_lv_institutions, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, DictionaryBean item) {
                // Matched by name: with organization "全部" the first row is highlighted, and a null
                // or unknown organization highlights no row.
                boolean selected = item.getName() != null && item.getName().equals(organization);
                helper.setText(R.id.tvContent, item.getName(), "");
                helper.setBackgroundColor(R.id.tvContent, mDataManager.getColor(selected ? R.color.bg_shaixuan_selected : R.color.bg_shaixuan_unselected));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            DictionaryBean bean = dataList.get(position);
            // Position 0 is the "全部" entry built in loadDataFromServer; the event carries the
            // flag, the chosen name, the caller's type so a listener can tell which list asked,
            // and the organisation id, empty for "全部".
            boolean all = position == 0;
            EventBus.getDefault().post(new EventRefresh<>(547, all ? "全部" : bean.getName(), type, all ? "" : bean.getId()));
            // Closing right after posting makes the tap final; there is no confirm step.
            finish();
        });
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("code", "ORG");
        mModel.requestDictionary(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing before refilling keeps a second successful response from doubling the
                // rows.
                dataList.clear();
                // Built through fastjson so the entry is an ordinary DictionaryBean with id "" and
                // name "全部".
                DictionaryBean all = new JSONObject().fluentPut("id", "").fluentPut("name", "全部").toJavaObject(DictionaryBean.class);
                dataList.add(all);
                // Reads the list from the raw response's "object" key; a failed request leaves the
                // list as it was, empty on the first load.
                dataList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), DictionaryBean.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }
}
