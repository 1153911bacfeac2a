/*
 * Shows the current user's profile screen: avatar, name, status labels, fan and follow counts, and
 * a list of menu rows, most of which send a guest to the login screen instead of their target.
 * initializeView fills the views from cached temp data and builds the row list. loadDataFromServer
 * and several EventRefresh flags call requestMineInfo, whose success callback stores the parsed
 * UserBean in bean, saves it, and refreshes the views and the first two rows. View binding and
 * event-bus registration both start in onCreateView and end in onDestroyView, so event delivery
 * shares the bound views' lifetime.
 */
package com.dorvoza.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.common.IndustrySettingAct;
import com.dorvoza.ui.login.FirstAuthAct;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.ui.mine.fans.FansManagerActivity;
import com.dorvoza.ui.setting.AboutUsActivity;
import com.dorvoza.ui.setting.FeedBackActivity;
import com.dorvoza.ui.setting.SettingActivity;
import com.dorvoza.ui.unuse.vip.VIPActivity;
import com.dorvoza.ui.user.FocusTabAct;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseFragment;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.znz.compass.znzlibray.views.row_view.ZnzRowDescription;
import com.znz.compass.znzlibray.views.row_view.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base fragment, typed with UserModel, supplies mModel, mDataManager, activity, context and
 * the lifecycle hooks overridden below.
 */
