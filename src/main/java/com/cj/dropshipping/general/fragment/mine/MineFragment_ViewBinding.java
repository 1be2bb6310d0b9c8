/*
 * Binds the views of an inflated layout into a MineFragment's fields and connects click listeners
 * that forward to the fragment's handler methods. The constructor looks up each view by id in
 * source. Views that are only displayed are stored straight into typed fragment fields. Each
 * clickable view is also kept in a private field of this class so that unbind can detach its
 * listener later. Most clickable rows call onListItemClicked with the clicked view, while the head
 * image, settings view and sourcing layout call their own methods. unbind reverses every
 * assignment and may succeed only once.
 */
package com.cj.dropshipping.general.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set once in the constructor and set to null by unbind, and
   * that null doubles as the marker that bindings are already cleared.
   */
  private MineFragment target;

  /**
   * Each field ending in Click keeps the view that received a listener in the constructor. It
   * exists only so unbind can remove that listener and drop the reference, and each one must be
   * non-null until then.
   */
  private View headImageViewClick;
  private View connectionLayoutClick;
  private View ticketLayoutClick;
  private View purchaseListLayoutClick;
  private View inventoryLayoutClick;
  private View serviceProductsLayoutClick;
  private View mineSettingViewClick;
  private View activatedSoresLayoutClick;
  private View listedLayoutClick;
  private View pendingIssueLayoutClick;
  private View saveLayoutClick;
  private View authorizationLayoutClick;
  private View mineVideoLayoutClick;
  private View subscribeLayoutClick;
  private View helpCenterLayoutClick;
  private View forumPersonCenterLayoutClick;
  private View dropshippingLayoutClick;
  private View asServiceLayoutClick;
  private View orderImportLayoutClick;
  private View tvWithdrawalClick;
  private View tvChargeClick;
  private View rlWalletClick;
  private View undeliveredLayoutClick;
  private View mineSourcingLayoutClick;

  /**
   * Runs on the main thread, as the annotation requires. Every lookup is required: if an id is
   * missing from source, or a view has the wrong type, ButterKnife's Utils throws an exception
   * whose message includes the quoted description string. A layout change therefore fails here at
   * bind time rather than later.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a fragment field and a listener, so the lookup happens
    // only once per id.
    View view;
    // Display-only views are looked up and cast in a single call, and get no listener.
    target.tv_account_balance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tv_account_balance'", TextView.class);
    target.saleAmountView = Utils.findRequiredViewAsType(source, R.id.saleAmountView, "field 'saleAmountView'", TextView.class);
    target.sourcingAmountView = Utils.findRequiredViewAsType(source, R.id.sourcingAmountView, "field 'sourcingAmountView'", TextView.class);
    target.pointAmountView = Utils.findRequiredViewAsType(source, R.id.pointAmountView, "field 'pointAmountView'", TextView.class);
    target.usernameInputView = Utils.findRequiredViewAsType(source, R.id.usernameInputView, "field 'usernameInputView'", TextView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.userLevel, "field 'userLevel'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The description names both the field and the handler, so an error message covers both uses.
    // The uncast view is kept in headImageViewClick because the typed field belongs to the
    // fragment and is nulled separately.
    view = Utils.findRequiredView(source, R.id.headImageView, "field 'headImageView' and method 'onHeadImage'");
    target.headImageView = Utils.castView(view, R.id.headImageView, "field 'headImageView'", CommonAvatarView.class);
    headImageViewClick = view;
    // ButterKnife's DebouncingOnClickListener uses one enabled flag shared by all such listeners
    // and re-enables it by posting to the main thread. A second tap on any bound view before that
    // post runs is therefore ignored, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadImage();
      }
    });
    target.ic_vip = Utils.findRequiredViewAsType(source, R.id.ic_vip, "field 'ic_vip'", ImageView.class);
    // onListItemClicked receives the clicked view v rather than an id, so the fragment has to tell
    // the rows apart by inspecting v.
    view = Utils.findRequiredView(source, R.id.connectionLayout, "field 'connectionLayout' and method 'onListItemClicked'");
    target.connectionLayout = Utils.castView(view, R.id.connectionLayout, "field 'connectionLayout'", LinearLayout.class);
    connectionLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticketLayout, "field 'ticketLayout' and method 'onListItemClicked'");
    target.ticketLayout = Utils.castView(view, R.id.ticketLayout, "field 'ticketLayout'", LinearLayout.class);
    ticketLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    // These two header views, like the other display-only views, are kept without a listener.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", LinearLayout.class);
    target.headBgImageView = Utils.findRequiredViewAsType(source, R.id.headBgImageView, "field 'headBgImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.purchaseListLayout, "field 'purchaseListLayout' and method 'onListItemClicked'");
    target.purchaseListLayout = Utils.castView(view, R.id.purchaseListLayout, "field 'purchaseListLayout'", LinearLayout.class);
    purchaseListLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inventoryLayout, "field 'inventoryLayout' and method 'onListItemClicked'");
    target.inventoryLayout = Utils.castView(view, R.id.inventoryLayout, "field 'inventoryLayout'", LinearLayout.class);
    inventoryLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    // Stored as a plain View with no cast, so the fragment field may be any View type; it gets no
    // listener.
    target.inventoryLineView = Utils.findRequiredView(source, R.id.inventoryLineView, "field 'inventoryLineView'");
    view = Utils.findRequiredView(source, R.id.serviceProductsLayout, "field 'serviceProductsLayout' and method 'onListItemClicked'");
    target.serviceProductsLayout = Utils.castView(view, R.id.serviceProductsLayout, "field 'serviceProductsLayout'", LinearLayout.class);
    serviceProductsLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    target.serviceProductsLineView = Utils.findRequiredView(source, R.id.serviceProductsLineView, "field 'serviceProductsLineView'");
    // The settings view gets no fragment field; only its listener is bound, which is why the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.mineSettingView, "method 'goSetting'");
    mineSettingViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSetting();
      }
    });
    // From here on, each row is bound for clicks only and routes to the same onListItemClicked. A
    // new row needs a lookup and a Click field here and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.activatedSoresLayout, "method 'onListItemClicked'");
    activatedSoresLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.listedLayout, "method 'onListItemClicked'");
    listedLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pendingIssueLayout, "method 'onListItemClicked'");
    pendingIssueLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveLayout, "method 'onListItemClicked'");
    saveLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.authorizationLayout, "method 'onListItemClicked'");
    authorizationLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineVideoLayout, "method 'onListItemClicked'");
    mineVideoLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribeLayout, "method 'onListItemClicked'");
    subscribeLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpCenterLayout, "method 'onListItemClicked'");
    helpCenterLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forumPersonCenterLayout, "method 'onListItemClicked'");
    forumPersonCenterLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dropshippingLayout, "method 'onListItemClicked'");
    dropshippingLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.asServiceLayout, "method 'onListItemClicked'");
    asServiceLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderImportLayout, "method 'onListItemClicked'");
    orderImportLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    // The withdrawal, charge and wallet views also go through onListItemClicked, so that handler
    // covers wallet actions as well as list rows.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'onListItemClicked'");
    tvWithdrawalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "method 'onListItemClicked'");
    tvChargeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onListItemClicked'");
    rlWalletClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.undeliveredLayout, "method 'onListItemClicked'");
    undeliveredLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListItemClicked(v);
      }
    });
    // The one row besides the settings view that has a dedicated handler, goMineSourcing, instead
    // of the shared one.
    view = Utils.findRequiredView(source, R.id.mineSourcingLayout, "method 'goMineSourcing'");
    mineSourcingLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMineSourcing();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is read before the field is cleared, so the fields below can still be reached.
    // A second call finds null and throws IllegalStateException instead of silently doing nothing.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later line throws, this binding counts as used.
    this.target = null;

    // Releases the fragment's references to the view hierarchy. Any fragment code that reads these
    // fields after unbind gets null.
    target.tv_account_balance = null;
    target.saleAmountView = null;
    target.sourcingAmountView = null;
    target.pointAmountView = null;
    target.usernameInputView = null;
    target.userLevel = null;
    target.mRefreshLayout = null;
    target.headImageView = null;
    target.ic_vip = null;
    target.connectionLayout = null;
    target.ticketLayout = null;
    target.headLayout = null;
    target.headBgImageView = null;
    target.purchaseListLayout = null;
    target.inventoryLayout = null;
    target.inventoryLineView = null;
    target.serviceProductsLayout = null;
    target.serviceProductsLineView = null;

    // Each anonymous listener captures the final target, so a view left with its listener would
    // keep the fragment reachable. Clearing the listener breaks that link, and clicks on these
    // views then do nothing.
    headImageViewClick.setOnClickListener(null);
    headImageViewClick = null;
    connectionLayoutClick.setOnClickListener(null);
    connectionLayoutClick = null;
    ticketLayoutClick.setOnClickListener(null);
    ticketLayoutClick = null;
    purchaseListLayoutClick.setOnClickListener(null);
    purchaseListLayoutClick = null;
    inventoryLayoutClick.setOnClickListener(null);
    inventoryLayoutClick = null;
    serviceProductsLayoutClick.setOnClickListener(null);
    serviceProductsLayoutClick = null;
    // Views bound only for clicks are released here too, even though the fragment never had fields
    // for them.
    mineSettingViewClick.setOnClickListener(null);
    mineSettingViewClick = null;
    activatedSoresLayoutClick.setOnClickListener(null);
    activatedSoresLayoutClick = null;
    listedLayoutClick.setOnClickListener(null);
    listedLayoutClick = null;
    pendingIssueLayoutClick.setOnClickListener(null);
    pendingIssueLayoutClick = null;
    saveLayoutClick.setOnClickListener(null);
    saveLayoutClick = null;
    authorizationLayoutClick.setOnClickListener(null);
    authorizationLayoutClick = null;
    mineVideoLayoutClick.setOnClickListener(null);
    mineVideoLayoutClick = null;
    subscribeLayoutClick.setOnClickListener(null);
    subscribeLayoutClick = null;
    helpCenterLayoutClick.setOnClickListener(null);
    helpCenterLayoutClick = null;
    forumPersonCenterLayoutClick.setOnClickListener(null);
    forumPersonCenterLayoutClick = null;
    dropshippingLayoutClick.setOnClickListener(null);
    dropshippingLayoutClick = null;
    asServiceLayoutClick.setOnClickListener(null);
    asServiceLayoutClick = null;
    orderImportLayoutClick.setOnClickListener(null);
    orderImportLayoutClick = null;
    tvWithdrawalClick.setOnClickListener(null);
    tvWithdrawalClick = null;
    tvChargeClick.setOnClickListener(null);
    tvChargeClick = null;
    rlWalletClick.setOnClickListener(null);
    rlWalletClick = null;
    undeliveredLayoutClick.setOnClickListener(null);
    undeliveredLayoutClick = null;
    // The last detach. Every Click field assigned in the constructor has a matching pair in this
    // method, and the two lists must be kept in step when views are added or removed.
    mineSourcingLayoutClick.setOnClickListener(null);
    mineSourcingLayoutClick = null;
  }
}
