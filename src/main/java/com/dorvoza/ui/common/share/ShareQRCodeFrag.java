/*
 * Shows a share panel for a ShareBean in either link mode or QR-code mode, chosen by a stored
 * "isQRCode" flag. Setup builds a redirect URL from the bean's type and id, writes it into the
 * bean, and renders a QR bitmap from it. The layout switches when an EventGoto with flag 770
 * arrives, and the panel's own buttons also post that event. Share buttons pass the bean to
 * ShareManager, a completed share records an activity entry through LiveModel, and the album
 * button writes the QR bitmap to external storage. Create instances with getInstance so the bean
 * argument is present.
 */
package com.dorvoza.ui.common.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.CardView;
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
import com.dorvoza.utils.QRCode;
import com.dorvoza.utils.DorvozaUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.znz.compass.umeng.share.ShareBean;
import com.znz.compass.umeng.share.ShareManager;
import com.znz.compass.znzlibray.base.BaseFragment;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.Base64Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareQRCodeFrag extends BaseFragment<LiveModel> {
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
    @Bind(R.id.view)
    View view;
    @Bind(R.id.cdCardView)
    CardView cdCardView;
    /**
     * Null until initializeNavigation runs; onClick copies it back into the bean before every
     * share.
     */
    String finUrl = null;

    /**
     * Read from the arguments and changed in place: icon, URL and image bytes are all set on this
     * same object.
     */
    private ShareBean bean;

    /**
     * Made once in initializeNavigation, then reused for the on-screen QR image, the bean's bytes
     * and the album save.
     */
    private transient Bitmap bitmap;

    /**
     * Stores the bean as a Serializable under "bean"; initializeVariate reads it back with the
     * same key, so both keys must stay in step.
     */
    public static ShareQRCodeFrag getInstance(ShareBean bean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        ShareQRCodeFrag shareFrag = new ShareQRCodeFrag();
        shareFrag.setArguments(bundle);
        return shareFrag;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_share};
    }

    @Override
    protected void initializeVariate() {
        // The model is created here, before any share can finish and call handleSaveActivity.
        mModel = new LiveModel(activity,this);

        if (getArguments() != null) {
            bean = (ShareBean) getArguments().getSerializable("bean");
        }
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void initializeNavigation() {
        bean.setIconRes(R.mipmap.logo);

        // A String switch matches with equals, so the type must match a label exactly. For
        // example, type "路演" with id 12 gives a path starting with new_person.html and ending in
        // &id=12. The analyst page uses fxs_user_id, while the other two pages use user_id=0 plus
        // id.
        switch (bean.getType()){
            case "分析师":
                finUrl = "index.html?accessToken=abcdefggfedcba&version=1&deviceType=0&fxs_user_id="+bean.getId();
                break;
            case "路演":
                finUrl = "new_person.html?accessToken=abcdefggfedcba&version=1&deviceType=0&user_id=0&id="+bean.getId();
                break;
            case "会议":
                finUrl = "new_meeting.html?accessToken=abcdefggfedcba&version=1&deviceType=0&user_id=0&id="+bean.getId();
                break;
        }

        // The relative path is Base64-encoded into the r_u parameter of a getWeiXinOpenId
        // endpoint, and the app's debug flag picks the test or production host. The result serves
        // as both the shared link and the QR content.
        if (mDataManager.isAppDebug()){
            finUrl = "http://api-test.example/app_api/wx/getWeiXinOpenId?r_u="
                    + Base64Util.encode(finUrl);
        }else {
            finUrl = "http://api.example/app_api/wx/getWeiXinOpenId?r_u="
                    + Base64Util.encode(finUrl);
        }
        bean.setUrl(finUrl);

        // Renders a 450-pixel QR code with the app logo laid over it.
        bitmap = QRCode.createQRCodeWithLogo(finUrl, 450, BitmapFactory.decodeResource(getResources(),R.mipmap.logo));
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. Fields are bound before the event subscription
        // starts, so a 770 event never finds unbound views.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        EventManager.register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering happen together, so no later event reaches the now-null view
        // fields.
        ButterKnife.unbind(this);
        EventManager.unregister(this);
    }

    @OnClick({R.id.tvShareWeChat, R.id.tvShareFriends, R.id.tvQRCode,
            R.id.tvCopy, R.id.tvAlbum, R.id.view, R.id.ivFanHui, R.id.ivCancel, R.id.llParent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShareWeChat:
                // Resets the bean's URL to the redirect URL before each share.
                bean.setUrl(finUrl);
                try{
                    // In QR mode the image path is used, relying on the bytes set in
                    // onMessageEvent; otherwise a web link is shared. Exceptions are printed and
                    // swallowed, so a failed share leaves the panel as it was.
                    if (mDataManager.readBooleanTempData("isQRCode"))
                        ShareManager.getInstance(activity).shareImage(activity,bean,SHARE_MEDIA.WEIXIN,shareListener);
                    else
                        ShareManager.getInstance(activity).shareWeb(activity,bean,SHARE_MEDIA.WEIXIN,shareListener);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // Same as the WeChat case, but targets WEIXIN_CIRCLE.
            case R.id.tvShareFriends:
                bean.setUrl(finUrl);
                try{
                    if (mDataManager.readBooleanTempData("isQRCode"))
                        ShareManager.getInstance(activity).shareImage(activity,bean,SHARE_MEDIA.WEIXIN_CIRCLE,shareListener);
                    else
                        ShareManager.getInstance(activity).shareWeb(activity,bean,SHARE_MEDIA.WEIXIN_CIRCLE,shareListener);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // These buttons post flag 770 with a label. onMessageEvent ignores the label and picks
            // the layout only from the isQRCode flag.
            case R.id.tvQRCode:
                EventBus.getDefault().post(new EventGoto(770, "二维码"));
                break;
            case R.id.tvCopy:
                EventBus.getDefault().post(new EventGoto(770, "复制链接"));
                break;
            case R.id.tvAlbum:
                saveImage(bitmap);
                break;
            // Closes the panel with no exit animation.
            case R.id.view:
            case R.id.ivCancel:
                finish();
                activity.overridePendingTransition(0, 0);
                break;
            case R.id.ivFanHui:
                EventBus.getDefault().post(new EventGoto(770, "返回"));
                break;
        }
    }

    /**
     * Only onResult does anything, so an activity entry is recorded only after a share completes;
     * errors and cancels are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            handleSaveActivity();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventGoto event) {
        // Runs on the main thread because it changes view visibility and text.
        if (event.getFlag() == 770) {
            // QR mode shows the card with the code and the album button. Link mode hides the card
            // and album button and shows the two divider views instead.
            if (mDataManager.readBooleanTempData("isQRCode")){
                tvCopy.setVisibility(View.GONE);
                tvQRCode.setVisibility(View.GONE);
                tvAlbum.setVisibility(View.VISIBLE);
                ivFanHui.setVisibility(View.VISIBLE);
                cdCardView.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.VISIBLE);
                mDataManager.setValueToView(tvHint, "已生成参与二维码，可以");
                mDataManager.setValueToView(tvShareWeChat, "转发到微信");
                mDataManager.setValueToView(tvShareFriends, "转发到朋友圈");
                mDataManager.setValueToView(tvHint, "已生成【参与二维码】，可以");

                mDataManager.setValueToView(tvTitle,bean.getTitle());

                ivQRCode.setImageBitmap(bitmap);
                // The bean carries the QR bitmap as bytes, and this branch is the only place that
                // sets them.
                bean.setBytes(DorvozaUtils.getBytes(bitmap));
            }else {
                tvCopy.setVisibility(View.GONE);
                tvQRCode.setVisibility(View.GONE);
                tvAlbum.setVisibility(View.GONE);
                ivFanHui.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.VISIBLE);

                cdCardView.setVisibility(View.GONE);

                mDataManager.setValueToView(tvHint, "已生成【参与链接】，可以");

                mDataManager.setValueToView(tvShareWeChat, "转发到微信");
                mDataManager.setValueToView(tvShareFriends, "转发到朋友圈");

                mDataManager.setValueToView(tvTitle,bean.getTitle());
            }
        }
    }

    /**
     * 保存图片到本地
     *
     * @param bmp - bitmap
     */
    public void saveImage(Bitmap bmp) {
        // Saves into a "dorvoza" folder at the external storage root. The file name is the current
        // time in milliseconds, so each save creates a new file.
        File appDir = new File(Environment.getExternalStorageDirectory(), "dorvoza");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            //通知系统相册刷新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            activity.sendBroadcast(intent);
            mDataManager.showToast("保存成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传参与活动记录
     */
    private void handleSaveActivity() {
        // Sends the stored user_id, a fixed type "10" and the bean's id as fk_id.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("type", "10");
        params.put("fk_id", bean.getId());
        mModel.requestSaveActivity(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Success is only logged; failure goes to the base listener's handling.
                KLog.e("活跃度上传成功");
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }
}
