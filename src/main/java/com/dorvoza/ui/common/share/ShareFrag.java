/*
 * Presents the share panel for a ShareBean, builds the web link that gets shared, and records a
 * share with the server once it succeeds. initializeVariate creates the LiveModel and reads the
 * bean from the arguments set by getInstance. initializeView picks a page path from the bean's
 * type, prefixes a host chosen by isAppDebug, and writes the result into both finUrlWithoutLive
 * and the bean. onClick shares through ShareManager with shareListener attached, whose onResult
 * calls handleSaveActivity to post a record through the model. The other entries post EventGoto
 * events or close the panel.
 */
package com.dorvoza.ui.common.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.dorvoza.R;
import com.dorvoza.event.EventGoto;
import com.dorvoza.model.LiveModel;
import com.dorvoza.utils.AnimationUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.znz.compass.umeng.share.ShareBean;
import com.znz.compass.umeng.share.ShareManager;
import com.znz.compass.znzlibray.base.BaseFragment;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.ZnzLog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Typed on LiveModel so the inherited mModel can carry the request made in handleSaveActivity.
 */
public class ShareFrag extends BaseFragment<LiveModel> {


    @Bind(R.id.ivFanHui)
    ImageView ivFanHui;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivQRCode)
    ImageView ivQRCode;
    @Bind(R.id.llCopyConfirm)
    LinearLayout llCopyConfirm;
    @Bind(R.id.tvShareWeChat)
    TextView tvShareWeChat;
    @Bind(R.id.tvShareFriends)
    TextView tvShareFriends;
    @Bind(R.id.tvQRCode)
    TextView tvQRCode;
    @Bind(R.id.tvCopy)
    TextView tvCopy;
    @Bind(R.id.tvAlbum)
    TextView tvAlbum;
    @Bind(R.id.llParent)
    LinearLayout llParent;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.ivCancel)
    ImageView ivCancel;
    @Bind(R.id.tvHint)
    TextView tvHint;
    /**
     * Read from the arguments and then changed in place: initializeView and each share click
     * overwrite its url with finUrlWithoutLive.
     */
    private ShareBean shareBean;

    /**
     * Null until initializeView assigns the full link, so the share branches of onClick rely on
     * initializeView having run first.
     */
    private String finUrlWithoutLive = null;

    public ShareFrag() {
    }

    public static ShareFrag getInstance(ShareBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        ShareFrag shareFrag = new ShareFrag();
        shareFrag.setArguments(bundle);
        return shareFrag;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_share};
    }

    @Override
    protected void initializeVariate() {
        // Created here so that handleSaveActivity has a model to post through once a share
        // succeeds.
        mModel = new LiveModel(activity, this);
        if (getArguments() != null) {
            shareBean = (ShareBean) getArguments().getSerializable("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        // Sets the panel's entry animation; the close branch of onClick sets the matching exit
        // animation on the same view.
        llParent.setAnimation(AnimationUtil.moveToViewLocation());
        ivFanHui.setVisibility(View.GONE);
        tvHint.setVisibility(View.GONE);
        // The QR code and copy entries are turned on only for an analyst and only when the bean
        // does not need payment; otherwise they keep whatever visibility the layout gives them.
        if (mDataManager.isAnalyst()) {
            if (!shareBean.isNeedPay()) {
                mDataManager.setViewVisibility(tvQRCode, true);
                mDataManager.setViewVisibility(tvCopy, true);
            }
        }
        // The type picks both the page and the name of the id parameter. The first case sends the
        // id as fxs_user_id; the other two send it as id, along with user_id=0. For example, a
        // bean of the third type with id 42 gets the meeting.html path ending in id=42.
        switch (shareBean.getType()) {
            case "分析师":
                finUrlWithoutLive = "/dorvoza_api/share/pages/index.html?accessToken=abcdefggfedcba&version=1&deviceType=0&fxs_user_id=" + shareBean.getId();
                break;
            case "路演":
                finUrlWithoutLive = "/dorvoza_api/share/pages/person.html?accessToken=abcdefggfedcba&version=1&deviceType=0&user_id=0&id=" + shareBean.getId();
                break;
            case "会议":
                finUrlWithoutLive = "/dorvoza_api/share/pages/meeting.html?accessToken=abcdefggfedcba&version=1&deviceType=0&user_id=0&id=" + shareBean.getId();
                break;
        }
        // The host is prefixed after the switch, so it applies to every type: the test host when
        // isAppDebug() is true, the share host otherwise.
        if (mDataManager.isAppDebug())
            finUrlWithoutLive = "http://test-api.example" + finUrlWithoutLive;

        else
            finUrlWithoutLive = "http://share-api.example" + finUrlWithoutLive;

        // Stored on the bean because ShareManager receives the bean, not the string.
        shareBean.setUrl(finUrlWithoutLive);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.view, R.id.tvShareWeChat, R.id.tvShareFriends, R.id.tvCopy, R.id.tvQRCode, R.id.llParent, R.id.ivCancel, R.id.ivFanHui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShareWeChat:
                try {
                    // Re-applies the built link before every share, so the bean sent always
                    // carries the one from initializeView.
                    shareBean.setUrl(finUrlWithoutLive);
                    // Passing shareListener is what leads to handleSaveActivity on success. The
                    // catch prints any exception from the share call instead of letting it escape
                    // the click handler.
                    ShareManager.getInstance(activity).shareWeb(activity, shareBean, SHARE_MEDIA.WEIXIN, shareListener);
                    ZnzLog.e("bean---->" + shareBean.getUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvShareFriends:
                try {
                    shareBean.setUrl(finUrlWithoutLive);
                    ShareManager.getInstance(activity).shareWeb(activity, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvCopy:
                // The flag is saved before the event is posted, so a handler of the 770 event can
                // read which entry was tapped: copy saves false, QR code saves true.
                mDataManager.saveBooleanTempData("isQRCode", false);
                EventBus.getDefault().post(new EventGoto(770, "复制链接"));
                break;
            case R.id.tvQRCode:
                mDataManager.saveBooleanTempData("isQRCode", true);
                EventBus.getDefault().post(new EventGoto(770, "二维码"));
                break;
            case R.id.ivFanHui:
                EventBus.getDefault().post(new EventGoto(770, "分享"));
                break;

            case R.id.view:
            case R.id.ivCancel:
                finish();
                // finish comes first. overridePendingTransition(0, 0) then turns off the window
                // transition, and the exit animation is set on llParent last.
                activity.overridePendingTransition(0, 0);
                llParent.setAnimation(AnimationUtil.moveToViewBottom());
                break;
        }
    }


    /**
     * Only onResult acts; start, error and cancel are left empty, so a record is sent only when
     * the platform reports success.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            handleSaveActivity();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Sends the stored user id, a fixed type of 10 and the bean's id as fk_id; a bean with id 42
     * sends fk_id=42. On success the response is only logged, and on failure the error is only
     * handed to the base listener.
     */
    private void handleSaveActivity() {

        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("type", "10");
        params.put("fk_id", shareBean.getId());
        mModel.requestSaveActivity(params, new ZnzHttpListener() {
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


}
