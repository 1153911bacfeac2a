/*
 * Shows a profile-editing screen whose five rows are fixed in code. initializeView builds a
 * description for each row with a title, a hint and an arrow. It then hands the ordered list to
 * commonRowGroup. No data is loaded from the server, and nothing here reads or saves what the rows
 * hold.
 */
package com.dorvoza.ui.mine.live;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.views.row_view.ZnzRowDescription;
import com.znz.compass.znzlibray.views.row_view.ZnzRowGroupView;

import java.util.ArrayList;

/**
 * 资料修改
 */

public class UpdateDataActivity extends BaseActivity {

    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    /**
     * Replaced with a new list on each initializeView call, so rows never accumulate across calls.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_update_data, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("资料修改");
    }

    @Override
    protected void initializeView() {
        rowDescriptionList=new ArrayList<>();
        // Every row enables the arrow, and each hint is a fixed string written in code rather than
        // a value loaded from anywhere.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("从业资格证编号")
                .withHint("21412412")
                .withEnableArraw(true)
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("所属机构或职位")
                .withHint("直播金融")
                .withEnableArraw(true)
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("职位")
                .withHint("分析师")
                .withEnableArraw(true)
                .build());
        // Only this fourth row also enables withEnableLongLine; the other four rows leave it
        // unset.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("擅长专业领域")
                .withHint("金融学")
                .withEnableArraw(true)
                .withEnableLongLine(true)
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("个人经历")
                .withHint("华通资本")
                .withEnableArraw(true)
                .build());
        // The group receives the rows in the order they were added.
        commonRowGroup.setRowDataList(rowDescriptionList);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds commonRowGroup after super.onCreate returns; before this the field is null.
        ButterKnife.bind(this);
    }

}
