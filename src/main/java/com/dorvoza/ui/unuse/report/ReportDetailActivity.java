/*
 * Shows one report fetched from the server and lets the user grade it. The id comes from the
 * launching intent. loadDataFromServer requests the report and fills the header views. It loads
 * the contents into the web view, either as inline HTML or as a URL, and shows or hides the
 * grading bar depending on the server's score flag. The isScore flag is set by that response or by
 * a successful grade request, and it decides whether pressing back first opens a score popup.
 * Grades go through CircleModel.requestReportGrade, either from the submit button with the seek
 * bar value or from that popup.
 */
package com.dorvoza.ui.unuse.report;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.ReportBean;
import com.dorvoza.model.CircleModel;
import com.dorvoza.utils.PopupWindowManager;
import com.dorvoza.views.other.UiSeeKBar;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.WebViewWithProgress;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 报告详情
 */
public class ReportDetailActivity extends BaseActivity<CircleModel> {
    /**
     * Report id from the "id" intent extra; it stays null when the extra is missing. It is sent as
     * "id" for the detail request and as "post_id" for grading.
     */
    private String id;
    @Bind(R.id.wvHtml)
    WebViewWithProgress wvHtml;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.seekbar1)
    UiSeeKBar seekbar1;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    private WebSettings settings;
    /**
     * Becomes true when the server marks the report as scored or a grade request succeeds, and it
     * is never reset to false here. While it is false, onBackPressed shows the score popup instead
     * of leaving.
     */
    private boolean isScore;
    private ReportBean bean;

    @Override
    protected int[] getLayoutResource() {
        // The first element is the layout to inflate; the meaning of the second value is left to
        // BaseActivity.
        return new int[]{R.layout.act_report_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }

        // Every request below casts mModel to CircleModel, so it must be this type.
        mModel = new CircleModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("详情");

        setSwipeBackEnable(false);
    }

    @Override
    protected void initializeView() {
        // The settings object is kept in a field so onSuccess can later raise the text zoom for
        // inline HTML.
        settings = wvHtml.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The wide view port is turned on only above API 19, for example on API 21 but not on API
        // 19.
        if (Build.VERSION.SDK_INT > 19) {
            settings.setUseWideViewPort(true);
        }
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        wvHtml.setSaveEnabled(true);
        wvHtml.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false lets the WebView load every navigated URL itself rather than
                // handing it to another app.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops any page whose certificate fails verification instead of
                // loading it.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @Bind fields through the generated ViewBinder; until this runs they are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each time the activity pauses, the web view reloads its current page.
        wvHtml.reload();
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("user_id", mDataManager.readTempData("user_id"));

        ((CircleModel) mModel).requestReportDetail(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Parses the listener's responseObject field, not the responseOriginal argument,
                // after super.onSuccess has run.
                bean = JSON.parseObject(responseObject.toString(), ReportBean.class);

                mDataManager.setValueToView(tvTitle, bean.getTitle());
                mDataManager.setValueToView(tvUserName, bean.getUser_name());
                mDataManager.setValueToView(tvTime, bean.getCreate_time());
                ivUserHeader.loadHeaderImage(bean.getHead_img());

                if (!StringUtil.isBlank(bean.getContents())) {
                    // type "1": contents is inline HTML, otherwise a URL to load
                    if (bean.getType().equals("1")) {
                        // A null base URL gives the HTML no server to resolve relative links or
                        // images against.
                        wvHtml.loadDataWithBaseURL(null, bean.getContents(), "text/html", "utf-8", null);
                        if (Build.VERSION.SDK_INT > 19) {
                            // Text zoom is a percentage, so 200 shows inline HTML text at twice
                            // the default size, and only on API levels above 19.
                            settings.setTextZoom(200);
                        }
                    } else {
                        wvHtml.loadUrl(bean.getContents());
                    }
                }

                // A value of "1" sets isScore and hides the grading bar; any other value shows the
                // bar and leaves the back-press popup active.
                if (bean.getIs_score().equals("1")) {
                    isScore = true;
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!isScore) {
            // The popup is anchored to the web view, and its callback receives the chosen score in
            // values[0].
            PopupWindowManager.getInstance(activity).showReportScore(wvHtml, activity, (type, values) -> {
                // Inside the lambda, super is the activity's superclass, so the screen is closed
                // first and the grade request is sent afterwards.
                super.onBackPressed();
                Map<String, String> params = new HashMap<>();
                params.put("post_id", id);
                params.put("score", values[0]);
                params.put("user_id", mDataManager.readTempData("user_id"));

                ((CircleModel) mModel).requestReportGrade(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // Runs after the screen was already closed above; it marks the report
                        // scored and hides the popup.
                        isScore = true;
                        PopupWindowManager.getInstance(activity).hidePopupWindow();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
            });
        } else {
            super.onBackPressed();
        }

    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        Map<String, String> params = new HashMap<>();
        params.put("post_id", id);
        // The score sent is the seek bar's current number as text.
        params.put("score", seekbar1.getNumText());
        params.put("user_id", mDataManager.readTempData("user_id"));

        ((CircleModel) mModel).requestReportGrade(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // On success the grading bar is hidden and back no longer prompts. On failure only
                // the base handling runs and the bar stays visible.
                isScore = true;
                linearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }
}
