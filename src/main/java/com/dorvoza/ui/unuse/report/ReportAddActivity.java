/*
 * Lets a user compose and publish a post with a title, summary, theme tag and rich-text body that
 * can contain uploaded images. Theme tags come from a local database, and the chosen tag's id
 * becomes themeType. The toolbar's send action validates the inputs, posts them through
 * CircleModel and closes the screen on success. A collapsible tag panel, llTag, is toggled from
 * the bottom bar and hidden whenever a text field gains focus or another bottom action is used.
 * Intent extras page and circleId decide which extra fields the request carries.
 */
package com.dorvoza.ui.unuse.report;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.db.DbManagerTagView;
import com.dorvoza.event.EventList;
import com.dorvoza.model.CircleModel;
import com.dorvoza.model.CommonModel;
import jp.wasabeef.richeditor.RichEditor;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.bean.TagBean;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.ZnzLog;
import com.znz.compass.znzlibray.views.EditTextWithDel;
import com.znz.compass.znzlibray.views.ZnzTagView;
import com.znz.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReportAddActivity extends BaseActivity<CircleModel> {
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
    RichEditor etRich;
    @Bind(R.id.znzTagView)
    ZnzTagView znzTagView;
    @Bind(R.id.llTag)
    LinearLayout llTag;
    @Bind(R.id.tvTag)
    TextView tvTag;
    private DbManagerTagView dbManager;
    List<TagBean> tagBeanList = new ArrayList<>();
    /**
     * Read from the intent in initializeVariate; each stays null when its extra is absent.
     */
    private String page;
    private String circleId;
    /**
     * Id of the last tapped theme tag; it stays null until a tag is clicked, and while null it
     * blocks sending.
     */
    private String themeType;

    /**
     * Used only for the image upload, while mModel sends the post itself.
     */
    private CommonModel commonModel;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_report_add, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new CircleModel(activity, this);
        commonModel = new CommonModel(activity, this);
        dbManager = DbManagerTagView.getInstance(activity);

        if (getIntent().hasExtra("page")) {
            page = getIntent().getStringExtra("page");
        }
        if (getIntent().hasExtra("circleId")) {
            circleId = getIntent().getStringExtra("circleId");
        }
    }

    @Override
    protected void initializeNavigation() {
        setSwipeBackEnable(false);
        setTitleName("发表");
        znzToolBar.setNavRightText("发送");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first gap, so only one toast shows per
                // tap: title, summary, theme, then body.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etTitle))) {
                    mDataManager.showToast("请输入标题");
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(etIntro))) {
                    mDataManager.showToast("请输入简介");
                } else if (StringUtil.isBlank(themeType)) {
                    mDataManager.showToast("请选择主题类型");
                } else if (StringUtil.isBlank(etRich.getHtml())) {
                    mDataManager.showToast("请输入正文");
                } else {
                    // type is always "1"; the body is sent as the editor's HTML, read again at
                    // each use.
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", mDataManager.readTempData("user_id"));
                    params.put("title", mDataManager.getValueFromView(etTitle));
                    params.put("type", "1");
                    params.put("theme_type", themeType);
                    params.put("des", mDataManager.getValueFromView(etIntro));
                    params.put("contents", etRich.getHtml());
                    ZnzLog.e("etRich.getHtml()---->" + etRich.getHtml());
                    // A null page is mapped to "" because switching on a null String throws
                    // NullPointerException. "发布帖子" adds p_type 1 and circle_id, "发布动态" adds p_type
                    // 2, and any other page sends neither.
                    switch (page == null ? "" : page) {
                        case "发布帖子"://p_type 帖子发布1 动态发布2
                            params.put("p_type", "1");
                            params.put("circle_id", circleId);
                            break;
                        case "发布动态"://p_type 帖子发布1 动态发布2
                            params.put("p_type", "2");
                            break;
                    }
                    mModel.reuqestReportAdd(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("发布成功");
                            // Posts EventList(1282) on EventBus before finishing, so subscribers
                            // get it as this screen closes.
                            EventBus.getDefault().post(new EventList(1282));
                            finish();
                        }

                        @Override
                        public void onFail(String error) {
                            // On failure only the base handler runs; the screen stays open with
                            // the input intact.
                            super.onFail(error);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initializeView() {
        etRich.setEditorFontSize(16);
        etRich.setPadding(15, 15, 15, 15);
        etRich.setPlaceholder("请输入正文内容");
        // Each of the three text inputs hides the tag panel when it gains focus; losing focus
        // changes nothing.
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
        // Cleared first so a repeated load does not add the tags twice.
        tagBeanList.clear();
        for (TagBean tagBean : dbManager.queryListFromDB()) {
            // Only rows of type "主题" are kept, and substring(2) drops the first two characters of
            // each title, e.g. "abTopic" becomes "Topic", so titles here need at least two
            // characters.
            if (tagBean.getType().equals("主题")) {
                tagBean.setTitle(tagBean.getTitle().substring(2, tagBean.getTitle().length()));
                tagBeanList.add(tagBean);
            }
        }
        znzTagView.setDataList(tagBeanList);
        znzTagView.isMuch(false);
        znzTagView.setOnTagClickListener(new ZnzTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean bean) {
                // Each tap overwrites the previous choice; the id, not the shown title, is sent as
                // theme_type.
                themeType = bean.getId();
            }
        });
    }

    @OnClick({R.id.llImg1, R.id.llImg2, R.id.llImg3, R.id.tvTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tvTag and llImg1 fall through to the same toggle: a visible panel is hidden, while a
            // hidden one is shown and toggleOffInputSoft is called with ivTag.
            case R.id.tvTag:
            case R.id.llImg1:
                if (llTag.getVisibility() == View.VISIBLE) {
                    llTag.setVisibility(View.GONE);
                } else {
                    llTag.setVisibility(View.VISIBLE);
                    mDataManager.toggleOffInputSoft(ivTag);
                }
                break;
            case R.id.llImg2:
                // Hidden before the picker opens so the panel is closed when the user returns.
                llTag.setVisibility(View.GONE);
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        // An empty selection does nothing.
                        if (!photoList.isEmpty()) {
                            // The picked photo is uploaded first, and only the filePath from the
                            // upload response is inserted into the editor, so the body HTML gets
                            // that path rather than the local one.
                            commonModel.uploadImage(photoList.get(0), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject response) {
                                    super.onSuccess(response);
                                    String filePath = response.getString("filePath");
                                    etRich.insertImage(filePath, "图片");
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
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
                // This item only closes the tag panel.
                llTag.setVisibility(View.GONE);
                break;
        }
    }
}
