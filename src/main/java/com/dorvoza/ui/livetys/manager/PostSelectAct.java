/*
 * Shows the stored tags of the post category as a single list and returns the user's pick to
 * AnalystApproveEditActivity. The pick is posted as an EventSelect with flag 1537, and the screen
 * then closes. Tags are read from DbManagerTagView when the view is initialized, and nothing is
 * fetched from the server.
 */
package com.dorvoza.ui.livetys.manager;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorvoza.R;
import com.dorvoza.db.DbManagerTagView;
import com.dorvoza.event.EventSelect;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.bean.TagBean;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzTagView;
import com.znz.compass.znzlibray.views.ZnzToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostSelectAct extends BaseActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.znzTagView)
    ZnzTagView znzTagView;
    private List<TagBean> tagBeanList1 = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_post_select, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("请选择您的职位");
    }

    @Override
    protected void initializeView() {
        List<TagBean> tagBeans = DbManagerTagView.getInstance(activity).queryListFromDB();
        for (TagBean bean : tagBeans) {
            // Only tags whose type equals "职位" exactly are kept; if none match, the tag view shows
            // no choices.
            if (bean.getType().equals("职位")) {
                tagBeanList1.add(bean);
            }
        }
        znzTagView.setDataList(tagBeanList1);
        znzTagView.isMuch(false);
        znzTagView.setOnTagClickListener(value -> {
            // The array order, title then id, is what AnalystApproveEditActivity reads by index.
            // finish runs right after posting, so the pick is handed off before the screen closes.
            EventBus.getDefault().post(new EventSelect<>(1537, new String[]{value.getTitle(), value.getId()}));
            finish();
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
