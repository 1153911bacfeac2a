/*
 * Final step of publishing a report, where the user writes rich-text content and inserts images.
 * It takes a ReportBean filled in by earlier screens from the intent. When the toolbar's right
 * action is tapped, the editor's HTML is wrapped in a fixed HTML document and sent with the bean's
 * fields through CircleModel. On success it navigates according to the bean's p_type and posts
 * refresh events. A tag panel is filled from the local tag database; it is toggled by clicks and
 * hidden whenever a text field gets focus, and the image button uploads one picked photo and
 * inserts it into the editor.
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
import com.dorvoza.event.EventList;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.CircleModel;
import com.dorvoza.model.CommonModel;
import com.dorvoza.ui.unuse.circle.CircleDetailActivity;
import com.dorvoza.ui.unuse.report.ReportActivity;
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

public class PublishContentActivity extends BaseActivity<CircleModel> {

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
    /**
     * Holds only the theme tags from the local database; it is cleared and rebuilt on every
     * loadDataFromServer call.
     */
    List<TagBean> tagBeanList = new ArrayList<>();
    private CommonModel commonModel;
    private DbManagerTagView dbManager;
    /**
     * The complete HTML document sent as "contents"; it is rebuilt on every tap of the publish
     * action.
     */
    private String finHtml;
    private String themeType;
    private String page;
    private String circleId;
    /**
     * Carries the title, description, theme type, p_type and circle id collected on earlier
     * screens; the publish handler reads it without a null check, so it must arrive as the "bean"
     * extra.
     */
    private ReportBean bean;
    private Intent intent;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish_content, 1};
    }

    @Override
    protected void initializeVariate() {
        // mModel is declared in the base class, which is why the publish handler casts it back to
        // CircleModel.
        mModel = new CircleModel(activity, this);
        commonModel = new CommonModel(activity, this);
        dbManager = DbManagerTagView.getInstance(activity);
        // Each extra is read only when present, so any missing one leaves its field null.
        if (getIntent().hasExtra("page")) {
            page = getIntent().getStringExtra("page");
        }
        if (getIntent().hasExtra("circleId")) {
            circleId = getIntent().getStringExtra("circleId");
        }
        if (getIntent().hasExtra("bean")) {
            bean = (ReportBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        setSwipeBackEnable(false);
        setTitleName("编辑正文图文");
        znzToolBar.setNavRightText("发布");
        znzToolBar.setOnNavRightClickListener(v -> {
            // The wrapper is built before the blank check and always contains markup, so the check
            // below tests the raw editor HTML instead; the editor content is placed inside one
            // styled p and span.
            finHtml = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">" +
                    "\n<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n" +
                    "<meta http-equiv=\"Content-Style-Type\" content=\"text/css\">\n" +
                    "<title></title>\n<meta name=\"Generator\" content=\"Cocoa HTML Writer\">\n<style type=\"text/css\">\n" +
                    "p.p1 {margin: 0.0px 0.0px 0.0px 0.0px; font: 16.0px '.PingFang SC'; color: #000000; color: rgba(0, 0, " +
                    "0, 0.6)}\n" +
                    "p.p2 {margin: 0.0px 0.0px 0.0px 0.0px; font: 16.0px '.SF UI Text'; color: #000000; color: " +
                    "rgba(0, 0, 0, 0.6); min-height: 19.1px}\n" +
                    "span.s1 {font-family: '.PingFangSC-Regular'; font-weight: normal; font-style: normal; font-size: " +
                    "16.00pt; line-height: 25.00pt}\n" +
                    "span.s2 {font-family: '.SFUIText'; font-weight: normal; font-style: normal; font-size: 16.00pt}\n" +
                    "</style>\n</head>\n<body>\n<p class=\"p1\"><span class=\"s1\">" + etRich.getHtml() + "</span></p>\n" +
                    "</body>\n</html>";
            if (StringUtil.isBlank(etRich.getHtml())) {
                mDataManager.showToast("请输入正文");
            } else {
                ZnzLog.e("etRich.getHtml()---->" + finHtml);
                Map<String, String> params = new HashMap<>();
                // The user id comes from the data manager's temporary storage, not from the bean.
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("title", bean.getTitle());
                params.put("type", "1");
                params.put("theme_type", bean.getTheme_type());
                params.put("des", bean.getDes());
                params.put("contents", finHtml);

                // p_type "2" adds only p_type, while "1" also adds circle_id; any other value
                // sends neither key.
                switch (bean.getP_type()) {
                    case "2":
                        params.put("p_type", bean.getP_type());
                        break;
                    case "1":
                        params.put("p_type", bean.getP_type());
                        params.put("circle_id", bean.getCircle_id());
                        break;
                }
                ((CircleModel) mModel).reuqestReportAdd(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        mDataManager.showToast("发布成功");

                        switch (bean.getP_type()) {
                            case "2":
                                // The intent field is assigned only in these two cases, so the
                                // flags and startActivity below depend on p_type being "1" or "2".
                                intent = new Intent(activity, ReportActivity.class);
                                break;
                            case "1":
                                intent = new Intent(activity, CircleDetailActivity.class);
                                intent.putExtra("id", bean.getCircle_id());
                                break;
                        }
                        // With CLEAR_TOP, if the target activity is already in the task, the
                        // activities above it are finished, so the user returns to that existing
                        // screen instead of stacking a new one on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                        // Posts events so that subscribed screens reload; the numeric codes have
                        // to match what those subscribers check for.
                        EventBus.getDefault().post(new EventList(1282));
                        EventBus.getDefault().post(new EventRefresh(534));

                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);

                    }
                });
            }

        });
    }

    @Override
    protected void initializeView() {
        // The font size, padding and placeholder are set on the editor's web content, not on its
        // surrounding layout.
        etRich.setEditorFontSize(16);
        etRich.setPadding(15, 15, 15, 15);
        etRich.setPlaceholder("请输入或粘贴文字内容");

        // Focusing any of the three text fields hides the tag panel, so the panel never stays open
        // over the keyboard.
        etTitle.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                llTag.setVisibility(View.GONE);
            }
        });
        etIntro.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                llTag.setVisibility(View.GONE);
            }
        });
        etRich.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                llTag.setVisibility(View.GONE);
            }
        });
        // Text changes are only logged; the content is read through getHtml when publishing.
        etRich.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                ZnzLog.e("text---->" + text);
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // Clearing first keeps repeated loads from adding the same tags twice.
        tagBeanList.clear();
        for (TagBean tagBean : dbManager.queryListFromDB()) {
            if (tagBean.getType().equals("主题")) {
                // Removes the first two characters of the title, so each theme tag's title must be
                // at least two characters long. This changes the bean returned by the database
                // query.
                tagBean.setTitle(tagBean.getTitle().substring(2, tagBean.getTitle().length()));
                tagBeanList.add(tagBean);
            }
        }
        znzTagView.setDataList(tagBeanList);
        znzTagView.isMuch(false);
        // Stores the id of the tapped tag in themeType.
        znzTagView.setOnTagClickListener(value -> {
            themeType = value.getId();
        });
    }

    @OnClick({R.id.tvTag, R.id.llImg1, R.id.llImg2, R.id.llImg3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tvTag and llImg1 share one toggle. Opening the panel also hides the soft keyboard,
            // using ivTag as the anchor view.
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
                llTag.setVisibility(View.GONE);
                // Opens a single-photo picker; only the onSuccess callback does any work.
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        // An empty result uploads nothing. Otherwise only the first path is
                        // uploaded, and the "filePath" from the response is inserted into the
                        // editor as an image with alt text.
                        if (!photoList.isEmpty()) {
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
            // llImg3 only closes the tag panel.
            case R.id.llImg3:
                llTag.setVisibility(View.GONE);
                break;
        }
    }
}
