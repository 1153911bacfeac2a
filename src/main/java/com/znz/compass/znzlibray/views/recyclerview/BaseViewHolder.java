/*
 * Each holder wraps one row view and caches child lookups by id, so repeated setters avoid
 * searching the view tree again. The setters return the holder so that calls can be chained inside
 * convert. BaseQuickAdapter sets the adapter field when it creates the holder, and child click
 * handling reads the listener and the header count through it.
 */
package com.znz.compass.znzlibray.views.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

/** Row holder of {@link BaseQuickAdapter}: cached view lookup and chainable setters by view id. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Package-private and set only by BaseQuickAdapter; when it is null, addOnClickListener taps
     * do nothing.
     */
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A lookup that found nothing is stored as null and searched again next time. The cast is
        // unchecked, so a wrong view type fails at the caller's assignment.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** Sets value, or defIfBlank when value is null/blank. */
    public BaseViewHolder setText(int viewId, String value, String defIfBlank) {
        // Whitespace-only text also counts as blank, e.g. "  " shows defIfBlank.
        return setText(viewId, value == null || value.trim().isEmpty() ? defIfBlank : value);
    }

    /** VISIBLE or GONE. */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** A tap on this child goes to the adapter's OnItemChildClickListener (with the data position). */
    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.getOnItemChildClickListener() != null) {
                    // Read at tap time, so the position follows later inserts and removals.
                    int position = getLayoutPosition() - adapter.getHeaderLayoutCount();
                    if (position >= 0) {
                        adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
                    }
                }
            }
        });
        return this;
    }

    /** Live cover into the HttpImageView at viewId. */
    public BaseViewHolder loadLiveImage(int viewId, String url) {
        HttpImageView view = getView(viewId);
        view.loadLiveImage(url);
        return this;
    }

    /** Round avatar into the HttpImageView at viewId. */
    public BaseViewHolder loadImageHeader(int viewId, String url) {
        HttpImageView view = getView(viewId);
        view.loadHeaderImage(url);
        return this;
    }

    /**
     * Title text laid out after the VIP badge that sits over its start: the first line is
     * indented by the badge's width.
     */
    public BaseViewHolder setTextWithVip(int vipViewId, int textViewId, String text) {
        View vip = getView(vipViewId);
        int width = vip.getWidth();
        // Before layout the badge width is 0, so it is measured unconstrained to get its natural
        // width.
        if (width == 0) {
            vip.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = vip.getMeasuredWidth();
        }
        // For example, a density of 2 gives an 8px gap, and a 40px badge then indents the first
        // line by 48px.
        int gap = (int) (4 * vip.getResources().getDisplayMetrics().density);
        SpannableString span = new SpannableString(text == null ? "" : text);
        // The second argument is 0, so only the first line is indented and wrapped lines start at
        // the left edge.
        span.setSpan(new LeadingMarginSpan.Standard(width + gap, 0), 0, span.length(), 0);
        TextView tv = getView(textViewId);
        tv.setText(span);
        return this;
    }
}
