/*
 * Binds FileBean rows into the item_lv_file layout and makes each row open the file it describes.
 * convert pads the row by position, writes the formatted name and creation time, and picks an icon
 * from the bean's type. It then installs a click listener that sends type "1" to PDFActivity and
 * type "2" to WebViewActivity. Title, time and icon are written to the fields filled by the
 * companion ViewBinder, while the container comes from the holder of the row being bound.
 */
package com.dorvoza.adpater_t;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.FileBean;
import com.dorvoza.ui.common.PDFActivity;
import com.dorvoza.ui.common.WebViewActivity;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.utils.DipUtil;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class DownFileLiveListAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    String page;
    @Bind(R.id.ivImage)
    ImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.tvStatus)
    TextView tvStatus;

    public DownFileLiveListAdapter(Context context, @Nullable List<FileBean> dataList, String page) {
        super(R.layout.item_lv_file, dataList);
        this.page = page;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FileBean bean) {
        LinearLayout llContainer = helper.getView(R.id.llContainer);
        // Even layout positions get 15dp left and 6dp right padding and odd positions get the
        // mirror image, so row 0 is 15/6 and row 3 is 6/15; top and bottom stay 15dp either way.
        if (helper.getLayoutPosition() % 2 == 0) {
            llContainer.setPadding(DipUtil.dip2px(15), DipUtil.dip2px(15), DipUtil.dip2px(6), DipUtil.dip2px(15));
        } else {
            llContainer.setPadding(DipUtil.dip2px(6), DipUtil.dip2px(15), DipUtil.dip2px(15), DipUtil.dip2px(15));
        }
        mDataManager.setValueToView(tvTitle, DorvozaUtils.getFormatFileName(bean.getAtt_name()));
        mDataManager.setValueToView(tvTime, bean.getCreate_time());
        switch (bean.getType()) {
            case "1":
                ivImage.setImageResource(R.mipmap.icon_bg_pdf);
                break;
            case "2":
                ivImage.setImageResource(R.mipmap.link_icon);
                break;
        }
        // The listener is replaced on every bind so that a recycled row opens its current bean
        // rather than the one it showed before. Types other than "1" and "2" change no icon and do
        // nothing on click.
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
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
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

}
