/*
 * Puts each view of LiveDetailAct into its matching field and sends clicks on ivFile, ivFull, ivUp
 * and ivNext to the activity's onViewClicked. unbind clears the same eleven fields. bind must run
 * before the activity reads any of these fields, because they are null until then. After unbind
 * they are null again.
 */
package com.dorvoza.ui.livetys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;

public class LiveDetailAct$$ViewBinder<T extends LiveDetailAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivFile, "field 'ivFile' and method 'onViewClicked'");
        target.ivFile = (ImageView) finder.castView(view, R.id.ivFile, "field 'ivFile'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap does not run onViewClicked twice. All four clickable views
        // share the one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivFull, "field 'ivFull' and method 'onViewClicked'");
        target.ivFull = (ImageView) finder.castView(view, R.id.ivFull, "field 'ivFull'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivUp, "field 'ivUp' and method 'onViewClicked'");
        target.ivUp = (ImageView) finder.castView(view, R.id.ivUp, "field 'ivUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The page counter is display-only, so it gets a field but no listener.
        view = finder.findRequiredView(source, R.id.tvPageCount, "field 'tvPageCount'");
        target.tvPageCount = (TextView) finder.castView(view, R.id.tvPageCount, "field 'tvPageCount'");
        view = finder.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = (ImageView) finder.castView(view, R.id.ivNext, "field 'ivNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are bound as fields only; the activity's initializeView attaches
        // their listeners.
        view = finder.findRequiredView(source, R.id.llPPTOption, "field 'llPPTOption'");
        target.llPPTOption = (LinearLayout) finder.castView(view, R.id.llPPTOption, "field 'llPPTOption'");
        view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
        target.etComment = (EditText) finder.castView(view, R.id.etComment, "field 'etComment'");
        view = finder.findRequiredView(source, R.id.cbAnonymous, "field 'cbAnonymous'");
        target.cbAnonymous = (CheckBox) finder.castView(view, R.id.cbAnonymous, "field 'cbAnonymous'");
        view = finder.findRequiredView(source, R.id.llComment, "field 'llComment'");
        target.llComment = (LinearLayout) finder.castView(view, R.id.llComment, "field 'llComment'");
        view = finder.findRequiredView(source, R.id.etSendChat, "field 'etSendChat'");
        target.etSendChat = (EditText) finder.castView(view, R.id.etSendChat, "field 'etSendChat'");
        view = finder.findRequiredView(source, R.id.llChat, "field 'llChat'");
        target.llChat = (LinearLayout) finder.castView(view, R.id.llChat, "field 'llChat'");
    }

    @Override
    public void unbind(T target) {
        target.ivFile = null;
        target.ivFull = null;
        target.ivUp = null;
        target.tvPageCount = null;
        target.ivNext = null;
        target.llPPTOption = null;
        target.etComment = null;
        target.cbAnonymous = null;
        target.llComment = null;
        target.etSendChat = null;
        target.llChat = null;
    }
}
