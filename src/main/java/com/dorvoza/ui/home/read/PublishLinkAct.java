/*
 * Lets the user publish a titled web link to chosen audience groups. Tapping the toolbar's right
 * action validates both inputs, then opens a popup that picks the audience. Confirming the popup
 * builds a parameter map and sends it through the user model. On success the screen shows a toast,
 * posts a refresh event on the global bus for other subscribers, and closes. mModel is created in
 * initializeVariate and must exist before any click reaches the request.
 */
package com.dorvoza.ui.home.read;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.utils.PopupWindowManager;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.EditTextWithDel;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 发布链接界面
 */

public class PublishLinkAct extends BaseActivity<UserModel> {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etTitle)
    EditTextWithDel etTitle;
    @Bind(R.id.etLink)
    EditTextWithDel etLink;
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish_read_link, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("链接");
        znzToolBar.setNavRight("发布",R.mipmap.jiandu_fabu_more);
        znzToolBar.setOnNavRightClickListener(v -> {
            if(StringUtil.isBlank(mDataManager.getValueFromView(etTitle))){
                mDataManager.showToast("请输入标题");
            }else if(StringUtil.isBlank(mDataManager.getValueFromView(etLink))){
                mDataManager.showToast("请输入链接");
            }else if(!mDataManager.getValueFromView(etLink).startsWith("http")&&!mDataManager.getValueFromView(etLink).startsWith("HTTP")){
                mDataManager.showToast("请检查输入的链接格式是否正确");
            }else {
                // The popup receives the right action's current text, and its callback reports a
                // type string plus an array of chosen values.
                PopupWindowManager.getInstance(activity).showPublishToWho(znzToolBar.getNavRightMultiText(), activity, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String type, String[] value) {
                        // Only the confirm type sends a request; any other type the popup reports
                        // is ignored.
                        switch (type){
                            case "确定":
                                Map<String,String> params = new HashMap<>();
                                params.put("user_id",mDataManager.readTempData("user_id"));
                                params.put("type","3");
                                params.put("state","2");
                                params.put("title",mDataManager.getValueFromView(etTitle));
                                params.put("path", mDataManager.getValueFromView(etLink));
                                // The first chosen value decides position: a value[0] of "1"
                                // yields position "2", and anything else yields "1".
                                if(value[0].equals("1")){
                                    params.put("position","2");
                                }else {
                                    params.put("position","1");
                                }
                                // Joins the first three chosen values with commas, so "1", "0",
                                // "1" becomes "1,0,1". The array therefore needs at least three
                                // entries.
                                params.put("user_groups",value[0]+","+value[1]+","+value[2]);
                                mModel.requestPublisRead(params, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        mDataManager.showToast("发布成功");
                                        // 通知信息发生变化 ，刷新UI
                                        EventBus.getDefault()
                                                .post(new EventRefresh<>(560));
                                        // The screen closes only after a successful publish.
                                        // finish is not called on failure, so the typed inputs
                                        // remain for another try.
                                        finish();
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
        });
    }

    @Override
    protected void initializeView() {
        // Caps the title input at 30 characters and passes "标题" as the field label.
        mDataManager.addTextLengthLimit(etTitle,30,"标题");
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
