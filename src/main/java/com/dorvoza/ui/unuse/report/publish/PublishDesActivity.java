/*
 * Screen where the report description is entered. It takes a ReportBean from the intent. The
 * toolbar's right action stores the text from etTitle as the bean's description and passes the
 * same bean on to PublishTypeActivity. A text watcher keeps tvHine showing the current length
 * against a limit of 100.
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

public class PublishDesActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.etTitle)
    EditText etTitle;
    @Bind(R.id.tvHine)
    TextView tvHine;
    /**
     * Given by the previous screen; the next-step handler calls setDes on it without a null check.
     */
    private ReportBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish_des, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("bean")) {
            bean = (ReportBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields of this activity through the generated
        // PublishDesActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("编辑简介");
        znzToolBar.setNavRightText("下一步");
        znzToolBar.setOnNavRightClickListener(v -> {
            // The field named etTitle holds the description, so the blank check and setDes both
            // read from it.
            if (StringUtil.isBlank(mDataManager.getValueFromView(etTitle))) {
                mDataManager.showToast("请输入简介");
            } else {
                bean.setDes(mDataManager.getValueFromView(etTitle));

                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                // The same bean object is passed on, so the next screen gets the title from
                // earlier screens together with this description.
                gotoActivity(PublishTypeActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initializeView() {
        etTitle.addTextChangedListener(this);
        // Requests focus on the description field as soon as the screen opens.
        mDataManager.toggleEditTextFocus(etTitle, true);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The blank check trims the text, but the counter shows the untrimmed length. For example,
        // " ab " shows 4/100, while whitespace only shows 0/100. The 100 is only displayed here
        // and is not enforced in this class.
        if (!StringUtil.isBlank(editable.toString().trim())) {
            mDataManager.setValueToView(tvHine, "标题字数限制：" + etTitle.length() + "/100");
        } else {
            mDataManager.setValueToView(tvHine, "标题字数限制：0/100");
        }
    }
}
