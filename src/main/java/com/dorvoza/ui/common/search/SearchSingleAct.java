/*
 * Hosts one search-result fragment chosen by the "from" extra and drives it from the toolbar's
 * search box. "from" also serves as the search hint, and "keyword" prefills the box and is passed
 * to the fragment. When the user submits, non-blank trimmed text is posted on the event bus as an
 * EventRefresh with flag 585, instead of being handed to the fragment directly.
 */
package com.dorvoza.ui.common.search;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dorvoza.R;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.ui.home.read.ReadListFrag;
import com.dorvoza.ui.user.UserListFragment;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.FragmentUtil;
import com.znz.compass.znzlibray.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * from:从哪里来，区分页面
 */
public class SearchSingleAct extends BaseActivity {

    private String from;
    private String keyword;
    private Fragment fragment;
    private String searchContent;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_activity_with_fragment, 2};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("from")) from = getIntent().getStringExtra("from");
        if (getIntent().hasExtra("keyword")) keyword = getIntent().getStringExtra("keyword");
    }

    @Override
    protected void initializeNavigation() {
        znzToolBar.setSearchHint(from);
        znzToolBar.getSerachEditText().setText(keyword);
    }

    @Override
    protected void initializeView() {
        // Only "荐读" and "用户" create a fragment; any other value leaves fragment null when it is
        // added, and a null from throws NullPointerException in the switch.
        switch (from) {
            case "荐读":
                fragment = ReadListFrag.newInstance("搜索", keyword);
                break;
            case "用户":
                fragment = UserListFragment.newInstance("搜索", keyword);
                break;
        }
        FragmentUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.container);

        znzToolBar.getSerachEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        znzToolBar.getSerachEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of three IME actions, or an Enter key-down, counts as a submit; the null
                // check is needed because editor actions can arrive without a KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService
                            (INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard's state rather than forcing it hidden.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    searchContent = v.getText().toString().trim();
                    // Blank input only shows a toast, and nothing is posted.
                    if (!StringUtil.isBlank(searchContent)) {
                        EventBus.getDefault().post(new EventRefresh<>(585, searchContent));
                    } else {
                        mDataManager.showToast("请输入关键字");
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }
}
