/*
 * Hosts one SeriesListFrag in the shared container layout. All three extras are read in
 * initializeVariate, and they decide both the title and which newInstance variant builds the
 * fragment.
 */
package com.dorvoza.ui.series;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.FragmentUtil;
import com.znz.compass.znzlibray.utils.StringUtil;

/**
 * A list of series: extra "from" ("分类" with "typeId" and "title", or "我的订阅") picks the
 * SeriesListFrag page; the title is the category name, or "我的订阅".
 */
public class SeriesListAct extends BaseActivity {
    private String from;
    private String typeId;
    private String title;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_activity_with_fragment, 1};
    }

    @Override
    protected void initializeVariate() {
        from = getIntent().getStringExtra("from");
        typeId = getIntent().getStringExtra("typeId");
        title = getIntent().getStringExtra("title");
        // A missing "from" defaults to "我的订阅". That default also keeps the from.equals call in
        // initializeView from throwing.
        if (StringUtil.isBlank(from)) {
            from = "我的订阅";
        }
    }

    @Override
    protected void initializeNavigation() {
        // With no "title" extra, the "from" value itself becomes the title.
        setTitleName(StringUtil.isBlank(title) ? from : title);
    }

    @Override
    protected void initializeView() {
        // Only "分类" passes typeId on. Any other "from" value uses the one-argument factory, so
        // typeId is ignored.
        SeriesListFrag fragment = from.equals("分类") ? SeriesListFrag.newInstance(from, typeId) : SeriesListFrag.newInstance(from);
        FragmentUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.container);
    }

    @Override
    protected void loadDataFromServer() {
    }
}
