/*
 * Lists three disclaimer rows. Tapping a row opens AgreementDetailActivity with an "Agreement"
 * extra of Agreement1, Agreement2 or Agreement3. The detail screen uses that key to pick its text
 * and the server read-status field to check.
 */
package com.dorvoza.ui.common;

import android.os.Bundle;

import butterknife.Bind;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.views.row_view.ZnzRowDescription;
import com.znz.compass.znzlibray.views.row_view.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.List;

public class AgreementActivity extends BaseActivity {

    @Override
    protected int[] getLayoutResource() {
        // Uses the shared row-list layout whose commonRowGroup is bound by the generated
        // ViewBinder.
        return new int[]{R.layout.common_row_view, 1};
    }

    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("免责声明");
    }

    @Override
    protected void initializeView() {
        List<ZnzRowDescription> rowDescriptionList = new ArrayList<>();
        // One bundle is shared by all three click listeners. Each click overwrites the "Agreement"
        // key just before launching, so the detail screen receives the tapped row's value.
        Bundle bundle = new Bundle();
        // withEnableArraw(true) shows a row arrow; the click listener carries the navigation.
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("投研社用户免责声明").withEnableArraw(true).withOnClickListener(v -> {
            bundle.putString("Agreement", "Agreement1");
            gotoActivity(AgreementDetailActivity.class, bundle);
        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("投研社直播用户免责声明").withEnableArraw(true).withOnClickListener(v -> {
            bundle.putString("Agreement", "Agreement2");
            gotoActivity(AgreementDetailActivity.class, bundle);
        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("文字/路演/电话会议免责声明").withEnableArraw(true).withOnClickListener(v -> {
            bundle.putString("Agreement", "Agreement3");
            gotoActivity(AgreementDetailActivity.class, bundle);
        }).build());
        // Hands the three descriptions to the row group, which renders them in the order they were
        // added.
        commonRowGroup.setRowDataList(rowDescriptionList);
    }

    @Override
    protected void loadDataFromServer() {

    }

}
