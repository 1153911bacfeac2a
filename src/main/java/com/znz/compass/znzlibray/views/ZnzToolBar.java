/*
 * Inflates the navigation bar layout and keeps references to its title, right-side items and
 * search box, with setters that fill and show them. Two modes share the bar: setSearchMode
 * switches between the search box and the title with its right-item group. Every search setter
 * that configures the box switches to search mode first, which hides the title items. The back
 * arrow walks the context chain to the hosting Activity and finishes it. Taps on the search box or
 * its container go to one listener field, which is read at tap time, so it can be set or replaced
 * at any point.
 */
package com.znz.compass.znzlibray.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvoza.R;

/**
 * The screens' navigation bar (id znzToolBar in the app layouts). A v7 Toolbar whose back arrow
 * finishes the hosting activity, with a centred title and up to two right items ("title" mode),
 * or a search box with right items ("search" mode). The search setters switch to search mode.
 */
public class ZnzToolBar extends LinearLayout {

    private final Toolbar toolbar;
    private final TextView tvNavTitle, tvNavRight, tvNavRight2, tvNavRightMulti, tvSearchRight;
    private final ImageView ivNavRight, ivNavRight2, ivSearchRight2;
    /**
     * llNavRight groups the title-mode right items and llSearch is the search bar; setSearchMode
     * toggles these two against the title.
     */
    private final View redDot, llSearch, llNavRight;
    private final EditText etSearch;
    /**
     * Read when a tap happens; while it is null, a tap on the search box does only the normal
     * EditText handling.
     */
    private View.OnClickListener onSearchClickListener;

    public ZnzToolBar(Context context) {
        this(context, null);
    }

