/*
 * Second publishing step: takes the ReportBean passed as the "bean" extra, asks for a title, and
 * sends the updated bean on to PublishDesActivity. The activity registers itself as a text watcher
 * on etTitle so that tvHine shows the current length against 24 after every edit. Only
 * afterTextChanged does any work.
 */
package com.dorvoza.ui.unuse.report.publish;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorvoza.R;
import com.dorvoza.bean.ReportBean;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.StringUtil;

/**
 * 编辑标题
 */
public class PublishTitleActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.etTitle)
    EditText etTitle;
    @Bind(R.id.tvHine)
    TextView tvHine;

    private ReportBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish_title, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("bean")) {
            bean = (ReportBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("编辑标题");
        znzToolBar.setNavRightText("下一步");
        znzToolBar.setOnNavRightClickListener(v -> {
            // A blank title shows a toast and stays on this screen; otherwise the same value is
            // stored on the bean before it is forwarded.
            if (StringUtil.isBlank(mDataManager.getValueFromView(etTitle))) {
                mDataManager.showToast("请输入标题");
            } else {
                bean.setTitle(mDataManager.getValueFromView(etTitle));
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                gotoActivity(PublishDesActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initializeView() {
        etTitle.addTextChangedListener(this);
        mDataManager.toggleEditTextFocus(etTitle, true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text made only of whitespace is shown as 0; otherwise the count is the untrimmed length,
        // so " ab" shows "3/24".
        if (StringUtil.isBlank(s.toString().trim())) {
            mDataManager.setValueToView(tvHine, "标题字数限制：0/24");
        } else {
            mDataManager.setValueToView(tvHine, "标题字数限制：" + etTitle.length() + "/24");
        }
    }
}
