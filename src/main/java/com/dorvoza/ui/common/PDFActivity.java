/*
 * Shows a PDF attachment that arrives in the intent as a serializable FileBean. initializeVariate
 * reads the bean and looks up a stored record with the same id, and initializeView opens that
 * record's file if it still exists. Otherwise it downloads the attachment URL into a folder on
 * external storage. On success the inner callback shows the file, then marks the bean downloaded
 * and saves it with its path, so a later visit can take the local branch. The activity and the
 * callback share fileBean, pdfview and the progress dialog.
 */
package com.dorvoza.ui.common;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.socks.library.KLog;
import com.dorvoza.R;
import com.dorvoza.bean.FileBean;
import com.dorvoza.db.DbManagerFile;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class PDFActivity extends BaseActivity {
    @Bind(R.id.pdfview)
    PDFView pdfview;

    private FileBean fileBean;
    private FileBean fileLocalBean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_pdf_view, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("bean")) fileBean = (FileBean) getIntent().getSerializableExtra("bean");
        // The stored record is used only for its path; it stays null when no bean was passed in.
        if (fileBean != null) fileLocalBean = DbManagerFile.getInstance(activity).querySingleById(fileBean.getId());

    }

    @Override
    protected void initializeNavigation() {
        // Uses the formatted attachment name when there is a bean with a non-blank name, and the
        // fixed fallback title in every other case.
        if (fileBean != null)
            if (!StringUtil.isBlank(fileBean.getAtt_name()))
                setTitleName(DorvozaUtils.getFormatFileName(fileBean.getAtt_name()));
            else
                setTitleName("附件详情");
        else
            setTitleName("附件详情");
    }

    @Override
    protected void initializeView() {
        // A stored path whose file has since been deleted falls through to the network download
        // instead of leaving the view empty.
        if (fileLocalBean != null && !StringUtil.isBlank(fileLocalBean.getPath())) {
            File file = new File(fileLocalBean.getPath());
            if (file.exists()) {
                try {
                    pdfview.fromFile(file)
                            .defaultPage(0)
                            .swipeHorizontal(false)
                            .load();
                    KLog.e("走了本地文件");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns even if loading threw, so an existing local file is never downloaded
                // again.
                return;
            }
        }
        // Without a bean there is no URL to fetch, so the view stays empty and no dialog is shown.
        if (fileBean == null) return;
        showPd();
        KLog.e("走了网络加载");
        // The target is <external storage>/dorvoza/<name>.pdf, and getName keeps only the last
        // path segment; for example, an att_name of "docs/report" is saved as "report.pdf".
        OkHttpUtils.get(fileBean.getAtt_path())
                .tag(this)
                .execute(new DownloadFileCallBack(Environment.getExternalStorageDirectory() + "/dorvoza", new File(fileBean.getAtt_name() + ".pdf").getName()));
    }

    private class DownloadFileCallBack extends FileCallback {
        public DownloadFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            // pdfview is only null once the binder's unbind has cleared it; in that case the file
            // is neither shown nor recorded in the database.
            if (file.exists()) {
                if (pdfview != null) {
                    try {
                        pdfview.fromFile(file)
                                .defaultPage(0)
                                .load();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Saving the flag and path is what lets querySingleById find this file on the
                    // next open.
                    fileBean.setDownloaded(true);
                    fileBean.setPath(file.getPath());
                    DbManagerFile.getInstance(activity).addSingleToDB(fileBean);
                }
            }
            // The dialog is dismissed whether or not the file exists.
            hidePd();
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            hidePd();
            mDataManager.showToast("下载出错请重试");
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
