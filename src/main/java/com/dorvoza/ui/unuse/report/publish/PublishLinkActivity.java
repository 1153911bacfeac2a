/*
 * Lets the user enter a link and publish it as a report entry through CircleModel.
 * initializeVariate reads page, circleId and a ReportBean from the launching intent. The toolbar's
 * right button then builds a request map from that bean plus the typed link and sends it. On
 * success it opens either ReportActivity or CircleDetailActivity, chosen by the bean's p_type, and
 * posts two events on the default EventBus. Publishing reads the bean directly, so it relies on
 * the launching intent having supplied the "bean" extra.
 */
package com.dorvoza.ui.unuse.report.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.ReportBean;
import com.dorvoza.event.EventList;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.CircleModel;
import com.dorvoza.ui.unuse.circle.CircleDetailActivity;
import com.dorvoza.ui.unuse.report.ReportActivity;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布链接页面
 */
public class PublishLinkActivity extends BaseActivity<CircleModel> {
    private String circleId;
    private String page;
    private ReportBean bean;
    /**
     * Assigned inside the success callback, which is an anonymous class, so it is kept as a field
     * rather than a local.
     */
    private Intent intent;

    @Bind(R.id.etData)
    EditTextWithDel etData;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish_link, 1};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills etData through the matching ViewBinder, which throws if the inflated layout has no
        // R.id.etData.
        ButterKnife.bind(this);
    }

    @Override
    protected void initializeVariate() {
        mModel = new CircleModel(activity, this);

        // Each extra is optional; a missing one leaves its field null.
        if (getIntent().hasExtra("page")) {
            this.page = getIntent().getStringExtra("page");
        }
        if (getIntent().hasExtra("circleId")) {
            this.circleId = getIntent().getStringExtra("circleId");
        }
        if (getIntent().hasExtra("bean")) {
            this.bean = (ReportBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("编辑分享链接");
        znzToolBar.setNavRightText("发布");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input stops here with a toast, so no request is sent.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etData))) {
                    mDataManager.showToast("请输入正文");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("user_id", mDataManager.readTempData("user_id"));
                map.put("title", bean.getTitle());
                map.put("type", "2");
                map.put("theme_type", bean.getTheme_type());
                map.put("des", bean.getDes());
                // prepend a scheme when the input has none
                String url="";
                if(!mDataManager.getValueFromView(etData).contains("http")){
                   url+="http://";
                }
                 url+=mDataManager.getValueFromView(etData);
                map.put("contents", url);
                // p_type "2" sends only the type. "1" also sends the circle id. Any other value
                // adds neither key.
                switch (bean.getP_type()) {// 1圈子 2 报告
                    case "2":
                        map.put("p_type", bean.getP_type());
                        break;
                    case "1":
                        map.put("p_type", bean.getP_type());
                        map.put("circle_id", bean.getCircle_id());
                        break;
                }
                ((CircleModel) mModel).reuqestReportAdd(map, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);

                        mDataManager.showToast("发布成功");
                        // The same p_type picks the destination. FLAG_ACTIVITY_CLEAR_TOP brings an
                        // existing instance of that screen forward and finishes the screens above
                        // it.
                        switch (bean.getP_type()) {// 1圈子 2 报告
                            case "2":
                                intent = new Intent(activity, ReportActivity.class);
                                break;
                            case "1":
                                intent = new Intent(activity, CircleDetailActivity.class);
                                intent.putExtra("id",bean.getCircle_id());
                                break;
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // EventBus subscribers for these event types receive the codes 1282 and
                        // 534 after the navigation has been started.
                        EventBus.getDefault().post(new EventList<>(1282));
                        EventBus.getDefault().post(new EventRefresh<>(534));

                    }

                    @Override
                    public void onFail(String resultInfo) {
                        // A failure only goes to the base listener's handling. No toast or
                        // navigation happens here.
                        super.onFail(resultInfo);
                    }
                });
            }
        });
    }

    @Override
    protected void initializeView() {


    }

    @Override
    protected void loadDataFromServer() {

    }

}
