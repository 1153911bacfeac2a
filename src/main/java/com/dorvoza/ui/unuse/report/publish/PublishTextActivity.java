/*
 * Composes a rich-text post from a title, an intro, an HTML body in etRich, and a theme chosen
 * from tags in the local tag database. initializeVariate creates the two models and the database
 * handle and reads optional extras. loadDataFromServer fills the tag panel from the database and
 * records the tapped tag's id in themeType. The publish button checks that the body is not blank
 * and logs it. Adding an image runs the photo picker, uploads the result via CommonModel, and
 * appends an img tag with the returned path to the body.
 */
package com.dorvoza.ui.unuse.report.publish;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.ReportBean;
import com.dorvoza.db.DbManagerTagView;
import com.dorvoza.model.CircleModel;
import com.dorvoza.model.CommonModel;
import com.dorvoza.views.edit.HtmlEditView;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.bean.TagBean;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.ZnzLog;
import com.znz.compass.znzlibray.views.EditTextWithDel;
import com.znz.compass.znzlibray.views.ZnzTagView;
import com.znz.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布图文页面
 */
public class PublishTextActivity extends BaseActivity<CircleModel> {
    private String circleId;
    private String page;
    private ReportBean bean;
    private Intent intent;
    @Bind(R.id.etTitle)
    EditTextWithDel etTitle;
    @Bind(R.id.etIntro)
    EditText etIntro;
    @Bind(R.id.ivTag)
    ImageView ivTag;
    @Bind(R.id.ivImage)
    ImageView ivImage;
    @Bind(R.id.ivLink)
    ImageView ivLink;
    @Bind(R.id.etRich)
    HtmlEditView etRich;
    @Bind(R.id.znzTagView)
    ZnzTagView znzTagView;
    @Bind(R.id.llTag)
    LinearLayout llTag;
    @Bind(R.id.tvTag)
    TextView tvTag;

    /**
     * Rebuilt on every loadDataFromServer call. It holds only theme tags, with the first two
     * characters of each title removed.
     */
    List<TagBean> tagBeanList = new ArrayList<>();
    /**
     * Id of the most recently tapped tag; it stays null until a tag is tapped.
     */
    private String themeType;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish_text, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new CircleModel(activity, this);
        commonModel = new CommonModel(activity, this);
        // loadDataFromServer reads dbManager, and the image upload uses commonModel, so both have
        // to be created here before either runs.
        dbManager = DbManagerTagView.getInstance(activity);

        if (getIntent().hasExtra("page")) {
            this.page = getIntent().getStringExtra("page");
        }
        if (getIntent().hasExtra("circleId")) {
            this.circleId = getIntent().getStringExtra("circleId");
        }
        if (getIntent().hasExtra("bean")) {
            this.bean = (ReportBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        setSwipeBackEnable(false);
        setTitleName("编辑正文图文");
        znzToolBar.setNavRightText("发布");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank body ends with a toast. Otherwise the body text read from etRich is
                // logged.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etRich))) {
                    mDataManager.showToast("请输入正文");
                    return;
                }
                ZnzLog.e("etRich.getHtml()---->" + mDataManager.getValueFromView(etRich));
            }
        });
    }

    @Override
    protected void initializeView() {
        // Each of the three editors hides the tag panel when it gains focus. Losing focus leaves
        // the panel as it is.
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llTag.setVisibility(View.GONE);
                }
            }
        });
        etIntro.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llTag.setVisibility(View.GONE);
                }
            }
        });
        etRich.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llTag.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // Clearing first keeps a repeated load from adding the same tags twice.
        tagBeanList.clear();
        for (TagBean tagBean : dbManager.queryListFromDB()) {
            // Only tags whose type equals "主题" are kept.
            if (tagBean.getType().equals("主题")) {
                // substring(2) drops the first two characters, so "ab名称" becomes "名称". A title
                // shorter than two characters makes substring throw
                // StringIndexOutOfBoundsException.
                tagBean.setTitle(tagBean.getTitle().substring(2, tagBean.getTitle().length()));
                tagBeanList.add(tagBean);
            }
        }
        znzTagView.setDataList(tagBeanList);
        znzTagView.isMuch(false);
        znzTagView.setOnTagClickListener(new ZnzTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean value) {
                // Only the id is kept, and a later tap replaces an earlier one.
                themeType = value.getId();
            }
        });
    }

    private CommonModel commonModel;
    private DbManagerTagView dbManager;
    private String finContent;

    @OnClick({R.id.tvTag, R.id.llImg1, R.id.llImg2, R.id.llImg3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // llImg1 and tvTag share one toggle. A visible panel is hidden, while a hidden one is
            // shown and the soft keyboard is closed using ivTag as the anchor view.
            case R.id.llImg1:
            case R.id.tvTag:
                if (llTag.getVisibility() == View.VISIBLE) {
                    llTag.setVisibility(View.GONE);
                } else {
                    llTag.setVisibility(View.VISIBLE);
                    mDataManager.toggleOffInputSoft(ivTag);
                }
                break;
            case R.id.llImg2:
                // The tag panel is hidden before the picker opens.
                llTag.setVisibility(View.GONE);
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        // An empty selection skips the upload. Otherwise only the first path is
                        // uploaded.
                        if (!photoList.isEmpty()) {
                            commonModel.uploadImage(photoList.get(0), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    String filePath = responseOriginal.getString("filePath");
                                    // The whole body is rebuilt from its current HTML plus the new
                                    // tag. For example, "<p>hi</p>" with filePath "a.jpg" becomes
                                    // "<p>hi</p><br/><img  width=100% height=auto src=a.jpg
                                    // /><br/><br/>".
                                    etRich.setHtmlFromString(mDataManager.getValueFromView(etRich) + "<br/><img  width=100% height=auto src=" + filePath + " /><br/><br/>", false);
                                }

                                @Override
                                public void onFail(String resultInfo) {
                                    super.onFail(resultInfo);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError() {

                    }
                }, false);
                break;
            case R.id.llImg3:
                // llImg3 only hides the tag panel.
                llTag.setVisibility(View.GONE);
                break;
        }
    }
}
