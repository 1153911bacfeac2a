/*
 * Populates the twelve view fields of a DownVodListAdapter from a source object. bind looks each
 * view up by its resource id and casts it to the field's declared type, and unbind sets the same
 * twelve fields back to null. The ButterKnife Finder decides how the lookup runs against the
 * source that is passed in. bind must run before the adapter reads these fields, and after unbind
 * they read as null.
 */
package com.dorvoza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

public class DownVodListAdapter$$ViewBinder<T extends DownVodListAdapter> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted field
    // description if the id is absent from the source, and castView fails the same way if the view
    // found is not of the field's type, so a failed lookup stops bind rather than leaving the
    // field null.
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvVip, "field 'tvVip'");
    target.tvVip = finder.castView(view, R.id.tvVip, "field 'tvVip'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDownloadStatus, "field 'tvDownloadStatus'");
    target.tvDownloadStatus = finder.castView(view, R.id.tvDownloadStatus, "field 'tvDownloadStatus'");
    view = finder.findRequiredView(source, R.id.sbSeekbar, "field 'sbSeekbar'");
    target.sbSeekbar = finder.castView(view, R.id.sbSeekbar, "field 'sbSeekbar'");
    view = finder.findRequiredView(source, R.id.tvFileSize, "field 'tvFileSize'");
    target.tvFileSize = finder.castView(view, R.id.tvFileSize, "field 'tvFileSize'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.llDelete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.llDelete, "field 'llDelete'");
    view = finder.findRequiredView(source, R.id.ivLiveing, "field 'ivLiveing'");
    target.ivLiveing = finder.castView(view, R.id.ivLiveing, "field 'ivLiveing'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.llStatus, "field 'llStatus'");
    target.llStatus = finder.castView(view, R.id.llStatus, "field 'llStatus'");
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
  }

  @Override 
  public void unbind(T target) {
    // Clears every field that bind assigned, in the same order, so the adapter stops holding
    // references to those views.
    target.ivImage = null;
    target.tvVip = null;
    target.tvTitle = null;
    target.tvDownloadStatus = null;
    target.sbSeekbar = null;
    target.tvFileSize = null;
    target.llContainer = null;
    target.llDelete = null;
    target.ivLiveing = null;
    target.tvStatus = null;
    target.llStatus = null;
    target.ivDelete = null;
  }
}
