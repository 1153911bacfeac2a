/*
 * Shows whether the user is already a member and lists the VIP levels the organisation offers. The
 * user picks one level, and the pay button passes it to PayVipActivity. Levels load into dataList,
 * which the RecyclerView adapter shares, so the selection is kept as a select flag on the beans
 * themselves. When a payment posts EventRefresh 532, the user info is fetched again and the status
 * line is rewritten.
 */
package com.dorvoza.ui.unuse.vip;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.unuse.VIPLevelAdapter;
import com.dorvoza.bean.UserBean;
import com.dorvoza.bean.VIPLevelBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.utils.PopupWindowManager;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：会员服务
 */

public class VIPActivity extends BaseActivity<UserModel> {
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPay)
    TextView tvPay;
    @Bind(R.id.rvRefresh)
    RecyclerView rvRefresh;
    @Bind(R.id.tvDes)
    TextView tvDes;

    /**
     * The adapter holds this same list, so the screen updates by changing the list or its flags
     * and then notifying the adapter.
     */
    private List<VIPLevelBean> dataList = new ArrayList<>();
    private VIPLevelAdapter adapter;

    /**
     * "1" shows the member text. Any other value, a blank one or a missing extra shows the
     * non-member text until requestMineInfo replaces it.
     */
    private String isVIP;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_vip, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        if (getIntent().hasExtra("isVIP")) {
            isVIP = getIntent().getStringExtra("isVIP");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("会员服务");
    }

    @Override
    protected void initializeView() {
        if (!StringUtil.isBlank(isVIP)) {
            if (isVIP.equals("1")) {
                mDataManager.setValueToView(tvName, DorvozaUtils.getUserName() + "你已是会员");
            } else {
                mDataManager.setValueToView(tvName, DorvozaUtils.getUserName() + "你还不是会员");
            }
        } else {
            mDataManager.setValueToView(tvName, DorvozaUtils.getUserName() + "你还不是会员");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        adapter = new VIPLevelAdapter(dataList);
        rvRefresh.setLayoutManager(layoutManager);
        rvRefresh.setAdapter(adapter);

        // Keeps a single selection: every flag is cleared before the tapped item is set, and the
        // description label follows. For example, tapping position 2 of a three-item list leaves
        // only item 2 selected.
        adapter.setOnItemClickListener((parent, itemView, position) -> {
            for (VIPLevelBean bean : dataList) {
                bean.setSelect(false);
            }
            dataList.get(position).setSelect(true);
            mDataManager.setValueToView(tvDes, dataList.get(position).getDes());
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("org_id", mDataManager.readTempData("org_id"));
        ((UserModel) mModel).requestVIPLevel(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Levels are appended to the shared list. The first one is preselected so that pay
                // has a level to send even if the user taps none, and an empty result hides the
                // description instead.
                dataList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), VIPLevelBean.class));
                if (!dataList.isEmpty()) {
                    dataList.get(0).setSelect(true);
                    tvDes.setText(dataList.get(0).getDes());
                } else {
                    tvDes.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * Re-reads the user profile and rewrites the status line from its is_vip field. The name comes
     * from the fetched bean rather than from the cached user.
     */
    private void requestMineInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        ((UserModel) mModel).requestUserInfo(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                UserBean bean = JSON.parseObject(responseObject.toString(), UserBean.class);
                if (bean.getIs_vip().equals("1")) {
                    mDataManager.setValueToView(tvName, DorvozaUtils.getUserName(bean) + "你已是会员");
                } else {
                    mDataManager.setValueToView(tvName, DorvozaUtils.getUserName(bean) + "你还不是会员");
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy, so onMessageEvent only receives
        // events while this screen exists.
        EventManager.register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 532:
                requestMineInfo();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tvSubmit, R.id.tvPay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // Returns straight after showing the popup anchored to the submit button.
                PopupWindowManager.getInstance(activity).showApproveSuccess(tvSubmit,activity,"提交");
                return;
            case R.id.tvPay:
                Bundle bundle = new Bundle();
                // Puts the flagged level into the bundle; if several are flagged, the last one in
                // list order wins. With no levels the bundle stays empty, so PayVipActivity gets
                // no "bean" extra and its pay button asks for a level.
                for (VIPLevelBean vipLevelBean : dataList) {
                    if (vipLevelBean.isSelect()) {
                        bundle.putSerializable("bean", vipLevelBean);
                    }
                }
                gotoActivity(PayVipActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
