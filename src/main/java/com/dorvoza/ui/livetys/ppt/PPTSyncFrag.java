/*
 * Shows a shared presentation document for a live or playback session in a doc view, driven by
 * EventBus events and by the document SDK's callbacks. The arguments from newInstance are read in
 * initializeVariate, and initializeView then sets up or hides the view based on the "from" state.
 * A flag-564 event must arrive before anything else: it attaches the view and this callback to the
 * static rtSdk and fetches iDocModule. After that, SDK callbacks open documents and post the
 * current page text as a flag-582 event. Later events show or hide the view or step pages,
 * onResume rebinds, and onDestroyView detaches.
 */
package com.dorvoza.ui.livetys.ppt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gensee.callback.IDocCallBack;
import com.gensee.doc.CtrlMode;
import com.gensee.doc.IDocModule;
import com.gensee.doc.OnDocViewEventListener;
import com.gensee.pdu.AbsAnno;
import com.gensee.pdu.IGSDocView;
import com.gensee.pdu.PduDoc;
import com.gensee.pdu.PduPage;
import com.gensee.room.RtSdk;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.socks.library.KLog;
import com.dorvoza.R;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.event.EventRefresh;
import com.znz.compass.znzlibray.base.BaseFragment;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播、回放PPT同步
 */
public class PPTSyncFrag extends BaseFragment implements IDocCallBack {
    /**
     * Filled from the arguments; its state "2" is what lets an opened document become visible.
     */
    LiveBean bean;
    @Bind(R.id.docView)
    GSDocViewGx docView;//展示数据用的
    /**
     * Because this field is static, setRtSdk on any instance replaces the SDK for every instance,
     * and the last fragment to bind wins the view and callback.
     */
    public static RtSdk rtSdk;//直播和回放共用
    /**
     * Stays null until a flag-564 event arrives, and onResume relies on that to know whether
     * binding has happened.
     */
    private IDocModule iDocModule;
    /**
     * 跳转过来的状态
     */
    private String from;
    @Bind(R.id.tvMsg)
    TextView tvMsg;
    /**
     * 是否为直播页面
     */
    private boolean isLiveMode;


