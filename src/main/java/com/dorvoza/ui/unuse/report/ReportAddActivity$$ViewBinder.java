/*
 * Connects ReportAddActivity to its layout: bind finds each required view by id and casts it into
 * the matching field. For the tag label and the three bottom items it also attaches a click
 * listener that forwards to onViewClicked.
 */
package com.dorvoza.ui.unuse.report;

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

public class ReportAddActivity$$ViewBinder<T extends ReportAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair follows the same pattern: look up the view, then cast it to the declared type of
    // the field it fills.
    view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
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
    // This view serves as both a field and a click source, so the lookup message names both; if
    // the id is missing, findRequiredView throws with this text.
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag' and method 'onViewClicked'");
    target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
    // settled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The three image rows have no fields; they are looked up only to attach the shared click
    // handler, and onViewClicked tells them apart by id.
    view = finder.findRequiredView(source, R.id.llImg1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llImg2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llImg3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the nine bound fields so the activity drops its view references; the click listeners set
   * in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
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
