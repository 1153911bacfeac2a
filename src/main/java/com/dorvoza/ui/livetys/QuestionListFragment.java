/*
 * Shows the questions asked in one live session and lets a logged-in user post a new one,
 * optionally anonymously. The live id comes either from a serialized LiveBean or from plain id and
 * type arguments, and which of these is present decides the query flags of the refresh request
 * and, for the LiveBean case, the row type used for other users' questions. Refresh responses are
 * flattened into one MultiBean list of section titles and question rows for MultiAdapter. After a
 * successful post the fragment posts an EventList with flag 1281 on EventBus, and its own
 * subscriber turns that flag into a refresh.
 */
package com.dorvoza.ui.livetys;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adpater_t.MultiAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.MultiBean;
import com.dorvoza.bean.QuestionBean;
import com.dorvoza.event.EventList;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.LiveModel;
import com.dorvoza.utils.PopupWindowManager;
import com.znz.compass.znzlibray.base.BaseListFragment;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class QuestionListFragment extends BaseListFragment<LiveModel, MultiBean> {

    @Bind(R.id.etComment)
    EditText etComment;
    @Bind(R.id.llComment)
    LinearLayout llComment;
    @Bind(R.id.cbAnonymous)
    CheckBox cbAnonymous;

    /**
     * Live id sent with both the list query and new questions; taken from the LiveBean when one
     * was passed, overriding the id argument.
     */
    private String id;
    /**
     * Read only when no LiveBean was given, where it is compared against a fixed label to pick the
     * t query value.
     */
    private String type;
    /**
     * Sent as is_anonymous: "1" while the checkbox is checked, "2" otherwise, and "2" before the
     * box is ever touched.
     */
    private String isAnonymous = "2";
    private View header;
    private TextView tvNote;
    private LiveBean liveBean;    //前一个界面带过来的数据

    /**
     * Builds an instance keyed by a full LiveBean, which also supplies the notes header and the
     * state checks used on refresh.
     */
    public static QuestionListFragment newInstance(LiveBean liveBean) {
        Bundle args = new Bundle();
        args.putSerializable("liveBean", liveBean);
        QuestionListFragment fragment = new QuestionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds an instance from a bare id and type, which gives no notes header and no state-based
     * row choice.
     */
    public static QuestionListFragment newInstance(String id, String type) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        QuestionListFragment fragment = new QuestionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_question_list};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            type = getArguments().getString("type");
            liveBean = (LiveBean) getArguments().getSerializable("liveBean");
            // With both an id argument and a LiveBean present, the bean's id is the one kept.
            if (liveBean != null) {
                id = liveBean.getId();
            }
        }
    }

    @Override
    protected void initializeNavigation() {
        setNoLoadMore();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The notes header is always inflated but attached only when the LiveBean carries
        // non-blank notes.
        header = View.inflate(activity, R.layout.header_notes, null);
        adapter = new MultiAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        if (liveBean != null) {
            if (!StringUtil.isBlank(liveBean.getNotes())) {
                adapter.addHeaderView(header);
                tvNote = (TextView) bindViewById(header, R.id.tvNote);
                mDataManager.setValueToView(tvNote, liveBean.getNotes());
            }
        }

        // Posting happens on the keyboard's send action; guests get a reminder toast and blank
        // input is rejected before any request is made.
        etComment.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else {
                    if (StringUtil.isBlank(mDataManager.getValueFromView(etComment))) {
                        mDataManager.showToast("请输入提问");
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put("user_id", mDataManager.readTempData("user_id"));
                        params.put("live_id", id);
                        params.put("is_anonymous", isAnonymous);
                        params.put("questions", mDataManager.getValueFromView(etComment));
                        // On success the input is cleared, the popup is hidden and flag 1281 is
                        // posted, which this fragment's onMessageEvent turns into a refresh;
                        // onFail adds nothing beyond the base listener.
                        mModel.requestAddQuestion(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("提问成功");
                                etComment.setText("");
                                PopupWindowManager.getInstance(context).hidePopupWindow();
                                EventBus.getDefault().post(new EventList(1281));
                            }
                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }
                }
            }
            // Returning false leaves the editor action unconsumed, so default handling of the send
            // action still runs.
            return false;
        });

        cbAnonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAnonymous = "1";
                } else {
                    isAnonymous = "2";
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    /**
     * Fills the shared params map before the request: with a LiveBean, state "2" is added only
     * when the bean's state is "3" and no t key is set; without one, t is "1" for the type label
     * shown and "2" otherwise, including a null or blank type. live_id and user_id are added in
     * every case.
     */
    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        if (liveBean != null) {
            if (liveBean.getState().equals("3")) {
                params.put("state", "2");
            }
        } else {
            if (StringUtil.isBlank(type)) {
                params.put("t", "2");
            } else {
                if (type.equals("我的直播")) {
                    params.put("t", "1");
                } else {
                    params.put("t", "2");
                }
            }
        }
        params.put("live_id", id);
        params.put("user_id", mDataManager.readTempData("user_id"));
        return mModel.requestLiveQuestionList(params);
    }

    /**
     * Reads both question arrays from responseJson, not from the response argument. Each array is
     * parsed once to test for emptiness and again to build rows, so an absent, blank or empty
     * array adds nothing, not even its title.
     */
    @Override
    protected void onRefreshSuccess(String response) {
        if (!StringUtil.isBlank(responseJson.getString("me_question")) &&
                !JSONArray.parseArray(responseJson.getString("me_question"), QuestionBean.class).isEmpty()) {
            // Section titles (row type 0) are added only when currentAction is 1; with any other
            // action only question rows are appended.
            if (currentAction == 1) {
                dataList.add(new MultiBean(0, "我的提问"));
            }
            for (QuestionBean bean : JSONArray.parseArray(responseJson.getString("me_question"), QuestionBean.class)) {
                dataList.add(new MultiBean(7, bean));
            }
        }

        if (!StringUtil.isBlank(responseJson.getString("unme_or_all_question")) &&
                !JSONArray.parseArray(responseJson.getString("unme_or_all_question"), QuestionBean.class).isEmpty()) {
            if (currentAction == 1) {
                dataList.add(new MultiBean(0, "其他提问"));
            }
            for (QuestionBean bean : JSONArray.parseArray(responseJson.getString("unme_or_all_question"), QuestionBean.class)) {
                // Other users' questions become row type 16 only for a LiveBean whose state is
                // "3", the same state that adds state=2 to the query; every other case uses type
                // 7. Example with currentAction 1, two own questions, one other and state "2":
                // title, 7, 7, title, 7.
                if (liveBean != null) {
                    if (liveBean.getState().equals("3")) {
                        dataList.add(new MultiBean(16, bean));
                    } else {
                        dataList.add(new MultiBean(7, bean));
                    }
                } else {
                    dataList.add(new MultiBean(7, bean));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }

    /**
     * Event registration spans onCreate to onDestroy, a wider window than the view bindings made
     * in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Flag 1281 is the one this fragment posts after asking a question; 1286 also refreshes and
     * additionally scrolls the list back to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventList eventList) {
        if (eventList.getFlag() == 1281) {    //发提问
            resetRefresh();
        }
        if (eventList.getFlag() == 1286) {
            resetRefresh();
            rvRefresh.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventRefresh) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by the base class, which must contain etComment,
        // llComment and cbAnonymous; onDestroyView releases them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
