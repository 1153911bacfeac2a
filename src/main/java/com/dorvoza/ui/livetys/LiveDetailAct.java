/*
 * Shows one live session: reads a session id from the intent, fetches the session detail and
 * places at most one of four fragments into R.id.container. The dial-in number, the is_melive flag
 * and the state decide which fragment. Around that fragment it runs the slide controls, a question
 * box and a chat box. It talks to the fragment only through EventBus events carrying numeric
 * flags: it posts page and chat events and reacts to events that set flags or show and hide views.
 * isLiveOpenT, isGuest and isFullEnable together decide whether the slide options appear, so what
 * is shown depends on the order in which the detail and the events arrive.
 */
package com.dorvoza.ui.livetys;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.common.Constants;
import com.dorvoza.event.EventList;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.LiveModel;
import com.dorvoza.ui.livetys.live.TLiveDetailFrag;
import com.dorvoza.ui.livetys.manager.TLiveRoomFrag;
import com.dorvoza.ui.livetys.meeting.TMeetingDetailFrag;
import com.dorvoza.ui.livetys.ppt.PPTFullAct;
import com.dorvoza.ui.livetys.ppt.PPTListAct;
import com.dorvoza.ui.livetys.vod.TVodDetailFrag;
import com.dorvoza.utils.PopupWindowManager;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.FragmentUtil;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveDetailAct extends BaseActivity<LiveModel> {

    @Bind(R.id.ivFile)
    ImageView ivFile;
    @Bind(R.id.ivFull)
    ImageView ivFull;
    @Bind(R.id.ivUp)
    ImageView ivUp;
    @Bind(R.id.tvPageCount)
    TextView tvPageCount;
    @Bind(R.id.ivNext)
    ImageView ivNext;
    @Bind(R.id.llPPTOption)
    LinearLayout llPPTOption;
    @Bind(R.id.cbAnonymous)
    CheckBox cbAnonymous;
    @Bind(R.id.etComment)
    EditText etComment;
    @Bind(R.id.llComment)
    LinearLayout llComment;
    @Bind(R.id.etSendChat)
    EditText etSendChat;
    @Bind(R.id.llChat)
    LinearLayout llChat;
    /**
     * Taken from the "id" extra and sent as id or live_id in both requests; it stays null if the
     * extra is absent.
     */
    private String id;
    private String from;
    /**
     * At most one of these four fragments is set, by loadDataFromServer; onBackPressed checks them
     * in declaration order.
     */
    private TLiveDetailFrag liveFragment;
    private TVodDetailFrag vodFragment;
    private TLiveRoomFrag liveRoomFragment;
    private TMeetingDetailFrag meetingOutFragment;
    /**
     * Starts as "2" to match the unchecked box; the cbAnonymous listener switches it between "1"
     * and "2".
     */
    private String isAnonymous = "2";
    /**
     * Set only by a flag 583 event and never cleared here, so once set it stays true for the life
     * of the activity.
     */
    private boolean isLiveOpenT;
    /**
     * Turned on by flag 582 and off by flag 579.
     */
    private boolean isFullEnable;
    private LiveBean bean;
    /**
     * Once flag 579 sets this, a later flag 594 event can no longer show the question bar.
     */
    private boolean isLiveClose;
    /**
     * True when the detail's guest_id equals the stored user_id; it gates the file button and the
     * slide options.
     */
    private boolean isGuest;
    private String isMineLive;

    @Override
    protected int[] getLayoutResource() {
        // Keeps the screen on for as long as this window exists.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return new int[]{R.layout.act_live_detail_com};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        noReload = true;
        isNoEditFocusHandle = true;
        // A missing extra leaves the field null, and that null is then sent as a request
        // parameter.
        if (getIntent().hasExtra("id")) id = getIntent().getStringExtra("id");
        if (getIntent().hasExtra("from")) from = getIntent().getStringExtra("from");
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        // On the keyboard's send action, shows a toast for visitors who are not logged in or for a
        // blank question. Otherwise it posts the question with the current anonymous setting. On
        // success it clears the box, hides the shared popup and posts an EventList with flag 1281.
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!mDataManager.isLogin()) mDataManager.showToast(getString(R.string.remind_vistor));
                    else {
                        if (StringUtil.isBlank(mDataManager.getValueFromView(etComment)))
                            mDataManager.showToast("请输入提问");
                        else {
                            Map<String, String> params = new HashMap<>();
                            params.put("user_id", mDataManager.readTempData("user_id"));
                            params.put("live_id", id);
                            params.put("is_anonymous", isAnonymous);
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
                }
                // Returns false so the send action is not marked as consumed and the system's
                // default handling still runs.
                return false;
            }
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
        // Chat text is not sent to the server here; it is posted as an EventRefresh with flag 596,
        // carrying the text, for a subscriber to send. The box is cleared right after posting.
        etSendChat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!mDataManager.isLogin()) mDataManager.showToast(getString(R.string.remind_vistor));
                    else {
                        if (StringUtil.isBlank(mDataManager.getValueFromView(etSendChat)))
                            mDataManager.showToast("请输入聊天内容");
                        else {
                            EventBus.getDefault().post(new EventRefresh<String>(596, mDataManager.getValueFromView(etSendChat)));
                            etSendChat.setText("");
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("user_id", mDataManager.readTempData("user_id"));
        mModel.requestLiveDetail(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Parses responseObject, the listener's field, not the responseOriginal argument.
                bean = JSONObject.parseObject(responseObject.toString(), LiveBean.class);
                isMineLive = bean.getIs_melive();
                if (!StringUtil.isBlank(from) && from.equals("系列直播"))
                    bean.setFromSeries(true);
                // isGuest must be set before handlePPTUI(true) runs, or the file button stays
                // hidden for the guest.
                if (bean.getGuest_id().equals(mDataManager.readTempData("user_id"))) isGuest = true;
                handlePPTUI(true);
                // Choosing the fragment: a non-blank dialing number always gets the meeting
                // fragment. Otherwise is_melive "1" with state "2" gets the room fragment.
                // is_melive "0" with state "3" gets the replay fragment. Any state other than "1",
                // "2" or "3" adds no fragment.
                if (!StringUtil.isBlank(bean.getDialing_number())) {
                    // 参会端
                    meetingOutFragment = TMeetingDetailFrag.newInstance(id, bean);
                    FragmentUtil.addFragmentToActivity(getSupportFragmentManager(), meetingOutFragment, R.id.container);
                } else if (bean.getIs_melive().equals("1") && !bean.getState().equals("3")) {
                    liveRoomFragment = TLiveRoomFrag.newInstance(id, bean);
                    FragmentUtil.addFragmentToActivity(getSupportFragmentManager(), liveRoomFragment, R.id.container);
                } else {
                    switch (bean.getState()) {
                        case "1": case "2":// 观看端
                            liveFragment = TLiveDetailFrag.newInstance(id, bean);
                            FragmentUtil.addFragmentToActivity(getSupportFragmentManager(), liveFragment, R.id.container);
                            break;
                        case "3":
                            vodFragment = TVodDetailFrag.newInstance(id, bean);
                            FragmentUtil.addFragmentToActivity(getSupportFragmentManager(), vodFragment, R.id.container);
                            break;
                    }
                }
            }
            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is handed to whichever fragment was added, so that fragment decides whether to
        // leave. The activity's own back only runs when no fragment was ever created.
        if (liveFragment != null) liveFragment.onBackPressed();
        else if (vodFragment != null) vodFragment.onBackPressed();
        else if (liveRoomFragment != null) liveRoomFragment.onBackPressed();
        else if (meetingOutFragment != null) meetingOutFragment.onBackPressed();
        else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and removed in onDestroy, so events reach onMessageEvent
        // only while the activity exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        // Clears a process-wide flag so other code no longer sees a live session as open.
        Constants.IS_LOOKING_LIVE = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 565) handlePPTUI(event.isBool());
        // The file button is shown only when the value is exactly "2"; any other value leaves it
        // unchanged.
        if (event.getFlag() == 577 && !StringUtil.isBlank(event.getValue()) && event.getValue().equals("2")) mDataManager.setViewVisibility(ivFile, true);
        if (event.getFlag() == 583) isLiveOpenT = true;
        if (event.getFlag() == 579) { isFullEnable = false; isLiveClose = true; mDataManager.setViewVisibility(llPPTOption, false); mDataManager.setViewVisibility(llComment, false); }
        if (event.getFlag() == 582) {
            isFullEnable = true;
            // The event value is shown as the page count text.
            mDataManager.setValueToView(tvPageCount, (String) event.getValue());
            // Uses the same three-flag condition as handlePPTUI. Whichever of 583 or 582 arrives
            // last, for a guest, shows the options.
            if (isLiveOpenT && isGuest && isFullEnable) mDataManager.setViewVisibility(llPPTOption, true);
        }
        if (event.getFlag() == 594) {
            // Example: after 579 has set isLiveClose, 594 with true does nothing, while 594 with
            // false still hides the bar.
            if (event.isBool()) { if (!isLiveClose) mDataManager.setViewVisibility(llComment, true); }
            else mDataManager.setViewVisibility(llComment, false);
        }
        if (event.getFlag() == 595) {
            if (event.isBool()) mDataManager.setViewVisibility(llChat, true);
            else mDataManager.setViewVisibility(llChat, false);
        }
    }

    /**
     * With true, it shows the full-screen button, plus the file button for a guest and the options
     * if all three flags hold. It does this only when the session has no dialing number. With
     * false, it hides all three. It reads bean, so it expects the detail response to have set it.
     */
    private void handlePPTUI(boolean bool) {
        if (bool) {
            if (StringUtil.isBlank(bean.getDialing_number())) {
                mDataManager.setViewVisibility(ivFull, true);
                if (isGuest) mDataManager.setViewVisibility(ivFile, true);
                if (isLiveOpenT && isGuest && isFullEnable) mDataManager.setViewVisibility(llPPTOption, true);
            }
        } else {
            mDataManager.setViewVisibility(ivFull, false);
            mDataManager.setViewVisibility(llPPTOption, false);
            mDataManager.setViewVisibility(ivFile, false);
        }
    }

    @OnClick({R.id.ivUp, R.id.ivFile, R.id.ivFull, R.id.ivNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivUp:
                EventBus.getDefault().post(new EventRefresh<>(581));
                break;
            case R.id.ivNext:
                EventBus.getDefault().post(new EventRefresh<>(580));
                break;
            case R.id.ivFile:
                if (isLiveOpenT) gotoActivity(PPTListAct.class);
                else mDataManager.showToast(getString(R.string.remind_live_no_start));
                break;
            case R.id.ivFull:
                if (isFullEnable && isLiveOpenT) {
                    Bundle bundle = new Bundle();
                    // The full-screen slide screen gets the is_melive value and the guest flag
                    // through these extras.
                    bundle.putString("isMineLive", isMineLive);
                    bundle.putBoolean("isGuest", isGuest);
                    gotoActivity(PPTFullAct.class, bundle);
                } else {
                    // The toast tells the user which condition failed: the live has not started
                    // yet, or it has started but there is no slide stream yet.
                    if (!isLiveOpenT) mDataManager.showToast(getString(R.string.remind_live_no_start));
                    else mDataManager.showToast("当前还没有PPT直播");
                }
                break;
        }
    }
}
