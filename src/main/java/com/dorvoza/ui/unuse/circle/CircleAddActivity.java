/*
 * A screen that creates a new circle or edits an existing one. The user picks a card image, which
 * is uploaded right away, then enters a name and an intro; the toolbar's right button checks these
 * and sends an add or an update request. The "type" extra chooses the mode: "add" sends the
 * current user, org and fee terms, and any other value updates the circle whose id comes from the
 * "bean" extra, which initializeView uses to pre-fill the form. After a successful add the screen
 * returns to CircleActivity and posts list event 1283; after a successful update it posts 536
 * events and closes.
 */
package com.dorvoza.ui.unuse.circle;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.CircleBean;
import com.dorvoza.event.EventList;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.CircleModel;
import com.dorvoza.model.CommonModel;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建圈子
 */

public class CircleAddActivity extends BaseActivity<CircleModel> {


    @Bind(R.id.etCircleName)
    EditText etCircleName;
    @Bind(R.id.etCircleInfo)
    EditText etCircleInfo;
    @Bind(R.id.llCard)
    LinearLayout llCard;
    @Bind(R.id.ivCard)
    HttpImageView ivCard;
    /**
     * Server path of the uploaded image, not a local file; it is set from the upload's "filePath"
     * or from bean in edit mode, and it must be non-blank before submitting.
     */
    private String CardPath;
    /**
     * When this is "1", money and chargeType are sent as free_money and free_month.
     */
    private String isFree;
    private String money;
    private String chargeType;
    private String type;
    private CircleBean bean;
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_circle_add, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel=new CircleModel(activity,this);
        // Each extra is read only if present; a missing one leaves its field null.
        if (getIntent().hasExtra("isFree")){
            isFree=getIntent().getStringExtra("isFree");
        }
        if (getIntent().hasExtra("money")){
            money=getIntent().getStringExtra("money");
        }
        if (getIntent().hasExtra("chargeType")){
            chargeType=getIntent().getStringExtra("chargeType");
        }
        if (getIntent().hasExtra("type")){
            type=getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("bean")){
            bean = (CircleBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("设置圈子个性图片");
        znzToolBar.setNavRightText("创建");
        znzToolBar.setOnNavRightClickListener((view->{
                    // The checks run in order image, name, intro; the first one that fails shows a
                    // toast and stops the submit.
                    if (StringUtil.isBlank(CardPath)){
                        mDataManager.showToast("请选择图片");
                        return;
                    }
                    if (StringUtil.isBlank(mDataManager.getValueFromView(etCircleName))){
                        mDataManager.showToast("请输入圈子名称");
                        return;
                    }
                    if (StringUtil.isBlank(mDataManager.getValueFromView(etCircleInfo))){
                        mDataManager.showToast("请输入圈子简介");
                        return;
                    }
                    Map<String,String> params=new HashMap<>();
                    params.put("name",mDataManager.getValueFromView(etCircleName));
                    params.put("img_path",CardPath);
                    params.put("des",mDataManager.getValueFromView(etCircleInfo));
                    // Any type other than "add" takes the update branch, which reads bean.
                    if (type.equals("add")){
                        params.put("user_id",mDataManager.readTempData("user_id"));
                        params.put("org_id",mDataManager.readTempData("org_id"));
                        params.put("is_free",isFree);
                        if (isFree.equals("1")){
                            params.put("free_money",money);
                            params.put("free_month",chargeType);
                        }
                        mModel.requestCircleAdd(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("创建成功");
                                Intent intent = new Intent(activity, CircleActivity.class);
                                // CLEAR_TOP finishes the activities above an existing
                                // CircleActivity and brings it to the front.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                EventBus.getDefault().post(new EventList<>(1283));
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }else{
                        // The update sends only id, name, img_path and des; no user, org or fee
                        // fields.
                        params.put("id",bean.getId());
                        mModel.requestCircleUpdate(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("修改成功");
                                // 536 is posted as both an EventRefresh and an EventList, so
                                // subscribers to either type are told of the change.
                                EventBus.getDefault().post(new EventRefresh<>(536));
                                EventBus.getDefault().post(new EventList<>(536));
                                finish();
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }

                }
        ));

    }

    @Override
    protected void initializeView() {
        // In edit mode CardPath is taken from bean, so the image check passes without a new
        // upload.
        if (bean!=null){
            ivCard.loadRectImage(bean.getImg_path());
            CardPath=bean.getImg_path();
            mDataManager.setValueToView(etCircleName,bean.getName());
            mDataManager.setValueToView(etCircleInfo,bean.getDes());
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.llCard)
    public void onClick() {
        mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
            @Override
            public void onSuccess(List<String> photoList) {
                // An empty selection does nothing, and CardPath keeps its earlier value.
                if (!photoList.isEmpty()) {
                    CommonModel commonModel = new CommonModel(activity, CircleAddActivity.this);
                    commonModel.uploadImage(photoList.get(0), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            super.onSuccess(response);
                            // The path the server returns replaces CardPath, and the preview is
                            // loaded from that path.
                            CardPath=response.getString("filePath");
                            ivCard.loadRectImage(CardPath);
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                }
            }

            @Override
            public void onStart() {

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

        }, true);
    }
}
