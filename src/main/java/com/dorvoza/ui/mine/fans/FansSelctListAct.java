/*
 * Screen that lists the current user's fans, groups them under the first letter of each name's
 * pinyin, and sends the checked ones to a group named by the starting intent. initializeVariate
 * reads the extras, and initializeView wires the adapter to dataList and the header decoration to
 * mHeaderList. loadDataFromServer then fills those same two collections in place and triggers a
 * redraw. The toolbar's confirm button joins the ids of the checked fans and submits them, then
 * closes the screen on success.
 */
package com.dorvoza.ui.mine.fans;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adpater_t.UserSelectListAdapter;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.utils.UserComparator;
import com.dorvoza.utils.pinyin.PinyinUtils;
import com.dorvoza.views.contact.common.FloatingBarItemDecoration;
import com.dorvoza.views.contact.common.IndexBar;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FansSelctListAct extends BaseActivity<UserModel> {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvDefault)
    TextView tvDefault;
    @Bind(R.id.rvRefresh)
    RecyclerView rvRefresh;
    @Bind(R.id.indexBar)
    IndexBar indexBar;
    @Bind(R.id.tvGroup)
    TextView tvGroup;

    private UserSelectListAdapter adapter;
    private String from;
    private String groupIdFrom;
    /**
     * Maps the adapter position of the first user in each letter group to that letter.
     * LinkedHashMap keeps insertion order, which is the order passed to the index bar. The header
     * decoration holds this map by reference, so it is filled in place and never reassigned.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<Integer, String>();
    /**
     * The adapter holds this list by reference, and the submit handler reads each bean's checked
     * state from it.
     */
    private List<UserBean> dataList = new ArrayList<>();
    private List<UserBean> selectList = new ArrayList<>();
    private View mLetterHintView;
    private PopupWindow mOperationInfoDialog;
    private String selectId;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_fans_group_list, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        // Both extras are optional here: from is used only in the title, and groupIdFrom is used
        // only as the group_id sent on submit.
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
        if (getIntent().hasExtra("groupIdFrom")) {
            groupIdFrom = getIntent().getStringExtra("groupIdFrom");
        }
    }

    @Override
    protected void initializeNavigation() {
        tvGroup.setText("粉丝");
        mDataManager.setViewVisibility(tvDefault, true);
        setTitleName("添加" + from);
        znzToolBar.setNavRightText("确定");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectList.clear();
                selectId = null;
                // Joins the ids of checked fans with commas, in list order; for example, checked
                // ids 3 and 7 give "3,7". selectId is reset first so that repeated taps do not
                // append to an earlier result.
                for (UserBean userBean : dataList) {
                    if (userBean.isChecked()) {
                        if (StringUtil.isBlank(selectId)) {
                            selectId = userBean.getId();
                        } else {
                            selectId += ("," + userBean.getId());
                        }
                    }
                }
                // With nothing checked, a toast asks the user to choose a fan and no request is
                // sent.
                if (StringUtil.isBlank(selectId)) {
                    mDataManager.showToast("请选择要添加的粉丝");
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("group_id", groupIdFrom);
                    params.put("ids", selectId);
                    mModel.requestUpdateUserListGroup(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // On success it shows a toast, posts two EventRefresh events with
                            // different codes on the default EventBus, and then closes the screen.
                            mDataManager.showToast("添加成功");
                            EventBus.getDefault().post(new EventRefresh<>(513));
                            EventBus.getDefault().post(new EventRefresh<>(530));
                            finish();
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initializeView() {
        adapter = new UserSelectListAdapter(dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvRefresh.setLayoutManager(linearLayoutManager);
        rvRefresh.addItemDecoration(new FloatingBarItemDecoration(activity, mHeaderList));
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // Requests the current user's fan list with fixed type and group_type values; user_id is
        // read from temp data kept by the data manager.
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("type", "1");
        params.put("group_type", "1");
        mModel.requestUserList(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing and refilling keeps the same list instance the adapter holds, so the
                // adapter sees the new data.
                dataList.clear();
                dataList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), UserBean.class));
                for (UserBean userBean : dataList) {
                    // Each user's section tag is the first character of the pinyin of their name,
                    // or "#" when that pinyin is blank; for example, a pinyin starting with Z
                    // gives the tag Z.
                    String pin = PinyinUtils.toPinyinString(userBean.getName(), 6);
                    if (!StringUtil.isBlank(pin)) {
                        userBean.setFrist_pinyin(pin.substring(0, 1));
                    } else {
                        userBean.setFrist_pinyin("#");
                    }
                }
                // The sort must come before the header pass, because the positions recorded there
                // are positions in the sorted list.
                Collections.sort(dataList, new UserComparator());
                // Records the first position of each distinct tag; for example, tags A, A, B, #
                // give {0:A, 2:B, 3:#}. The decoration receives these positions through the shared
                // map.
                for (int i = 0; i < dataList.size(); i++) {
                    String tag = dataList.get(i).getFrist_pinyin();
                    if (!mHeaderList.containsValue(tag))
                        mHeaderList.put(i, tag);
                }
                indexBar.setNavigators(new ArrayList<>(mHeaderList.values()));

                // The adapter is notified only after the list, headers and index bar are all
                // updated, so the redraw sees consistent data.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * 显示悬浮字母弹出框
     */
    private void showLetterHintDialog(String s) {
        // The popup and its view are built once, on first use, and then reused; later calls only
        // change the letter text.
        if (mOperationInfoDialog == null) {
            mLetterHintView = getLayoutInflater().inflate(R.layout.contact_dialog_letter_hint, null);
            mOperationInfoDialog = new PopupWindow(mLetterHintView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        ((TextView) mLetterHintView.findViewById(R.id.dialog_letter_hint_textview)).setText(s);
        // Showing the popup is queued on the decor view instead of done directly, so it runs on a
        // later pass of the UI thread's message queue; the popup is centred over the content root.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // 根布局的id是@android:id/content
                mOperationInfoDialog.showAtLocation((View) activity.getWindow().getDecorView().
                                findViewById(android.R.id.content),
                        Gravity.CENTER, 0, 0);
            }
        });
    }

    /**
     * 隐藏悬浮字母弹出框
     */
    private void hideLetterHintDialog() {
        // Requires showLetterHintDialog to have run first, because mOperationInfoDialog is created
        // there and is null until then.
        mOperationInfoDialog.dismiss();
    }
}