    /**
     * @param state 状态，是从哪个页面跳过来的
     */
    public static PPTSyncFrag newInstance(LiveBean bean, String state) {
        // Arguments go in a Bundle so they are still there when the system recreates the fragment;
        // initializeVariate reads them back.
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putString("from", state);
        PPTSyncFrag fragment = new PPTSyncFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_live_ppt_sync};
    }

    @Override
    protected void initializeVariate() {
        // With no arguments, bean and from stay null, so initializeView takes the blank branch and
        // hides the document.
        if (getArguments() != null) {
            bean = (LiveBean) getArguments().getSerializable("bean");
            from = getArguments().getString("from");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    /**
     * This writes the static field, not an instance field.
     */
    public void setRtSdk(RtSdk rtSdk) {
        PPTSyncFrag.rtSdk = rtSdk;
    }

    @Override
    protected void initializeView() {
        // A blank origin hides the doc view and skips both the listener and the live/playback
        // setup.
        if (StringUtil.isBlank(from)) {
            mDataManager.setViewVisibility(docView, false);
        } else {
            docView.setBackgroundColor(mDataManager.getColor(R.color.white));
            docView.setCtrlMode(CtrlMode.SIGHT);
            docView.showAdaptView();
            //设置双击监听
            docView.setOnDocViewClickedListener(new OnDocViewEventListener() {
                @Override
                public boolean onDoubleClicked(IGSDocView docView) {
                    docView.showAdaptView();
                    return true;
                }

                @Override
                public boolean onEndHDirection(IGSDocView view, int arg1, int arg2) {
                    return false;
                }

                @Override
                public boolean onSingleClicked(IGSDocView view) {
                    return true;
                }
            });
            //如果是直播，显示提示文字
            if (from.equals("直播模式")) {
                isLiveMode = true;
                tvMsg.setText("请点击左下角文档图标，查看或更换同步文档");
            } else {
                //非直播模式禁止翻页
                docView.setTouchforbidden(true);
                switch (bean.getState()) {
                    case "1":
                        break;
                    case "2":
                        break;
                    case "3":
                        break;
                }
            }
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so onMessageEvent receives events for the
        // whole fragment lifetime, not just while the view exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }


    @Override
    public void onDocPageSize(int i, int i1) {
    }


    @Override
    public void onDocUploadStatus(int docId, int status) {
        // Statuses 0 to 3 each log a message; any other value is ignored.
        switch (status) {
            case 0:
                KLog.e("上传失败");
                break;
            case 1:
                KLog.e("上传开始");
                break;
            case 2:
                KLog.e("正在上传");
                break;
            case 3:
                KLog.e("上传完成");
                break;
        }
    }


    @Override
    public void onDocJoinConfirm(boolean isRecordData) {
        KLog.e(TAG, "onDocJoinConfirm");
    }


    @Override
    public void onDocOpened(final PduDoc pduDoc) {
        KLog.e("pduDoc.getCurrentDoc().getDocName()---->" + pduDoc.getDocName());
        // Moves to the opened document's current page. The view is shown only after the SDK
        // reports success and only when the session state is "2", and the change is posted to the
        // UI thread.
        iDocModule.gotoPage(pduDoc.getCurPage(), true, new OnTaskRet() {
            @Override
            public void onTaskRet(boolean isTrans, int retCode, String desc) {
                if (isTrans) {
                    //状态为2时直播正在进行中，显示文档
                    activity.runOnUiThread(() -> {
                        if (pduDoc != null && bean.getState().equals("2")) {
                            mDataManager.setViewVisibility(docView, true);
                        }
                    });
                }
            }
        });


    }


    @Override
    public void onDocClosed(int docId) {
        KLog.e(TAG, "onDocClosed");
        mDataManager.showToast("文档已关闭");
        // Closing a document both toasts and hides the view, so a later flag-583 event or a
        // successful open is needed to show it again.
        mDataManager.setViewVisibility(docView, false);
    }


    @Override
    public void onDocGotoPage(int docId, int pageIndex, int parsePageCnt) {
        KLog.e(TAG, "onDocGotoPage");
        // Evaluation runs left to right, so the zero-based index gets 1 added as an int before the
        // text is joined. For example, index 2 of 10 pages becomes "3/10".
        String curPage = iDocModule.getCurrentDoc().getCurrentPageIndex() + 1 + "/" + iDocModule.getCurrentDoc().getPageCount();
        EventBus.getDefault().post(new EventRefresh<>(582, curPage));
    }


    @Override
    public void onDocGotoAnimation(int docId, int pageIndex, int animIndex) {

    }


    @Override
    public void onDocSavedOnServer(int docId, boolean isTrans, boolean isImg) {
        KLog.e(TAG, "onDocSavedOnServer");

    }


    @Override
    public void onDocPageReady(int docId, PduPage page, byte[] pngData) {
        KLog.e(TAG, "onDocPageReady");
        // Posts the same page text as onDocGotoPage, so subscribers also update once a page has
        // rendered.
        String curPage = iDocModule.getCurrentDoc().getCurrentPageIndex() + 1 + "/" + iDocModule.getCurrentDoc().getPageCount();
        EventBus.getDefault().post(new EventRefresh<>(582, curPage));
    }


    @Override
    public void onDocReceiveAnno(int docId, int pageCnt, AbsAnno absAnno) {

    }


    @Override
    public void onDocRemoveAnno(int docId, int pageIndex, long annoId) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // The view and callback are detached from the shared SDK before ButterKnife clears the
        // fields. Otherwise the SDK would keep drawing into, and calling back into, a fragment
        // whose views are gone.
        if (rtSdk != null) {
            rtSdk.setDocCallback(null);
            rtSdk.setGSDocViewGx(null);
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh mEvent) {
        // The view is attached before the module is fetched. The callback is registered only if a
        // module exists, so onResume's null check also stands for "callback registered".
        if (mEvent.getFlag() == 564) {
            //绑定文档显示控件
            rtSdk.setGSDocViewGx(docView);
            iDocModule = rtSdk.getDocModule();
            if (iDocModule != null) {
                rtSdk.setDocCallback(this);
            }
        }
        if (mEvent.getFlag() == 583) {
            mDataManager.setViewVisibility(docView, true);
        }
        if (mEvent.getFlag() == 579) {
            mDataManager.setViewVisibility(docView, false);
        }
        // Steps back using the current document's previous page; the result of the jump is
        // ignored.
        if (mEvent.getFlag() == 581 && iDocModule.getCurrentDoc() != null) {
            iDocModule.gotoPage(iDocModule.getCurrentDoc().getPrePage(), true, new OnTaskRet() {
                @Override
                public void onTaskRet(boolean b, int i, String s) {

                }
            });
        }
        // Steps forward using the current document's next page; the result is ignored, as with
        // flag 581.
        if (mEvent.getFlag() == 580 && iDocModule.getCurrentDoc() != null) {
            iDocModule.gotoPage(iDocModule.getCurrentDoc().getNextPage(), true, new OnTaskRet() {
                @Override
                public void onTaskRet(boolean b, int i, String s) {

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the view and callback after a resume, but only once a flag-564 event has
        // supplied iDocModule.
        if (iDocModule != null) {
            rtSdk.setGSDocViewGx(docView);
            rtSdk.setDocCallback(this);
        }
    }
}
