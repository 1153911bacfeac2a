/*
 * Looks up the six views a comment row shows (reply list, avatar, name, time, comment box and
 * content) in a given source and stores them in a ReadCommentAdapter's fields. unbind clears those
 * fields again. bind must run before the adapter reads the fields, and unbind ends that link.
 */
package com.dorvoza.adpater_t;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

public class ReadCommentAdapter$$ViewBinder<T extends ReadCommentAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and then cast to its field's type. findRequiredView fails with the
   * quoted field name when the id is absent, so a layout lacking any of these ids stops binding at
   * that point.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvReply, "field 'rvReply'");
    target.rvReply = (RecyclerView) finder.castView(view, R.id.rvReply, "field 'rvReply'");
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader'");
    target.ivUserHeader = (HttpImageView) finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.llComment, "field 'llComment'");
    target.llComment = (LinearLayout) finder.castView(view, R.id.llComment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  /**
   * Setting every field to null drops the target's references to the views that bind stored.
   */
  @Override
  public void unbind(T target) {
    target.rvReply = null;
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.llComment = null;
    target.tvContent = null;
  }
}
