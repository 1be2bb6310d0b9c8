/*
 * Binds AuthAddStoreActivity's annotated view fields and click methods to views found in a root
 * view, and clears them again in unbind. The constructor looks up each id through ButterKnife's
 * Utils, which throws if a required view is missing or of the wrong type. Three views get
 * debouncing click listeners that call goAuth, onSelectStoreType and goRefer. unbind nulls the
 * fields, detaches the listeners and may run only once.
 */
package com.cj.dropshipping.general.activity.main.authorization;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class AuthAddStoreActivity_ViewBinding implements Unbinder {
  private AuthAddStoreActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View authorizeClickView;
  private View selectStoreTypeClickView;
  private View referClickView;

  @UiThread
  public AuthAddStoreActivity_ViewBinding(AuthAddStoreActivity target) {
    // With only an activity, the window's decor view serves as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthAddStoreActivity_ViewBinding(final AuthAddStoreActivity target, View source) {
    this.target = target;

    // The description string is used in the exception message if the view is missing or has the
    // wrong type.
    target.selectStoreTypeView = Utils.findRequiredViewAsType(source, R.id.selectStoreTypeView, "field 'selectStoreTypeView'", TextView.class);
    target.selectCountryView = Utils.findRequiredViewAsType(source, R.id.selectCountryView, "field 'selectCountryView'", TextView.class);
    target.urlInputLayout = Utils.findRequiredView(source, R.id.urlInputLayout, "field 'urlInputLayout'");
    target.urlTotalLayout = Utils.findRequiredView(source, R.id.urlTotalLayout, "field 'urlTotalLayout'");
    target.consumerKeyLayout = Utils.findRequiredView(source, R.id.consumerKeyLayout, "field 'consumerKeyLayout'");
    target.consumerSecretLayout = Utils.findRequiredView(source, R.id.consumerSecretLayout, "field 'consumerSecretLayout'");
    target.stepDescribeView = Utils.findRequiredViewAsType(source, R.id.stepDescribeView, "field 'stepDescribeView'", TextView.class);
    // authorizeView is both a field and a click target, so it is found once, cast to TextView and
    // kept for unbind.
    View view = Utils.findRequiredView(source, R.id.authorizeView, "field 'authorizeView' and method 'goAuth'");
    target.authorizeView = Utils.castView(view, R.id.authorizeView, "field 'authorizeView'", TextView.class);
    authorizeClickView = view;
    // The debouncing listener ignores further clicks until it re-enables on a later main-thread
    // pass, so a double tap calls goAuth once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAuth();
      }
    });
    target.urlInputAppendView = Utils.findRequiredViewAsType(source, R.id.urlInputAppendView, "field 'urlInputAppendView'", TextView.class);
    target.amazonLayout = Utils.findRequiredView(source, R.id.amazonLayout, "field 'amazonLayout'");
    target.marketpLayout = Utils.findRequiredView(source, R.id.marketpLayout, "field 'marketpLayout'");
    target.merchanLayout = Utils.findRequiredView(source, R.id.merchanLayout, "field 'merchanLayout'");
    target.tokenLayout = Utils.findRequiredView(source, R.id.tokenLayout, "field 'tokenLayout'");
    target.benchView = Utils.findRequiredView(source, R.id.benchView, "field 'benchView'");
    target.headInputLayout = Utils.findRequiredView(source, R.id.headInputLayout, "field 'headInputLayout'");
    target.footLayout = Utils.findRequiredView(source, R.id.footLayout, "field 'footLayout'");
    // selectStoreTypeLayout is a plain View field and also the click target for onSelectStoreType.
    view = Utils.findRequiredView(source, R.id.selectStoreTypeLayout, "field 'selectStoreTypeLayout' and method 'onSelectStoreType'");
    target.selectStoreTypeLayout = view;
    selectStoreTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStoreType();
      }
    });
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    target.setupTitleLayout = Utils.findRequiredView(source, R.id.setupTitleLayout, "field 'setupTitleLayout'");
    // referView has no field, only a click method, so it is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.referView, "method 'goRefer'");
    referClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRefer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthAddStoreActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectStoreTypeView = null;
    target.selectCountryView = null;
    target.urlInputLayout = null;
    target.urlTotalLayout = null;
    target.consumerKeyLayout = null;
    target.consumerSecretLayout = null;
    target.stepDescribeView = null;
    target.authorizeView = null;
    target.urlInputAppendView = null;
    target.amazonLayout = null;
    target.marketpLayout = null;
    target.merchanLayout = null;
    target.tokenLayout = null;
    target.benchView = null;
    target.headInputLayout = null;
    target.footLayout = null;
    target.selectStoreTypeLayout = null;
    target.normalContentView = null;
    target.setupTitleLayout = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    authorizeClickView.setOnClickListener(null);
    authorizeClickView = null;
    selectStoreTypeClickView.setOnClickListener(null);
    selectStoreTypeClickView = null;
    referClickView.setOnClickListener(null);
    referClickView = null;
  }
}
