/*
 * Turns a list of ZnzRowDescription objects into rows stacked one above another, one inflated row
 * per description. Each row's icon, title, value, arrow, divider and click listener are filled
 * from its description. setRowDataList throws away all rows and inflates them again.
 * notifyDataChanged rebinds the existing rows in place when the list has the same size, so
 * descriptions changed with setValue show their new values without inflating again. Both paths end
 * in bind.
 */
package com.znz.compass.znzlibray.views.row_view;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvoza.R;

import java.util.List;

/** A vertical group of settings rows, one per {@link ZnzRowDescription}. */
public class ZnzRowGroupView extends LinearLayout {

    public ZnzRowGroupView(Context context) {
        this(context, null);
    }

    public ZnzRowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this the LinearLayout would place the rows side by side.
        setOrientation(VERTICAL);
    }

    public void setRowDataList(List<ZnzRowDescription> list) {
        // Old rows go first, so a null list leaves the group empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (ZnzRowDescription d : list) {
            // Passing this group as parent with attachToRoot false gives the row layout params
            // from its layout's root attributes; addView then attaches it once.
            View row = inflater.inflate(R.layout.znz_view_row, this, false);
            addView(row);
            bind(row, d);
        }
    }

    /** Shows the rows' current values again (same list, e.g. after setValue); a different row count rebuilds. */
    public void notifyDataChanged(List<ZnzRowDescription> list) {
        // Rows are matched to descriptions by index, so a null list or a changed size cannot be
        // rebound in place and falls back to a full rebuild.
        if (list == null || list.size() != getChildCount()) {
            setRowDataList(list);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            bind(getChildAt(i), list.get(i));
        }
    }

    private void bind(View row, final ZnzRowDescription d) {
        ImageView ivIcon = (ImageView) row.findViewById(R.id.znzRowIcon);
        TextView tvTitle = (TextView) row.findViewById(R.id.znzRowTitle);
        TextView tvValue = (TextView) row.findViewById(R.id.znzRowValue);
        ImageView ivArrow = (ImageView) row.findViewById(R.id.znzRowArrow);
        View line = row.findViewById(R.id.znzRowLine);

        // An icon resource id of 0 means no icon.
        if (d.getIconResId() != 0) {
            ivIcon.setImageResource(d.getIconResId());
            ivIcon.setVisibility(VISIBLE);
        } else {
            ivIcon.setVisibility(GONE);
        }
        tvTitle.setText(d.getTitle() == null ? "" : d.getTitle());
        tvValue.setText(d.getValue() == null ? "" : d.getValue());
        tvValue.setHint(d.getHint());
        if (d.hasValueColor()) {
            tvValue.setTextColor(d.getValueColor());
        }
        // The value counts as blank only when both value and hint are null or empty; with
        // enableHide a blank value is INVISIBLE, which unlike GONE keeps its space in the row.
        boolean blank = (d.getValue() == null || d.getValue().isEmpty()) && (d.getHint() == null || d.getHint().isEmpty());
        tvValue.setVisibility(d.isEnableHide() && blank ? INVISIBLE : VISIBLE);
        if (d.isEnableArraw()) {
            ivArrow.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.abc_ic_arrow_drop_right_black_24dp));
            ivArrow.setVisibility(VISIBLE);
        } else {
            ivArrow.setVisibility(GONE);
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) line.getLayoutParams();
        // A long line has no left margin; otherwise the margin is 15 dp in pixels, e.g. 30 px at
        // density 2.0. Setting the params back makes the new margin take effect.
        lp.leftMargin = d.isEnableLongLine() ? 0 : (int) (15 * getResources().getDisplayMetrics().density);
        line.setLayoutParams(lp);
        // A null listener leaves the row with no click action, but the next line keeps the row
        // clickable either way.
        row.setOnClickListener(d.getOnClickListener());
        row.setClickable(true);
    }
}
