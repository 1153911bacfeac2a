/*
 * Wires RoadChatFragment's views: bind finds the required rvChat, ivReward and etComment views in
 * source and casts each into its field. It also gives ivReward a debounced click listener that
 * calls onViewClicked. unbind nulls the three fields so the fragment drops its view references.
 */
package com.dorvoza.ui.live.road;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gensee.view.ChatEditText;
import com.dorvoza.R;

public class RoadChatFragment$$ViewBinder<T extends RoadChatFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rvChat, "field 'rvChat'");
        target.rvChat = finder.castView(view, R.id.rvChat, "field 'rvChat'");
        // Only ivReward gets a click handler; rvChat and etComment are bound as plain fields.
        view = finder.findRequiredView(source, R.id.ivReward, "field 'ivReward' and method 'onViewClicked'");
        target.ivReward = finder.castView(view, R.id.ivReward, "field 'ivReward'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
        target.etComment = finder.castView(view, R.id.etComment, "field 'etComment'");
    }

    @Override
    public void unbind(T target) {
        target.rvChat = null;
        target.ivReward = null;
        target.etComment = null;
    }
}
