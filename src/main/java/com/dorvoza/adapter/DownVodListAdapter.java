/*
 * Shows a list of LiveBean items using the item_gv_download_vod layout, and lets the user open or
 * delete them. convert fills each row from its bean, using views fetched from the BaseViewHolder
 * and also the adapter-level fields that DownVodListAdapter$$ViewBinder assigns. Whether a row
 * opens depends on the bean's download_state string. Deleting goes through the adapter's
 * DbManagerVod and then reloads the whole list from that store. setEdit turns the delete icons on
 * or off across all rows by forcing a rebind.
 */
package com.dorvoza.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.db.DbManagerVod;
import com.dorvoza.ui.mine.download.DownLoadVodDetailActivity;
import com.znz.compass.znzlibray.utils.DipUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class DownVodListAdapter extends BaseQuickAdapter<LiveBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.ivImage)
    HttpImageView ivImage;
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
    @Bind(R.id.ivLiveing)
    ImageView ivLiveing;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.llStatus)
    LinearLayout llStatus;
    @Bind(R.id.ivDelete)
    ImageView ivDelete;
    /**
     * Store used by the delete confirmation; obtained once per adapter in the constructor from
     * DbManagerVod.getInstance.
     */
    private DbManagerVod dbManagerVod;
    /**
     * Read in convert to show or hide ivDelete on every row; only setEdit changes it.
     */
    private boolean isEdit;

    public DownVodListAdapter(Context context, @Nullable List<LiveBean> dataList) {
        super(R.layout.item_gv_download_vod, dataList);
        dbManagerVod = DbManagerVod.getInstance(context);
    }

    /**
     * notifyDataSetChanged makes each visible row run convert again, which is how the new flag
     * reaches the delete icons.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        mDataManager.setValueToView(tvTitle, item.getSubject());
        helper.loadLiveImage(R.id.ivImage, item.getLive_img_path());
        LinearLayout llContainer = helper.getView(R.id.llContainer);
        // even and odd positions get mirrored padding
        if (helper.getLayoutPosition() % 2 == 0) {
            // Even positions (0, 2, …) get 15 dp on the left and 6 dp on the right, and odd
            // positions get the reverse; top and bottom are 15 dp in both cases, each converted to
            // pixels by DipUtil.dip2px.
            llContainer.setPadding(DipUtil.dip2px(15),DipUtil.dip2px(15),
                    DipUtil.dip2px(6),DipUtil.dip2px(15));
        } else {
            llContainer.setPadding(DipUtil.dip2px(6),DipUtil.dip2px(15),
                    DipUtil.dip2px(15),DipUtil.dip2px(15));
        }
        sbSeekbar.setVisibility(View.GONE);
        // Only the exact string "1" shows "已缓存"; every other value, including "0", shows "缓存中",
        // and a null state throws here.
        if(item.getDownload_state().equals("1")){
            mDataManager.setValueToView(tvDownloadStatus, "已缓存");
        }else{
            mDataManager.setValueToView(tvDownloadStatus, "缓存中");
        }
        llContainer.setOnClickListener(v -> {
            // The click test differs from the label test: only "0" is blocked with a toast. A
            // state such as "2" is labelled "缓存中" yet still opens DownLoadVodDetailActivity, with
            // the bean passed under the key "bean".
            if(item.getDownload_state().equals("0")){
                mDataManager.showToast("该回放暂未缓存完成");
            }else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", item);
                gotoActivity(DownLoadVodDetailActivity.class, bundle);
            }

        });
        llDelete.setOnClickListener(v-> {

        });

        // Every row gets the same orange badge reading "回", with ivLiveing hidden and tvStatus
        // shown; none of this depends on the item.
        helper.setBackgroundColor(R.id.tvStatus, mDataManager.getColor(R.color.orange));
        helper.setBackgroundColor(R.id.llStatus, mDataManager.getColor(R.color.orange));
        helper.setText(R.id.tvStatus, "回");

        helper.setVisible(R.id.ivLiveing, false);
        helper.setVisible(R.id.tvStatus, true);
        if(isEdit) {
            helper.setVisible(R.id.ivDelete, true);
        }else {
            helper.setVisible(R.id.ivDelete, false);
        }
        ivDelete.setOnClickListener(v->{
            // A tap on ivDelete asks for confirmation first; the cancel button gets a null
            // listener and so deletes nothing.
            new UIAlertDialog(mContext).builder()
                    .setMsg("是否确定删除该回放缓存")
                    .setNegativeButton("取消",null)
                    .setPositiveButton("确定",v1 -> {
                        // The list changes only if the delete reports success. mDataList is then
                        // replaced wholesale, so afterwards the adapter shows exactly what
                        // queryListFromDB returns rather than the old list minus one entry.
                        if(dbManagerVod.deleteSingleToDB(item.getId())){
                            mDataList = dbManagerVod.queryListFromDB();
                            notifyDataSetChanged();
                        }
                    }).show();
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
