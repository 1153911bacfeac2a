/*
 * Connects PublishContentActivity's fields to the views in its layout and routes four of those
 * views' clicks to its onViewClicked method. In bind, each view is first looked up by id and then
 * cast to its field's type; tvTag is both stored and given a click listener, while llImg1 to
 * llImg3 only get listeners. In unbind, every field that bind set is cleared again.
 */
package com.dorvoza.ui.unuse.report.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;
import jp.wasabeef.richeditor.RichEditor;
import com.znz.compass.znzlibray.views.EditTextWithDel;
import com.znz.compass.znzlibray.views.ZnzTagView;

public class PublishContentActivity$$ViewBinder<T extends PublishContentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error when the id is missing from the layout, and the
        // description string becomes part of that error message.
        view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
        // castView casts the found view to the field's declared type, so a layout widget of the
        // wrong class fails here instead of later in the activity.
        target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
        view = finder.findRequiredView(source, R.id.etIntro, "field 'etIntro'");
        target.etIntro = finder.castView(view, R.id.etIntro, "field 'etIntro'");
        view = finder.findRequiredView(source, R.id.ivTag, "field 'ivTag'");
        target.ivTag = finder.castView(view, R.id.ivTag, "field 'ivTag'");
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.ivLink, "field 'ivLink'");
        target.ivLink = finder.castView(view, R.id.ivLink, "field 'ivLink'");
        view = finder.findRequiredView(source, R.id.etRich, "field 'etRich'");
        target.etRich = finder.castView(view, R.id.etRich, "field 'etRich'");
        view = finder.findRequiredView(source, R.id.znzTagView, "field 'znzTagView'");
        target.znzTagView = finder.castView(view, R.id.znzTagView, "field 'znzTagView'");
        view = finder.findRequiredView(source, R.id.llTag, "field 'llTag'");
        target.llTag = finder.castView(view, R.id.llTag, "field 'llTag'");
        // The description names both the field and the method because this one view is stored and
        // also wired for clicks.
        view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag' and method 'onViewClicked'");
        target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
        // ButterKnife's debouncing listener ignores a repeat click until it re-enables itself on
        // the main thread, so one fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llImg1 to llImg3 are never stored in fields, which is why unbind has nothing of theirs
        // to clear.
        view = finder.findRequiredView(source, R.id.llImg1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llImg2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llImg3, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind clears only the fields; the click listeners stay attached to the views.
        target.etTitle = null;
        target.etIntro = null;
        target.ivTag = null;
        target.ivImage = null;
        target.ivLink = null;
        target.etRich = null;
        target.znzTagView = null;
        target.llTag = null;
        target.tvTag = null;
    }
}
