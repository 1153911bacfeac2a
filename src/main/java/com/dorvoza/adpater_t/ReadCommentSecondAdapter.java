/*
 * Shows the replies under one comment as a name followed by a colon, with the reply text beside
 * it. It uses the item_lv_secondary_comment row layout and one ReadCommentSecondBean per row.
 */
package com.dorvoza.adpater_t;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.ReadCommentSecondBean;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class ReadCommentSecondAdapter extends BaseQuickAdapter<ReadCommentSecondBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvContent)
    TextView tvContent;

    public ReadCommentSecondAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_secondary_comment, dataList);
    }

    /**
     * The colon is appended to the name here, so a t_name of "Ann" shows as "Ann:". The reply text
     * goes unchanged into its own view.
     */
    @Override
    protected void convert(BaseViewHolder helper, ReadCommentSecondBean bean) {
        mDataManager.setValueToView(tvUserName, bean.getT_name() + ":");
        mDataManager.setValueToView(tvContent, bean.getT_p_contents());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
