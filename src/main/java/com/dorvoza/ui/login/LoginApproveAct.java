/*
 * Collects the profile a user must complete: an avatar, a name, a company and an optional card
 * image, then sends it to the server and opens the home tabs. The text watchers and the photo
 * pickers call handleBtnStatus, which only restyles the submit view; onViewClicked checks the
 * required values again itself. Submitting runs a chain of callbacks: the avatar upload, then the
 * card upload when a card was picked, then the profile request. On success it saves the values
 * locally and replaces the activity stack with TabHomeActivity. The picked local paths and the
 * uploaded URLs are kept in the four String fields between those steps.
 */
package com.dorvoza.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.model.CommonModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.TabHomeActivity;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.ActivityStackManager;
import com.znz.compass.znzlibray.utils.DipUtil;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;
import com.znz.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginApproveAct extends BaseActivity<UserModel> {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.etNickname)
    EditText etNickname;
    @Bind(R.id.etCompany)
    EditText etCompany;
    @Bind(R.id.llAdd)
    LinearLayout llAdd;
    @Bind(R.id.ivCard)
    HttpImageView ivCard;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Second model, used only for image uploads; mModel sends the profile itself.
     */
    private CommonModel commonModel;
    /**
     * Local path of the picked avatar and the server path returned by its upload. userHeadPath
     * stays null until a photo is chosen, which keeps submit blocked.
     */
    private String userHeadPath, userHeadUrl;
    /**
     * Same pair for the optional card image; a blank localCardPath selects the submit branch
     * without a card.
     */
    private String localCardPath, cardUrl;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_login_edit_info_new, 1};
    }

    @Override
    protected void initializeVariate() {
        commonModel = new CommonModel(this, this);
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("完善注册资料");
    }

    @Override
    protected void initializeView() {
        // Starts in the unselected look, because the required inputs are empty on entry.
        tvSubmit.setBackgroundResource(R.drawable.bg_red_unselect_jianbian);
        // Any edit to the name or company recomputes the submit look; only the text after the
        // change matters, so the other two callbacks stay empty.
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handleBtnStatus();
            }
        });
        etCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handleBtnStatus();
            }
        });
        // Sizes the card to the screen width less 48dp, at a 16:9 ratio. For example, on a 1080px
        // screen where 48dp converts to 144px, it is 936px wide and 936 * 9 / 16 = 526px high,
        // since integer division drops the half pixel.
        int addwidth = mDataManager.getDeviceWidth(activity) - DipUtil.dip2px(48);
        int addheight = addwidth * 9 / 16;
        LinearLayout.LayoutParams addlayoutParams = new LinearLayout.LayoutParams(addwidth, addheight);
        addlayoutParams.gravity = Gravity.CENTER;
        ivCard.setLayoutParams(addlayoutParams);
        // The add area and the card share one LayoutParams object, so both take the same box and
        // swapping their visibility later keeps the layout steady. Changing this object changes
        // both views.
        llAdd.setLayoutParams(addlayoutParams);
    }

    /**
     * Nothing is fetched on open; every request starts from the submit click.
     */
    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler through LoginApproveAct$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvSubmit, R.id.ivUserHeader, R.id.llAdd, R.id.ivCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Checks run in the order avatar, name, company and stop at the first blank one
                // with a toast. Submission is gated here, not by the look handleBtnStatus sets.
                if (StringUtil.isBlank(userHeadPath)) {
                    mDataManager.showToast("请上传头像");
                    return;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etNickname))) {
                    mDataManager.showToast("请输入姓名");
                    return;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etCompany))) {
                    mDataManager.showToast("请输入公司名称");
                    return;
                }
                // Since userHeadPath is checked rather than userHeadUrl, the avatar is uploaded
                // again on every submit. A failure at any step reaches only that listener's
                // onFail, so the screen stays open for another try.
                commonModel.uploadImage(userHeadPath, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // The filePath from the upload response is the server copy sent below as
                        // head_img.
                        userHeadUrl = responseOriginal.getString("filePath");
                        // With a card, the profile is sent through requestInfo with card_img in
                        // the map. Without one, it goes through requestInfoWithoutAuth with no
                        // card_img entry.
                        if (!StringUtil.isBlank(localCardPath)) {
                            commonModel.uploadImage(localCardPath, new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    cardUrl = responseOriginal.getString("filePath");
                                    Map<String, String> params = new HashMap<>();
                                    params.put("card_img", cardUrl);
                                    params.put("head_img", userHeadUrl);
                                    params.put("name", mDataManager.getValueFromView(etNickname));
                                    params.put("company_profile", mDataManager.getValueFromView(etCompany));
                                    params.put("user_id", mDataManager.readTempData("user_id"));
                                    mModel.requestInfo(params, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            // Name and company are read from the fields again when
                                            // the response arrives. An edit made while the request
                                            // ran would be saved locally in place of what was
                                            // sent.
                                            mDataManager.saveBooleanTempData("is_login", true);
                                            mDataManager.saveTempData("avatar", userHeadUrl);
                                            mDataManager.saveTempData("ORG_NAME", mDataManager.getValueFromView(etCompany));
                                            mDataManager.saveTempData("name", mDataManager.getValueFromView(etNickname));
                                            // DATA_STATE is written only in this card branch; the
                                            // branch without a card leaves it as it was.
                                            mDataManager.saveTempData("DATA_STATE", "3");
                                            // Clears the activities tracked by
                                            // ActivityStackManager, then opens the home tabs and
                                            // finishes this one.
                                            ActivityStackManager.getInstance().killAllActivity();
                                            gotoActivity(TabHomeActivity.class);
                                            finish();
                                        }

                                        @Override
                                        public void onFail(String failMsg) {
                                            super.onFail(failMsg);
                                        }
                                    });

                                }

                                @Override
                                public void onFail(String failMsg) {
                                    super.onFail(failMsg);
                                }
                            });
                        } else {
                            // Same map as the card branch, minus card_img.
                            Map<String, String> params = new HashMap<>();
                            params.put("head_img", userHeadUrl);
                            params.put("name", mDataManager.getValueFromView(etNickname));
                            params.put("company_profile", mDataManager.getValueFromView(etCompany));
                            params.put("user_id", mDataManager.readTempData("user_id"));
                            mModel.requestInfoWithoutAuth(params, new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    mDataManager.saveBooleanTempData("is_login", true);
                                    mDataManager.saveTempData("ORG_NAME", mDataManager.getValueFromView(etCompany));
                                    mDataManager.saveTempData("name", mDataManager.getValueFromView(etNickname));
                                    mDataManager.saveTempData("avatar", userHeadUrl);
                                    ActivityStackManager.getInstance().killAllActivity();
                                    gotoActivity(TabHomeActivity.class);
                                    finish();
                                }

                                @Override
                                public void onFail(String failMsg) {
                                    super.onFail(failMsg);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(String failMsg) {
                        super.onFail(failMsg);
                    }
                });
                break;
            case R.id.ivUserHeader:
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        // The first returned path becomes the avatar and is shown at once; an
                        // empty list keeps the earlier choice.
                        if (!photoList.isEmpty()) {
                            userHeadPath = photoList.get(0);
                            ivUserHeader.loadHeaderImage(userHeadPath);
                            handleBtnStatus();
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                }, true);
                break;
            case R.id.llAdd:
            case R.id.ivCard:
                // The 16 and 9 arguments match the 16:9 box sized in initializeView.
                mDataManager.openPhotoSelectSingle(activity, 16, 9, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        if (!photoList.isEmpty()) {
                            // Showing ivCard and hiding llAdd swaps the empty placeholder for the
                            // picked image. Later taps on ivCard reopen the picker to replace it.
                            localCardPath = photoList.get(0);
                            ivCard.loadRectImage(localCardPath);
                            mDataManager.setViewVisibility(ivCard, true);
                            mDataManager.setViewVisibility(llAdd, false);
                            // The state is recomputed through handleBtnStatus, where the card
                            // plays no part.
                            handleBtnStatus();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError() {

                    }
                }, true);
                break;
        }
    }

    /**
     * Only switches the background of tvSubmit between the unselected and selected drawables; it
     * never enables or disables the view. It resets first and then applies the selected look only
     * when the avatar path, name and company are all non-blank, so the result depends only on the
     * current values.
     */
    private void handleBtnStatus() {
        tvSubmit.setBackgroundResource(R.drawable.bg_red_unselect_jianbian);
        if (!StringUtil.isBlank(userHeadPath) && !StringUtil.isBlank(mDataManager.getValueFromView(etNickname))
                && !StringUtil.isBlank(mDataManager.getValueFromView(etCompany))) {
            tvSubmit.setBackgroundResource(R.drawable.bg_red_jianbain);
        }
    }
}
