/*
 * Binds a forum fragment's views from a source view hierarchy into the fragment's fields, wires
 * four click handlers, and undoes all of it in unbind. The constructor looks up each view by
 * resource id and stores it on the target. For the four clickable views, it also keeps its own
 * reference so that unbind can detach the listener later. Clicks go through
 * DebouncingOnClickListener to the target's handler methods. allTopicLayout and
 * followingTopicLayout share onSelectTitleTopic and pass the clicked view so the handler can tell
 * them apart. unbind may run only once per binding.
 */
package com.cj.dropshipping.general.fragment.ve.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.tabs.TabLayout;

public class ForumMainFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null afterwards marks the binding as cleared.
   */
  private ForumMainFragment target;

  /**
   * view7f090283 and the three view fields below it keep the clickable views so unbind can remove
   * their listeners, even for views the fragment has no field for.
   */
  private View view7f090283;

  private View view7f090099;

  private View view7f090339;

  private View view7f090073;

  @UiThread
  public ForumMainFragment_ViewBinding(final ForumMainFragment target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error Butter Knife raises when the id is not in
    // source, which makes a missing view fail here rather than later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.editMineTopicView, "field 'editMineTopicView' and method 'onEditMineTopic'");
    target.editMineTopicView = view;
    view7f090283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditMineTopic();
      }
    });
    target.tabParentLayout = Utils.findRequiredViewAsType(source, R.id.tabParentLayout, "field 'tabParentLayout'", RelativeLayout.class);
    target.elitesTitleLayout = Utils.findRequiredView(source, R.id.elitesTitleLayout, "field 'elitesTitleLayout'");
    target.allTopicImageView = Utils.findRequiredViewAsType(source, R.id.allTopicImageView, "field 'allTopicImageView'", ImageView.class);
    target.allTopicLabelView = Utils.findRequiredViewAsType(source, R.id.allTopicLabelView, "field 'allTopicLabelView'", TextView.class);
    target.followingTopicImageView = Utils.findRequiredViewAsType(source, R.id.followingTopicImageView, "field 'followingTopicImageView'", ImageView.class);
    target.followingTopicLabelView = Utils.findRequiredViewAsType(source, R.id.followingTopicLabelView, "field 'followingTopicLabelView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allTopicLayout, "field 'allTopicLayout' and method 'onSelectTitleTopic'");
    target.allTopicLayout = view;
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTitleTopic(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // followingTopicLayout is bound only for its click, so the target gets no field for it and
    // only view7f090339 refers to it.
    view = Utils.findRequiredView(source, R.id.followingTopicLayout, "method 'onSelectTitleTopic'");
    view7f090339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTitleTopic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addMenuView, "method 'onViewClick'");
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumMainFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.editMineTopicView = null;
    target.tabParentLayout = null;
    target.elitesTitleLayout = null;
    target.allTopicImageView = null;
    target.allTopicLabelView = null;
    target.followingTopicImageView = null;
    target.followingTopicLabelView = null;
    target.allTopicLayout = null;
    target.nestedScrollView = null;

    // Each anonymous listener captures the fragment, so removing them lets views that outlive the
    // fragment drop that reference.
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
  }
}
