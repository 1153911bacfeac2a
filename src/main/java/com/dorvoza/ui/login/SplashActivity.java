/*
 * Shows a full-screen splash, then sends the user to the home tabs when logged in, or to the login
 * choice screen otherwise. initializeVariate starts SplashView with a default image and a listener
 * for two outcomes. A tap on an image with a link opens that link above the next screen, and a
 * dismissal without such a tap takes the normal route; isClickImg keeps both from navigating.
 * loadDataFromServer fetches the start-page advert, passes its image and link to SplashView, and
 * caches the image URL in temp data, which initializeVariate reads on the next launch.
 */
package com.dorvoza.ui.login;

import android.content.Intent;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.model.CommonModel;
import com.dorvoza.ui.TabHomeActivity;
import com.dorvoza.ui.common.WebViewActivity;
import com.dorvoza.views.SplashView;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.advs.bean.AdvInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends BaseActivity<CommonModel> {

    /**
     * Set once a tap has started navigation, so the dismiss callback does nothing.
     */
    private boolean isClickImg;
    private List<AdvInfoBean> advList = new ArrayList<>();
    /**
     * True when no splash image URL has been cached yet; taps on the image are then ignored.
     */
    private boolean isNoSplash;

    @Override
    protected int[] getLayoutResource() {
        // 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return new int[]{R.layout.act_splash};
    }

    @Override
    protected void initializeVariate() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought forward, so this
        // instance closes at once instead of showing the splash again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            mModel = new CommonModel(activity, this);
            if (StringUtil.isBlank(mDataManager.readTempData("SPLASH_IMG_URL"))) {
                isNoSplash = true;
            }
            SplashView.showSplashView(this, 3, R.mipmap.spalsh, new SplashView.OnSplashViewActionListener() {
                @Override
                public void onSplashImageClick(String actionUrl) {
                    if (!isNoSplash) {
                        // A blank link or the value "-1" means the image has no target, so the tap
                        // does nothing.
                        if (!StringUtil.isBlank(actionUrl) && !actionUrl.equals("-1")) {
                            isClickImg = true;
                            // startActivities puts the second intent on top, so the web page shows
                            // first and the home or login screen lies beneath it for the back key.
                            Intent[] intents = new Intent[2];
                            if (mDataManager.isLogin()) {
                                intents[0] = new Intent(context, TabHomeActivity.class);
                            } else {
                                intents[0] = new Intent(context, LoginSelectActivity.class);
                            }
                            intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intents[1] = new Intent(context, WebViewActivity.class);
                            intents[1].putExtra("url", actionUrl);
                            intents[1].putExtra("title", "投研社");
                            intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            SplashActivity.this.startActivities(intents);
                            finish();
                        }
                    }
                }

                @Override
                public void onSplashViewDismiss(boolean initiativeDismiss) {
                    // 如果是点击图片，不走正常流程
                    if (!isClickImg) {
                        if (mDataManager.isLogin()) {
                            gotoActivity(TabHomeActivity.class);
                        } else {
                            gotoActivity(LoginSelectActivity.class);
                        }
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("position", "START_PAGE");
        params.put("org_id", mDataManager.readTempData("org_id"));
        params.put("page", "1");
        params.put("limit", "10");
        mModel.requestNewsList(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // responseObject is the listener's field, checked after super.onSuccess. At most
                // 10 items are requested, and only the first is used.
                if (responseObject != null) {
                    advList.clear();
                    advList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), AdvInfoBean.class));
                    if (!advList.isEmpty()) {
                        AdvInfoBean bean = advList.get(0);
                        // The splash image is replaced and the cached URL saved only when the path
                        // is new. With a cached a.png and a returned b.png both happen; a repeated
                        // a.png skips them. The link is refreshed every time, so a changed link
                        // with the same image still takes effect.
                        if (bean.getImg_path() != null && !bean.getImg_path().equals(mDataManager.readTempData("SPLASH_IMG_URL"))) {
                            SplashView.updateSplashData(activity, bean.getImg_path(), bean.getLink_path());
                            mDataManager.saveTempData("SPLASH_IMG_URL", bean.getImg_path());
                        }
                        SplashView.updateSplashActUrl(activity, bean.getLink_path());
                    }
                }
            }

            @Override
            public void onFail(String failMsg) {
                super.onFail(failMsg);
            }
        });
    }
}
