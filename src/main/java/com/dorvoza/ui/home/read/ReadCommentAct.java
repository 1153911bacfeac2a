/*
 * This screen shows the comment list for one reading item and lets the user post either a
 * top-level comment or a reply to an existing one. Intent extras supply the item id, author id and
 * starting comment count. The list is loaded through the inherited refresh flow using
 * requestReadRecommendList. Tapping a row or a row's comment area switches the editor into reply
 * mode. The editor's send action posts the comment, updates the count and refreshes the list. A
 * layout listener on the container watches the soft keyboard and leaves reply mode when it closes
 * with an empty editor.
 */
package com.dorvoza.ui.home.read;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adpater_t.ReadCommentAdapter;
import com.dorvoza.bean.ReadCommentBean;
import com.dorvoza.event.EventList;
import com.dorvoza.model.UserModel;
import com.znz.compass.znzlibray.base.BaseListActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.ZnzLog;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 精读评论
 */
public class ReadCommentAct extends BaseListActivity<UserModel, ReadCommentBean> implements View.OnLayoutChangeListener {
    @Bind(R.id.tvCommentCount)
    TextView tvCommentCount;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etComment)
    EditText etComment;
    @Bind(R.id.ivSend)
    ImageView ivSend;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    /**
     * id is sent both as fk_id for posting and as the filter for loading, and it is the key posted
     * in EventList.
     */
    private String id;
    /**
     * autherId becomes b_user_id for top-level comments only.
     */
    private String autherId;
    private String from;
    /**
     * favCount holds the displayed comment count: the server's value after a refresh, or the
     * updated value after a local post.
     */
    private String favCount;
    private boolean isSecondComment;//是否是二级评论，默认false，说明是一级评论
    /**
     * parentId and parentUserId are filled only in reply mode and reset to empty strings when
     * reply mode ends.
     */
    private String parentId;
    private String parentUserId;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_comment, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        // Each extra is read only if present, so a missing one leaves its field null.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("autherId")) {
            autherId = getIntent().getStringExtra("autherId");
        }
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }
        if (getIntent().hasExtra("favCount")) {
            favCount = getIntent().getStringExtra("favCount");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("评论");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter shares dataList, so onRefreshSuccess can append to the list and just call
        // notifyDataSetChanged.
        adapter = new ReadCommentAdapter(dataList);
        rvRefresh.setAdapter(adapter);

        // A row tap and the adapter's own comment click both lead to onSecondCommentClick with the
        // same bean.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            ReadCommentBean readCommentBean = dataList.get(position);
            onSecondCommentClick(readCommentBean);
        });

        ((ReadCommentAdapter) adapter).setOnCommentClickListener(readCommentBean -> {
            onSecondCommentClick(readCommentBean);
        });

        // The container's bottom edge moves when the soft keyboard opens or closes, which
        // onLayoutChange uses to detect it.
        llContainer.addOnLayoutChangeListener(this);

        // This shows the count passed in the intent until the first refresh replaces it.
        mDataManager.setValueToView(tvCommentCount, favCount + "条评论");
        etComment.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only editor action code 4 triggers posting; any other action just returns false.
            if (i == 4) {//点击了发送
                if (StringUtil.isBlank(mDataManager.getValueFromView(etComment))) {
                    mDataManager.showToast("请输入评论内容");
                } else {
                    // Top-level and reply posts differ only in b_fk_id (item id versus parentId),
                    // level ("1" versus "2") and b_user_id (author versus parent commenter).
                    if (!isSecondComment) {//一级评论
                        Map<String, String> params = new HashMap<>();
                        params.put("fk_id", id);
                        params.put("b_fk_id", id);
                        params.put("type", "1");
                        params.put("level", "1");
                        params.put("b_user_id", autherId);
                        params.put("p_user_id", mDataManager.readTempData("user_id"));
                        params.put("p_contents", mDataManager.getValueFromView(etComment));
                        mModel.requestReadCommentAdd(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                etComment.setText("");
                                // The count is updated through StringUtil.getNumUP and redisplayed
                                // at once instead of waiting for the refresh.
                                favCount = StringUtil.getNumUP(favCount);
                                mDataManager.setValueToView(tvCommentCount, favCount + "条评论");
                                // Other screens holding this item are notified with its id so they
                                // can update their copy.
                                EventBus.getDefault().post(new EventList(1287, id));
                                // This reloads the list from the start so the new comment appears.
                                resetRefresh();
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    } else {//二级评论
                        Map<String, String> params = new HashMap<>();
                        params.put("fk_id", id);
                        params.put("b_fk_id", parentId);
                        params.put("type", "1");
                        params.put("level", "2");
                        params.put("b_user_id", parentUserId);
                        params.put("p_user_id", mDataManager.readTempData("user_id"));
                        params.put("p_contents", mDataManager.getValueFromView(etComment));
                        mModel.requestReadCommentAdd(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                etComment.setText("");
                                // After a successful reply all reply state is cleared, so the next
                                // send is a top-level comment again.
                                isSecondComment = false;
                                parentId = "";
                                parentUserId = "";
                                etComment.setHint("写评论");
                                favCount = StringUtil.getNumUP(favCount);

                                mDataManager.setValueToView(tvCommentCount, favCount + "条评论");
                                EventBus.getDefault().post(new EventList(1287, id));
                                resetRefresh();
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }

                }
            }
            // Returning false does not report the action as handled, so the editor's default
            // handling still runs.
            return false;
        });
    }

    /**
     * This enters reply mode by storing the target comment's id and author. It sets the hint to
     * the replied name and moves focus to the editor. The stored values are used by the next send.
     */
    private void onSecondCommentClick(ReadCommentBean readCommentBean) {
        isSecondComment = true;
        parentId = readCommentBean.getId();
        parentUserId = readCommentBean.getP_user_id();
        etComment.setHint("回复" + readCommentBean.getName() + ":");
        mDataManager.toggleEditTextFocus(etComment, true);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // These go into the inherited params map that the base refresh flow uses; type "1" matches
        // the type used when posting.
        params.put("fk_id", id);
        params.put("type", "1");
        return mModel.requestReadRecommendList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Items are appended, not replaced; the base list flow decides when dataList is cleared.
        dataList.addAll(JSONArray.parseArray(response, ReadCommentBean.class));
        adapter.notifyDataSetChanged();
        // The server count from the original response is applied only when currentAction is 1;
        // otherwise the current count stays.
        if (currentAction == 1) {
            favCount = JSON.parseObject(responseOrigain).getString("commentCount");
            mDataManager.setValueToView(tvCommentCount, favCount + "条评论");
        }
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ivSend)
    public void onViewClicked() {
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The container must move by more than a quarter of the device height. For example, on a
        // 1920-pixel screen the limit is 480, so a bottom moving from 1800 to 1000 (800) counts as
        // the keyboard opening. Zero bottoms are ignored so the first layout pass is not mistaken
        // for a change.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > (mDataManager.getDeviceHeight(activity) / 4)) {
            //监听到软键盘---->弹起
            ZnzLog.e("监听到软键盘---->弹起....");
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > (mDataManager.getDeviceHeight(activity) / 4)) {
            //监听到键盘---->关闭
            ZnzLog.e("监听到软键盘---->关闭....");
            // Reply mode is dropped only if the editor is empty, so a half-written reply keeps its
            // target.
            if (StringUtil.isBlank(mDataManager.getValueFromView(etComment))) {//正在写评论的时候，不需要更新UI
                isSecondComment = false;
                parentId = "";
                parentUserId = "";
                etComment.setHint("写评论");
            }
        }
    }


}
