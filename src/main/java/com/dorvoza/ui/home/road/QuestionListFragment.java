/*
 * Lists questions about one live item in two groups, the user's own and everyone else's, and lets
 * the user post a question on three screens. The newInstance factories store either a LiveBean or
 * an id with an optional type as arguments, and initializeVariate reads them back.
 * requestCustomeRefreshObservable builds the query from the bean's state or from type.
 * onRefreshSuccess turns the two arrays in responseJson into section headers and typed rows for
 * MultiCommonAdapter. Posting a question posts EventList 1281, which this fragment's own
 * subscriber turns into a reload.
 */
package com.dorvoza.ui.home.road;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.MultiCommonAdapter;
import com.dorvoza.bean.BaseMultiBean;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.QuestionBean;
import com.dorvoza.event.EventList;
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

public class QuestionListFragment extends BaseListFragment<LiveModel, BaseMultiBean> {

    /**
     * Live id sent as live_id both when listing and when posting a question.
     */
    private String id;
    /**
     * Screen label. It decides whether the question box appears and, when there is no liveBean,
     * which t value the query sends.
     */
    private String type;

    public static QuestionListFragment newInstance(LiveBean liveBean) {
        Bundle args = new Bundle();
        args.putSerializable("liveBean", liveBean);
        QuestionListFragment fragment = new QuestionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static QuestionListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        QuestionListFragment fragment = new QuestionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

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
            // The bean's id is read last, so a bean passed through the first factory overrides any
            // id argument.
            liveBean = (LiveBean) getArguments().getSerializable("liveBean");
            if (liveBean != null) {
                id = liveBean.getId();
            }
        }
    }

    /**
     * Notes header. It is inflated on every view setup but attached only when the bean has
     * non-blank notes.
     */
    private View header;
    private TextView tvNote;

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        header = View.inflate(activity, R.layout.header_notes, null);
        adapter = new MultiCommonAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        if (liveBean != null && !StringUtil.isBlank(liveBean.getNotes())) {
            adapter.addHeaderView(header);
            tvNote = bindViewById(header, R.id.tvNote);
            mDataManager.setValueToView(tvNote, liveBean.getNotes());
        }
        // The question row is shown and the send action handled only for 直播详情, 直播报名 and 我的直播. For
        // any other or missing type, llComment keeps the visibility set by the layout.
        if (!StringUtil.isBlank(type) && (type.equals("直播详情") || type.equals("直播报名") || type.equals("我的直播"))) {
            llComment.setVisibility(View.VISIBLE);
            etComment.setOnEditorActionListener((v, actionId, event) -> {
                // Only the IME send action is handled. Empty input shows a toast and sends
                // nothing.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (StringUtil.isBlank(mDataManager.getValueFromView(etComment))) {
                        mDataManager.showToast("请输入问题");
                    } else {
                        // A new map is built here, separate from the list's params, holding just
                        // the user, the live id and the typed question.
                        Map<String, String> params = new HashMap<>();
                        params.put("user_id", mDataManager.readTempData("user_id"));
                        params.put("live_id", id);
                        params.put("questions", mDataManager.getValueFromView(etComment));
                        mModel.requestAddQuestion(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("提问成功");
                                etComment.setText("");
                                PopupWindowManager.getInstance(context).hidePopupWindow();
                                EventBus.getDefault().post(new EventList<>(1281));
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default handling for
                // the action still runs.
                return false;
            });
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    /**
     * Live item from the arguments. When present, its state and notes decide the query, the header
     * and the row type of other users' questions.
     */
    private LiveBean liveBean;

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // With a bean, state 3 adds state=2 and no t. Without a bean, t is 1 only for type 我的直播
        // and 2 otherwise, including a blank type.
        if (liveBean != null) {
            if (liveBean.getState().equals("3")) {
                params.put("state", "2");
            }
        } else {
            if (StringUtil.isBlank(type)) {
                params.put("t", "2");
            }else if (type.equals("我的直播")) {
                params.put("t", "1");
            }else{
                params.put("t", "2");
            }
        }
        params.put("live_id", id);
        params.put("user_id", mDataManager.readTempData("user_id"));

        return mModel.requestLiveQuestionList(params);
    }

    /**
     * Reads both arrays from responseJson, not from response, and parses each one twice: once to
     * test for emptiness and once to add rows. A blank or empty array adds neither a header nor
     * rows. For example, an empty me_question with three other questions yields the 全部问题 header
     * and three rows.
     */
    @Override
    protected void onRefreshSuccess(String response) {
        // me_question 这个是我提的问题
        // unme_or_all_question 这是公众的问题
        if (!StringUtil.isBlank(responseJson.getString("me_question")) && !JSONArray.parseArray(responseJson.getString("me_question"), QuestionBean.class).isEmpty()) {
            // Type-0 section headers are added only when currentAction is 1. On any other action,
            // rows are appended with no heading.
            if (currentAction == 1) {
                dataList.add(new BaseMultiBean(0, "我的提问"));
            }
            for (QuestionBean bean : JSONArray.parseArray(responseJson.getString("me_question"), QuestionBean.class)) {
                dataList.add(new BaseMultiBean(7, bean));
            }
        }
        if (!StringUtil.isBlank(responseJson.getString("unme_or_all_question")) && !JSONArray.parseArray(responseJson.getString("unme_or_all_question"), QuestionBean.class).isEmpty()) {
            if (currentAction == 1) {
                dataList.add(new BaseMultiBean(0, "全部问题"));
            }
            for (QuestionBean bean : JSONArray.parseArray(responseJson.getString("unme_or_all_question"), QuestionBean.class)) {
                // Other users' questions become type-16 rows when the bean's state is 3.
                // Otherwise, and whenever there is no bean, they become type-7 rows like the
                // user's own questions.
                if (liveBean != null) {
                    if (liveBean.getState().equals("3")) {
                        dataList.add(new BaseMultiBean(16, bean));
                    }else {
                        dataList.add(new BaseMultiBean(7, bean));
                    }
                }else {
                    dataList.add(new BaseMultiBean(7, bean));
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keep the 1281 and 1286 refresh events
        // flowing only while the fragment exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventList event) {
        // Flag 1281 reloads the list. Flag 1286 reloads and also scrolls back to the first row.
        if (event.getFlag() == 1281) {
            resetRefresh();
        }
        if (event.getFlag() == 1286) {
            resetRefresh();
            rvRefresh.scrollToPosition(0);
        }
    }

    @Bind(R.id.etComment)
    EditText etComment;
    @Bind(R.id.llComment)
    LinearLayout llComment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds etComment and llComment from the view the base class builds. onDestroyView unbinds
        // them, setting both to null until the view is created again.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
