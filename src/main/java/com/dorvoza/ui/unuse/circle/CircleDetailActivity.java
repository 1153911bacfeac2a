/*
 * Loads one circle by id and fills the detail views from the reply. The views are looked up inside
 * the success callback because initializeView does nothing. A failed request leaves the layout as
 * it is. The nz helper makes empty counts show as 0.
 */
package com.dorvoza.ui.unuse.circle;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.CircleBean;
import com.dorvoza.model.CircleModel;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * A circle (extra "id"): cover, name, description, owner and member/post counts
 * (CircleModel.requestCircleDetail).
 */
public class CircleDetailActivity extends BaseActivity<CircleModel> {
    private String id;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_circle_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new CircleModel(activity, this);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("圈子详情");
    }

    @Override
    protected void initializeView() {
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // A missing id is sent as an empty string.
        params.put("id", id == null ? "" : id);
        params.put("user_id", mDataManager.readTempData("user_id"));
        mModel.requestCircleDetail(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The bean is parsed from responseObject, not from responseOriginal.
                CircleBean bean = JSON.parseObject(responseObject.toString(), CircleBean.class);
                // The views are bound on every reply because initializeView does no setup.
                HttpImageView ivImage = bindViewById(R.id.ivImage);
                TextView tvName = bindViewById(R.id.tvName);
                TextView tvDes = bindViewById(R.id.tvDes);
                TextView tvCount = bindViewById(R.id.tvCount);
                ivImage.loadRectImage(bean.getImg_path());
                mDataManager.setValueToView(tvName, bean.getName());
                // 暂无介绍 is passed as the fallback text for the description.
                mDataManager.setValueToView(tvDes, bean.getDes(), "暂无介绍");
                // Example: people_count "12" and post_count null produce "成员 12    动态 0".
                mDataManager.setValueToView(tvCount, "成员 " + nz(bean.getPeople_count()) + "    动态 " + nz(bean.getPost_count()));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * Returns "0" for null or "" and any other string unchanged, so a string of only spaces is
     * kept as it is.
     */
    private static String nz(String s) {
        return s == null || s.isEmpty() ? "0" : s;
    }
}
