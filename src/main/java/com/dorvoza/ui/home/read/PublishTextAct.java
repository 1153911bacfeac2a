/*
 * This screen composes and publishes a short text of up to 500 characters. Tapping the toolbar's
 * right action checks that the editor is not blank, then opens an audience popup. When the popup
 * confirms, the screen builds a parameter map from the logged-in user id, the text and the chosen
 * groups and sends it through UserModel. On success it posts a refresh event and closes itself.
 * There is no server loading on open.
 */
package com.dorvoza.ui.home.read;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布短文
 */
public class PublishTextAct extends BaseActivity<UserModel> {

    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish_read_text, 1};
    }

    @Override
    protected void initializeVariate() {
        // mModel must exist before the toolbar click can call requestPublisRead on it.
        mModel = new UserModel(activity, this);

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("短文");
        znzToolBar.setNavRight("发布", R.mipmap.jiandu_fabu_more);
        znzToolBar.setOnNavRightClickListener(v -> {
            // Only blank input is rejected here; length is capped separately by the limit set in
            // initializeView.
            if (StringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
                mDataManager.showToast("请输入内容");
            } else {
                // The toolbar's current multi-text is handed to the popup, and the popup's
                // callback drives the actual publish.
                PopupWindowManager.getInstance(activity).showPublishToWho(znzToolBar.getNavRightMultiText(), activity, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String key, String[] values) {
                        switch (key) {
                            // Only the confirm key sends a request; any other key falls through
                            // the switch and does nothing.
                            case "确定":
                                Map<String, String> params = new HashMap<>();
                                params.put("user_id", mDataManager.readTempData("user_id"));
                                params.put("type", "1");
                                params.put("title", mDataManager.getValueFromView(etContent));
                                // The first group flag selects position, for example values
                                // {"1","0","0"} gives position "2", and anything other than "1"
                                // gives "1".
                                if (values[0].equals("1")) {
                                    params.put("position", "2");
                                } else {
                                    params.put("position", "1");
                                }
                                // values must hold at least three entries, since indices 0 to 2
                                // are joined, for example into "1,0,0".
                                params.put("user_groups", values[0] + "," + values[1] + "," + values[2]);
                                params.put("state", "2");
                                mModel.requestPublisRead(params, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        mDataManager.showToast("发布成功");
                                        // The refresh event is posted before finish() so listening
                                        // screens can reload their lists while this one closes.
                                        EventBus.getDefault().post(new EventRefresh(560));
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
        // This caps the editor at 500 characters and labels the limit with the screen's title
        // text.
        mDataManager.addTextLengthLimit(etContent, 500, "短文");
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through PublishTextAct$$ViewBinder, which throws if any bound id
        // is missing from the layout.
        ButterKnife.bind(this);
    }


}
