/*
 * Binds a PDFActivity's pdfview field to the required PDFView with id pdfview, using the finder to
 * look the view up and cast it, and sets the field back to null on unbind.
 */
package com.dorvoza.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.dorvoza.R;

public class PDFActivity$$ViewBinder<T extends PDFActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pdfview, "field 'pdfview'");
    target.pdfview = finder.castView(view, R.id.pdfview, "field 'pdfview'");
  }

  @Override
  public void unbind(T target) {
    target.pdfview = null;
  }
}
