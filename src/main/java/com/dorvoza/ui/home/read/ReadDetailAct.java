/*
 * Shows one reading item fetched by its id and lets the user comment on it, collect it, like it,
 * recommend it to groups, open its attachment and share it to WeChat. The id and an optional
 * tj_user_id come from the launching intent in initializeVariate. loadDataFromServer fills bean,
 * and until then onViewClicked ignores every tap except Back. Comment, collect and like requests
 * update bean and the counters in place and announce changes through EventList posts on the
 * EventBus. Between onCreate and onDestroy the activity also subscribes: a comment flag bumps the
 * comment count, and a successful share or a refresh flag records a reading-activity entry through
 * liveModel.
 */
package com.dorvoza.ui.home.read;

import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.dorvoza.R;
import com.dorvoza.bean.CollectBean;
import com.dorvoza.bean.FileBean;
import com.dorvoza.bean.ReadBean;
import com.dorvoza.event.EventList;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.LiveModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.common.PDFActivity;
import com.dorvoza.ui.user.UserDetailAct;
import com.dorvoza.utils.PopupWindowManager;
import com.dorvoza.utils.DorvozaUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.znz.compass.umeng.share.ShareBean;
import com.znz.compass.umeng.share.ShareManager;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.Base64Util;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadDetailAct extends BaseActivity<UserModel> {
    @Bind(R.id.ivShareType)
    ImageView ivShareType;
    @Bind(R.id.navTitle)
    TextView navTitle;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvViewCount)
    TextView tvViewCount;
    @Bind(R.id.tvCommentCount)
    TextView tvCommentCount;
    @Bind(R.id.tvFavCount)
    TextView tvFavCount;
    @Bind(R.id.tvLikeCount)
    TextView tvLikeCount;
    @Bind(R.id.ivComment)
    ImageView ivComment;
    @Bind(R.id.ivFav)
    ImageView ivFav;
    @Bind(R.id.ivLike)
    ImageView ivLike;
    @Bind(R.id.ivWeixin)
    ImageView ivWeixin;
    @Bind(R.id.ivWeixinCircle)
    ImageView ivWeixinCircle;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.wvHtml)
    WebView wvHtml;
    @Bind(R.id.etComment)
    EditText etComment;
    @Bind(R.id.tvFileName)
    TextView tvFileName;
    @Bind(R.id.ivDownload)
    ImageView ivDownload;
    @Bind(R.id.tvDownloadStatus)
    TextView tvDownloadStatus;
    @Bind(R.id.llFlieUpload)
    LinearLayout llFlieUpload;
    @Bind(R.id.scContent)
    ScrollView scContent;

    /**
     * Null until the detail request succeeds. The click branches, the comment box and the event
     * handler all read it, and collect and like keep it in step with the server so that later taps
     * choose the right request.
     */
    private ReadBean bean;

    /**
     * Item id from the launching intent, or null if the extra is absent; used for the detail,
     * comment, like, recommend and activity requests.
     */
    private String id;
    /**
     * Optional id from the intent, sent with a like only when it is non-blank.
     */
    private String tj_user_id;
    /**
     * Kept after initializeView so the detail callback can raise the text zoom for inline HTML.
     */
    private WebSettings settings;
    /**
     * Second model, used only to record reading activity.
     */
    private LiveModel liveModel;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_read_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        // mModel is the inherited model slot typed by BaseActivity<UserModel>; both models are
        // built with the activity and this screen.
        mModel = new UserModel(activity, this);
        liveModel = new LiveModel(activity, this);
        // Each extra is read only when present, so a missing one leaves its field null.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("tj_user_id")) {
            tj_user_id = getIntent().getStringExtra("tj_user_id");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {

        // Settings are applied before any content loads, because the detail callback loads HTML or
        // a URL into this same WebView.
        settings = wvHtml.getSettings();
        settings.setSupportZoom(false);  //不支持缩放
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // SDK_INT above 19 means API 20 and newer; older versions skip the wide viewport, and the
        // later text zoom uses the same cutoff.
        if(Build.VERSION.SDK_INT > 19){
            settings.setUseWideViewPort(true);  //将图片调整到适合webView的大小
        }
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setJavaScriptEnabled(true); //支持JavaScript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setAppCacheEnabled(true);//开启应用缓存
        settings.setDomStorageEnabled(true);
        wvHtml.setSaveEnabled(true);

        wvHtml.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            //处理SSL证书
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops loading any page whose certificate fails
                // validation, so such a page shows no content.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        //监听返回键。
        wvHtml.setOnKeyListener((v, keyCode, event) -> {
            // Back is consumed only when the page has history, stepping back one page; otherwise
            // result stays false and the key goes on to the activity's normal Back handling.
            boolean result = false;
            // Only the ACTION_DOWN of the Back key triggers goBack, so one press steps back once.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (wvHtml.canGoBack()) {
                        wvHtml.goBack();
                        result = true;
                    }
                }
            }
            return result;
        });


        // Handles the keyboard's Send action. A visitor gets a reminder toast and blank input gets
        // a prompt; otherwise a level 1 comment of type 1 is posted on this item, with the item
        // author as b_user_id and the logged-in user as p_user_id.
        etComment.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(etComment))) {
                    mDataManager.showToast("请输入评论内容");
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("fk_id", id);
                    params.put("b_fk_id", id);
                    params.put("type", "1");
                    params.put("level", "1");
                    params.put("b_user_id", bean.getUser_id());
                    params.put("p_user_id", mDataManager.readTempData("user_id"));
                    params.put("p_contents", mDataManager.getValueFromView(etComment));
                    mModel.requestReadCommentAdd(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // On success the box is cleared and flag 1287 is posted with the id.
                            // This activity's own EventList subscriber takes that flag and adds
                            // one to the shown comment count, so the count is not updated here
                            // directly.
                            etComment.setText("");
                            EventBus.getDefault().post(new EventList(1287, id));
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                }
            }
            // Returning false leaves every action unconsumed, Send included, so the editor's
            // default handling still runs.
            return false;
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause reloads the current WebView content, so whatever the page was doing starts
        // again from a fresh load.
        wvHtml.reload();
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // The request is keyed by the item id and the logged-in user id; the dz_id and sc_id read
        // below decide the starting like and collect icons.
        params.put("id", id);
        params.put("login_user_id", mDataManager.readTempData("user_id"));
        mModel.requestReadDetail(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Replaces bean with the parsed response body; from here on, taps are handled.
                bean = JSON.parseObject(responseObject.toString(), ReadBean.class);
                mDataManager.setValueToView(tvTitle, bean.getTitle());
                // The creation time is shown relative to now, not as a date.
                mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreate_time()));
                mDataManager.setValueToView(tvUserName, bean.getName());
                mDataManager.setValueToView(tvViewCount, bean.getBrowse_count(), "0");
                mDataManager.setValueToView(tvFavCount, bean.getCollection_count(), "0");
                mDataManager.setValueToView(tvLikeCount, bean.getLike_count(), "0");
                mDataManager.setValueToView(tvCommentCount, bean.getMsg_count(), "0");
                ivUserHeader.loadHeaderImage(bean.getHead_img());
                // The type chooses the body. "1" shows the title as plain text in the scroll view
                // and hides tvTitle, whose text tvContent now carries. "2" renders the contents
                // field as inline HTML. "3" loads the path as a URL. Any other type leaves
                // visibility unchanged.
                switch (bean.getType()) {
                    case "1":
                        mDataManager.setViewVisibility(tvContent, true);
                        mDataManager.setViewVisibility(scContent, true);
                        mDataManager.setViewVisibility(tvTitle, false);
                        mDataManager.setValueToView(tvContent, bean.getTitle());
                        break;
                    case "2":
                        mDataManager.setViewVisibility(wvHtml, true);
                        mDataManager.setViewVisibility(scContent, false);
                        // A null base URL and a null history URL load the HTML string directly;
                        // text zoom 200 doubles the text size on API 20 and newer.
                        wvHtml.loadDataWithBaseURL(null, bean.getContents(), "text/html", "utf-8", null);
                        if (Build.VERSION.SDK_INT > 19) {
                            settings.setTextZoom(200);
                        }
                        break;
                    case "3":
                        mDataManager.setViewVisibility(wvHtml, true);
                        mDataManager.setViewVisibility(scContent, false);
                        wvHtml.loadUrl(bean.getPath());
                        break;
                }
                if (StringUtil.stringToInt(bean.getGz_id()) > 0) {
                }
                // Any dz_id above zero counts as already liked, as decided by stringToInt; "0"
                // shows the plain icon.
                if (StringUtil.stringToInt(bean.getDz_id()) > 0) {
                    ivLike.setImageResource(R.mipmap.icon_like_red);
                } else {
                    ivLike.setImageResource(R.mipmap.praise);
                }


                // The collect check follows the same rule: a positive sc_id is the collect record
                // id, which the collect toggle later uses to delete that record.
                if (StringUtil.stringToInt(bean.getSc_id()) > 0) {
                    ivFav.setImageResource(R.mipmap.shoucanged_red);
                } else {
                    ivFav.setImageResource(R.mipmap.like);
                }
                // The attachment row is shown only when attr_name is non-blank; nothing here hides
                // it again.
                if (!StringUtil.isBlank(bean.getAttr_name())) {
                    mDataManager.setViewVisibility(llFlieUpload, true);
                    mDataManager.setValueToView(tvFileName, DorvozaUtils.getFormatFileName(bean.getAttr_name()));
                    // setFlags replaces the paint's whole flag set with underline alone, so
                    // anti-aliasing must be switched back on afterwards; swapping these two lines
                    // would drop the anti-alias flag.
                    tvFileName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    tvFileName.getPaint().setAntiAlias(true);//抗锯齿
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);

            }
        });
    }


    /**
     * Every branch reads bean, and the share URL below is built before the switch, so taps are
     * ignored until the detail is loaded, except Back, which always closes the screen.
     */
    @OnClick({R.id.ivBack, R.id.ivFav, R.id.ivLike, R.id.ivUserHeader, R.id.tvUserName, R.id.ivWeixinCircle,
            R.id.ivWeixin, R.id.ivShareType, R.id.tvFileName, R.id.ivDownload, R.id.ivComment})
    public void onViewClicked(View view) {
        if (bean == null) {
            if (view.getId() == R.id.ivBack) {
                finish();
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        ShareBean shareBean = new ShareBean();
        // Only the two WeChat branches use shareBean. The link is the page path with this item's
        // id, Base64-encoded into the r_u parameter of a WeChat endpoint, on the test host when
        // isAppDebug is true and on the production host otherwise.
        String finUrl = "recommand-h5.html?accessToken=abcdefggfedcba&version=1&deviceType=0&user_id=100&id=" + bean.getId();
        if (mDataManager.isAppDebug()) {
            finUrl = "http://test.example/app_api/wx/getWeiXinOpenId?r_u=" + Base64Util.encode(finUrl);
        } else {
            finUrl = "http://api.example/app_api/wx/getWeiXinOpenId?r_u=" + Base64Util.encode(finUrl);
        }
        shareBean.setUrl(finUrl);
        switch (view.getId()) {
            // The header image and the user name both open the author's profile, passing the
            // author's user id as id.
            case R.id.ivUserHeader:
            case R.id.tvUserName:
                Bundle bundle0 = new Bundle();
                bundle0.putString("id", bean.getUser_id());
                gotoActivity(UserDetailAct.class, bundle0);
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivFav:
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else {
                    // A positive sc_id deletes that collect record; anything else adds a record of
                    // type 4 for this item. Each success flips the icon, moves the collection
                    // count by one and posts flag 1289 with the whole bean.
                    if (StringUtil.stringToInt(bean.getSc_id()) > 0) {
                        params.put("id", bean.getSc_id());
                        mModel.requestCollectDelete(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                // Resetting sc_id to "0" makes the next tap take the add branch.
                                bean.setSc_id("0");
                                ivFav.setImageResource(R.mipmap.like);
                                bean.setCollection_count(StringUtil.getNumDown(bean.getCollection_count()));
                                mDataManager.setValueToView(tvFavCount, bean.getCollection_count(), "0");
                                EventBus.getDefault().post(new EventList(1289, bean));
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    } else {
                        params.put("user_id", mDataManager.readTempData("user_id"));
                        params.put("bk_id", bean.getId());
                        params.put("type", "4");
                        mModel.requestCollectAdd(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                CollectBean collectBean = JSON.parseObject(responseObject.toString(), CollectBean.class);
                                // The new record's id is stored so that a following tap deletes
                                // exactly that record.
                                bean.setSc_id(collectBean.getId());
                                ivFav.setImageResource(R.mipmap.shoucanged_red);
                                bean.setCollection_count(StringUtil.getNumUP(bean.getCollection_count()));
                                mDataManager.setValueToView(tvFavCount, bean.getCollection_count(), "0");
                                EventBus.getDefault().post(new EventList(1289, bean));
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }
                }
                break;
            case R.id.tvFileName:
            case R.id.ivDownload:
                // The file name and the download icon both open the PDF screen with a FileBean
                // built from the item's id, attr_name and path; path is the same field that type
                // "3" loads as a URL.
                FileBean fileBean = new FileBean();
                fileBean.setId(bean.getId());
                fileBean.setAtt_name(bean.getAttr_name());
                fileBean.setAtt_path(bean.getPath());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", fileBean);
                gotoActivity(PDFActivity.class, bundle);
                break;
            case R.id.ivComment:
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else {
                    Bundle bundle1 = new Bundle();
                    // Opens the comment list with the item id, the comment count under the key
                    // favCount and the author id under autherId.
                    bundle1.putString("id", id);
                    bundle1.putString("favCount", bean.getMsg_count());
                    bundle1.putString("autherId", bean.getUser_id());
                    gotoActivity(ReadCommentAct.class, bundle1);
                }
                break;
            case R.id.ivWeixin:
                // The two WeChat cases set the same title, description and logo and differ only in
                // SHARE_MEDIA; shareListener records reading activity when the share reports a
                // result.
                shareBean.setTitle(bean.getTitle());
                shareBean.setDescription("推荐阅读!\n来自于:示例荐读");
                shareBean.setIconRes(R.mipmap.logo);
                ShareManager.getInstance(activity).shareWeb(activity, shareBean, SHARE_MEDIA.WEIXIN, shareListener);
                break;
            case R.id.ivWeixinCircle:
                shareBean.setTitle(bean.getTitle());
                shareBean.setDescription("推荐阅读!\n来自于:示例荐读");
                shareBean.setIconRes(R.mipmap.logo);
                ShareManager.getInstance(activity).shareWeb(activity, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
                break;
            case R.id.ivLike:
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else {
                    // A like cannot be undone here: once dz_id is positive, a tap only shows a
                    // toast, and no request removes a like.
                    if (StringUtil.stringToInt(bean.getDz_id()) > 0) {
                        mDataManager.showToast("您已经点过赞了");
                    } else {
                        params.put("rec_read_id", id);
                        if (!StringUtil.isBlank(tj_user_id)) {
                            params.put("tj_user_id", tj_user_id);
                        }
                        params.put("login_user_id", mDataManager.readTempData("user_id"));
                        mModel.requestReadLike(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                ivLike.setImageResource(R.mipmap.icon_like_red);
                                bean.setLike_count(StringUtil.getNumUP(bean.getLike_count()));
                                // Any value above zero marks the item as liked for the check
                                // above; the like record id is not read from the response. Flag
                                // 1288 carries the id to other subscribers, and this activity does
                                // not handle it.
                                bean.setDz_id("22");
                                mDataManager.setValueToView(tvLikeCount, bean.getLike_count(), "0");
                                EventBus.getDefault().post(new EventList(1288, id));
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });

                    }
                }
                break;
            case R.id.ivShareType:
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else {
                    // Only the 确定 choice sends a request. values must hold at least three entries,
                    // which are joined with commas into user_groups; other choices send nothing.
                    PopupWindowManager.getInstance(activity).showPublishToWho(ivShareType, activity, new PopupWindowManager.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowClick(String type, String[] values) {
                            switch (type) {
                                case "确定":
                                    Map<String, String> params = new HashMap<>();
                                    params.put("user_id", mDataManager.readTempData("user_id"));
                                    params.put("id", id);
                                    params.put("user_groups", values[0] + "," + values[1] + "," + values[2]);
                                    mModel.requestReadRecommend(params, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            mDataManager.showToast("推荐成功");
                                        }

                                        @Override
                                        public void onFail(String error) {
                                            super.onFail(error);
                                        }
                                    });
                                    break;
                            }
                        }

                    });
                }
                break;
        }
    }

    // 开启一次阅读活跃度记录
    private void handleSaveActivity() {
        // Records one reading-activity entry of type 4 for this item and user. Success is only
        // logged, and failure gets nothing beyond the listener's default handling.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("type", "4");
        params.put("fk_id", id);
        liveModel.requestSaveActivity(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                KLog.e("活跃度上传成功");
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * Only onResult acts, so a cancelled or failed share records no activity.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // 分享成功，开启一次阅读活跃度
            handleSaveActivity();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy bound the time during which the two
        // onMessageEvent methods receive posts.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventList event) {
        // Only flag 1287, which the comment box posts after a successful send, is handled: the
        // comment count goes up by one and is shown again. Other flags are ignored.
        switch (event.getFlag()) {
            case 1287:
                // 评论框评论成功
                bean.setMsg_count(StringUtil.getNumUP(bean.getMsg_count()));
                mDataManager.setValueToView(tvCommentCount, bean.getMsg_count(), "0");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flag 568 triggers the same activity record as a successful share; other flags are
        // ignored.
        switch (event.getFlag()) {
            case 568:
                // 开启一次阅读活跃度记录
                handleSaveActivity();
                break;
        }
    }
}
