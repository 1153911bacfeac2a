/*
 * Collects a business-card photo and submits it in two chained requests. The picker callback keeps
 * the local path in cardPath and shows a preview. submit first uploads that file, then sends the
 * returned filePath as card_img together with the stored user_id. The screen records the review
 * state, notifies subscribers and closes only when the second request succeeds. A failure at
 * either step changes nothing, so the user can submit again.
 */
package com.dorvoza.ui.login;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.CommonModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.common.PhotoSingleCallBack;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Identity certification (no extras): the user picks a photo of the business card, which is
 * uploaded (CommonModel.uploadImage) and sent as card_img (UserModel.requestInfo). The account is
 * then under review: DATA_STATE "3", EventRefresh 518, and the screen closes.
 */
public class UploadCardAct extends BaseActivity<UserModel> {
    private CommonModel commonModel;
    private HttpImageView ivCard;
    private TextView tvHint;
    /**
     * Local path of the picked photo. It is null until the picker succeeds, and each later pick
     * replaces it.
     */
    private String cardPath;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_upload_card, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        // The image upload is on CommonModel while the profile update is on UserModel, so both are
        // kept.
        commonModel = new CommonModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("身份认证");
    }

    @Override
    protected void initializeView() {
        ivCard = bindViewById(R.id.ivCard);
        tvHint = bindViewById(R.id.tvHint);
        View llCard = bindViewById(R.id.llCard);
        View tvSubmit = bindViewById(R.id.tvSubmit);
        llCard.setOnClickListener(v -> DorvozaUtils.uploadCard(activity, new PhotoSingleCallBack() {
            @Override
            public void getPhotos(String path, boolean compress, float compressSize) {
                cardPath = path;
                // The hint is hidden only once a photo has been read; a failed read leaves the
                // hint and any earlier preview as they were.
                tvHint.setVisibility(View.GONE);
                ivCard.loadRectImage(path);
            }

            @Override
            public void onFail(String message) {
                mDataManager.showToast("读取图片失败");
            }
        }, true));
        tvSubmit.setOnClickListener(v -> submit());
    }

    @Override
    protected void loadDataFromServer() {
    }

    private void submit() {
        // A null or blank cardPath stops here, before any request is made.
        if (StringUtil.isBlank(cardPath)) {
            mDataManager.showToast("请选择名片");
            return;
        }
        commonModel.uploadImage(cardPath, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                Map<String, String> params = new HashMap<>();
                // The profile request stores the server path from the upload response, not the
                // local file path.
                params.put("card_img", responseOriginal.getString("filePath"));
                params.put("user_id", mDataManager.readTempData("user_id"));
                mModel.requestInfo(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        mDataManager.showToast("提交成功，请等待审核");
                        // DATA_STATE is saved before event 518 is posted and before finish, so
                        // anything reading it after the event sees "3".
                        mDataManager.saveTempData("DATA_STATE", "3");
                        EventBus.getDefault().post(new EventRefresh(518));
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
            }

            @Override
            public void onFail(String error) {
                // If the upload fails, requestInfo is never called. cardPath is kept, so tapping
                // submit again re-uploads the same file.
                super.onFail(error);
            }
        });
    }
}
