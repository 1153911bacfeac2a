/*
 * Shows each FileLocalBean as a row holding only its name, which is written through the view
 * holder.
 */
package com.dorvoza.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.FileLocalBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class FileLocalAdapter extends BaseQuickAdapter<FileLocalBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Takes a raw List, so the compiler does not check that its elements are FileLocalBean.
     */
    public FileLocalAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_file_local, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileLocalBean bean) {
        helper.setText(R.id.tvName, bean.getName());
    }

    /**
     * Empty; rows react to no taps here.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Bind(R.id.tvName)
    TextView tvName;
}
