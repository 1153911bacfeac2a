/*
 * Lets the user pick exactly one theme tag as the first publishing step, then carries the choice
 * forward in a ReportBean. initializeVariate reads the optional "page" and "circleId" extras.
 * initializeView builds a two-column grid, makes taps single-select, and sets p_type and circle_id
 * on the shared bean from those extras. loadDataFromServer fills the shared dataList from the
 * local tag database and preselects the first entry, so the adapter created in initializeView must
 * already exist. The toolbar's next button copies the selected tag's id into the bean and passes
 * the bean to PublishTitleActivity.
 */
package com.dorvoza.ui.unuse.report.publish;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorvoza.R;
import com.dorvoza.adapter.PublishThemeAdapter;
import com.dorvoza.bean.ReportBean;
import com.dorvoza.db.DbManagerTagView;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.bean.TagBean;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择发布类型
 */
public class PublishThemeActivity extends BaseActivity {
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;

    private DbManagerTagView dbManager;
    List<TagBean> dataList = new ArrayList<>();
    private PublishThemeAdapter adapter;
    private String page;
    private String circleId;
    private ReportBean bean = new ReportBean();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish_theme, 1};
    }

    @Override
    protected void initializeVariate() {
        dbManager = DbManagerTagView.getInstance(activity);
        if (getIntent().hasExtra("page")) {
            page = getIntent().getStringExtra("page");
        }
        if (getIntent().hasExtra("circleId")) {
            circleId = getIntent().getStringExtra("circleId");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("选择发布类型");
        znzToolBar.setNavRightText("下一步");
        znzToolBar.setOnNavRightClickListener(v -> {
            // If several tags were selected, the last one wins; the grid click handler keeps at
            // most one selected.
            for (TagBean tagBean : dataList) {
                if (tagBean.isSelect()) {
                    bean.setTheme_type(tagBean.getId());
                }
            }
            // Blocks moving on until a theme type is set, e.g. when the database held no theme
            // tags and nothing is selected.
            if (StringUtil.isBlank(bean.getTheme_type())) {
                mDataManager.showToast("请选择发布类型");
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                gotoActivity(PublishTitleActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initializeView() {
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        adapter = new PublishThemeAdapter(dataList);
        rvCommonRefresh.setLayoutManager(manager);
        rvCommonRefresh.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Clears every selection before marking the tapped row, which keeps the single-choice
            // rule; the whole list is then refreshed because the old selection may be on any row.
            for (TagBean bean : dataList) {
                bean.setSelect(false);
            }
            dataList.get(position).setSelect(true);
            adapter.notifyDataSetChanged();
        });
        // A "发布动态" page gives p_type "2" with no circle; any other value, or a missing extra,
        // gives p_type "1" with circleId, which stays null if that extra was absent.
        if ("发布动态".equals(page)) {
            bean.setP_type("2");
        } else {
            bean.setP_type("1");
            bean.setCircle_id(circleId);
        }
    }

    @Override
    protected void loadDataFromServer() {
        // Entries are appended to dataList, so each call adds the matching tags again.
        List<TagBean> tagBeen = dbManager.queryListFromDB();
        for (TagBean tagBean : tagBeen) {
            if (tagBean.getType().equals("主题")) {
                // Drops the first two characters of the stored title before display, e.g. "XYabc"
                // is shown as "abc"; the change is made on the queried object.
                tagBean.setTitle(tagBean.getTitle().substring(2, tagBean.getTitle().length()));
                dataList.add(tagBean);
            }
        }
        // Preselecting the first tag lets next work without a tap.
        if (!dataList.isEmpty()) dataList.get(0).setSelect(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
