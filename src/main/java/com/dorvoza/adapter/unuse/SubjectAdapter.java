/*
 * Lists topic entries from SubjectBean rows. convert loads the cover image and writes the title
 * plus the roadshow and conference-call counts. A tap opens SubjectDetailActivity for that entry.
 * The adapter is its own item click listener and sets itself again on each bind.
 */
package com.dorvoza.adapter.unuse;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.SubjectBean;
import com.dorvoza.ui.unuse.subject.SubjectDetailActivity;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/*
*  专题adapter
*/
public class SubjectAdapter extends BaseQuickAdapter<SubjectBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {


    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvCount1)
    TextView tvCount1;
    @Bind(R.id.tvCount2)
    TextView tvCount2;

    public SubjectAdapter(@Nullable List<SubjectBean> dataList) {
        super(R.layout.item_lv_subject, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean item) {
        setOnItemClickListener(this);
        ivImage.loadRectImage(item.getImg_path());
        // Counts are wrapped in labels: a live count of 3 gives "路演 3场", and a meeting count of 2
        // gives "电话会议 2场".
        mDataManager.setValueToView(tvCount1,"路演 "+item.getLive_count()+"场");
        mDataManager.setValueToView(tvCount2,"电话会议 "+item.getMeeting_count()+"场");
        mDataManager.setValueToView(tvTitle,item.getTheme_name());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item at the clicked position supplies the id, which is passed to the detail screen
        // under the key "id".
        SubjectBean item = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id",item.getId());
        gotoActivity(SubjectDetailActivity.class,bundle);
    }
}
