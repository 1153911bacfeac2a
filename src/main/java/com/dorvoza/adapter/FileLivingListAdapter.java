/*
 * Lists a session's attachments, labels each as PDF or link, and lets PDF attachments be
 * downloaded and opened. convert reads the row views through the adapter's bound fields. It sets
 * the type label and the visibility of the download button and status from the bean's flags and
 * the series mode, then wires click handlers. A download tap starts an HTTP GET whose
 * DownloadFileCallBack marks the bean downloaded, saves it through DbManagerFile, redraws the list
 * and posts an EventRefresh. The bean's downloading flag is set when a download starts and cleared
 * on success or error, which blocks repeat taps meanwhile.
 */
package com.dorvoza.adapter;

import android.content.Context;
import android.os.Bundle;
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
import com.dorvoza.db.DbDao;
import com.dorvoza.db.DbManagerFile;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.ui.common.PDFActivity;
import com.dorvoza.ui.common.WebViewActivity;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class FileLivingListAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * When true, every row hides both the download button and the downloaded status.
     */
    private boolean isFromSeries;
    /**
     * File database handle from DbManagerFile.getInstance, used by the callback to store finished
     * downloads.
     */
    DbManagerFile dbManagerFile;

    public FileLivingListAdapter(Context context, @Nullable List<FileBean> dataList) {
        super(R.layout.item_lv_live_file, dataList);
        dbManagerFile = DbManagerFile.getInstance(context);
    }

    public void setFromSeries(boolean fromSeries) {
        isFromSeries = fromSeries;
        // Redraws all rows so the new mode takes effect at once.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean bean) {
        mDataManager.setValueToView(tvTitle, DorvozaUtils.getFormatFileName(bean.getAtt_name()));
        // Type "1" is labelled PDF in the text colour and "2" a link in blue; any other type
        // leaves the label unchanged.
        switch (bean.getType()) {
            case "1":
                tvType.setText("PDF");
                tvType.setTextColor(mDataManager.getColor(R.color.text_color));
                break;
            case "2":
                tvType.setText("链接");
                tvType.setTextColor(mDataManager.getColor(R.color.blue));
                break;
        }
        // Series mode hides both views; otherwise a downloaded bean shows only the status, an
        // undownloaded PDF shows only the download button, and an undownloaded link shows neither.
        // Example: type "2", not downloaded, not in series mode hides both.
        if (isFromSeries) {
            mDataManager.setViewVisibility(ivDownload, false);
            mDataManager.setViewVisibility(tvStatus, false);
        } else {
            if (bean.isDownloaded()) {
                ivDownload.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
            } else {
                if (bean.getType().equals("1")) {
                    ivDownload.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.GONE);
                } else {
                    ivDownload.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.GONE);
                }
            }

        }
        ivDownload.setOnClickListener(v -> {
            // Visitors get a login reminder and no request starts.
            if (!mDataManager.isLogin()) {
                mDataManager.showToast(mContext.getString(R.string.remind_vistor));
            } else if (bean.isDownloading()) {
                mDataManager.showToast("该附件正在下载中");
            } else {
                // The file is saved under the data manager's file path as the attachment name plus
                // ".pdf"; the row's layout position at tap time tells the callback which bean to
                // update.
                OkHttpUtils.get(bean.getAtt_path())
                        .tag(this)
                        .execute(new DownloadFileCallBack(mDataManager.getFilePath(), bean.getAtt_name() + ".pdf", helper.getLayoutPosition()));
                // Set right after the request starts, so a second tap on the same bean gets the
                // in-progress toast instead of starting another request.
                bean.setDownloading(true);
            }
        });
        llContainer.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // PDFs open in PDFActivity with the whole bean, links open the attachment path in
            // WebViewActivity, and other types do nothing.
            switch (bean.getType()) {
                case "1":
                    bundle.putSerializable("bean", bean);
                    gotoActivity(PDFActivity.class, bundle);
                    break;
                case "2":
                    bundle.putString("url", bean.getAtt_path());
                    bundle.putString("title", "附件详情");
                    gotoActivity(WebViewActivity.class, bundle);
                    break;
            }
        });
    }

    /**
     * Empty; taps are handled by the listeners set in convert.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivDownload)
    ImageView ivDownload;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.swipeMenuLayout)
    LinearLayout swipeMenuLayout;
    @Bind(R.id.tvType)
    TextView tvType;

    /**
     * Download callback for the bean at one list index, kept when the download starts.
     */
    private class DownloadFileCallBack extends FileCallback {
        /**
         * List index given when the download starts, used once to fetch the bean.
         */
        int position;
        FileBean bean;

        /**
         * Reads the bean from mDataList at construction, so later callbacks update that same
         * object.
         */
        public DownloadFileCallBack(String destFileDir, String destFileName, int position) {
            super(destFileDir, destFileName);
            this.position = position;
            this.bean = mDataList.get(position);
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            bean.setDownloaded(true);
            bean.setDownloading(false);
            bean.setPath(file.getPath());
            // The bean is stored with its new path and downloaded flag.
            dbManagerFile.addSingleToDB(bean);
            // Redraws every row so the finished row switches from the download button to the
            // status.
            notifyDataSetChanged();
            // Tells EventBus subscribers that a download finished.
            EventBus.getDefault().post(new EventRefresh(567));
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            // Progress only goes to standard output; the list shows none.
            System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            // Clearing the flag lets the user tap again to retry; the bean stays not downloaded.
            bean.setDownloading(false);
            mDataManager.showToast("下载出错请重试");
        }
    }
}