    public ZnzToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A background set in the layout is kept, and the default toolbar colour applies only when
        // none is set.
        if (getBackground() == null) {
            setBackgroundColor(getResources().getColor(R.color.znz_toolbar_bg));
        }
        LayoutInflater.from(context).inflate(R.layout.znz_view_toolbar, this, true);
        toolbar = (Toolbar) findViewById(R.id.znzInnerToolbar);
        tvNavTitle = (TextView) findViewById(R.id.znzNavTitle);
        tvNavRight = (TextView) findViewById(R.id.znzNavRightText);
        tvNavRight2 = (TextView) findViewById(R.id.znzNavRightText2);
        tvNavRightMulti = (TextView) findViewById(R.id.znzNavRightMulti);
        ivNavRight = (ImageView) findViewById(R.id.znzNavRightImg);
        ivNavRight2 = (ImageView) findViewById(R.id.znzNavRightImg2);
        redDot = findViewById(R.id.znzRedDot);
        llNavRight = findViewById(R.id.znzNavRight);
        llSearch = findViewById(R.id.znzSearchBar);
        etSearch = (EditText) findViewById(R.id.znzSearchEdit);
        tvSearchRight = (TextView) findViewById(R.id.znzSearchRight);
        ivSearchRight2 = (ImageView) findViewById(R.id.znzSearchRightImg2);
        etSearch.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(context, R.drawable.abc_ic_search_api_material), null, null, null);
        // The back arrow and its handler are always set, so the bar finishes its Activity unless a
        // caller changes the navigation through getToolbar.
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context may be a wrapper such as a ContextThemeWrapper, so it is
                // unwrapped rather than cast directly.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // One listener instance is set on both the EditText and its container, so a tap on either
        // reaches onSearchClickListener.
        OnClickListener searchClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSearchClickListener != null) {
                    onSearchClickListener.onClick(v);
                }
            }
        };
        etSearch.setOnClickListener(searchClick);
        llSearch.setOnClickListener(searchClick);
    }

    private static Activity findActivity(Context context) {
        // Follows getBaseContext until an Activity turns up. A context that is not a wrapper ends
        // the loop with null, and in that case the back arrow does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Title mode (false) shows the centred title and the right items; search mode shows the search box. */
    public void setSearchMode(boolean search) {
        // Only visibility changes, so items set up in the other mode keep their content and
        // reappear when the mode switches back.
        llSearch.setVisibility(search ? VISIBLE : GONE);
        tvNavTitle.setVisibility(search ? GONE : VISIBLE);
        llNavRight.setVisibility(search ? GONE : VISIBLE);
    }

    public void setTitleName(String title) {
        tvNavTitle.setText(title == null ? "" : title);
    }

    public TextView getTvNavTitle() {
        return tvNavTitle;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    // ---- title mode right items ----

    public void setNavRightText(String text) {
        // These right-item setters only ever make items visible; none of them hides one.
        tvNavRight.setText(text);
        tvNavRight.setVisibility(VISIBLE);
    }

    public void setNavRightText2(String text) {
        tvNavRight2.setText(text);
        tvNavRight2.setVisibility(VISIBLE);
    }

    public void setNavRightImg(int res) {
        ivNavRight.setImageResource(res);
        ivNavRight.setVisibility(VISIBLE);
    }

    public void setNavRightImg2(int res) {
        ivNavRight2.setImageResource(res);
        ivNavRight2.setVisibility(VISIBLE);
    }

    /** Text with a trailing icon; the view is {@link #getNavRightMultiText()}. */
    public void setNavRight(String text, int iconRes) {
        tvNavRightMulti.setText(text);
        // The icon goes on the right at its intrinsic size; an iconRes of 0 shows no icon.
        tvNavRightMulti.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
        tvNavRightMulti.setVisibility(VISIBLE);
    }

    /** Click on the right area: the right text, the text-with-icon and icon 1. */
    public void setOnNavRightClickListener(OnClickListener l) {
        // Icon 1's listener is also set by setOnIconRightClickListener, and whichever of the two
        // runs last wins.
        tvNavRight.setOnClickListener(l);
        tvNavRightMulti.setOnClickListener(l);
        ivNavRight.setOnClickListener(l);
    }

    public void setOnIconRightClickListener(OnClickListener l) {
        ivNavRight.setOnClickListener(l);
    }

    public void setOnIconRightClickListener2(OnClickListener l) {
        // Icon 2 and text 2 share one listener.
        ivNavRight2.setOnClickListener(l);
        tvNavRight2.setOnClickListener(l);
    }

    public View getNavRightMultiText() {
        return tvNavRightMulti;
    }

    public View getNavRightImg() {
        return ivNavRight;
    }

    public View getRedDotView() {
        return redDot;
    }

    // ---- search mode ----

    public void setSearchHint(String hint) {
        setSearchMode(true);
        etSearch.setHint(hint);
    }

    /** false: the box takes no input and a tap fires the search click listener. */
    public void setEnableEdit(boolean enable) {
        setSearchMode(true);
        // Turning focus off stops the keyboard and typing, but the box stays clickable, so a tap
        // still reaches the search listener; passing true restores editing.
        etSearch.setFocusable(enable);
        etSearch.setFocusableInTouchMode(enable);
        etSearch.setCursorVisible(enable);
        etSearch.setLongClickable(enable);
    }

    public void setOnSearchClickListener(OnClickListener l) {
        setSearchMode(true);
        onSearchClickListener = l;
    }

    public EditText getSerachEditText() {
        return etSearch;
    }

    public void setSearchRightText(String text) {
        // An iconRes of 0 means no trailing icon.
        setSearchRightText(text, 0);
    }

    public void setSearchRightText(String text, int iconRes) {
        setSearchMode(true);
        tvSearchRight.setText(text);
        // An iconRes of 0 clears any icon set by an earlier call.
        tvSearchRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
        tvSearchRight.setVisibility(VISIBLE);
    }

    public View getTvSearchRight() {
        return tvSearchRight;
    }

    public void setOnSearchRightClickListener(OnClickListener l) {
        // Unlike the setters above it, this does not switch to search mode.
        tvSearchRight.setOnClickListener(l);
    }

    public void setSearchRightImage2(int res) {
        setSearchMode(true);
        ivSearchRight2.setImageResource(res);
        ivSearchRight2.setVisibility(VISIBLE);
    }

    public void setOnSearchRightClickListener2(OnClickListener l) {
        // This also leaves the mode as it is; the icon only shows after setSearchRightImage2.
        ivSearchRight2.setOnClickListener(l);
    }
}
