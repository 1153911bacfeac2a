/*
 * Wires the fourteen views of a ReadAdapter row by resource id through ButterKnife's Finder. bind
 * assigns each field in turn, and unbind sets the same fourteen fields back to null. Both
 * ReadAdapter layouts are covered here: the single-header layout and the llContent group that
 * shows an original author under a recommender.
 */
package com.dorvoza.adpater_t;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

public class ReadAdapter$$ViewBinder<T extends ReadAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only until it is cast into
    // its field.
    View view;
    // The description string names the field in the error raised when the id is missing from the
    // row. castView casts to the field's declared type, and a view of another type fails with the
    // same description.
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    view = finder.findRequiredView(source, R.id.ivCancel, "field 'ivCancel'");
    target.ivCancel = finder.castView(view, R.id.ivCancel, "field 'ivCancel'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tvCommentCount, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.tvFavCount, "field 'tvFavCount'");
    target.tvFavCount = finder.castView(view, R.id.tvFavCount, "field 'tvFavCount'");
    view = finder.findRequiredView(source, R.id.tvLikeCount, "field 'tvLikeCount'");
    target.tvLikeCount = finder.castView(view, R.id.tvLikeCount, "field 'tvLikeCount'");
    // The "2" views (second header, name and title) sit inside llContent. ReadAdapter fills them
    // only when an item has a recommending user.
    view = finder.findRequiredView(source, R.id.ivUserHeader2, "field 'ivUserHeader2'");
    target.ivUserHeader2 = finder.castView(view, R.id.ivUserHeader2, "field 'ivUserHeader2'");
    view = finder.findRequiredView(source, R.id.tvUserName2, "field 'tvUserName2'");
    target.tvUserName2 = finder.castView(view, R.id.tvUserName2, "field 'tvUserName2'");
    view = finder.findRequiredView(source, R.id.tvTitle2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tvTitle2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.llCancel, "field 'llCancel'");
    target.llCancel = finder.castView(view, R.id.llCancel, "field 'llCancel'");
    view = finder.findRequiredView(source, R.id.tvOption, "field 'tvOption'");
    target.tvOption = finder.castView(view, R.id.tvOption, "field 'tvOption'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is cleared, so the target no longer holds views from a row it has
    // let go of.
    target.ivUserHeader = null;
    target.ivCancel = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvCommentCount = null;
    target.tvFavCount = null;
    target.tvLikeCount = null;
    target.ivUserHeader2 = null;
    target.tvUserName2 = null;
    target.tvTitle2 = null;
    target.llContent = null;
    target.llCancel = null;
    target.tvOption = null;
  }
}
