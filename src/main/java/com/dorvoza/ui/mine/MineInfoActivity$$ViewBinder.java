/*
 * Wires MineInfoActivity's layout to its view fields and to its click handling. bind looks up each
 * id in the given source, casts the view to the field's type and stores it on the target. For the
 * clickable ids, bind also installs a debounced listener that forwards to target.onViewClicked.
 * unbind clears the same fields in the same order. bind must run before any field is read, and
 * after unbind every one of these fields is null again, so code that runs later must not touch
 * them.
 */
package com.dorvoza.ui.mine;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvoza.R;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzTagView;
import com.znz.compass.znzlibray.views.ZnzToolBar;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.row_view.ZnzRowGroupView;

/**
 * Binds the profile screen's views and routes the clickable rows (avatar, name, company, post,
 * industry, institution, WeChat, card and the submit button) to onViewClicked.
 */
public class MineInfoActivity$$ViewBinder<T extends MineInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws when the id is missing from source; the quoted
   * description names the field in the error message. Every id below must therefore exist in the
   * inflated layout, and removing or renaming one in the XML makes the whole screen fail at bind
   * time rather than at first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields are assigned directly from this class, so in MineInfoActivity they must be at least
    // package-private; a private field stops this class from compiling.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    // castView checks the type, so the view in the XML must match the declared field type
    // (ScrollView here, TextView below and so on) or binding fails. One local view variable is
    // reused for every lookup.
    target.scrollView = finder.<ScrollView>castView(view, R.id.scrollView, "field 'scrollView'");
    // tvUserName1 and tvUserNameTitle1 are ids distinct from tvUserName. They are bound
    // separately, and their row llUserName1 gets its own listener further down.
    view = finder.findRequiredView(source, R.id.tvUserName1, "field 'tvUserName1'");
    target.tvUserName1 = finder.<TextView>castView(view, R.id.tvUserName1, "field 'tvUserName1'");
    view = finder.findRequiredView(source, R.id.tvUserNameTitle1, "field 'tvUserNameTitle1'");
    target.tvUserNameTitle1 = finder.<TextView>castView(view, R.id.tvUserNameTitle1, "field 'tvUserNameTitle1'");
    view = finder.findRequiredView(source, R.id.tvCompanyTitle, "field 'tvCompanyTitle'");
    target.tvCompanyTitle = finder.<TextView>castView(view, R.id.tvCompanyTitle, "field 'tvCompanyTitle'");
    view = finder.findRequiredView(source, R.id.tvTitlePost, "field 'tvTitlePost'");
    target.tvTitlePost = finder.<TextView>castView(view, R.id.tvTitlePost, "field 'tvTitlePost'");
    view = finder.findRequiredView(source, R.id.tvTitleIndustry, "field 'tvTitleIndustry'");
    target.tvTitleIndustry = finder.<TextView>castView(view, R.id.tvTitleIndustry, "field 'tvTitleIndustry'");
    view = finder.findRequiredView(source, R.id.tvTitleInstitution, "field 'tvTitleInstitution'");
    target.tvTitleInstitution = finder.<TextView>castView(view, R.id.tvTitleInstitution, "field 'tvTitleInstitution'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.<TextView>castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvPhoneTitle, "field 'tvPhoneTitle'");
    target.tvPhoneTitle = finder.<TextView>castView(view, R.id.tvPhoneTitle, "field 'tvPhoneTitle'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.<TextView>castView(view, R.id.tvPhone, "field 'tvPhone'");
    // tvDataStatus and tvUserType are only stored; no listener is attached to them here.
    view = finder.findRequiredView(source, R.id.tvDataStatus, "field 'tvDataStatus'");
    target.tvDataStatus = finder.<TextView>castView(view, R.id.tvDataStatus, "field 'tvDataStatus'");
    view = finder.findRequiredView(source, R.id.tvUserType, "field 'tvUserType'");
    target.tvUserType = finder.<TextView>castView(view, R.id.tvUserType, "field 'tvUserType'");
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.<ZnzRowGroupView>castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    // Only the avatar image gets a listener; its container llUserHeader and ivUserHeaderAdd, bound
    // just below, are stored as plain fields.
    view = finder.findRequiredView(source, R.id.ivUserHeader, "field 'ivUserHeader' and method 'onViewClicked'");
    target.ivUserHeader = finder.<HttpImageView>castView(view, R.id.ivUserHeader, "field 'ivUserHeader'");
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click it
    // ignores further clicks on any bound view until the main thread re-enables it on the next
    // loop pass, so a double tap, or taps on two rows at once, reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onViewClicked has to branch on its id to tell
        // apart the avatar, the rows, tvIndustryConfirm and tvNext.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivUserHeaderAdd, "field 'ivUserHeaderAdd'");
    target.ivUserHeaderAdd = finder.<ImageView>castView(view, R.id.ivUserHeaderAdd, "field 'ivUserHeaderAdd'");
    view = finder.findRequiredView(source, R.id.llUserHeader, "field 'llUserHeader'");
    target.llUserHeader = finder.<LinearLayout>castView(view, R.id.llUserHeader, "field 'llUserHeader'");
    // rbMan, rbWoman and radioGroup are only stored; selection changes are not routed through this
    // binder.
    view = finder.findRequiredView(source, R.id.rbMan, "field 'rbMan'");
    target.rbMan = finder.<RadioButton>castView(view, R.id.rbMan, "field 'rbMan'");
    view = finder.findRequiredView(source, R.id.rbWoman, "field 'rbWoman'");
    target.rbWoman = finder.<RadioButton>castView(view, R.id.rbWoman, "field 'rbWoman'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.<RadioGroup>castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.ivCard, "field 'ivCard'");
    target.ivCard = finder.<HttpImageView>castView(view, R.id.ivCard, "field 'ivCard'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.<ImageView>castView(view, R.id.imageView, "field 'imageView'");
    // The card row is clickable, while ivCard and imageView are bound without listeners.
    view = finder.findRequiredView(source, R.id.llCard, "field 'llCard' and method 'onViewClicked'");
    target.llCard = finder.<LinearLayout>castView(view, R.id.llCard, "field 'llCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llUserName and llUserName1 each forward on their own, so the two name rows reach the same
    // handler with different views.
    view = finder.findRequiredView(source, R.id.llUserName, "field 'llUserName' and method 'onViewClicked'");
    target.llUserName = finder.<LinearLayout>castView(view, R.id.llUserName, "field 'llUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llUserName1, "field 'llUserName1' and method 'onViewClicked'");
    target.llUserName1 = finder.<LinearLayout>castView(view, R.id.llUserName1, "field 'llUserName1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The company, post, industry, institution and WeChat rows follow the same pattern, and each
    // of them forwards to onViewClicked.
    view = finder.findRequiredView(source, R.id.llCompany, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = finder.<LinearLayout>castView(view, R.id.llCompany, "field 'llCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPost, "field 'llPost' and method 'onViewClicked'");
    target.llPost = finder.<LinearLayout>castView(view, R.id.llPost, "field 'llPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llIndustry, "field 'llIndustry' and method 'onViewClicked'");
    target.llIndustry = finder.<LinearLayout>castView(view, R.id.llIndustry, "field 'llIndustry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llInstitution, "field 'llInstitution' and method 'onViewClicked'");
    target.llInstitution = finder.<LinearLayout>castView(view, R.id.llInstitution, "field 'llInstitution'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llWeChat, "field 'llWeChat' and method 'onViewClicked'");
    target.llWeChat = finder.<LinearLayout>castView(view, R.id.llWeChat, "field 'llWeChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the rows above, llPhone gets no listener here, so taps on it are not forwarded to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.llPhone, "field 'llPhone'");
    target.llPhone = finder.<LinearLayout>castView(view, R.id.llPhone, "field 'llPhone'");
    // The value views tvWeChat, tvPost, tvIndustry, tvInstitution and tvCompany are separate from
    // the row containers that take the clicks.
    view = finder.findRequiredView(source, R.id.tvWeChat, "field 'tvWeChat'");
    target.tvWeChat = finder.<TextView>castView(view, R.id.tvWeChat, "field 'tvWeChat'");
    view = finder.findRequiredView(source, R.id.tvPost, "field 'tvPost'");
    target.tvPost = finder.<TextView>castView(view, R.id.tvPost, "field 'tvPost'");
    view = finder.findRequiredView(source, R.id.tvIndustry, "field 'tvIndustry'");
    target.tvIndustry = finder.<TextView>castView(view, R.id.tvIndustry, "field 'tvIndustry'");
    view = finder.findRequiredView(source, R.id.tvInstitution, "field 'tvInstitution'");
    target.tvInstitution = finder.<TextView>castView(view, R.id.tvInstitution, "field 'tvInstitution'");
    view = finder.findRequiredView(source, R.id.tvCompany, "field 'tvCompany'");
    target.tvCompany = finder.<TextView>castView(view, R.id.tvCompany, "field 'tvCompany'");
    // tvIndustryConfirm is the only clickable view among the selection parts. llPostSelect,
    // llIndustrySelect, llInstitutionSelect, the three tag views and the ivPost, ivIndustry and
    // ivInstitution images are stored as plain fields.
    view = finder.findRequiredView(source, R.id.tvIndustryConfirm, "field 'tvIndustryConfirm' and method 'onViewClicked'");
    target.tvIndustryConfirm = finder.<TextView>castView(view, R.id.tvIndustryConfirm, "field 'tvIndustryConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPostSelect, "field 'llPostSelect'");
    target.llPostSelect = finder.<LinearLayout>castView(view, R.id.llPostSelect, "field 'llPostSelect'");
    view = finder.findRequiredView(source, R.id.llIndustrySelect, "field 'llIndustrySelect'");
    target.llIndustrySelect = finder.<LinearLayout>castView(view, R.id.llIndustrySelect, "field 'llIndustrySelect'");
    view = finder.findRequiredView(source, R.id.llInstitutionSelect, "field 'llInstitutionSelect'");
    target.llInstitutionSelect = finder.<LinearLayout>castView(view, R.id.llInstitutionSelect, "field 'llInstitutionSelect'");
    view = finder.findRequiredView(source, R.id.ivPost, "field 'ivPost'");
    target.ivPost = finder.<ImageView>castView(view, R.id.ivPost, "field 'ivPost'");
    view = finder.findRequiredView(source, R.id.znzTagView1, "field 'znzTagView1'");
    target.znzTagView1 = finder.<ZnzTagView>castView(view, R.id.znzTagView1, "field 'znzTagView1'");
    view = finder.findRequiredView(source, R.id.znzTagView2, "field 'znzTagView2'");
    target.znzTagView2 = finder.<ZnzTagView>castView(view, R.id.znzTagView2, "field 'znzTagView2'");
    view = finder.findRequiredView(source, R.id.znzTagView3, "field 'znzTagView3'");
    target.znzTagView3 = finder.<ZnzTagView>castView(view, R.id.znzTagView3, "field 'znzTagView3'");
    view = finder.findRequiredView(source, R.id.ivIndustry, "field 'ivIndustry'");
    target.ivIndustry = finder.<ImageView>castView(view, R.id.ivIndustry, "field 'ivIndustry'");
    view = finder.findRequiredView(source, R.id.ivInstitution, "field 'ivInstitution'");
    target.ivInstitution = finder.<ImageView>castView(view, R.id.ivInstitution, "field 'ivInstitution'");
    // The toolbar, tvHint, llNetworkStatus, znzRemind and textView5 are also required lookups. A
    // layout without any one of them fails at bind in the same way as a missing profile view.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.<ZnzToolBar>castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
    target.tvHint = finder.<TextView>castView(view, R.id.tvHint, "field 'tvHint'");
    // tvNext is the last clickable view; together with it, eleven views forward to onViewClicked.
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.<TextView>castView(view, R.id.tvNext, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.<LinearLayout>castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.<ZnzRemind>castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    target.textView5 = finder.<TextView>castView(view, R.id.textView5, "field 'textView5'");
  }

  /**
   * Clears every field that bind assigned, in the same order. Only the target's references are
   * dropped; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.scrollView = null;
    target.tvUserName1 = null;
    target.tvUserNameTitle1 = null;
    target.tvCompanyTitle = null;
    target.tvTitlePost = null;
    target.tvTitleIndustry = null;
    target.tvTitleInstitution = null;
    target.tvUserName = null;
    target.tvPhoneTitle = null;
    target.tvPhone = null;
    target.tvDataStatus = null;
    target.tvUserType = null;
    target.commonRowGroup = null;
    target.ivUserHeader = null;
    target.ivUserHeaderAdd = null;
    target.llUserHeader = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.radioGroup = null;
    target.ivCard = null;
    target.imageView = null;
    target.llCard = null;
    target.llUserName = null;
    target.llUserName1 = null;
    target.llCompany = null;
    target.llPost = null;
    target.llIndustry = null;
    target.llInstitution = null;
    target.llWeChat = null;
    target.llPhone = null;
    target.tvWeChat = null;
    target.tvPost = null;
    target.tvIndustry = null;
    target.tvInstitution = null;
    target.tvCompany = null;
    target.tvIndustryConfirm = null;
    target.llPostSelect = null;
    target.llIndustrySelect = null;
    target.llInstitutionSelect = null;
    target.ivPost = null;
    target.znzTagView1 = null;
    target.znzTagView2 = null;
    target.znzTagView3 = null;
    target.ivIndustry = null;
    target.ivInstitution = null;
    target.znzToolBar = null;
    target.tvHint = null;
    target.tvNext = null;
    target.llNetworkStatus = null;
    target.znzRemind = null;
    target.textView5 = null;
  }
}
