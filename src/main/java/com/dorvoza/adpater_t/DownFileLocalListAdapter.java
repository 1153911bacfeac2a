/*
 * Shows locally stored files as rows of item_lv_file with an optional delete icon. convert pads
 * each row by position, writes the formatted file name, and shows or hides ivDelete according to
 * the edit flag. setEdit changes that flag and rebinds every row. Taps on the delete icon are
 * registered as child clicks on the holder, so whoever listens for child clicks on this adapter
 * handles them.
 */
package com.dorvoza.adpater_t;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.FileLocalBean;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.utils.DipUtil;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class DownFileLocalListAdapter extends BaseQuickAdapter<FileLocalBean, BaseViewHolder> implements
        BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    String page;
    private boolean isEdit;
    @Bind(R.id.ivDelete)
    ImageView ivDelete;

    public DownFileLocalListAdapter(@Nullable List dataList, String page) {
        super(R.layout.item_lv_file, dataList);
        this.page = page;
    }

    /**
     * notifyDataSetChanged is what makes the new flag visible. Without it, rows already on screen
     * keep their old delete-icon state until they are rebound.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FileLocalBean bean) {
        LinearLayout llContainer = helper.getView(R.id.llContainer);
        // Even positions get the wider 15dp left edge and odd positions the wider right edge.
        if (helper.getLayoutPosition() % 2 == 0) {
            llContainer.setPadding(DipUtil.dip2px(15), DipUtil.dip2px(15), DipUtil.dip2px(6), DipUtil.dip2px(15));
        } else {
            llContainer.setPadding(DipUtil.dip2px(6), DipUtil.dip2px(15), DipUtil.dip2px(15), DipUtil.dip2px(15));
        }
        mDataManager.setValueToView(tvTitle, DorvozaUtils.getFormatFileName(bean.getName()));
        helper.addOnClickListener(R.id.ivDelete);
        if (isEdit) {
            mDataManager.setViewVisibility(ivDelete, true);
        } else {
            mDataManager.setViewVisibility(ivDelete, false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
