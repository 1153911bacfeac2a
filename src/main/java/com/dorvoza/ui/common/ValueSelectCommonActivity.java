/*
 * Shows a fixed-title screen whose ZnzTagView is filled with a hard-coded list in initializeView,
 * and loads nothing from the server.
 */
package com.dorvoza.ui.common;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.bean.TagBean;
import com.znz.compass.znzlibray.views.ZnzTagView;

import java.util.ArrayList;
import java.util.List;

public class ValueSelectCommonActivity extends BaseActivity {

    @Bind(R.id.znzTagView)
    ZnzTagView znzTagView;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_value_select, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("券商分类");
    }

    @Override
    protected void initializeView() {

        // The same TagBean instance is added eight times, so all eight entries are one object;
        // changing it changes every entry.
        List<TagBean> tagBeanList = new ArrayList<>();
        TagBean tagBean = new TagBean();
        tagBean.setTitle("华泰证券");
        tagBeanList.add(tagBean);
        tagBeanList.add(tagBean);
        tagBeanList.add(tagBean);
        tagBeanList.add(tagBean);
        tagBeanList.add(tagBean);
        tagBeanList.add(tagBean);
        tagBeanList.add(tagBean);
        tagBeanList.add(tagBean);
        znzTagView.setDataList(tagBeanList);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound after super.onCreate returns.
        ButterKnife.bind(this);
    }
}
