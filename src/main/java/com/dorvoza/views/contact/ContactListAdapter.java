/*
 * Binds ContactBean rows from a shared list into item_lv_contact views and forwards taps to one
 * OnContactsBeanClickListener. The list is held by reference, so the owner may change it and must
 * then notify the adapter. The page string, fixed at construction, decides which parts each row
 * shows. Every bind rebuilds the info text, visibility, check image and three click handlers from
 * the bean, so recycled views carry no state over from an earlier row.
 */
package com.dorvoza.views.contact;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.List;

/**
 * Rows of a letter-indexed contact list. The page decides the row's right part:
 * "粉丝分组" shows a "移动" option (onGroupOptionClicked), "添加成员" and "邀请好友" show a check
 * mark for the selection; "邀请好友" rows show the phone number instead of company and post.
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.Holder> {

    /**
     * Three callbacks: a tap on the row, on "移动", or on the avatar. Each one receives the bound
     * bean and is skipped while no listener is set.
     */
    public interface OnContactsBeanClickListener {
        void onContactsBeanClicked(ContactBean bean);

        void onGroupOptionClicked(ContactBean bean);

        void onUserHeaderClicked(ContactBean bean);
    }

    private final Context context;
    private final List<ContactBean> dataList;
    private final String page;
    /**
     * May be null or replaced at any time: the handlers read this field when tapped, not when
     * bound.
     */
    private OnContactsBeanClickListener listener;

    public ContactListAdapter(Context context, List<ContactBean> dataList, String page) {
        this.context = context;
        this.dataList = dataList;
        // A null page becomes "", so the equals checks below never throw and no page-specific part
        // is shown.
        this.page = page == null ? "" : page;
    }

    public void setOnContactsBeanClickListener(OnContactsBeanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_lv_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ContactBean bean = dataList.get(position);
        holder.ivUserHeader.loadHeaderImage(bean.getLogo());
        holder.tvName.setText(nonNull(bean.getNickname()));
        if (page.equals("邀请好友")) {
            holder.tvInfo.setText(nonNull(bean.getPhone_number()));
        } else {
            // The info line is the org, then " | " and the post (post_name, else p_post_name); for
            // example org "A" and post "B" give "A | B", and a post alone gives "B".
            StringBuilder info = new StringBuilder(nonNull(bean.getOrg_name()));
            String post = !TextUtils.isEmpty(bean.getPost_name()) ? bean.getPost_name() : bean.getP_post_name();
            if (!TextUtils.isEmpty(post)) {
                info.append(info.length() > 0 ? " | " : "").append(post);
            }
            // With neither org nor post, the company profile is shown instead.
            if (info.length() == 0) {
                info.append(nonNull(bean.getCompany_profile()));
            }
            holder.tvInfo.setText(info);
        }
        boolean group = page.equals("粉丝分组");
        holder.tvOption.setVisibility(group ? View.VISIBLE : View.GONE);
        // The check mark shows on both selection pages, while the "移动" option shows only on the
        // group page.
        holder.ivSelect.setVisibility(page.equals("添加成员") || page.equals("邀请好友") ? View.VISIBLE : View.GONE);
        // Both the selected state and the image are set on every bind, because views are reused
        // across rows.
        holder.ivSelect.setSelected(bean.isSelect());
        holder.ivSelect.setImageResource(bean.isSelect() ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        // Each handler captures this bind's bean; a rebind replaces all three with handlers for
        // the new bean.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onContactsBeanClicked(bean);
        });
        holder.ivUserHeader.setOnClickListener(v -> {
            if (listener != null) listener.onUserHeaderClicked(bean);
        });
        holder.tvOption.setOnClickListener(v -> {
            if (listener != null) listener.onGroupOptionClicked(bean);
        });
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding is never asked for a position.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Holds the row's views, looked up once for each inflated view.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final HttpImageView ivUserHeader;
        final TextView tvName;
        final TextView tvInfo;
        final TextView tvOption;
        final ImageView ivSelect;

        Holder(View itemView) {
            super(itemView);
            ivUserHeader = itemView.findViewById(R.id.ivUserHeader);
            tvName = itemView.findViewById(R.id.tvName);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            tvOption = itemView.findViewById(R.id.tvOption);
            ivSelect = itemView.findViewById(R.id.ivSelect);
        }
    }
}
