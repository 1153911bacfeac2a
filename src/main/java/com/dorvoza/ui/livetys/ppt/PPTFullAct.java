/*
 * Shows the live session's current shared document full screen, with a page counter and
 * previous/next arrows. initializeVariate borrows the RtSdk that PPTSyncFrag holds statically,
 * along with its doc module. initializeView then gives the SDK this document view, registers the
 * activity as the doc callback and fills the "page/total" label. The arrows only ask the doc
 * module to change page. The label is rewritten by onDocGotoPage and onDocPageReady when the SDK
 * reports the change, so a page turn started elsewhere updates it too. initializeVariate must run
 * before initializeView, because rtSdk and iDocModule are read there.
 */
package com.dorvoza.ui.livetys.ppt;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gensee.callback.IDocCallBack;
import com.gensee.doc.IDocModule;
import com.gensee.doc.OnDocViewEventListener;
import com.gensee.pdu.AbsAnno;
import com.gensee.pdu.IGSDocView;
import com.gensee.pdu.PduDoc;
import com.gensee.pdu.PduPage;
import com.gensee.room.RtSdk;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.GenseeLog;
import com.gensee.view.GSDocViewGx;
import com.dorvoza.R;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.StringUtil;

public class PPTFullAct extends BaseActivity implements IDocCallBack {

    @Bind(R.id.docView)
    GSDocViewGx docView;
    private RtSdk rtSdk;
    private IDocModule iDocModule;
    private String isMineLive;//是否是自己的直播 0 否  1是
    private boolean isGuest;//是否是嘉宾

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_ppt_full};
    }

    @Override
    protected void initializeVariate() {
        // The SDK instance is shared with PPTSyncFrag, not created here; if that static field is
        // still null, the next line throws and the screen cannot start.
        rtSdk = PPTSyncFrag.rtSdk;
        iDocModule = rtSdk.getDocModule();
        // Each extra is read only when present, so without extras isMineLive stays null and
        // isGuest stays false, which hides the paging controls below.
        if (getIntent().hasExtra("isMineLive")) isMineLive = getIntent().getStringExtra("isMineLive");
        if (getIntent().hasExtra("isGuest")) isGuest = getIntent().getBooleanExtra("isGuest", false);
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // The view is handed to the SDK before the callback is registered, so pages have a view to
        // render into.
        rtSdk.setGSDocViewGx(docView);
        if (iDocModule != null) {
            rtSdk.setDocCallback(this);
            // The page index is shifted by one for display. Java evaluates the numeric addition
            // before joining the strings, so index 2 of 10 pages shows "3/10" rather than "21/10".
            String pageMsg = iDocModule.getCurrentDoc().getCurrentPageIndex() + 1 + "/" + iDocModule.getCurrentDoc().getPageCount();
            tvPageCount.setText(pageMsg);
        }
        docView.showAdaptView();
        docView.setOnDocViewClickedListener(new OnDocViewEventListener() {

            @Override
            public boolean onEndHDirection(final IGSDocView view2Scroll, int xSpeed, int ySpeed) {
                // Returning false leaves the end-of-horizontal-scroll event unhandled here.
                return false;
            }

            @Override
            public boolean onSingleClicked(IGSDocView arg0) {
                GenseeLog.d(TAG, "onSingleClicked ");
                return true;
            }

            @Override
            public boolean onDoubleClicked(final IGSDocView arg0) {
                GenseeLog.d(TAG, "onDoubleClicked ");
                // A double tap fits the page back to the view, undoing any zoom.
                arg0.showAdaptView();
                return true;
            }

        });
        // There are three cases. With isMineLive "1" and a guest, the arrows and counter are
        // shown. With isMineLive "1" and not a guest, they keep their layout visibility. Any other
        // value, including null, blank or "0", hides them.
        if (!StringUtil.isBlank(isMineLive) && isMineLive.equals("1")) {
            if (isGuest) {
                mDataManager.setViewVisibility(ivUp, true);
                mDataManager.setViewVisibility(ivNext, true);
                mDataManager.setViewVisibility(tvPageCount, true);
            }
        } else {
            mDataManager.setViewVisibility(ivUp, false);
            mDataManager.setViewVisibility(ivNext, false);
            mDataManager.setViewVisibility(tvPageCount, false);
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    float x1 = 0, x2 = 0, y1 = 0, y2 = 0;

    @Override
    public void onDocPageSize(int i, int i1) {

    }

    @Override
    public void onDocUploadStatus(int i, int i1) {

    }

    @Override
    public void onDocJoinConfirm(boolean b) {

    }

    @Override
    public void onDocOpened(PduDoc pduDoc) {

    }

    @Override
    public void onDocClosed(int i) {
        // Once the document closes, the view is hidden because there is nothing left to display.
        mDataManager.setViewVisibility(docView, false);
    }

    @Override
    public void onDocGotoPage(int docId, int pageId, int aniStep) {
        // This is the same label formula as in initializeView, rerun on every page change the SDK
        // reports.
        String pageMsg = iDocModule.getCurrentDoc().getCurrentPageIndex() + 1 + "/" + iDocModule.getCurrentDoc().getPageCount();
        tvPageCount.setText(pageMsg);
    }

    @Override
    public void onDocGotoAnimation(int i, int i1, int i2) {

    }

    @Override
    public void onDocSavedOnServer(int i, boolean b, boolean b1) {

    }

    @Override
    public void onDocPageReady(int i, PduPage pduPage, byte[] bytes) {
        String pageMsg = iDocModule.getCurrentDoc().getCurrentPageIndex() + 1 + "/" + iDocModule.getCurrentDoc().getPageCount();
        tvPageCount.setText(pageMsg);
    }

    @Override
    public void onDocReceiveAnno(int i, int i1, AbsAnno absAnno) {

    }

    @Override
    public void onDocRemoveAnno(int i, int i1, long l) {

    }

    @OnClick({R.id.ivUp, R.id.ivNext})
    public void onViewClicked(View view) {
        // Without a current document there is no page to move from, so the click is ignored.
        if (iDocModule.getCurrentDoc() == null) return;
        switch (view.getId()) {
            case R.id.ivUp:
                // The result callback is empty; the label updates when onDocGotoPage fires, not
                // here.
                iDocModule.gotoPage(iDocModule.getCurrentDoc().getPrePage(), true, new OnTaskRet() {
                    @Override
                    public void onTaskRet(boolean isSuc, int retCode, String desc) {

                    }
                });
                break;
            case R.id.ivNext:
                iDocModule.gotoPage(iDocModule.getCurrentDoc().getNextPage(), true, new OnTaskRet() {
                    @Override
                    public void onTaskRet(boolean isSuc, int retCode, String desc) {

                    }
                });
                break;
        }
    }

    @OnClick(R.id.llBack)
    public void onViewClicked() {
        // Closing this screen returns to whatever screen opened it.
        finish();
    }

    @Bind(R.id.tvMsg)
    TextView tvMsg;
    @Bind(R.id.llBack)
    LinearLayout llBack;
    @Bind(R.id.ivUp)
    ImageView ivUp;
    @Bind(R.id.ivNext)
    ImageView ivNext;
    @Bind(R.id.tvPageCount)
    TextView tvPageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @Bind fields and @OnClick handlers through PPTFullAct$$ViewBinder.
        ButterKnife.bind(this);
    }
}
