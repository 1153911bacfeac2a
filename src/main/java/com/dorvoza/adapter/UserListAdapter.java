/*
 * Shows a list of users with avatar, name, tags and a follow button, and opens an analyst's home
 * page when a type "1" row is tapped. The owner must call getType before any row is bound, because
 * convert and onItemClick both call equals on that string. The owner should also register an
 * OnFocusClickListener to receive follow taps. The list type decides which id stands for the row's
 * user: user_id for the live sign-up list string, b_user_id for every other list.
 */
package com.dorvoza.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.bean.UserBean;
import com.dorvoza.ui.home.Analyst.AnalystHomeActivity;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class UserListAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter
        .OnItemClickListener {
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTag1)
    TextView tvTag1;
    @Bind(R.id.tvTag2)
    TextView tvTag2;
    @Bind(R.id.tvFocus)
    TextView tvFocus;
    private String type;
    private OnFocusClickListener mOnClickListener;

    public UserListAdapter(@Nullable List<UserBean> dataList) {
        super(R.layout.item_lv_user, dataList);
    }

    public void getType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserBean bean) {
        // Registers this adapter as the item click handler each time a row is bound, so
        // onItemClick below receives the taps.
        setOnItemClickListener(this);

        ivUserHeader.loadHeaderImage(bean.getHead_img());
        mDataManager.setValueToView(tvName, bean.getName());
        DorvozaUtils.setTagValue(mContext, (TextView) helper.getView(R.id.tvTag1), (TextView) helper.getView(R.id
                .tvTag2), bean);

        tvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row's gz_id, which the follow state below reads as followed when
                // positive, together with the bean so the listener can update it.
                mOnClickListener.onFocusClicked(bean.getGz_id(), bean);
            }
        });
        // A gz_id that parses above zero marks the user as already followed: for "12" the button
        // turns gray with the followed label and the bean's focus flag becomes false. Any other
        // value gives the red follow style and sets the flag to true.
        if (StringUtil.stringToInt(bean.getGz_id()) > 0) {
            tvFocus.setTextColor(mDataManager.getColor(R.color.gray30));
            tvFocus.setText("已关注");
            tvFocus.setBackgroundResource(R.drawable.line_gray);
            bean.setFocus(false);
        } else {
            tvFocus.setTextColor(mDataManager.getColor(R.color.red));
            tvFocus.setText("关注");
            tvFocus.setBackgroundResource(R.drawable.bg_focus);
            bean.setFocus(true);
        }
        if (!StringUtil.isBlank(bean.getType())) {
            if (bean.getType().equals("1")) {
                tvFocus.setVisibility(View.VISIBLE);
            } else {
                tvFocus.setVisibility(View.GONE);
            }
        } else {
            tvFocus.setVisibility(View.VISIBLE);
        }
        // Hides the button but keeps its space on the current user's own row, found by matching
        // the stored "user_id" against the id this list type uses; the final check below keeps
        // that INVISIBLE state.
        if (type.equals("直播报名列表")) {
            if (bean.getUser_id().equals(mDataManager.readTempData("user_id"))) {
                tvFocus.setVisibility(View.INVISIBLE);
            } else {
                tvFocus.setVisibility(View.VISIBLE);
            }
        } else {
            if (bean.getB_user_id().equals(mDataManager.readTempData("user_id"))) {
                tvFocus.setVisibility(View.INVISIBLE);
            } else {
                tvFocus.setVisibility(View.VISIBLE);
            }
        }
        // This last check decides the final visibility. The button is shown only when type is "1"
        // and the row is not the current user's own, and gone when type is blank or any other value.
        if (!StringUtil.isBlank(bean.getType())) {
            if (bean.getType().equals("1")) {
                if (tvFocus.getVisibility() != View.INVISIBLE) {
                    tvFocus.setVisibility(View.VISIBLE);
                }
            } else {
                tvFocus.setVisibility(View.GONE);
            }
        } else {
            tvFocus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserBean bean = getItem(position);
        // Only type "1" rows open AnalystHomeActivity.
        if ("1".equals(bean.getType())) {
            Bundle bundle = new Bundle();
            // Makes the same id choice as convert, so the page that opens belongs to the user
            // shown in the row.
            if (type.equals("直播报名列表")) {
                bundle.putString("userId", bean.getUser_id());
            } else {
                bundle.putString("userId", bean.getB_user_id());
            }
            gotoActivity(AnalystHomeActivity.class, bundle);
        }
    }

    public void setOnFocusClickListener(OnFocusClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Implemented by the owner to handle follow button taps; convert calls it with the row's gz_id
     * and bean.
     */
    public interface OnFocusClickListener {
        void onFocusClicked(String gzId, UserBean bean);
    }
}
