/*
 * Lists the documents open in the live session and lets the user switch to one or add a new one
 * from a photo. initializeVariate wraps each document from the shared RtSdk's doc module in a
 * PPTBean and marks the current one. initializeView shows that list through PPTListAdapter.
 * Tapping an item jumps to that document's first page and closes the screen on success. The
 * toolbar's camera icon opens a single-photo picker. The chosen image is compressed with Luban on
 * an I/O thread, then opened as a new document on the main thread before the screen closes.
 */
package com.dorvoza.ui.livetys.ppt;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gensee.doc.IDocModule;
import com.gensee.pdu.PduDoc;
import com.gensee.pdu.PduPage;
import com.gensee.room.RtSdk;
import com.gensee.taskret.OnTaskRet;
import com.dorvoza.R;
import com.dorvoza.adpater_t.PPTListAdapter;
import com.dorvoza.bean.PPTBean;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.BitmapUtil;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;
import com.znz.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class PPTListAct extends BaseActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.rvPPT)
    RecyclerView rvPPT;


    private PPTListAdapter adapter;
    private List<PPTBean> dataList = new ArrayList<>();
    private RtSdk rtSdk;
    IDocModule iDocModule;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_ppt_list, 1};
    }

    @Override
    protected void initializeVariate() {
        rtSdk = PPTSyncFrag.rtSdk;
        iDocModule = rtSdk.getDocModule();
        // Beans are checked by matching doc ids, so with three documents where the second is
        // current, only the second bean is checked.
        for (PduDoc doc : iDocModule.getDocs()) {
            PPTBean bean = new PPTBean();
            if (iDocModule.getCurrentDoc().getDocId() == doc.getDocId()) {
                bean.setChecked(true);
            }
            bean.setPduDoc(doc);
            dataList.add(bean);
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("更换同步文档");
        znzToolBar.setNavRightImg(R.mipmap.icon_zhaoxiangji);
        // The right toolbar icon is the only way to add a document from this screen.
        znzToolBar.setOnNavRightClickListener(v -> {
            mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(List<String> photoList) {
                    // Only the first selected path is used, matching the single-photo picker.
                    final File file = new File(photoList.get(0));
                    // Compression runs on the I/O scheduler and the result arrives on the main
                    // thread. Errors are printed and then replaced by an empty stream, so the
                    // subscriber runs only on success and the screen stays open on failure.
                    Luban.get(context)
                            .load(file)
                            .asObservable()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> throwable.printStackTrace())
                            .onErrorResumeNext(throwable -> Observable.empty())
                            .subscribe(file1 -> {
                                try {
                                    Bitmap btm = BitmapUtil.getImageBitmap(file1);
                                    // The bitmap comes from the compressed file, but the document
                                    // is named after the original file.
                                    iDocModule.openDoc(file.getName(), btm);
                                    // The screen closes only after openDoc returns; an IOException
                                    // while reading the bitmap leaves it open.
                                    finish();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            });
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError() {

                }
            }, false);
        });
    }

    @Override
    protected void initializeView() {
        adapter = new PPTListAdapter(dataList);
        rvPPT.setLayoutManager(new LinearLayoutManager(activity));
        rvPPT.setAdapter(adapter);
        // The position indexes dataList directly, so the adapter must show dataList in the same
        // order; tapping row 0 opens the first document's first page.
        adapter.setOnItemClickListener((BaseQuickAdapter baseQuickAdapter, View view, int i) -> {
            PPTBean bean = dataList.get(i);
            PduDoc pduDoc = bean.getPduDoc();
            iDocModule.gotoPage((PduPage) pduDoc.getPages().get(0), true, new OnTaskRet() {
                @Override
                public void onTaskRet(boolean isSuc, int retCode, String desc) {
                    // On success a toast confirms the switch and the screen closes. On failure a
                    // toast asks the user to retry and the list stays open.
                    if (isSuc) {
                        mDataManager.showToast("切换成功");
                        finish();
                    } else {
                        mDataManager.showToast("切换失败，请重试");
                    }
                }
            });
        });
        // An empty session shows a prompt pointing to the add button in the top-right corner.
        if (dataList.isEmpty()) {
            showNoData("暂时没有同步文档,请点击右上角添加");
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @Bind fields through PPTListAct$$ViewBinder.
        ButterKnife.bind(this);
    }
}