public class MineFragment extends BaseFragment<UserModel> {
    /**
     * The generated binder fills these fields during onCreateView and sets them back to null in
     * onDestroyView, so they are null outside that window.
     */
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvDataStatus)
    TextView tvDataStatus;
    @Bind(R.id.tvUserType)
    TextView tvUserType;
    @Bind(R.id.tvScoreCount)
    TextView tvScoreCount;
    @Bind(R.id.llValue)
    LinearLayout llValue;
    @Bind(R.id.tvFansCount)
    TextView tvFansCount;
    @Bind(R.id.llFans)
    LinearLayout llFans;
    @Bind(R.id.tvFocusCount)
    TextView tvFocusCount;
    @Bind(R.id.llFocus)
    LinearLayout llFocus;
    @Bind(R.id.llLive)
    LinearLayout llLive;
    @Bind(R.id.llAddFriend)
    LinearLayout llAddFriend;
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;

    /**
     * Holds the last user the server returned. It is null until the first successful
     * requestMineInfo, so the membership and wallet rows check it before reading from it.
     */
    private UserBean bean;
    /**
     * The row order is relied on by index: requestMineInfo writes the membership text into element
     * 0 and the balance into element 1. Any row inserted ahead of them means those indexes must
     * change too.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_mine};
    }

    @Override
    protected void initializeVariate() {
        // requestMineInfo calls through this model, so it has to be assigned before any request or
        // refresh event.
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        // Cached avatar, name and status show at once, before the server answer in requestMineInfo
        // replaces them.
        ivUserHeader.loadHeaderImage(mDataManager.readTempData("avatar"));
        mDataManager.setValueToView(tvUserName, DorvozaUtils.getUserName());
        DorvozaUtils.setUserType(activity, tvUserType, mDataManager.readTempData("auth_state"), mDataManager.readTempData("DATA_STATE"));
        DorvozaUtils.setDataState(tvDataStatus, mDataManager.readTempData("auth_state"), mDataManager.readTempData("DATA_STATE"));
        // When nobody is logged in, the guest label overrides whatever name was cached.
        if (!mDataManager.isLogin()) {
            tvUserName.setText("游客");
        }
        rowDescriptionList = new ArrayList<>();
        // Both branches build the same membership row. A guest only gets a toast. A logged-in user
        // opens VIPActivity with the isVIP extra, but only once bean is loaded, so a tap before
        // the first successful request does nothing.
        if (mDataManager.readTempData("org_id").equals("1")) {
            rowDescriptionList.add(new ZnzRowDescription.Builder()
                    .withTitle("会员服务")
                    .withEnableArraw(true)
                    .withEnableHide(true)
                    .withIconResId(R.mipmap.ic_grzx_huiyuanfuwu)
                    .withOnClickListener(view -> {
                        if (!mDataManager.isLogin()) {
                            mDataManager.showToast(getString(R.string.remind_vistor));
                        } else {
                            Bundle bundle = new Bundle();
                            if (bean != null) {
                                bundle.putString("isVIP", bean.getIs_vip());
                                gotoActivity(VIPActivity.class, bundle);
                            }
                        }
                    })
                    .build());
        } else {
            rowDescriptionList.add(new ZnzRowDescription.Builder()
                    .withTitle("会员服务")
                    .withEnableArraw(true)
                    .withEnableHide(true)
                    .withIconResId(R.mipmap.ic_grzx_huiyuanfuwu)
                    .withOnClickListener(view -> {
                        if (!mDataManager.isLogin()) {
                            mDataManager.showToast(getString(R.string.remind_vistor));
                        } else {
                            if (bean != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("isVIP", bean.getIs_vip());
                                gotoActivity(VIPActivity.class, bundle);
                            }
                        }
                    })
                    .build());
        }
        // Unlike the membership row, the wallet opens even without bean; the money extra is then
        // simply absent from the bundle.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的钱包")
                .withEnableArraw(true)
                .withEnableHide(true)
                .withIconResId(R.mipmap.ic_grzx_qianba)
                .withValueColor(mDataManager.getColor(R.color.mine_money))
                .withOnClickListener(view -> {
                    if (!mDataManager.isLogin()) {
                        mDataManager.showToast(getString(R.string.remind_vistor));
                    } else {
                        Bundle bundle = new Bundle();
                        if (bean != null) {
                            bundle.putString("money", bean.getAssets());
                        }
                        gotoActivity(MineMoneyActivity.class, bundle);
                    }
                })
                .build());
        // From here on, rows send guests to LoginSelectActivity instead of showing a toast. The
        // download and favorites rows share MineCommonTabAct and differ only in the title extra.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的下载")
                .withEnableArraw(true)
                .withIconResId(R.mipmap.personal_user_dl)
                .withOnClickListener(view -> {
                    if (!mDataManager.isLogin()) {
                        gotoActivity(LoginSelectActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "我的下载");
                        gotoActivity(MineCommonTabAct.class, bundle);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的收藏")
                .withEnableArraw(true)
                .withIconResId(R.mipmap.personal_user_fav)
                .withOnClickListener(view -> {
                    if (!mDataManager.isLogin()) {
                        gotoActivity(LoginSelectActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "我的收藏");
                        gotoActivity(MineCommonTabAct.class, bundle);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("偏好选择")
                .withEnableArraw(true)
                .withIconResId(R.mipmap.personal_user_prefer)
                .withOnClickListener(view -> {
                    if (!mDataManager.isLogin()) {
                        gotoActivity(LoginSelectActivity.class);
                    } else {
                        // The cached selectFav value goes to IndustrySettingAct along with the
                        // from marker.
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "偏好选择");
                        bundle.putString("selectFav", mDataManager.readTempData("selectFav"));
                        gotoActivity(IndustrySettingAct.class, bundle);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("关于我们")
                .withEnableArraw(true)
                .withIconResId(R.mipmap.personal_user_about)
                .withOnClickListener(view -> {
                    if (!mDataManager.isLogin()) {
                        gotoActivity(LoginSelectActivity.class);
                    } else {
                        gotoActivity(AboutUsActivity.class);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("意见反馈")
                .withEnableArraw(true)
                .withIconResId(R.mipmap.personal_user_fb)
                .withOnClickListener(view -> {
                    if (!mDataManager.isLogin()) {
                        gotoActivity(LoginSelectActivity.class);
                    } else {
                        gotoActivity(FeedBackActivity.class);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("设置")
                .withEnableArraw(true)
                .withIconResId(R.mipmap.personal_user_settings)
                .withOnClickListener(view -> {
                    if (!mDataManager.isLogin()) {
                        gotoActivity(LoginSelectActivity.class);
                    } else {
                        gotoActivity(SettingActivity.class);
                    }
                })
                .build());
        // Hands the list to the row group; later value changes go through notifyDataChanged with
        // this same list.
        commonRowGroup.setRowDataList(rowDescriptionList);
    }

    @Override
    protected void loadDataFromServer() {
        // Only the profile request runs on load. Until it succeeds, this class does not set the
        // fan and follow counts or the values of the first two rows.
        requestMineInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come after super.onCreateView because ButterKnife needs the root view
        // that call returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        // Registration comes after binding, so an event handler that touches views finds them
        // assigned. It is undone in onDestroyView.
        EventManager.register(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null. A request already in flight can still complete
        // afterwards, which is why its callback checks ivUserHeader.
        ButterKnife.unbind(this);
        EventManager.unregister(this);
    }

    /**
     * These ids match the listeners the generated binder attaches, and each case checks login
     * itself. For a logged-in user, llValue and llAddFriend do nothing. The bundle is created on
     * every click but filled only by the cases that pass extras.
     */
    @OnClick({R.id.ivUserHeader, R.id.llMineInfo, R.id.llValue, R.id.llFocus, R.id.llLive, R.id.llFans, R.id.llAddFriend})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The avatar and the info block share this case; for a signed-in user both open
            // MineInfoActivity with the isLogin extra.
            case R.id.ivUserHeader:
            case R.id.llMineInfo:
                if (!mDataManager.isLogin()) {
                    gotoActivity(LoginSelectActivity.class);
                } else {
                    bundle.putString("isLogin", "个人中心");
                    gotoActivity(MineInfoActivity.class, bundle);
                }
                break;
            case R.id.llFans:
                if (!mDataManager.isLogin()) {
                    gotoActivity(LoginSelectActivity.class);
                } else {
                    gotoActivity(FansManagerActivity.class);
                }
                break;
            case R.id.llValue:
                if (!mDataManager.isLogin()) {
                    gotoActivity(LoginSelectActivity.class);
                }
                break;
            case R.id.llFocus:
                if (!mDataManager.isLogin()) {
                    gotoActivity(LoginSelectActivity.class);
                } else {
                    bundle.putString("type", "我的关注");
                    gotoActivity(FocusTabAct.class, bundle);
                }
                break;
            case R.id.llLive:
                if (!mDataManager.isLogin()) {
                    gotoActivity(LoginSelectActivity.class);
                } else {
                    bundle.putString("title", "发布管理");
                    gotoActivity(MineCommonTabAct.class, bundle);
                }
                break;
            case R.id.llAddFriend:
                if (!mDataManager.isLogin()) {
                    gotoActivity(LoginSelectActivity.class);
                }
                break;
        }
    }

    /**
     * Events are delivered on the main thread, so the handlers can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            // Refreshes the avatar and name from temp data without a network call. It also copies
            // the cached name and avatar into bean so bean matches what is shown.
            case 517:
                ivUserHeader.loadHeaderImage(mDataManager.readTempData("avatar"));
                mDataManager.setValueToView(tvUserName, DorvozaUtils.getUserName());
                if (bean != null) {
                    bean.setName(mDataManager.readTempData("name"));
                    bean.setHead_img(mDataManager.readTempData("avatar"));
                }
                break;
            // These flags, like 550 and 578 below, only re-fetch the profile.
            case 518:
            case 532:
            case 533:
                requestMineInfo();
                break;
            case 550:
                requestMineInfo();
                break;
            case 562:
                // The dialog appears only when the event value is "1", the user is not already
                // approved and IS_AUTH_PASS is still false. Saving IS_AUTH_PASS right after
                // showing it keeps the dialog from appearing on the next such event. The profile
                // is re-fetched on every 562, whether or not the dialog shows.
                if (event.getValue().equals("1") && !mDataManager.isApprovedAlready() && !mDataManager.readBooleanTempData("IS_AUTH_PASS")) {
                    new UIAlertDialog(context).builder().setTitle("选择偏好")
                            .setMsg("您的身份认证已通过，请去设置您感兴趣的偏好，让更多精彩内容呈现在您面前！")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("去设置", view -> mDataManager.gotoActivity(FirstAuthAct.class))
                            .show();
                    mDataManager.saveBooleanTempData("IS_AUTH_PASS", true);
                }
                requestMineInfo();
                break;
            case 578:
                requestMineInfo();
                break;
        }
    }

    private void requestMineInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        ((UserModel) this.mModel).requestUserInfo(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The bean is parsed from responseObject, not from the responseOriginal argument,
                // and is replaced on each success.
                bean = JSON.parseObject(responseObject.toString(), UserBean.class);
                // The save happens before the view check, so the stored user data updates even
                // when the views are already unbound.
                DorvozaUtils.saveUserData(mDataManager, bean);
                // View updates are skipped when the fragment has no activity or its views are unbound.
                if (activity != null && ivUserHeader != null) {
                    ivUserHeader.loadHeaderImage(bean.getHead_img());
                    mDataManager.setValueToView(tvUserName, DorvozaUtils.getUserName(bean));
                    mDataManager.setValueToView(tvFansCount, bean.getFans_count());
                    mDataManager.setValueToView(tvFocusCount, bean.getFollow_count());
                    DorvozaUtils.setActivityValue(activity, tvScoreCount, bean.getActivity());
                    if (!mDataManager.isLogin()) {
                        tvUserName.setText("游客");
                    }
                    // A non-blank vip_end_time is parsed as epoch milliseconds and shown as
                    // yyyy-MM-dd after the prefix. A blank value shows the not-opened text
                    // instead.
                    if (!StringUtil.isBlank(bean.getVip_end_time())) {
                        rowDescriptionList.get(0).setValue("截止到" + TimeUtils.millis2String(StringUtil.stringToLong(bean.getVip_end_time()), "yyyy-MM-dd"));
                    } else {
                        rowDescriptionList.get(0).setValue("未开通");
                    }
                    // Row 1 gets the balance prefix followed by assets as returned;
                    // notifyDataChanged then redraws the row group with both updated values.
                    rowDescriptionList.get(1).setValue("余额" + bean.getAssets());
                    commonRowGroup.notifyDataChanged(rowDescriptionList);
                    llFocus.setVisibility(View.VISIBLE);
                    DorvozaUtils.setUserType(activity, tvUserType, bean.getAuth_state(), bean.getData_state());
                    DorvozaUtils.setDataState(tvDataStatus, bean.getAuth_state(), bean.getData_state());
                }
            }

            @Override
            public void onFail(String error) {
                // Only the base failure handling runs, so the views and bean keep their previous
                // values.
                super.onFail(error);
            }
        });
    }
}
