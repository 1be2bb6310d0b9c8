/*
 * Connects ForumMineActivity's fields and click handlers to the views of its window, with Butter
 * Knife's runtime helpers. The constructor looks up each view by id, stores it in the matching
 * field of the activity, and wraps the click listeners in a debouncing listener that forwards to
 * one of the activity's handler methods. Views that only receive a click handler are also kept in
 * private fields, so unbind can detach their listeners later. unbind clears the activity's fields
 * and the listeners, and it may run only once per binding.
 */
package com.cj.dropshipping.general.activity.forum.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.cj.dropshipping.view.NoNestedRecyclerView;
import com.cj.dropshipping.view.SourcingAddBelowView;
import com.cj.dropshipping.view.switchbutton.SwitchView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the bound activity until unbind, which is what makes a second unbind call fail.
 */
public class ForumMineActivity_ViewBinding implements Unbinder {
  private ForumMineActivity target;

  /**
   * References kept only so unbind can remove each click listener; several of these views have no
   * field on the activity.
   */
  private View rightImageViewClick;
  private View foldClick;
  private View operateBaseLayoutClick;
  private View addAttentionViewClick;
  private View alreadyAttentionViewClick;
  private View articleEditViewClick;
  private View articleDeleteViewClick;
  private View ivSettingClick;
  private View attentionCountViewClick;
  private View tvAttentionClick;
  private View tvAttentionedClick;
  private View editPersonInfoClick;

