/*
 * Lists file attachments, each either a PDF (type "1") or a link (type "2"), and lets the user
 * download PDFs and open either kind. convert fills the row, sets the download and status views
 * from the bean's downloading and downloaded flags, and wires the click handlers. A download tap
 * starts a request whose DownloadFileCallBack, on success, marks the bean downloaded, saves it
 * through dbManagerFile and calls notifyDataSetChanged so convert redraws the row in its new
 * state.
 */
package com.dorvoza.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.dorvoza.R;
import com.dorvoza.bean.FileBean;
import com.dorvoza.db.DbManagerFile;
import com.dorvoza.ui.common.PDFActivity;
import com.dorvoza.ui.common.WebViewActivity;
import com.znz.compass.znzlibray.views.SwipeMenuLayout;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class FileListAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    ImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.ivDownload)
    ImageView ivDownload;
    @Bind(R.id.llDelete)
    LinearLayout llDelete;
    @Bind(R.id.swipeMenuLayout)
    SwipeMenuLayout swipeMenuLayout;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.tvStatus)
    TextView tvStatus;

    /**
     * Database helper, fetched in the constructor and used by the callback to store each finished
     * download.
     */
    DbManagerFile dbManagerFile;

    /**
     * Page label from the caller. convert compares it with 下载管理 to turn row swiping and the delete
     * click on or off.
     */
    String page;

    public FileListAdapter(Context context, @Nullable List<FileBean> dataList,String page) {
        super(R.layout.item_lv_file, dataList);
        dbManagerFile=DbManagerFile.getInstance(context);
        this.page=page;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean bean) {
        mDataManager.setValueToView(tvTitle,bean.getAtt_name());
        mDataManager.setValueToView(tvTime,bean.getCreate_time());
        // Only types "1" and "2" set an icon. Any other type leaves the icon as it was.
        switch (bean.getType()){
            case "1":
                ivImage.setImageResource(R.mipmap.file_pdf);
                break;
            case "2":
                ivImage.setImageResource(R.mipmap.link_icon);
                break;
        }
        // There are three states. A downloaded file shows only the status view. A PDF that is not
        // yet downloaded shows only the download button. A link shows neither, because it is
        // opened rather than fetched.
        if(bean.isDownloaded()){//已经下载完
            ivDownload.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
        }else {
            if(bean.getType().equals("1")) {//是pdf
                ivDownload.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
            }else {//是连接，不需要下载
                ivDownload.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
            }
        }
        if(page.equals("下载管理")){
            swipeMenuLayout.setSwipeEnable(true);
            // Only on this page is llDelete registered for child clicks, so delete is reachable
            // only here.
            helper.addOnClickListener(R.id.llDelete);
        }else {
            swipeMenuLayout.setSwipeEnable(false);
        }
        // The downloading flag stops a second request for the same bean while one is running. It
        // is set right after execute and cleared again by the callback.
        ivDownload.setOnClickListener(view -> {
            if(bean.isDownloading()){//正在下载
                mDataManager.showToast("该附件正在下载中");
            }else {//点击才下载
                // The file is saved as <external storage>/dorvoza/<name>.pdf, so "a/b" is saved
                // as "a_b.pdf".
                OkHttpUtils.get(bean.getAtt_path())
                        .tag(this)
                        .execute(new DownloadFileCallBack(Environment.getExternalStorageDirectory() + "/dorvoza", toFileName(bean.getAtt_name()) + ".pdf",helper.getLayoutPosition()));
                bean.setDownloading(true);
            }
        });
        // A PDF opens in PDFActivity with the whole bean. A link opens in WebViewActivity with the
        // attachment path as the url. Other types do nothing.
        llContainer.setOnClickListener(view -> {
            Bundle bundle=new Bundle();
            switch (bean.getType()){
                case "1":
                    bundle.putSerializable("bean",bean);
                    gotoActivity(PDFActivity.class,bundle);
                    break;
                case "2":
                    bundle.putString("url",bean.getAtt_path());
                    bundle.putString("title","附件详情");
                    gotoActivity(WebViewActivity.class,bundle);
                    break;
            }
        });
    }

    /**
     * Does nothing, and the adapter never sets itself as item click listener; row taps go through
     * llContainer in convert.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * String.valueOf turns a null name into "null", and each slash or backslash becomes an
     * underscore, so "a\b" becomes "a_b".
     */
    private String toFileName(String name) {
        return String.valueOf(name).replace('/', '_').replace('\\', '_');
    }

    /**
     * Holds the layout position captured when the download was started. The bean at that position
     * is kept then and is the one updated once the file arrives.
     */
    private class DownloadFileCallBack extends FileCallback {
        int position;
        FileBean bean;
        public DownloadFileCallBack(String destFileDir, String destFileName, int position) {
            super(destFileDir, destFileName);
            this.position=position;
            // The bean is read once, at the position captured when the download was tapped, and
            // later updates go to that object.
            this.bean=mDataList.get(position);
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            // The flags and the local path are set before saving, so both the stored record and
            // the redrawn row show the finished state.
            bean.setDownloaded(true);
            bean.setDownloading(false);
            bean.setPath(file.getPath());
            dbManagerFile.addSingleToDB(bean);
            notifyDataSetChanged();
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            // Progress is only printed to standard output; the row shows no progress.
            System.out.println("downloadProgress -- "+totalSize+"  "+currentSize+"  "+progress+"  "+networkSpeed);
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            // Clearing the flag lets the next tap on the download button start a new request.
            bean.setDownloading(false);
            mDataManager.showToast("下载出错请重试");
        }
    }
}
