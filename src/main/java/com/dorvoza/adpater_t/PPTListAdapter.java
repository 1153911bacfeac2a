/*
 * Shows PPTBean documents as item_lv_ppt rows. convert decodes each document's name, writes it to
 * tvName, turns the file type from DorvozaUtils.getFileType into an upper-case label on tvType,
 * and colors both texts red when the item is checked.
 */
package com.dorvoza.adpater_t;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.PPTBean;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.net.URLDecoder;
import java.util.List;

public class PPTListAdapter extends BaseQuickAdapter<PPTBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;

    public PPTListAdapter(@Nullable List data) {
        super(R.layout.item_lv_ppt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PPTBean item) {
        // The stored name is URL-encoded and decoded with the platform default charset, so
        // "Report%20A.ppt" shows as "Report A.ppt".
        String fileName = URLDecoder.decode(item.getPduDoc().getDocName());
        mDataManager.setValueToView(tvName, fileName);
        // The String switch throws if getFileType returns null, as Java does for any switch on a
        // null String.
        switch (DorvozaUtils.getFileType(fileName)) {
            case "ppt":
                tvType.setText("PPT");
                break;
            case "jpeg":
                tvType.setText("JPEG");
                break;
            case "png":
                tvType.setText("PNG");
                break;
            case "jpg":
                tvType.setText("JPG");
                break;
            case "word":
                tvType.setText("WORD");
                break;
            case "doc":
                tvType.setText("DOC");
                break;
            case "docx":
                tvType.setText("DOCX");
                break;
            case "pdf":
                tvType.setText("PDF");
                break;
            // Any type not listed, for example "xls", gets the same "PDF" label as a real pdf.
            default:
                tvType.setText("PDF");
                break;
        }
        // The checked flag sets both texts red and otherwise resets them to text_color.
        if (item.isChecked()) {
            tvName.setTextColor(mDataManager.getColor(R.color.red));
            tvType.setTextColor(mDataManager.getColor(R.color.red));
        } else {
            tvName.setTextColor(mDataManager.getColor(R.color.text_color));
            tvType.setTextColor(mDataManager.getColor(R.color.text_color));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
