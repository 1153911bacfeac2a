/*
 * Shows the members of one fan group as a letter-indexed list and lets the user move a member into
 * another group. loadDataFromServer calls requestUserList, which sends two independent requests.
 * One fetches members, which become ContactBean rows in dataList. The other fetches the groups a
 * member can be moved to, kept in groupList. After each member reply, preOperation rebuilds
 * mHeaderList (list position to initial), which feeds the sidebar index and the item decoration.
 * An EventRefresh with flag 530, which a successful move also posts, triggers a full reload.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.GroupBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.mine.live.FansListAddActivity;
import com.dorvoza.ui.unuse.Analyst.AnalystHomeActivity;
import com.dorvoza.views.contact.ContactBean;
import com.dorvoza.views.contact.ContactListAdapter;
import com.dorvoza.views.contact.common.FloatingBarItemDecoration;
import com.dorvoza.views.contact.common.IndexBar;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FansGroupDetailActivity extends BaseActivity<UserModel> {

    @Bind(R.id.llAddFans)
    LinearLayout llAddFans;
    @Bind(R.id.rvAnalyst)
    RecyclerView rvAnalyst;
    @Bind(R.id.sidebar)
    IndexBar sidebar;
    @Bind(R.id.rlAnalyst)
    RelativeLayout rlAnalyst;
    @Bind(R.id.tvGroupName)
    TextView tvGroupName;

    /**
     * Maps the adapter position where each initial-letter section starts to that letter. It is
     * cleared and refilled in place, never replaced, and preOperation inserts keys in ascending
     * position order, which the LinkedHashMap preserves.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * Rows shown by the adapter. They are rebuilt from userList on each member reply and shrunk
     * locally after a move.
     */
    ArrayList<ContactBean> dataList = new ArrayList<>();
    ContactListAdapter adapter;
    private PopupWindow mOperationInfoDialog;
    private View mLetterHintView;
    private String groupId;
    private String groupName;
    /**
     * Members parsed from the latest member reply, used only to build dataList.
     */
    private List<UserBean> userList = new ArrayList<>();
    List<GroupBean> groupList = new ArrayList<>();
    /**
     * Becomes true once a group reply has been stored. onGroupOptionClicked checks it before
     * reading groupList.
     */
    private boolean groupListLoaded;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_fans_group_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        // Both extras are optional. Without them groupId and groupName stay null, and a null
        // groupId is put into the request maps as is.
        if (getIntent().hasExtra("id"))
            groupId = getIntent().getStringExtra("id");
        if (getIntent().hasExtra("groupName"))
            groupName = getIntent().getStringExtra("groupName");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("粉丝");
    }

    @Override
    protected void initializeView() {
        // Constant-first equals returns false for a null groupName, so the add row shows. Only the
        // group named 默认 hides it.
        if ("默认".equals(groupName)) {
            llAddFans.setVisibility(View.GONE);
        } else {
            llAddFans.setVisibility(View.VISIBLE);
        }
        mLayoutManager = new LinearLayoutManager(activity);
        rvAnalyst.setLayoutManager(mLayoutManager);
        rvAnalyst.addItemDecoration(new FloatingBarItemDecoration(activity, mHeaderList));
        adapter = new ContactListAdapter(activity, dataList, "粉丝分组");
        // This runs before any data exists, so it only clears mHeaderList. The sidebar set below
        // therefore starts with no letters until the member reply recomputes them.
        preOperation();
        rvAnalyst.setAdapter(adapter);
        adapter.setOnContactsBeanClickListener(new ContactListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(ContactBean bean) {
            }

            @Override
            public void onUserHeaderClicked(ContactBean bean) {
                // Only rows of type "1" open a home page, passing the row's id (b_user_id from the
                // reply), not its dataId. Other types do nothing.
                if (bean.getType().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", bean.getId());
                    gotoActivity(AnalystHomeActivity.class,bundle);
                }
            }

            @Override
            public void onGroupOptionClicked(ContactBean bean) {
                List<String> items = new ArrayList<>();
                // groupList is filled by requestUserGroupList. A tap before that reply arrives is
                // told to wait; if it is empty, the move sheet cannot open.
                if (!groupListLoaded) {
                    mDataManager.showToast("分组加载中，请稍后");
                } else if (groupList.isEmpty()) {
                    mDataManager.showToast("请先创建分组");
                } else {
                    // Sheet entries follow groupList order, so the index i the sheet reports is
                    // the same index into groupList. For example, groups g0 and g1 give items [g0,
                    // g1], and tapping the second picks groupList.get(1).
                    for (GroupBean groupBean : groupList) {
                        items.add(groupBean.getGroup_name());
                    }
                    UIActionSheetDialog.SheetItemColor itemColor = null;
                    new UIActionSheetDialog(activity).builder().addSheetItemList(items, itemColor, i -> {
                        Map<String, String> params = new HashMap<>();
                        params.put("group_id", groupList.get(i).getId());
                        // ids takes dataId, the reply's own record id, rather than the user id
                        // stored in id.
                        params.put("ids", bean.getDataId());
                        mModel.requestUpdateUserListGroup(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("移组成功");
                                // Two refresh flags are posted. 530 is also the flag
                                // onMessageEvent here answers by reloading both lists.
                                EventBus.getDefault().post(new EventRefresh(513));
                                EventBus.getDefault().post(new EventRefresh(530));
                                // ArrayList.remove matches by equals, so the tapped row disappears
                                // at once without waiting for a reload.
                                dataList.remove(bean);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }).show();

                }
            }
        });

        // The sidebar receives a copy of the current letters, so it must be handed a new list
        // whenever mHeaderList changes, as the member reply does.
        sidebar.setNavigators(new ArrayList<String>(mHeaderList.values()));
        sidebar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {

            @Override
            public void onTouchingStart(String s) {
            }

            @Override
            public void onTouchingLetterChanged(String s) {
                // Keys come in ascending position order, so the first section whose letter equals
                // s exactly is scrolled to the top with zero offset. This match is case-sensitive,
                // unlike preOperation. A letter with no section leaves the list where it is.
                for (int position : mHeaderList.keySet()) {
                    if (mHeaderList.get(position).equals(s)) {
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                        return;
                    }

                }
            }

            @Override
            public void onTouchingEnd(String s) {
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        requestUserList();
    }

    private void requestUserList() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        // The member query and the group query below go out back to back without waiting, so their
        // replies can arrive in either order. The move sheet relies on groupListLoaded rather than
        // on that order.
        params.put("type", "1");
        params.put("group_id", groupId);
        mModel.requestUserList(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Both lists are cleared before parsing, so a reload replaces rows instead of
                // appending. Each UserBean becomes one ContactBean, with b_user_id as id and the
                // reply's own id as dataId.
                dataList.clear();
                userList.clear();
                userList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), UserBean.class));
                if (!userList.isEmpty()) {
                    for (UserBean userBean : userList) {
                        ContactBean contactBean = new ContactBean();
                        contactBean.setId(userBean.getB_user_id());
                        contactBean.setNickname(userBean.getName());
                        contactBean.setLogo(userBean.getHead_img());
                        contactBean.setCapitalLetter(userBean.getFrist_pinyin());
                        contactBean.setIndustry_name(userBean.getIndustry_name());
                        contactBean.setType(userBean.getType());
                        contactBean.setPost_name(userBean.getPost_name());
                        contactBean.setDataId(userBean.getId());
                        contactBean.setOrg_name(userBean.getOrg_name());
                        contactBean.setP_post_name(userBean.getP_post_name());
                        contactBean.setCompany_profile(userBean.getCompany_profile());
                        dataList.add(contactBean);
                    }
                    hideNoData();
                    adapter.notifyDataSetChanged();
                } else {
                    // On an empty reply the adapter is notified, so any rows already shown are
                    // removed.
                    showNoData();
                    adapter.notifyDataSetChanged();
                }
                // Sections are recomputed after dataList changes, and the sidebar gets fresh
                // letters. On an empty reply both end up empty.
                preOperation();
                sidebar.setNavigators(new ArrayList<String>(mHeaderList.values()));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });

        Map<String, String> params2 = new HashMap<>();
        params2.put("user_id", mDataManager.readTempData("user_id"));
        params2.put("org_id", mDataManager.readTempData("org_id"));
        params2.put("type", "1");
        params2.put("g_id", groupId);
        mModel.requestUserGroupList(params2, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing first keeps repeated reloads, for example after flag 530, from
                // duplicating groups in the sheet.
                groupList.clear();
                groupList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), GroupBean.class));
                groupListLoaded = true;
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Other flags are ignored. 530 reloads both members and groups.
        if (event.getFlag() == 530) {
            requestUserList();
        }
    }

    // Records the list position at which each initial-letter section starts.
    private void preOperation() {
        // Clearing first means an empty dataList leaves no sections. Example with initials A, A,
        // b, B, C: position 0 gets A and position 2 gets b. Position 3 is skipped because b and B
        // match ignoring case, and position 4 gets C, giving {0=A, 2=b, 4=C}.
        mHeaderList.clear();
        if (dataList.size() == 0) {
            return;
        }
        addHeaderToList(0, dataList.get(0).getInitial());
        for (int i = 1; i < dataList.size(); ++i) {
            if (!dataList.get(i - 1).getInitial().equalsIgnoreCase(dataList.get(i).getInitial())) {
                addHeaderToList(i, dataList.get(i).getInitial());
            }
        }
    }

    private void addHeaderToList(int index, String header) {
        mHeaderList.put(index, header);
    }

    private void showLetterHintDialog(String s) {
        if (mOperationInfoDialog == null) {
            mLetterHintView = activity.getLayoutInflater().inflate(R.layout.contact_dialog_letter_hint, null);
            mOperationInfoDialog = new PopupWindow(mLetterHintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        ((TextView) mLetterHintView.findViewById(R.id.dialog_letter_hint_textview)).setText(s);
        activity.getWindow().getDecorView().post(() -> mOperationInfoDialog.showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content),
                Gravity.CENTER, 0, 0));
    }

    private void hideLetterHintDialog() {
        mOperationInfoDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the llAddFans click through the generated binder. register
        // pairs with the unregister in onDestroy, so events stop once the screen is gone.
        ButterKnife.bind(this);
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @OnClick(R.id.llAddFans)
    public void onViewClicked() {
        Bundle bundle=new Bundle();
        // The group travels under the key groupId, not the id key this screen itself reads.
        bundle.putString("groupId",groupId);
        gotoActivity(FansListAddActivity.class,bundle);
    }
}
