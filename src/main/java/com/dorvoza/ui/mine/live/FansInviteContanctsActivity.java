/*
 * Lets the user pick phone contacts and invite them by SMS. loadDataFromServer reads the device
 * contacts into dataList and sorts them. It then builds a position-to-letter header map, which the
 * sticky item decoration and the side index bar share, and refreshes the adapter. Tapping a row
 * toggles its selection and keeps selectNumber and the toolbar counter in step. The toolbar's
 * right button joins the selected numbers and, once SEND_SMS is granted, opens the SMS composer
 * addressed to them.
 */
package com.dorvoza.ui.mine.live;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.dorvoza.R;
import com.dorvoza.model.UserModel;
import com.dorvoza.views.contact.ContactBean;
import com.dorvoza.views.contact.ContactListAdapter;
import com.dorvoza.views.contact.common.FloatingBarItemDecoration;
import com.dorvoza.views.contact.common.IndexBar;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.ZnzLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FansInviteContanctsActivity extends BaseActivity<UserModel> {
    @Bind(R.id.rvAnalyst)
    RecyclerView rvAnalyst;
    @Bind(R.id.sidebar)
    IndexBar sidebar;
    @Bind(R.id.rlAnalyst)
    RelativeLayout rlAnalyst;
    private LinearLayoutManager mLayoutManager;
    /**
     * Maps the adapter position where each initial first appears to that initial. The same
     * instance is handed to the item decoration, so preOperation clears and refills it in place
     * rather than replacing it.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    private PopupWindow mOperationInfoDialog;
    private View mLetterHintView;
    private String searchContent, groupId, selectId;
    private ArrayList<ContactBean> dataList = new ArrayList<>();
    private ContactListAdapter adapter;
    /**
     * Count of selected contacts, moved by one on every toggle made through the two click
     * callbacks.
     */
    private int selectNumber = 0;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_fans_contacts_list, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        if (getIntent().hasExtra("groupId"))
            this.groupId = getIntent().getStringExtra("groupId");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("邀请好友");
        znzToolBar.setNavRightText("邀请");
        znzToolBar.setOnNavRightClickListener(view -> {
            // Rebuilt from scratch on each press so deselected contacts drop out. Selected numbers
            // are joined with semicolons, e.g. 123 and 456 give 123;456, which becomes the URI
            // smsto:123;456.
            selectId = null;
            for (ContactBean bean : dataList) {
                if (bean.isSelect()) {
                    if (StringUtil.isBlank(selectId))
                        selectId = bean.getPhone_number();
                    else selectId = selectId + ";" + bean.getPhone_number();
                }
            }
            if (StringUtil.isBlank(selectId))
                mDataManager.showToast("请选择邀请的好友");
            else {
                ZnzLog.e("selectId---->" + selectId);
                RxPermissions rxPermissions = new RxPermissions(activity);
                // The composer opens only when the permission is granted. On denial, a
                // non-cancelable dialog offers to open the app's permission settings instead.
                rxPermissions.request(Manifest.permission.SEND_SMS).subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + selectId));
                        intent.putExtra("sms_body", "我在投研社，邀请您进来");
                        startActivity(intent);
                    } else {
                        new AlertDialog.Builder(activity)
                                .setTitle("权限申请")
                                .setMessage("该操作需要发送短信权限，请在设置中打开该应用的发送短信权限")
                                .setCancelable(false)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("去设置", (dialog, which) -> mDataManager.openSettingPermissions(activity))
                                .show();
                    }
                });
            }
        });
    }

    @Override
    protected void initializeView() {
        rvAnalyst.setLayoutManager(mLayoutManager = new LinearLayoutManager(activity));
        rvAnalyst.addItemDecoration(new FloatingBarItemDecoration(activity, mHeaderList));
        adapter = new ContactListAdapter(activity, dataList, "邀请好友");
        rvAnalyst.setAdapter(adapter);
        adapter.setOnContactsBeanClickListener(new ContactListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(ContactBean bean) {
                // Toggle first, then adjust the count from the new state, so a select adds one and
                // a deselect subtracts one. Zero restores the plain invite label; otherwise, e.g.,
                // three selections show 邀请(3).
                bean.setSelect(!bean.isSelect());
                adapter.notifyDataSetChanged();
                if (bean.isSelect()) selectNumber++;
                else selectNumber--;
                if (selectNumber == 0)
                    znzToolBar.setNavRightText("邀请");
                else znzToolBar.setNavRightText("邀请(" + selectNumber + ")");
            }

            @Override
            public void onUserHeaderClicked(ContactBean bean) {
                // Tapping the avatar has the same effect as tapping the row.
                bean.setSelect(!bean.isSelect());
                adapter.notifyDataSetChanged();
                if (bean.isSelect()) selectNumber++;
                else selectNumber--;
                if (selectNumber == 0)
                    znzToolBar.setNavRightText("邀请");
                else znzToolBar.setNavRightText("邀请(" + selectNumber + ")");
            }

            @Override
            public void onGroupOptionClicked(ContactBean bean) {

            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        //1.获得ContentResolver
        Uri uri = ContactsContract.Data.CONTENT_URI;
        // Despite the method name, data comes from the local contacts provider, not a server. Each
        // ContactsContract.Data row is a single data item, so one contact can yield several
        // entries.
        ContentResolver resolver = context.getContentResolver();
        //2.利用ContentResolver的query方法查询通讯录数据,返回Cursor
        Cursor cursorUser = resolver.query(uri,
                new String[]{
                        "_id",
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Photo.PHOTO_URI,
                        ContactsContract.Contacts.SORT_KEY_PRIMARY,
                },
                null, null, null);
        //3.通过Cursor获得数据
        while (cursorUser.moveToNext()) {
            // Columns are read by index, so they must stay in projection order: id, display name,
            // number, photo URI, sort key.
            int id = cursorUser.getInt(0);
            String name = cursorUser.getString(1);
            String number = cursorUser.getString(2);
            String headImg = cursorUser.getString(3);
            String sort = cursorUser.getString(4);
            // Only numbers made purely of digits are kept; a number stored with spaces, dashes or
            // a leading + is skipped.
            if (isNumeric(number)) {
                ContactBean contactBean = new ContactBean();
                contactBean.setId(id + "");
                contactBean.setNickname(name);
                contactBean.setPhone_number(number);
                contactBean.setLogo(headImg);
                contactBean.setCapitalLetter(sort);
                dataList.add(contactBean);
            }
        }
        cursorUser.close();
        //对数据进行排序
        Collections.sort(dataList, (o1, o2) -> o1.getInitial().compareTo(o2.getInitial()));
        // preOperation compares neighbouring items, so it must run after the sort; headers come
        // out right only when equal initials sit next to each other.
        preOperation();
        // The index bar lists the header letters in first-appearance order because mHeaderList is
        // a LinkedHashMap.
        sidebar.setNavigators(new ArrayList<>(mHeaderList.values()));
        sidebar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                showLetterHintDialog(s);
                // Scrolls to the first position whose header equals the touched letter; a letter
                // with no header leaves the list where it is.
                for (Integer position : mHeaderList.keySet()) {
                    if (mHeaderList.get(position).equals(s)) {
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                        break;
                    }
                }
            }

            @Override
            public void onTouchingStart(String s) {
                showLetterHintDialog(s);
            }

            @Override
            public void onTouchingEnd(String s) {
                hideLetterHintDialog();
            }
        });
        // Refresh only after the list is filled and sorted, so the rows and the decoration headers
        // agree.
        adapter.notifyDataSetChanged();
    }

    public boolean isNumeric(String str) {
        // Returns false for blank input. Otherwise the whole string must consist of digits, e.g.
        // 13800000000 gives true and 138-0000 gives false.
        boolean b = false;
        if (!StringUtil.isBlank(str)) {
            Pattern pattern = Pattern.compile("[0-9]*"); // 数字类型
            Matcher isNum = pattern.matcher(str);// matcher是全匹配
            if (isNum.matches())
                b = true;
        }
        return b;
    }

    private void preOperation() {
        mHeaderList.clear();
        // Example: initials A, A, B, C give headers {0:A, 2:B, 3:C}, and an empty list leaves the
        // map empty. The comparison ignores case, so a lowercase initial after the same uppercase
        // one starts no new header.
        if (dataList.size() != 0) {
            addHeaderToList(0, dataList.get(0).getInitial());
            for (int i = 1; i < dataList.size(); i++) {
                if (!dataList.get(i - 1).getInitial().equalsIgnoreCase(dataList.get(i).getInitial())) {
                    addHeaderToList(i, dataList.get(i).getInitial());
                }
            }
        }
    }

    private void addHeaderToList(int index, String header) {
        mHeaderList.put(index, header);
    }

    //弹出首字母提示
    private void showLetterHintDialog(String s) {
        // The popup and its view are built on the first call and reused for every later letter.
        if (mOperationInfoDialog == null) {
            mLetterHintView = getLayoutInflater().inflate(R.layout.contact_dialog_letter_hint, null);
            mOperationInfoDialog = new PopupWindow(mLetterHintView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        //设置文本提示内容
        TextView textView = (TextView) mLetterHintView.findViewById(R.id.dialog_letter_hint_textview);
        // Only the text changes between calls. Showing is posted to the decor view's message queue
        // and centered over the content view.
        textView.setText(s);
        //在中央显示
        getWindow().getDecorView().post(() -> mOperationInfoDialog
                .showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content),
                        Gravity.CENTER, 0, 0));
    }

    //隐藏提示
    private void hideLetterHintDialog() {
        // Requires showLetterHintDialog to have run first, since the popup exists only after that.
        mOperationInfoDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @Bind fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }
}
