/*
 * A text editor screen reads a title, hint, starting value, input type and edit type from the
 * launching intent, shows either a single-line or a multi-line field, and on the toolbar save
 * action checks the text and posts it over EventBus before closing. initializeVariate must run
 * first, because the navigation and view setup read the fields it fills. The edit type string
 * decides both which field is shown and which event codes are posted, so those two sets of checks
 * must stay in step.
 */
package com.dorvoza.ui.common;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.event.EventRefresh;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.EditTextWithDel;

import org.greenrobot.eventbus.EventBus;

public class EditValueActivity extends BaseActivity {

    @Bind(R.id.etSingle)EditTextWithDel etSingle;
    @Bind(R.id.etMulti)EditText etMulti;


    private String title;
    private String hint;
    private String value;
    private String type;
    /**
     * This stays 0 when the intent has no inputType extra, and only the value 2 changes the
     * single-line field's input type.
     */
    private int inputType;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_edit_value,1};
    }

    @Override
    protected void initializeVariate() {
        if(getIntent().hasExtra("title")){
            title = getIntent().getStringExtra("title");
        }
        if(getIntent().hasExtra("hint")){
            hint = getIntent().getStringExtra("hint");
        }
        if(getIntent().hasExtra("value")){
            value = getIntent().getStringExtra("value");
        }
        if(getIntent().hasExtra("inputType")){
            inputType = getIntent().getIntExtra("inputType", InputType.TYPE_CLASS_TEXT);
        }
        if(getIntent().hasExtra("typeEdit")){
            type = getIntent().getStringExtra("typeEdit");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("编辑"+title);
        znzToolBar.setNavRightText("保存");
        // The handler checks the field that initializeView made visible and then posts the result,
        // so finish runs only once a non-blank value has been posted.
        znzToolBar.setOnNavRightClickListener(v -> {
            if(type.equals("详情介绍")||type.equals("嘉宾介绍") || type.equals("个人经历")) {
                if (StringUtil.isBlank(mDataManager.getValueFromView(etMulti))) {
                    mDataManager.showToast("请输入" + title);
                    return;
                }
            }else {
                if (StringUtil.isBlank(mDataManager.getValueFromView(etSingle))) {
                    mDataManager.showToast("请输入" + title);
                    return;
                }
            }
            if(type.equals("个人资料")||type.equals("职位")){
                EventBus.getDefault().post(new EventRefresh<>(513, mDataManager.getValueFromView(etSingle),title));
            }else if (type.equals("详情介绍") || type.equals("嘉宾介绍")){
                EventBus.getDefault().post(new EventRefresh<>(514, mDataManager.getValueFromView(etMulti),title));
            }else {
                // Any type outside the first two branches lands here with etSingle's text. That
                // includes the third multi-line type, which posts 514 with the single-line field's
                // text here and then 544 below with the multi-line field's text.
                EventBus.getDefault().post(new EventRefresh<>(514, mDataManager.getValueFromView(etSingle),title));
            }
            if (type.equals("个人经历")){
                EventBus.getDefault().post(new EventRefresh<>(544, mDataManager.getValueFromView(etMulti),title));
            }
            if (type.equals("从业资格证编号")){
                EventBus.getDefault().post(new EventRefresh<>(544, mDataManager.getValueFromView(etSingle),title));
            }
            finish();
        });
    }

    @Override
    protected void initializeView() {
        if(type.equals("详情介绍")||type.equals("嘉宾介绍") || type.equals("个人经历")) {
            etMulti.setHint(hint);
            if(!StringUtil.isBlank(value)){
                etMulti.setText(value);
            }
            etSingle.setVisibility(View.GONE);
            etMulti.setVisibility(View.VISIBLE);
            mDataManager.toggleEditTextFocus(etMulti,true);
        }else {
            // Length limits are chosen by title for the company and position cases, but by type
            // for the topic case.
            if (title.equals("公司简称") || title.equals("公司")) {
                mDataManager.addTextLengthLimit(etSingle, 20, "公司");
            }

            if (title.equals("职位")) {
                mDataManager.addTextLengthLimit(etSingle, 20, "职位");
            }
            if (type.equals("主题")) {
                mDataManager.addTextLengthLimit(etSingle, 30, "直播主题");
            }
            etSingle.setHint(hint);
            if (!StringUtil.isBlank(value)) {
                etSingle.setText(value);
            }
            etSingle.setVisibility(View.VISIBLE);
            etMulti.setVisibility(View.GONE);
            mDataManager.toggleEditTextFocus(etSingle,true);
        }

        // This check runs after either branch, so it also runs while the multi-line field is
        // showing, though it only changes etSingle.
        if(inputType == 2){
            etSingle.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    @Override
    protected void loadDataFromServer() {

    }
}
