/*
 * Shows the members of one group as a list with first-letter headers and a side letter index, and
 * lets a member be moved to another group. The intent's page and group_id choose the title, the
 * visible controls and the server queries. loadDataFromServer starts two independent requests: the
 * group list feeds the move dialog, while requestUserList fills dataList and mHeaderList, which
 * the adapter, the item decoration and the index bar read. A successful move posts refresh events
 * and drops the member locally, and a received flag 530 reloads the list.
 */
package com.dorvoza.ui.mine.fans;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adpater_t.UserListAdapter;
import com.dorvoza.bean.GroupBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.utils.UserComparator;
import com.dorvoza.utils.pinyin.PinyinUtils;
import com.dorvoza.views.contact.common.FloatingBarItemDecoration;
import com.dorvoza.views.contact.common.IndexBar;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FansListAct extends BaseActivity<UserModel> {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvDefault)
    TextView tvDefault;
    @Bind(R.id.llAddFans)
    LinearLayout llAddFans;
    @Bind(R.id.rvRefresh)
    RecyclerView rvRefresh;

    //浮动索引条
    @Bind(R.id.indexBar)
    IndexBar indexBar;
    /**
     * Target groups for the move dialog, in server order. The dialog's item index is used directly
     * as an index into this list.
     */
    List<GroupBean> groupList = new ArrayList<>();
    /**
     * Set only when the group request succeeds. A failed request leaves it false, so every later
     * tap gets the waiting toast.
     */
    private boolean groupListLoaded;
    @Bind(R.id.tvGroup)
    TextView tvGroup;
    /**
     * Used as the title, as the switch key in initializeNavigation and as the "from" extra for the
     * selection screen.
     */
    private String page;
    /**
     * Sent as g_id for the group request and as group_id for the member request. It is null when
     * the intent lacks the extra.
     */
    private String group_id;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_fans_group_list,
                1
        };
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        // Both extras are optional, and a missing one leaves its field null.
        if (getIntent().hasExtra("page")) {
            page = getIntent().getStringExtra("page");
        }
        if (getIntent().hasExtra("group_id")) {
            group_id = getIntent().getStringExtra("group_id");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(page);
        // A page other than the three listed values only sets the title and shows neither extra
        // control.
        switch (page) {
            case "粉丝":
                tvGroup.setText(page);
                mDataManager.setViewVisibility(tvDefault, true);
                break;
            case "好友":
            case "密友":
                mDataManager.setViewVisibility(llAddFans, true);
                // Both friend pages share this label. For example, 好友 becomes 好友组成员.
                tvGroup.setText(page + "组成员");
                break;
        }
    }

    UserListAdapter adapter;

    @Override
    protected void initializeView() {
        //联系人
        adapter = new UserListAdapter(dataList);
        adapter.setType("粉丝管理");
        adapter.setOnFocusClickListener(new UserListAdapter.OnFocusClickListener() {
            @Override
            public void onFocusClicked(String id, final UserBean bean) {
                List<String> items = new ArrayList<>();
                // groupList is filled by a separate request that starts alongside the user list. A
                // tap that comes before that reply arrives is told to wait.
                if (!groupListLoaded) {
                    mDataManager.showToast("分组加载中，请稍后");
                } else if (groupList.isEmpty()) {
                    mDataManager.showToast("请先创建分组");
                } else {
                    // Items are added in groupList order, which keeps the sheet index and the
                    // groupList index aligned.
                    for (GroupBean groupBean : groupList) {
                        items.add(groupBean.getGroup_name());
                    }
                    new UIActionSheetDialog(activity)
                            .builder()
                            .addSheetItemList(items, null, new UIActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("group_id", groupList.get(which).getId());
                                            // The move request carries a single member id.
                                            params.put("ids", bean.getId());
                                            mModel.requestUpdateUserListGroup(params, new ZnzHttpListener() {
                                                @Override
                                                public void onSuccess(JSONObject responseOriginal) {
                                                    super.onSuccess(responseOriginal);
                                                    mDataManager.showToast("移组成功");

                                                    // Both flags go out on the default bus, and
                                                    // onMessageEvent below reloads the member list on
                                                    // 530.
                                                    EventBus.getDefault().post(new EventRefresh(513));
                                                    EventBus.getDefault().post(new EventRefresh(530));
                                                    // Removing the member locally makes it disappear at
                                                    // once. This step does not recompute the header
                                                    // positions in mHeaderList.
                                                    dataList.remove(bean);
                                                    adapter.notifyDataSetChanged();
                                                }

                                                @Override
                                                public void onFail(String error) {
                                                    super.onFail(error);
                                                }
                                            });
                                        }
                                    }
                            ).show();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvRefresh.setLayoutManager(linearLayoutManager);
        // The decoration receives this mHeaderList instance, which is why the map is always
        // cleared and refilled rather than replaced.
        rvRefresh.addItemDecoration(new FloatingBarItemDecoration(activity, mHeaderList));
        rvRefresh.setAdapter(adapter);

    }

    @Override
    protected void loadDataFromServer() {
        // The two requests run side by side and their replies may arrive in either order, hence
        // the groupListLoaded guard in the move dialog.
        Map<String, String> params2 = new HashMap<>();
        params2.put("user_id", mDataManager.readTempData("user_id"));
        params2.put("org_id", mDataManager.readTempData("org_id"));
        params2.put("type", "1");
        params2.put("g_id", group_id);
        mModel.requestUserGroupList(params2, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                groupList.clear();
                // The group list is replaced only on success. A failed call keeps whatever it held
                // before.
                groupList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), GroupBean.class));
                groupListLoaded = true;
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
        requestUserList();
    }

    private void requestUserList() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("type", "1");
        params.put("group_id", group_id);
        mModel.requestUserList(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Both collections are emptied before the refill so that no stale members or
                // header positions from an earlier load remain.
                dataList.clear();
                mHeaderList.clear();
                dataList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), UserBean.class));
                for (UserBean userBean : dataList) {
                    // Only the first character of the name's pinyin is kept. A blank result files
                    // the member under "#".
                    String pinyin = PinyinUtils.toPinyinString(userBean.getName(), 6);
                    if (!StringUtil.isBlank(pinyin))
                        userBean.setFrist_pinyin(pinyin.substring(0, 1));
                    else
                        userBean.setFrist_pinyin("#");
                }
                // Sorting has to happen before the header pass, because headers record positions
                // in the sorted list.
                Collections.sort(dataList, new UserComparator());


                for (int i = 0; i < dataList.size(); i++) {
                    String pinyin = dataList.get(i).getFrist_pinyin();

                    // Only the first position of each letter becomes a header. For example, sorted
                    // letters A, A, B, # give {0=A, 2=B, 3=#}.
                    if (!mHeaderList.containsValue(pinyin)) {
                        mHeaderList.put(i, pinyin);
                    }
                }

                //每个人头字母
                ArrayList<String> indexBarList = new ArrayList<>(mHeaderList.values());
                indexBar.setNavigators(indexBarList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @OnClick(R.id.llAddFans)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The selection screen receives this group and page so it knows where the added members
        // belong.
        bundle.putString("groupIdFrom", group_id);
        bundle.putString("from", page);
        gotoActivity(FansSelctListAct.class, bundle);
    }

    private PopupWindow mOperationInfoDialog;
    private View mLetterHintView;

    /**
     * The popup is built once and reused, and only its text changes between calls.
     */
    private void showLetterHintDialog(String text) {
        if (null == mOperationInfoDialog) {
            mLetterHintView = getLayoutInflater().inflate(R.layout.contact_dialog_letter_hint, null);
            mOperationInfoDialog = new PopupWindow(
                    mLetterHintView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    false
            );
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        TextView textView = (TextView) mLetterHintView.findViewById(R.id.dialog_letter_hint_textview);
        textView.setText(text);
        // Posting defers showAtLocation to a later pass of the decor view's message queue, after
        // the current work on the main thread finishes.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                mOperationInfoDialog.showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
            }
        });
    }

    private void hideLetterHintDialog() {
        // The popup is dismissed but kept, so the next showLetterHintDialog reuses it.
        mOperationInfoDialog.dismiss();
    }

    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    List<UserBean> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so events stop after the
        // activity is destroyed.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//事件处理方法必须用Subscribe进行注释 threadMode指定在哪个线程中执行
    public void onMessageEvent(EventRefresh event) {
        // Only flag 530 triggers a reload, and every other flag is ignored.
        switch (event.getFlag()) {
            case 530:
                requestUserList();
                break;
        }
    }
}
