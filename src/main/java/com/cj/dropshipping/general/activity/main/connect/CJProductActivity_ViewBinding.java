/*
 * Looks up the views of a CJProductActivity layout, stores them in the activity's fields, and
 * wires ten clickable views to activity methods through debouncing listeners. The constructor must
 * run after the layout is set, because every lookup is required and fails with an exception when
 * an id is missing or has the wrong type. Clickable views are also kept in this object's own
 * fields so unbind can detach their listeners. unbind clears the activity's fields and may be
 * called only once.
 */
package com.cj.dropshipping.general.activity.main.connect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class CJProductActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private CJProductActivity target;

  /**
   * Each of these fields holds a view that has a click listener and is kept only so unbind can
   * remove that listener. The clear-text, search, method-layout, warning, cancel and confirm views
   * are never stored on the activity.
   */
  private View linkBaseLayoutView;

  private View selectShipFromLayoutView;

  private View rightImageViewView;

  private View clearTextImageView;

  private View searchView;

  private View selectMethodLayoutView;

  private View fulfillmentWarmingView;

  private View syncWarmingView;

  private View cancelView;

  private View confirmView;

  @UiThread
  public CJProductActivity_ViewBinding(CJProductActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CJProductActivity_ViewBinding(final CJProductActivity target, View source) {
    this.target = target;

    View view;
    target.fulfillmentSwitchView = Utils.findRequiredViewAsType(source, R.id.fulfillmentSwitchView, "field 'fulfillmentSwitchView'", Switch.class);
    target.syncSwitchView = Utils.findRequiredViewAsType(source, R.id.syncSwitchView, "field 'syncSwitchView'", Switch.class);
    target.syncLabelLayout = Utils.findRequiredViewAsType(source, R.id.syncLabelLayout, "field 'syncLabelLayout'", LinearLayout.class);
    target.fulfullmentLayout = Utils.findRequiredViewAsType(source, R.id.fulfullmentLayout, "field 'fulfullmentLayout'", LinearLayout.class);
    // The description names both the field and the handler, so a failed lookup reports both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.linkBaseLayout, "field 'linkBaseLayout' and method 'hideLickView'");
    target.linkBaseLayout = Utils.castView(view, R.id.linkBaseLayout, "field 'linkBaseLayout'", RelativeLayout.class);
    linkBaseLayoutView = view;
    // The anonymous listener captures the activity. A debouncing listener ignores clicks that
    // arrive before the previous click has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideLickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectShipFromLayout, "field 'selectShipFromLayout' and method 'onSelectStore'");
    // Kept as a plain View with no type check, unlike the other views that serve as both field and
    // click target.
    target.selectShipFromLayout = view;
    selectShipFromLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStore();
      }
    });
    target.selectShipFromView = Utils.findRequiredViewAsType(source, R.id.selectShipFromView, "field 'selectShipFromView'", TextView.class);
    target.selectMethodView = Utils.findRequiredViewAsType(source, R.id.selectMethodView, "field 'selectMethodView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightImageView, "field 'rightImageView' and method 'onSwitchTitleLayout'");
    target.rightImageView = Utils.castView(view, R.id.rightImageView, "field 'rightImageView'", ImageView.class);
    rightImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the same handler also serves the clear-text icon
        // below and receives which of the two was tapped.
        target.onSwitchTitleLayout(p0);
      }
    });
    target.titleLayout = Utils.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.searchLayout = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout'");
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.searchInputView, "field 'searchInputView'", EditText.class);
    target.inventorySyncLabelView = Utils.findRequiredViewAsType(source, R.id.inventorySyncLabelView, "field 'inventorySyncLabelView'", TextView.class);
    // The activity has no field for this icon. It is looked up only to attach the same
    // onSwitchTitleLayout handler as the right icon.
    view = Utils.findRequiredView(source, R.id.clearTextImageView, "method 'onSwitchTitleLayout'");
    clearTextImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchTitleLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchView, "method 'goSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectMethodLayout, "method 'onSelectMethod'");
    selectMethodLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectMethod();
      }
    });
    view = Utils.findRequiredView(source, R.id.fulfillmentWarmingView, "method 'showFulfillmentWarmingToast'");
    fulfillmentWarmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFulfillmentWarmingToast();
      }
    });
    view = Utils.findRequiredView(source, R.id.syncWarmingView, "method 'showSyncWarmingToast'");
    syncWarmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSyncWarmingToast();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelView, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmView, "method 'onConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CJProductActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // instance outlives it.
    target.fulfillmentSwitchView = null;
    target.syncSwitchView = null;
    target.syncLabelLayout = null;
    target.fulfullmentLayout = null;
    target.linkBaseLayout = null;
    target.selectShipFromLayout = null;
    target.selectShipFromView = null;
    target.selectMethodView = null;
    target.rightImageView = null;
    target.titleLayout = null;
    target.searchLayout = null;
    target.searchInputView = null;
    target.inventorySyncLabelView = null;

    // Removing each listener drops that listener's captured reference to the activity, so the
    // views no longer keep it reachable.
    linkBaseLayoutView.setOnClickListener(null);
    linkBaseLayoutView = null;
    selectShipFromLayoutView.setOnClickListener(null);
    selectShipFromLayoutView = null;
    rightImageViewView.setOnClickListener(null);
    rightImageViewView = null;
    clearTextImageView.setOnClickListener(null);
    clearTextImageView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    selectMethodLayoutView.setOnClickListener(null);
    selectMethodLayoutView = null;
    fulfillmentWarmingView.setOnClickListener(null);
    fulfillmentWarmingView = null;
    syncWarmingView.setOnClickListener(null);
    syncWarmingView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
