/*
 * Turns the keyboard's search key into a search: the keyword is trimmed and checked, the keyboard
 * hidden, then the keyword is handed to the result fragment. The first search creates the fragment
 * with the keyword and the type read in initializeVariate; later ones reuse it and send the
 * keyword as an event, so the fragment field decides which path runs. Nothing is loaded until a
 * search starts.
 */
package com.dorvoza.ui.common.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dorvoza.R;
import com.dorvoza.event.EventRefresh;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The global search. The caller saves the temp data "SearchType" (the section it comes from;
 * SearchResultListFragment reads it for its result title) and may pass "type" (a user-list type).
 * The first search shows SearchResultListFragment with the keyword; later searches re-run it
 * through EventRefresh 512.
 */
public class SearchCommonActivity extends BaseActivity {
    /**
     * The "type" extra, when present, takes the place of the saved SearchType, so a caller can
     * narrow the search to one user list.
     */
    private String type;
    /**
     * Null until the first search; after that it marks that the results screen exists, and later
     * searches go through the event.
     */
    private SearchResultListFragment fragment;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_activity_with_fragment, 2};
    }

    @Override
    protected void initializeVariate() {
        type = getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : mDataManager.readTempData("SearchType");
    }

    @Override
    protected void initializeNavigation() {
        znzToolBar.setSearchHint("请输入关键字");
        znzToolBar.setSearchRightText("取消");
        znzToolBar.setOnSearchRightClickListener(v -> finish());
    }

    @Override
    protected void initializeView() {
        EditText etSearch = znzToolBar.getSerachEditText();
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts to the search or done action, or to an enter key on key down only, so one
            // enter press does not search twice.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                // Trimmed first, so a keyword of only spaces counts as blank and is refused.
                search(v.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    private void search(String keyword) {
        if (StringUtil.isBlank(keyword)) {
            mDataManager.showToast("请输入关键字");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hiding the keyboard needs a focused view's window token; with nothing focused the
        // keyboard is left as it is.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        if (fragment == null) {
            fragment = SearchResultListFragment.newinstance(keyword, type);
            // commitAllowingStateLoss lets the swap go through even after the state was saved, at
            // the cost of it not being restored with that state.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        } else {
            // The event carries only the keyword; the fragment keeps the type it was created with.
            EventBus.getDefault().post(new EventRefresh<>(512, keyword));
        }
    }

    @Override
    protected void loadDataFromServer() {
    }
}
