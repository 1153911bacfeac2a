/*
 * Shows downloaded or downloading video lectures as rows of item_lv_download_vod. Each entity's
 * title and percent set the status label and progress bar. Tapping a row looks up its download id
 * in DbManagerVod to open the detail screen. notifyData swaps the whole list and redraws every
 * row.
 */
package com.dorvoza.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.gensee.download.VodDownLoadEntity;
import com.dorvoza.R;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.db.DbManagerVod;
import com.dorvoza.ui.mine.download.DownLoadVodDetailActivity;
import com.znz.compass.znzlibray.utils.ZnzLog;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class DownloadVodAdapter extends BaseQuickAdapter<VodDownLoadEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvVip)
    TextView tvVip;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvDownloadStatus)
    TextView tvDownloadStatus;
    @Bind(R.id.sbSeekbar)
    ProgressBar sbSeekbar;
    @Bind(R.id.tvFileSize)
    TextView tvFileSize;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.llDelete)
    LinearLayout llDelete;

    /**
     * Obtained once in the constructor and used by each row's click handler to find the stored
     * LiveBean.
     */
    private DbManagerVod dbManagerVod;

    public DownloadVodAdapter(Context context) {
        super(R.layout.item_lv_download_vod);
        dbManagerVod = DbManagerVod.getInstance(context);
    }

    public void notifyData(List<VodDownLoadEntity> list) {
        // Replaces the data reference outright instead of merging, then redraws all rows.
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VodDownLoadEntity bean) {
        mDataManager.setValueToView(tvTitle, bean.getVodSubject());
        // Only exactly 100 counts as finished, which hides the bar and shows the cached label. Any
        // other value, for example 42, keeps the bar visible at progress 42 with the downloading
        // label.
        if (bean.getnPercent() == 100) {
            //下载完成
            sbSeekbar.setVisibility(View.GONE);
            mDataManager.setValueToView(tvDownloadStatus, "已缓存");
        } else {
            sbSeekbar.setVisibility(View.VISIBLE);
            sbSeekbar.setProgress(bean.getnPercent());
            mDataManager.setValueToView(tvDownloadStatus, "下载中");
        }
        // The listener is set again on each bind, so its lambda captures this row's bean and not
        // one from a reused view.
        llContainer.setOnClickListener(v -> {
            LiveBean liveBean = dbManagerVod.querySingleById(bean.getDownLoadId());
            ZnzLog.e("bean.getDownLoadId()---->" + bean.getDownLoadId());
            if (liveBean != null) {
                Bundle bundle = new Bundle();
                // The detail activity receives the stored LiveBean, not the download entity, under
                // the key "bean". When no record is stored, only a toast appears.
                bundle.putSerializable("bean", liveBean);
                gotoActivity(DownLoadVodDetailActivity.class, bundle);
            } else {
                mDataManager.showToast("未下载");
            }
        });
        llDelete.setOnClickListener(v -> {

        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

}
