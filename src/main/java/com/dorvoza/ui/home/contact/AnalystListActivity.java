/*
 * Lists recommended analysts for the logged-in user and lets each row follow or unfollow one.
 * Follow state lives in each UserBean's gz_id: a value above zero means followed, and that id is
 * what the delete request sends. Every successful toggle posts EventRefresh 518. This activity
 * subscribes to that event and resets its own list, so each toggle also triggers a reload. Event
 * registration in onCreate and unregistration in onDestroy limit that subscription to the
 * activity's lifetime.
 */
package com.dorvoza.ui.home.contact;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adpater_t.AnalyListAdapter;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.znz.compass.znzlibray.base.BaseListActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class AnalystListActivity extends BaseListActivity<UserModel, UserBean> {
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav,
                1};
    }

    @Override
    protected void initializeVariate() {
        mModel=new UserModel(activity,this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("分析师");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter=new AnalyListAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly; no header is added to this adapter, so
                // the two line up.
                final UserBean bean=dataList.get(position);
                // gz_id is converted to a number. For example, "0" gives not followed, while "37"
                // gives followed and routes the tap to the unfollow dialog.
                boolean isFocus=StringUtil.stringToInt(bean.getGz_id())>0;
                switch (view.getId()) {
                    case R.id.tvFocus:
                        if (!isFocus) {
                            Map<String,String> params=new HashMap<>();
                            params.put("m_user_id",mDataManager.readTempData("user_id"));
                            params.put("b_user_id",bean.getUser_id());
                            params.put("org_id",mDataManager.readTempData("org_id"));
                            params.put("type","2");
                            mModel.requestAddUserFocus(params, new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // The new follow id comes from the inherited responseObject.
                                    // Storing it on the bean means the next tap on this row takes
                                    // the unfollow path.
                                    bean.setGz_id(responseObject.getString("gz_id"));
                                    mDataManager.showToast("关注成功");
                                    adapter.notifyDataSetChanged();
                                    EventBus.getDefault().post(new EventRefresh(518));
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                        } else {
                            // Unfollowing asks for confirmation first; only the positive button
                            // sends the delete request.
                            new UIAlertDialog(activity)
                                    .builder()
                                    .setMsg("确定取消关注TA吗")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Map<String,String> params=new HashMap<>();
                                            // The delete is keyed by the follow record's id, not
                                            // by either user id.
                                            params.put("id",bean.getGz_id());
                                            mModel.requestDeleteUserFocus(params, new ZnzHttpListener() {
                                                @Override
                                                public void onSuccess(JSONObject responseOriginal) {
                                                    super.onSuccess(responseOriginal);
                                                    mDataManager.showToast("取消关注成功");
                                                    // Setting "0" makes the next isFocus check false, so
                                                    // the button returns to the follow path.
                                                    bean.setGz_id("0");
                                                    adapter.notifyDataSetChanged();
                                                    // Posting 518 also reaches this activity's own
                                                    // onMessageEvent, which resets and reloads the list.
                                                    EventBus.getDefault().post(new EventRefresh(518));
                                                }

                                                @Override
                                                public void onFail(String error) {
                                                    super.onFail(error);
                                                }
                                            });
                                        }
                                    }).show();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Only login_user_id is added to the shared params map before the request.
        params.put("login_user_id",mDataManager.readTempData("user_id"));
        return mModel.requestAnalyRecommendList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // The response body is parsed as a UserBean array and appended to dataList.
        dataList.addAll(JSONArray.parseArray(response,UserBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that onMessageEvent receives refresh events while the activity
        // exists.
        EventManager.register(this);//注册event事件
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);//反注册EventBus
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 518:
                // resetRefresh restarts the list refresh. This runs for 518 events posted by this
                // screen and by any other poster of that flag.
                resetRefresh();
                break;
        }
    }
}
