/*
 * Rows are laid out as an optional header row, then either the data rows or a single empty row,
 * then an optional footer row. Each layout position maps to a data index by subtracting
 * getHeaderLayoutCount(), both for binding and for click callbacks. mContext, mLayoutInflater and
 * mDataManager are filled when the adapter is attached or a holder is created, so they are null
 * before either. In a GridLayoutManager, a span lookup is wrapped once so that fixed rows take the
 * full width.
 */
package com.znz.compass.znzlibray.views.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.znz.compass.znzlibray.common.DataManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * RecyclerView adapter base: one row layout (or several, see {@link BaseMultiItemQuickAdapter}),
 * a header row and a footer row (each a vertical stack of added views), an empty row shown
 * while the data list is empty, item and item-child click listeners. Positions handed to the
 * listeners and to {@link #getItem(int)} are indices into the data list (headers excluded).
 * Each data row is ButterKnife-bound to the adapter right before {@link #convert}, so adapters
 * may keep {@code @Bind} fields for the row being converted.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * These values are reserved view types: an item type equal to one of them would be treated as
     * a fixed row, skipped by onBindViewHolder and stretched across a grid.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    protected DataManager mDataManager;
    /**
     * The list passed to the constructor is kept as-is rather than copied, so outside changes to
     * it must be followed by a notify call.
     */
    protected List<T> mDataList;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private View mEmptyView;
    /**
     * Used to inflate the empty row lazily when no empty view has been created yet.
     */
    private int mEmptyLayoutResId;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // A null list becomes a new empty list, so mDataList is never null.
        mDataList = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one data row. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mDataList;
    }

    /** The data item at a data index, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- header / footer / empty ----

    public int getHeaderLayoutCount() {
        // The header is a single row however many views were added to it; with no header views it
        // takes no row.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean isEmptyShown() {
        // The empty row appears only when the list is empty and an empty view or layout was set;
        // otherwise an empty list gives zero body rows.
        return mDataList.isEmpty() && (mEmptyView != null || mEmptyLayoutResId != 0);
    }

    private static LinearLayout stack(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // The stack is created with the first header's context; the full notify is needed
            // because every later position shifts.
            mHeaderLayout = stack(header.getContext());
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = stack(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    /** The layout shown as the only data row while the data list is empty. */
    public void setEmptyView(int layoutResId) {
        // The previous empty view is dropped; before attachment it is inflated later in
        // onCreateViewHolder from mEmptyLayoutResId.
        mEmptyView = null;
        mEmptyLayoutResId = layoutResId;
        if (mRecyclerView != null) {
            mEmptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false);
        }
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // Example: one header, three data items and a footer give 1 + 3 + 1 = 5; an empty list
        // with an empty view and a header gives 1 + 1 + 0 = 2.
        int body = isEmptyShown() ? 1 : mDataList.size();
        return getHeaderLayoutCount() + body + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int p = position - headers;
        // Example with one header and the empty row shown: position 0 is HEADER_VIEW, 1 is
        // EMPTY_VIEW and 2 is FOOTER_VIEW.
        if (isEmptyShown()) {
            return p == 0 ? EMPTY_VIEW : FOOTER_VIEW;
        }
        // Example with one header and three items: positions 1 to 3 take the items' types and
        // position 4 is the footer.
        return p < mDataList.size() ? getDefItemViewType(p) : FOOTER_VIEW;
    }

    /** View type of the data item at a data index (0 unless several row layouts are used). */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    private static boolean isFixedType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (mDataManager == null) {
            mDataManager = DataManager.getInstance(mContext);
        }
        // Also done here, since a layout manager set after attachment would otherwise lack the
        // full-span lookup.
        if (parent instanceof RecyclerView) {
            fullSpanForFixedRows((RecyclerView) parent);
        }
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                // The same header layout object is reused; detached() removes it from any former
                // parent, because a view can have only one parent.
                holder = createBaseViewHolder(detached(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detached(mFooterLayout));
                break;
            case EMPTY_VIEW:
                if (mEmptyView == null) {
                    // Covers setEmptyView(int) called before the adapter was attached.
                    mEmptyView = mLayoutInflater.inflate(mEmptyLayoutResId, parent, false);
                }
                holder = createBaseViewHolder(detached(mEmptyView));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                final K row = holder;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Computed at tap time, so the index reflects the current layout; taps
                        // that map below zero are ignored.
                        int position = row.getLayoutPosition() - getHeaderLayoutCount();
                        if (mOnItemClickListener != null && position >= 0) {
                            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                        }
                    }
                });
                break;
        }
        // Lets BaseViewHolder.addOnClickListener reach the child listener and the header count.
        holder.adapter = this;
        return holder;
    }

    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // The cast is unchecked: an adapter whose K is a subclass of BaseViewHolder must override
        // this, or the holder fails where K is expected.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Fixed rows have no data item, so convert is never called for them.
        if (isFixedType(holder.getItemViewType())) {
            return;
        }
        // The adapter's bound fields then point at this row's views, and at the most recently
        // bound row afterwards.
        ButterKnife.bind(this, holder.itemView);
        convert(holder, mDataList.get(position - getHeaderLayoutCount()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that setEmptyView(int) can inflate against it and start() can fall back to its
        // context.
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        if (mDataManager == null) {
            mDataManager = DataManager.getInstance(mContext);
        }
        fullSpanForFixedRows(recyclerView);
    }

    /** In a grid, header, footer and empty rows take the whole width. */
    private void fullSpanForFixedRows(RecyclerView recyclerView) {
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
        final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
        // Prevents wrapping the lookup again, since this runs on every attach and every holder
        // creation.
        if (old instanceof FullSpanLookup) {
            return;
        }
        grid.setSpanSizeLookup(new FullSpanLookup(this, grid, old));
    }

    private static class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final BaseQuickAdapter<?, ?> adapter;
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup old;

        FullSpanLookup(BaseQuickAdapter<?, ?> adapter, GridLayoutManager grid, GridLayoutManager.SpanSizeLookup old) {
            this.adapter = adapter;
            this.grid = grid;
            this.old = old;
        }

        @Override
        public int getSpanSize(int position) {
            // Fixed rows span the full count; data rows keep whatever the earlier lookup returned.
            return isFixedType(adapter.getItemViewType(position)) ? grid.getSpanCount() : old.getSpanSize(position);
        }
    }

    // ---- navigation ----

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        start(cls, bundle, 0);
    }

    /** Starts cls on top of an existing instance, closing the screens above it. */
    public void gotoActivityWithClearStack(Class<?> cls, Bundle bundle) {
        start(cls, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    private void start(Class<?> cls, Bundle bundle, int flags) {
        // Without a created holder or an attached RecyclerView there is no context, and nothing is
        // started.
        Context context = mContext != null ? mContext : (mRecyclerView != null ? mRecyclerView.getContext() : null);
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(flags);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
