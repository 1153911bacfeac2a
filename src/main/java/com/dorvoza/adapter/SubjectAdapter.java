/*
 * Lists subjects as rows with an image, a name and two counts, and opens a subject's detail screen
 * on tap. convert fills each row and sets the adapter as its own item click listener; onItemClick
 * passes only the subject id on.
 */
package com.dorvoza.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.SubjectBean;
import com.dorvoza.ui.home.subject.SubjectDetailActivity;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 首页专题
 */
public class SubjectAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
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
    protected void convert(BaseViewHolder helper, SubjectBean bean) {
        setOnItemClickListener(this);
        ivImage.loadRectImage(bean.getImg_path());
        // The counts are joined into fixed labels, so a live_count of 3 reads "路演 3场".
        mDataManager.setValueToView(tvCount1,"路演 "+bean.getLive_count()+"场");
        mDataManager.setValueToView(tvCount2,"电话会议 "+bean.getMeeting_count()+"场");
        mDataManager.setValueToView(tvTitle,bean.getTheme_name());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SubjectBean bean= (SubjectBean) adapter.getItem(position);
        Bundle bundle=new Bundle();
        // Only the id is passed to SubjectDetailActivity, under the key "id", not the whole bean.
        bundle.putString("id",bean.getId());
        gotoActivity(SubjectDetailActivity.class,bundle);
    }
}
