/*
 * Base fragment for live-room screens with a collapsing header. Navigation setup binds the header
 * views and swaps two nav bars as the app bar collapses. It then polls the server every 30 seconds
 * for the participant list and the question count, using a Handler message loop that onDestroy
 * stops. The requests send whatever liveId holds at that moment, and subclasses handle the
 * collapse callback and the question red dot. It also offers shared actions: toggling a live's
 * favourite, with confirmation before removal, and choosing a streaming server node from the room
 * SDK.
 */
package com.dorvoza.base;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.CollectBean;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.model.LiveModel;
import com.dorvoza.views.HeaderHeapLayout;
import com.gensee.room.RtSdk;
import com.gensee.routine.IDCInfo;
import com.gensee.utils.GenseeLog;
import com.znz.compass.znzlibray.base.BaseFragment;
import com.znz.compass.znzlibray.base_znz.IModel;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带toolbar渐变
 */
public abstract class BaseLiveFrag<M extends IModel> extends BaseFragment<M> {
    protected AppBarLayout appBarLayout;
    protected CollapsingToolbarLayout collapsBarLayout;
    /**
     * llNav1 is shown while the header is not fully collapsed, llNav2 once it is.
     */
    protected LinearLayout llNav1, llNav2;
    protected TextView tvShare, tvPeople;
    protected HeaderHeapLayout headerHeap;
    protected String liveId;
    protected int joinUserCount;// 参与人数
    protected LiveModel liveModel;
    public boolean isPaying;

