/*
 * Shows a two-column grid of lives whose subject matches a keyword, and searches again when a new
 * keyword is submitted from the toolbar search field. initializeVariate reads "from" and "keyword"
 * from the intent. The navigation and view steps put the keyword into the search box and the
 * adapter. requestCustomeRefreshObservable builds the query from the same two fields, so a new
 * search only has to update keyword and the adapter before calling resetRefresh.
 */
package com.dorvoza.ui.common.search;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.alibaba.fastjson.JSONArray;
import com.dorvoza.R;
import com.dorvoza.adpater_t.LiveGridAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.model.LiveModel;
import com.znz.compass.znzlibray.base.BaseListActivity;
import com.znz.compass.znzlibray.utils.StringUtil;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * "More" results of one search section: the roadshows ("from" = "路演") or phone meetings
 * ("会议") whose subject matches "keyword", in a two-column grid. The keyword can be changed in
 * the search bar.
 */
public class SearchLiveAct extends BaseListActivity<LiveModel, LiveBean> {
    private String from;
    private String keyword;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_with_title, 2};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        // When the extra is missing, from falls back to "路演". Any value other than "会议" is then
        // handled as a roadshow and requests type "2".
        from = getIntent().hasExtra("from") ? getIntent().getStringExtra("from") : "路演";
        keyword = getIntent().getStringExtra("keyword");
    }

    @Override
    protected void initializeNavigation() {
        znzToolBar.setSearchHint(from.equals("会议") ? "搜索电话会议" : "搜索路演");
        znzToolBar.getSerachEditText().setText(keyword);
        znzToolBar.getSerachEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        znzToolBar.getSerachEditText().setOnEditorActionListener((v, actionId, event) -> {
            // Search and Done IME actions are accepted, and so is a hardware Enter, but only on
            // key-down, so one Enter press does not start two searches.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                String text = v.getText().toString().trim();
                // Blank input only shows a toast, so the previous keyword and its results stay in
                // place.
                if (StringUtil.isBlank(text)) {
                    mDataManager.showToast("请输入关键字");
                } else {
                    keyword = text;
                    ((LiveGridAdapter) adapter).setKeyword(keyword);
                    resetRefresh();
                }
                // Returning true consumes a handled action. Any other action returns false and is
                // left to the default editor handling.
                return true;
            }
            return false;
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(activity, 2);
    }

    @Override
    protected void initializeView() {
        adapter = new LiveGridAdapter(dataList);
        // A blank keyword is not passed to the adapter, so it keeps its default state.
        if (!StringUtil.isBlank(keyword)) {
            ((LiveGridAdapter) adapter).setKeyword(keyword);
        }
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        params.put("q_t", "2");
        // "会议" requests type "3"; every other from value requests type "2".
        params.put("type", from.equals("会议") ? "3" : "2");
        // A null keyword is sent as an empty subject rather than left out.
        params.put("subject", keyword == null ? "" : keyword);
        params.put("user_id", mDataManager.readTempData("user_id"));
        return mModel.requestLiveList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSONArray.parseArray(response, LiveBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }
}
