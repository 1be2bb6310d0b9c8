/*
 * Connects SourcingAddByStoreActivity to its layout: nine view fields are assigned from the view
 * hierarchy and six views get click listeners that call the activity's handlers. The constructor
 * does all lookups and wiring at once, and unbind() later reverses it by nulling those fields and
 * detaching the listeners. The target field and the six private click-view fields are the shared
 * state between the two, so unbind() can only run after the constructor and only once.
 */
package com.cj.dropshipping.general.activity.main.sourcing.add;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.view.SourcingAddBelowView;
import com.google.android.material.tabs.TabLayout;

public class SourcingAddByStoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind(), which is how a second unbind()
   * call is detected.
   */
  private SourcingAddByStoreActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; the content view must already be set or the required lookups fail.
   */
  @UiThread
  public SourcingAddByStoreActivity_ViewBinding(SourcingAddByStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourcingAddByStoreActivity_ViewBinding(SourcingAddByStoreActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired* call throws if the id is absent (or, for the typed form, of another
    // class), and the quoted description names the field in that error, so a layout change that
    // drops an id fails here at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.normalContentView = Utils.findRequiredView(source, R.id.normalContent, "field 'normalContentView'");
    target.sourcingInfoBelowView = Utils.findRequiredViewAsType(source, R.id.sourcingInfoBelowView, "field 'sourcingInfoBelowView'", SourcingAddBelowView.class);
    target.sourcingInfoBelowLayout = Utils.findRequiredViewAsType(source, R.id.sourcingInfoBelowLayout, "field 'sourcingInfoBelowLayout'", RelativeLayout.class);
    target.dayLimitAmountView = Utils.findRequiredViewAsType(source, R.id.dayLimitAmountView, "field 'dayLimitAmountView'", TextView.class);
    target.limitRemindLayout = Utils.findRequiredViewAsType(source, R.id.limitRemindLayout, "field 'limitRemindLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.categoryPickRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryPickRecyclerView, "field 'categoryPickRecyclerView'", RecyclerView.class);
    target.categorySelectLayout = Utils.findRequiredView(source, R.id.categorySelectLayout, "field 'categorySelectLayout'");
    // The found view is kept in a private field only so unbind() can remove this listener later;
    // the activity itself never receives cancelView.
    view = Utils.findRequiredView(source, R.id.cancelView, "method 'onCancel'");
    cancelViewClick = view;
    // DebouncingOnClickListener filters rapid repeated taps, so one tap calls onCancel at most
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmView, "method 'onConfirm'");
    confirmViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.syncView, "method 'doSync'");
    syncViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSync();
      }
    });
    // submitView and reSettingView both call onSubmit with the clicked view as argument, which is
    // the only thing that tells the handler which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.submitView, "method 'onSubmit'");
    submitViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reSettingView, "method 'onSubmit'");
    reSettingViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeLimitRemindView, "method 'onHideLimitRemindLayout'");
    closeLimitRemindViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideLimitRemindLayout();
      }
    });
  }

  /**
   * Must be called at most once after construction; it leaves the activity with null view fields,
   * so the activity must not touch those views afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    SourcingAddByStoreActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.normalContentView = null;
    target.sourcingInfoBelowView = null;
    target.sourcingInfoBelowLayout = null;
    target.dayLimitAmountView = null;
    target.limitRemindLayout = null;
    target.bottomLayout = null;
    target.categoryPickRecyclerView = null;
    target.categorySelectLayout = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // no longer calls back into the activity.
    cancelViewClick.setOnClickListener(null);
    cancelViewClick = null;
    confirmViewClick.setOnClickListener(null);
    confirmViewClick = null;
    syncViewClick.setOnClickListener(null);
    syncViewClick = null;
    submitViewClick.setOnClickListener(null);
    submitViewClick = null;
    reSettingViewClick.setOnClickListener(null);
    reSettingViewClick = null;
    closeLimitRemindViewClick.setOnClickListener(null);
    closeLimitRemindViewClick = null;
  }

  /**
   * Views that carry a click listener but are not fields on the activity; kept only so unbind()
   * can clear their listeners.
   */
  private View cancelViewClick;
  private View confirmViewClick;
  private View syncViewClick;
  private View submitViewClick;
  private View reSettingViewClick;
  private View closeLimitRemindViewClick;
}
