/*
 * Lists the user's fans as an alphabetically indexed contact list, lets several be toggled, and
 * sends the chosen ids to add them to the group named by the "groupId" extra. initializeView
 * builds the list, adapter and index bar. loadDataFromServer and every search text change call
 * requestUserList, which refills dataList from the response, keeps earlier selections by dataId
 * and rebuilds header positions with preOperation. mHeaderList feeds both the floating header
 * decoration and the side index bar. The toolbar's right button joins the selected ids with
 * commas, and on success posts two refresh events and closes.
 */
package com.dorvoza.ui.mine.live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.views.contact.ContactBean;
import com.dorvoza.views.contact.ContactListAdapter;
import com.dorvoza.views.contact.common.FloatingBarItemDecoration;
import com.dorvoza.views.contact.common.IndexBar;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FansListAddActivity extends BaseActivity<UserModel> implements TextWatcher {
    @Bind(R.id.rvAnalyst)
    RecyclerView rvAnalyst;
    //侧边导航栏
    @Bind(R.id.sidebar)
    IndexBar sidebar;
    //框架布局
    @Bind(R.id.rlAnalyst)
    RelativeLayout rlAnalyst;
    @Bind(R.id.etSerachUser)
    EditText etSerachUser;
    @Bind(R.id.llSearchUser)
    LinearLayout llSearchUser;
    @Bind(R.id.llEditText)
    LinearLayout llEditText;

    /**
     * Maps the adapter position of the first row of each initial group to that initial. The same
     * map instance is handed to FloatingBarItemDecoration, so preOperation clears and refills it
     * in place instead of replacing it.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * The same list instance is given to ContactListAdapter, so requestUserList clears and refills
     * it in place and then notifies the adapter.
     */
    private ArrayList<ContactBean> dataList = new ArrayList<>();
    private ContactListAdapter adapter;
    private String groupId;
    /**
     * Count shown in the confirm button. The click handlers change it, and a list reload recounts it.
     */
    private int selectNumber = 0;
    /**
     * Raised once per request. Each callback keeps its own number and ignores its result if a
     * newer request has started. For example, typing "a" then "ab" sends requests 1 and 2, and a
     * late reply to 1 is dropped.
     */
    private int requestSeq = 0;
    /**
     * Sent as "name" only when not blank, so an empty value asks for the unfiltered list.
     */
    private String searchContent;
    private String selectId;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_fans_list, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        if (getIntent().hasExtra("groupId")) {
            groupId = getIntent().getStringExtra("groupId");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的粉丝");
        znzToolBar.setNavRightText("确定");
        znzToolBar.setOnNavRightClickListener(v -> {
            //确定
            selectId = null;
            for (ContactBean contactBean : dataList) {
                if (contactBean.isSelect()) {
                    // The first selected id starts the string and later ones follow a comma; ids
                    // 7, 9 and 12 give "7,9,12".
                    if (StringUtil.isBlank(selectId)) {
                        selectId = contactBean.getDataId();
                    } else
                        selectId = selectId + "," + contactBean.getDataId();
                }
            }
            // With nothing selected only a toast is shown and no request is made.
            if (StringUtil.isBlank(selectId)) {
                mDataManager.showToast("请选择粉丝");
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("group_id", groupId);
                params.put("ids", selectId);
                mModel.requestUpdateUserListGroup(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        mDataManager.showToast("添加成功");
                        //刷新群组列表，以及群组成员
                        EventBus.getDefault().post(new EventRefresh<>(513));
                        EventBus.getDefault().post(new EventRefresh<>(530));
                        // The screen closes only on success; on failure it stays open with the
                        // selections intact.
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
            }
        });
    }

    @Override
    protected void initializeView() {
        // The layout manager is kept in a field because the index bar scrolls through it.
        rvAnalyst.setLayoutManager(mLayoutManager = new LinearLayoutManager(activity));
        rvAnalyst.addItemDecoration(new FloatingBarItemDecoration(activity, mHeaderList));
        adapter = new ContactListAdapter(activity, dataList, "添加成员");
        etSerachUser.addTextChangedListener(this);
        //预数据
        preOperation();
        rvAnalyst.setAdapter(adapter);
        adapter.setOnContactsBeanClickListener(new ContactListAdapter.OnContactsBeanClickListener() {

            @Override
            public void onContactsBeanClicked(ContactBean contactBean) {
                // Toggling adjusts selectNumber by one so the button label follows the count.
                // Selecting two and then deselecting one shows "确定(1)", and reaching zero restores
                // plain "确定".
                contactBean.setSelect(!contactBean.isSelect());
                adapter.notifyDataSetChanged();
                if (contactBean.isSelect()) {
                    selectNumber++;
                } else selectNumber--;
                if (selectNumber == 0) {
                    znzToolBar.setNavRightText("确定");
                } else
                    znzToolBar.setNavRightText("确定(" + selectNumber + ")");
            }

            @Override
            public void onUserHeaderClicked(ContactBean contactBean) {
                // A tap on the avatar toggles selection exactly like a tap on the row.
                contactBean.setSelect(!contactBean.isSelect());
                adapter.notifyDataSetChanged();
                if (contactBean.isSelect()) {
                    selectNumber++;
                } else selectNumber--;
                if (selectNumber == 0) {
                    znzToolBar.setNavRightText("确定");
                } else
                    znzToolBar.setNavRightText("确定(" + selectNumber + ")");
            }

            @Override
            public void onGroupOptionClicked(ContactBean contactBean) {

            }
        });
        // The index letters are the header values in list order; they are set again after each
        // reload.
        sidebar.setNavigators(new ArrayList<>(mHeaderList.values()));
        sidebar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Headers are scanned in position order, and the first group whose initial equals
                // the touched letter is scrolled to the top. A letter with no group leaves the
                // list where it is.
                for (Integer position : mHeaderList.keySet()) {
                    if (mHeaderList.get(position).equals(s)) {
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                        break;
                    }
                }
            }

            @Override
            public void onTouchingStart(String s) {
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

    /**
     * 联系人列表，内容操作，初次加载
     */
    private void requestUserList() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("type", "1");
        params.put("group_type", "1");
        if (!StringUtil.isBlank(searchContent))
            params.put("name", searchContent);
        final int seq = ++requestSeq;
        mModel.requestUserList(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                if (seq != requestSeq) return;
                // The ids of the current selections are captured before the list is cleared, so
                // they survive a search. For example, with fan 5 selected, a search returning 5
                // and 8 keeps 5 selected and the count at 1. A selected fan missing from the new
                // results drops out of both the count and the confirm ids.
                List<Object> selectedIds = new ArrayList<>();
                for (ContactBean old : dataList)
                    if (old.isSelect()) selectedIds.add(old.getDataId());
                selectNumber = 0;
                dataList.clear();
                List<UserBean> tempFansList = new ArrayList<>();
                tempFansList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), UserBean.class));
                for (UserBean user : tempFansList) {
                    ContactBean contactBean = new ContactBean();
                    // Selection carry-over and the confirm request use dataId, taken from the
                    // user's id, not this id.
                    contactBean.setId(user.getB_user_id());
                    contactBean.setNickname(user.getName());
                    contactBean.setP_post_name(user.getP_post_name());
                    contactBean.setCompany_profile(user.getCompany_profile());
                    contactBean.setLogo(user.getHead_img());
                    contactBean.setCapitalLetter(user.getFrist_pinyin());//首字母，进行分组处理
                    contactBean.setIndustry_name(user.getIndustry_name());
                    contactBean.setOrg_name(user.getOrg_name());
                    contactBean.setType(user.getType());
                    contactBean.setPost_name(user.getPost_name());
                    contactBean.setDataId(user.getId());
                    if (selectedIds.contains(contactBean.getDataId())) {
                        contactBean.setSelect(true);
                        selectNumber++;
                    }
                    dataList.add(contactBean);
                }
                // The label is recomputed from the recount here, not from the click handlers'
                // running total.
                znzToolBar.setNavRightText(selectNumber == 0 ? "确定" : "确定(" + selectNumber + ")");
                // Order matters: headers are rebuilt from the refilled dataList, the sidebar then
                // reads the new headers, and the adapter redraws last.
                preOperation();
                sidebar.setNavigators(new ArrayList<>(mHeaderList.values()));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * 取contacts中信息，使用header高亮显示
     */
    private void preOperation() {
        // Clearing first drops the positions left over from the previous list; an empty list
        // leaves no headers.
        mHeaderList.clear();
        if (dataList.size() == 0) return;
        // A header starts at row 0 and at each row whose initial differs, ignoring case, from the
        // row above. Initials A, A, B, C, C give {0:A, 2:B, 3:C}, and rows with the same initial
        // that are not adjacent get separate headers.
        addHeaderToList(0, dataList.get(0).getInitial());
        for (int i = 1; i < dataList.size(); i++)
            if (!dataList.get(i - 1).getInitial().equalsIgnoreCase(dataList.get(i).getInitial())) {
                addHeaderToList(i, dataList.get(i).getInitial());
            }
    }

    private void addHeaderToList(int i, String initial) {
        mHeaderList.put(i, initial);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the search row click through the generated binder.
        ButterKnife.bind(this);
    }

    /**
     * 点击搜索
     */
    @OnClick(R.id.llSearchUser)
    public void onClick() {
        // The search placeholder row gives way to the edit box, which then gets focus.
        llSearchUser.setVisibility(View.GONE);
        llEditText.setVisibility(View.VISIBLE);
        mDataManager.toggleEditTextFocus(etSerachUser, true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 输入内容变化后，按内容重新搜索
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Both branches reload the list. Blank or whitespace-only input clears searchContent so
        // that the full list returns, while other input is read from the field as the name filter.
        if (!StringUtil.isBlank(s.toString().trim())) {
            searchContent = mDataManager.getValueFromView(etSerachUser);
            requestUserList();
        } else {
            searchContent = "";
            requestUserList();
        }
    }
}