    @Override
    protected void initializeNavigation() {
        // liveModel is created only here, so handleCollect and both requests work only after
        // navigation setup.
        liveModel = new LiveModel(activity, this);
        appBarLayout = bindViewById(R.id.appBarLayout);
        collapsBarLayout = bindViewById(R.id.collapsBarLayout);
        llNav1 = bindViewById(R.id.llNav1);
        llNav2 = bindViewById(R.id.llNav2);
        tvShare = bindViewById(R.id.tvShare);
        tvPeople = bindViewById(R.id.tvPeople);
        headerHeap = bindViewById(R.id.headerHeap);
        collapsBarLayout.setTitle("");
        collapsBarLayout.setCollapsedTitleTextColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(0);
        // With a scroll range of 300, offset -300 shows llNav2 and reports false; any smaller
        // magnitude shows llNav1 and reports true.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) >= Math.abs(appBarLayout.getTotalScrollRange())) {
                mDataManager.setViewVisibility(llNav1, false);
                mDataManager.setViewVisibility(llNav2, true);
                onOffsetChanged(false);
            } else {
                mDataManager.setViewVisibility(llNav1, true);
                mDataManager.setViewVisibility(llNav2, false);
                onOffsetChanged(true);
            }
        });
        // The first fetch runs right away; the delayed what-0 message then repeats both fetches
        // every 30000 ms.
        requestJoinPeople();
        requestQuestionCount();
        handler.sendEmptyMessageDelayed(0, 30000);
    }

    /**
     * 请求提问列表来判断问题列表是否有红点
     */
    private void requestQuestionCount() {
        // Uses the same tvPeople guard as requestJoinPeople, so layouts without that view make no
        // request.
        if (tvPeople != null) {
            Map<String, String> params1 = new HashMap<>();
            params1.put("live_id", liveId);
            params1.put("user_id", mDataManager.readTempData("user_id"));
            // Asks for the first page of up to 200 questions, but only the page's totalCount is
            // used.
            params1.put("limit", "200");
            params1.put("page", "1");
            liveModel.requestLiveQuestionList(params1, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // The page field is read as text and parsed again into an object; totalCount
                    // goes to the subclass as a string.
                    JSONObject jsonObject = JSONObject.parseObject(responseOriginal.getString("page"));
                    handleQuestinRed(jsonObject.getString("totalCount"));

                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
    }

    /**
     * Fetches the participants and refreshes the avatars and the count label when the count has
     * changed.
     */
    protected void requestJoinPeople() {
        if (tvPeople != null) {
            Map<String, String> params1 = new HashMap<>();
            params1.put("user_id", mDataManager.readTempData("user_id"));
            params1.put("live_id", liveId);
            liveModel.requestJoinUserList(params1, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    List<UserBean> userBeans = JSONArray.parseArray(responseOriginal.getString("object"), UserBean.class);
                    // Only the size is compared, so the UI updates only when the count changes.
                    if (joinUserCount != userBeans.size()) {
                        List<String> urls = new ArrayList<>();
                        // Keeps the first three avatars, or all of them when there are fewer; 5
                        // users give users 0 to 2, and 2 users give both.
                        if (userBeans.size() >= 3) {
                            for (int i = 0; i < 3; i++) {
                                urls.add(userBeans.get(i).getHead_img());
                            }
                        } else {
                            for (UserBean userBean : userBeans) {
                                urls.add(userBean.getHead_img());
                            }
                        }
                        // An empty list keeps the previous avatars, though the count below still
                        // drops to 0.
                        if (headerHeap != null && !urls.isEmpty()) {
                            headerHeap.setUrls(urls);
                        }
                        // joinUserCount starts at 0, so if the first response is empty the label
                        // is not set by this method.
                        joinUserCount = userBeans.size();
                        tvPeople.setText("" + joinUserCount);
                    }
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
    }

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment; each
     * what-0 message runs one poll.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            requestJoinPeople();
            requestQuestionCount();
            // Re-arming here keeps the loop going; only removeMessages(0) in onDestroy ends it.
            handler.sendEmptyMessageDelayed(0, 30000);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending poll so no fetch is scheduled after the fragment is destroyed.
        handler.removeMessages(0);
    }

    /**
     * 渐变
     *
     * @param expend 是否大图
     */
    protected abstract void onOffsetChanged(boolean expend);

    /**
     * 处理问题列表红点逻辑
     */
    protected abstract void handleQuestinRed(String totalCount);


    /**
     * 收藏, or after a confirmation 取消收藏, the live. Its sc_id holds the favourite's id, "0" when
     * it is not one.
     */
    protected void handleCollect(LiveBean bean, ImageView ivFav) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        // sc_id "0", or any value that converts to zero or less, takes the add branch; "15" opens
        // the removal dialog.
        if (StringUtil.stringToInt(bean.getSc_id()) <= 0) {
            params.put("bk_id", bean.getId());
            // Type "2" is sent as is; any other type, such as "1", is sent as "3".
            params.put("type", bean.getType().equals("2") ? "2" : "3");
            liveModel.requestCollectAdd(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // The new favourite id comes from responseObject rather than responseOriginal;
                    // storing it in sc_id makes the next tap take the delete branch.
                    bean.setSc_id(JSONObject.parseObject(responseObject.toString(), CollectBean.class).getId());
                    ivFav.setImageResource(R.mipmap.shoucanged_red);
                    mDataManager.showToast("收藏成功");
                }
            });
        } else {
            new UIAlertDialog(activity).builder()
                    .setMsg("确定取消收藏吗")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v -> {
                        // The favourite id is added only on confirmation, to the same map that
                        // already holds user_id.
                        params.put("id", bean.getSc_id());
                        liveModel.requestCollectDelete(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                // Resetting sc_id to "0" makes the next tap add again.
                                bean.setSc_id("0");
                                ivFav.setImageResource(R.mipmap.shoucang_white);
                            }
                        });
                    }).show();
        }
    }

    /**
     * 优选网络：选择直播服务器节点
     */
    protected void handleIDC(RtSdk rtSdk) {
        // A missing SDK is treated like an empty node list.
        IDCInfo[] idcInfos = rtSdk == null ? null : rtSdk.getIDCs();
        if (idcInfos == null || idcInfos.length == 0) {
            mDataManager.showToast("暂无可选的网络");
            return;
        }
        // names keeps the order of idcInfos, so the tapped index maps straight back to its node.
        List<String> names = new ArrayList<>();
        for (IDCInfo info : idcInfos) {
            names.add(info.getName());
        }
        // The switch result is only logged; the user gets no toast either way.
        new UIActionSheetDialog(activity).builder().setTitle("优选网络")
                .addSheetItemList(names, null, which ->
                        rtSdk.setIDC(idcInfos[which].getId(), (ret, code, desc) -> GenseeLog.i(TAG, "setIDC " + ret))).show();
    }
}