  /**
   * Binds against the window's decor view, so every id below must be found somewhere in the
   * activity's current layout.
   */
  @UiThread
  public ForumMineActivity_ViewBinding(ForumMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumMineActivity_ViewBinding(final ForumMineActivity target, View source) {
    this.target = target;

    // One local variable is reused for every lookup that also attaches a listener.
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so a layout without
    // any of these views breaks binding right away instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.rightImageView, "field 'rightImageView' and method 'onViewClicked'");
    target.rightImageView = Utils.castView(view, R.id.rightImageView, "field 'rightImageView'", ImageView.class);
    rightImageViewClick = view;
    // The debouncing listener drops a click that comes right after one just handled, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only, with no click handler, and castView checks that each
    // one has the stated widget type.
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", ImageView.class);
    target.collectSwitchLayout = Utils.findRequiredView(source, R.id.collectSwitchLayout, "field 'collectSwitchLayout'");
    target.hintview = Utils.findRequiredViewAsType(source, R.id.hintview, "field 'hintview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fold, "field 'fold' and method 'onViewClicked'");
    target.fold = Utils.castView(view, R.id.fold, "field 'fold'", ImageView.class);
    foldClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", SwitchView.class);
    target.personHeadImageView = Utils.findRequiredViewAsType(source, R.id.personHeadImageView, "field 'personHeadImageView'", CommonAvatarView.class);
    target.personAttentionLayout = Utils.findRequiredViewAsType(source, R.id.personAttentionLayout, "field 'personAttentionLayout'", LinearLayout.class);
    target.mineEditLayout = Utils.findRequiredViewAsType(source, R.id.mineEditLayout, "field 'mineEditLayout'", LinearLayout.class);
    target.shareMoreBelowLayout = Utils.findRequiredViewAsType(source, R.id.shareMoreBelowLayout, "field 'shareMoreBelowLayout'", RelativeLayout.class);
    target.forumMineOperateBelowView = Utils.findRequiredViewAsType(source, R.id.forumMineOperateBelowView, "field 'forumMineOperateBelowView'", SourcingAddBelowView.class);
    // The operate layout is stored as a plain View and calls a handler that takes no argument,
    // unlike the shared onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.operateBaseLayout, "field 'operateBaseLayout' and method 'onOperateBaseLayoutClicked'");
    target.operateBaseLayout = view;
    operateBaseLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperateBaseLayoutClicked();
      }
    });
    target.operateBenchView = Utils.findRequiredView(source, R.id.operateBenchView, "field 'operateBenchView'");
    target.refreshScrollView = Utils.findRequiredViewAsType(source, R.id.refreshScrollView, "field 'refreshScrollView'", NestedScrollView.class);
    target.flowTitleLayout = Utils.findRequiredView(source, R.id.flowTitleLayout, "field 'flowTitleLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoNestedRecyclerView.class);
    target.flowTabLayout = Utils.findRequiredViewAsType(source, R.id.flowTabLayout, "field 'flowTabLayout'", TabLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    // The add and already-following buttons both call onAttention, so that method has to work out
    // the follow state itself.
    view = Utils.findRequiredView(source, R.id.addAttentionView, "field 'addAttentionView' and method 'onAttention'");
    target.addAttentionView = Utils.castView(view, R.id.addAttentionView, "field 'addAttentionView'", TextView.class);
    addAttentionViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttention();
      }
    });
    view = Utils.findRequiredView(source, R.id.alreadyAttentionView, "field 'alreadyAttentionView' and method 'onAttention'");
    target.alreadyAttentionView = Utils.castView(view, R.id.alreadyAttentionView, "field 'alreadyAttentionView'", TextView.class);
    alreadyAttentionViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttention();
      }
    });
    // The article edit and delete views get listeners only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.articleEditView, "method 'onArticleEdit'");
    articleEditViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArticleEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.articleDeleteView, "method 'onDeleteArticle'");
    articleDeleteViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteArticle();
      }
    });
    // These views all share onViewClicked and pass in the clicked view, so the handler can tell
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attentionCountView, "method 'onViewClicked'");
    attentionCountViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention, "method 'onViewClicked'");
    tvAttentionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attentioned, "method 'onViewClicked'");
    tvAttentionedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit-profile view calls goPersonEditIno, using that name exactly as the activity
    // declares it.
    view = Utils.findRequiredView(source, R.id.editPersonInfoView, "method 'goPersonEditIno'");
    editPersonInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPersonEditIno();
      }
    });
  }

  /**
   * Can be called at most once: the target is cleared first, so a repeated call reaches the
   * IllegalStateException instead of clearing things twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForumMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means activity code that runs after unbind sees null instead of detached
    // views.
    target.rightImageView = null;
    target.backView = null;
    target.collectSwitchLayout = null;
    target.hintview = null;
    target.fold = null;
    target.tabLayout = null;
    target.switchView = null;
    target.personHeadImageView = null;
    target.personAttentionLayout = null;
    target.mineEditLayout = null;
    target.shareMoreBelowLayout = null;
    target.forumMineOperateBelowView = null;
    target.operateBaseLayout = null;
    target.operateBenchView = null;
    target.refreshScrollView = null;
    target.flowTitleLayout = null;
    target.recyclerView = null;
    target.flowTabLayout = null;
    target.llHeader = null;
    target.addAttentionView = null;
    target.alreadyAttentionView = null;

    // Each listener holds the activity, so removing it from the view drops that reference; each
    // holder field is cleared after its listener.
    rightImageViewClick.setOnClickListener(null);
    rightImageViewClick = null;
    foldClick.setOnClickListener(null);
    foldClick = null;
    operateBaseLayoutClick.setOnClickListener(null);
    operateBaseLayoutClick = null;
    addAttentionViewClick.setOnClickListener(null);
    addAttentionViewClick = null;
    alreadyAttentionViewClick.setOnClickListener(null);
    alreadyAttentionViewClick = null;
    articleEditViewClick.setOnClickListener(null);
    articleEditViewClick = null;
    articleDeleteViewClick.setOnClickListener(null);
    articleDeleteViewClick = null;
    ivSettingClick.setOnClickListener(null);
    ivSettingClick = null;
    attentionCountViewClick.setOnClickListener(null);
    attentionCountViewClick = null;
    tvAttentionClick.setOnClickListener(null);
    tvAttentionClick = null;
    tvAttentionedClick.setOnClickListener(null);
    tvAttentionedClick = null;
    editPersonInfoClick.setOnClickListener(null);
    editPersonInfoClick = null;
  }
}
