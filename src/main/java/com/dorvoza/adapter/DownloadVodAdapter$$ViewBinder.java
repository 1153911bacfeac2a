/*
 * Looks up the nine views of a downloaded-video row by id and stores each one, cast to its field's
 * type, into a DownloadVodAdapter. Unbind later sets the same nine fields back to null, so the
 * adapter holds no views of a discarded row. The ids and field names here must match the fields
 * declared with @Bind in the adapter.
 */
package com.dorvoza.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

public class DownloadVodAdapter$$ViewBinder<T extends com.dorvoza.adapter.DownloadVodAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The image is cast to HttpImageView, so the layout's ivImage entry has to be that class. A
    // missing id or a different type throws here, naming the field.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvVip, "field 'tvVip'");
    target.tvVip = finder.castView(view, R.id.tvVip, "field 'tvVip'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDownloadStatus, "field 'tvDownloadStatus'");
    target.tvDownloadStatus = finder.castView(view, R.id.tvDownloadStatus, "field 'tvDownloadStatus'");
    // sbSeekbar is assigned as a ProgressBar, the type its field declares.
    view = finder.findRequiredView(source, R.id.sbSeekbar, "field 'sbSeekbar'");
    target.sbSeekbar = finder.castView(view, R.id.sbSeekbar, "field 'sbSeekbar'");
    view = finder.findRequiredView(source, R.id.tvFileSize, "field 'tvFileSize'");
    target.tvFileSize = finder.castView(view, R.id.tvFileSize, "field 'tvFileSize'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.llDelete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.llDelete, "field 'llDelete'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so a field added to bind must also be nulled in
    // this method.
    target.ivImage = null;
    target.tvStatus = null;
    target.tvVip = null;
    target.tvTitle = null;
    target.tvDownloadStatus = null;
    target.sbSeekbar = null;
    target.tvFileSize = null;
    target.llContainer = null;
    target.llDelete = null;
  }
}
