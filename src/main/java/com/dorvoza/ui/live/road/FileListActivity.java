/*
 * Hosts TLiveFileListFragment for the live id passed in the intent extra "id", under the title
 * "资料". The activity itself loads nothing.
 */
package com.dorvoza.ui.live.road;

import com.dorvoza.R;
import com.dorvoza.ui.livetys.TLiveFileListFragment;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.FragmentUtil;

/**
 * The files of a live (extra "id": the live id), shown by TLiveFileListFragment.
 */
public class FileListActivity extends BaseActivity {
    private String id;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_activity_with_fragment, 1};
    }

    @Override
    protected void initializeVariate() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("资料");
    }

    @Override
    protected void initializeView() {
        // false fills the same second argument that TLiveDetailFrag fills with isFromSeries. A
        // missing "id" extra hands null to the fragment.
        FragmentUtil.addFragmentToActivity(getSupportFragmentManager(), TLiveFileListFragment.newInstance(id, false), R.id.container);
    }

    @Override
    protected void loadDataFromServer() {
    }
}
