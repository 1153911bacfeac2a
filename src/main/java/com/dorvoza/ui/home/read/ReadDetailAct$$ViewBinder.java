/*
 * Wires ReadDetailAct's layout views into its fields and sends their clicks to one handler. bind
 * looks up each id in the given source, casts the view to the field's declared type and assigns
 * it. Views that also have a click target get a debounced listener that passes the clicked view to
 * onViewClicked, which then tells them apart by id. unbind undoes only the field assignments, so
 * it belongs after bind on the same target.
 */
package com.dorvoza.ui.home.read;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * T is bounded by ReadDetailAct so the binder can write its package-private view fields directly;
 * the two classes share a package, which is what makes that access legal.
 */
public class ReadDetailAct$$ViewBinder<T extends ReadDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in a fixed order. The first id missing from the inflated layout throws out of
   * bind, which leaves the fields bound so far set and the rest null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error findRequiredView raises when the id is
    // missing, naming both the field and the method that needed it.
    view = finder.findRequiredView(source, R.id.ivShareType, "field 'ivShareType' and method 'onViewClicked'");
    // castView fails if the found view is not assignable to ImageView, the declared type of
    // target.ivShareType.
    target.ivShareType = finder.castView(view, R.id.ivShareType, "field 'ivShareType'");
    // The listener captures the final target, so each click calls onViewClicked with the view
    // itself as argument, and the handler switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick runs only when the debouncer lets the click through, so two taps in quick
      // succession give a single onViewClicked call.
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as this one get a field but no listener.
    view = finder.findRequiredView(source, R.id.navTitle, "field 'navTitle'");
    target.navTitle = finder.castView(view, R.id.navTitle, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader' and method 'onViewClicked'");
    target.ivUserHeader = finder.castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvViewCount, "field 'tvViewCount'");
    target.tvViewCount = finder.castView(view, R.id.tvViewCount, "field 'tvViewCount'");
    view = finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tvCommentCount, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.tvFavCount, "field 'tvFavCount'");
    target.tvFavCount = finder.castView(view, R.id.tvFavCount, "field 'tvFavCount'");
    view = finder.findRequiredView(source, R.id.tvLikeCount, "field 'tvLikeCount'");
    target.tvLikeCount = finder.castView(view, R.id.tvLikeCount, "field 'tvLikeCount'");
    view = finder.findRequiredView(source, R.id.ivComment, "field 'ivComment' and method 'onViewClicked'");
    target.ivComment = finder.castView(view, R.id.ivComment, "field 'ivComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivFav, "field 'ivFav' and method 'onViewClicked'");
    target.ivFav = finder.castView(view, R.id.ivFav, "field 'ivFav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivLike, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = finder.castView(view, R.id.ivLike, "field 'ivLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivWeixin, "field 'ivWeixin' and method 'onViewClicked'");
    target.ivWeixin = finder.castView(view, R.id.ivWeixin, "field 'ivWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivWeixinCircle, "field 'ivWeixinCircle' and method 'onViewClicked'");
    target.ivWeixinCircle = finder.castView(view, R.id.ivWeixinCircle, "field 'ivWeixinCircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.wvHtml, "field 'wvHtml'");
    target.wvHtml = finder.castView(view, R.id.wvHtml, "field 'wvHtml'");
    view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.etComment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.tvFileName, "field 'tvFileName' and method 'onViewClicked'");
    target.tvFileName = finder.castView(view, R.id.tvFileName, "field 'tvFileName'");
    // tvFileName and ivDownload both forward to onViewClicked, where they share one case that
    // opens the attached file.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDownload, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = finder.castView(view, R.id.ivDownload, "field 'ivDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDownloadStatus, "field 'tvDownloadStatus'");
    target.tvDownloadStatus = finder.castView(view, R.id.tvDownloadStatus, "field 'tvDownloadStatus'");
    view = finder.findRequiredView(source, R.id.llFlieUpload, "field 'llFlieUpload'");
    target.llFlieUpload = finder.castView(view, R.id.llFlieUpload, "field 'llFlieUpload'");
    view = finder.findRequiredView(source, R.id.scContent, "field 'scContent'");
    target.scContent = finder.castView(view, R.id.scContent, "field 'scContent'");
    // ivBack is looked up only to attach its click listener; no field stores it, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the 26 field references set in bind; the click listeners stay attached to the views,
   * and the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.ivShareType = null;
    target.navTitle = null;
    target.tvTitle = null;
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvViewCount = null;
    target.tvCommentCount = null;
    target.tvFavCount = null;
    target.tvLikeCount = null;
    target.ivComment = null;
    target.ivFav = null;
    target.ivLike = null;
    target.ivWeixin = null;
    target.ivWeixinCircle = null;
    target.znzToolBar = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvContent = null;
    target.wvHtml = null;
    target.etComment = null;
    target.tvFileName = null;
    target.ivDownload = null;
    target.tvDownloadStatus = null;
    target.llFlieUpload = null;
    target.scContent = null;
  }
}
