/*
 * Connects OrderASServiceActivity's view fields and handlers to views found under a source view,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view and
 * assigns the fields. It also installs listeners that forward editor actions on et_search to
 * onSearch, and clicks on btn_day_select and backView to onBtnDaySelectChanged and onbackp. unbind
 * clears the fields and detaches those listeners, and it may be called only once.
 */
package com.cj.dropshipping.general.activity.order.as;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.tabs.TabLayout;

public class OrderASServiceActivity_ViewBinding implements Unbinder {
  private OrderASServiceActivity target;

  /**
   * The three views that carry listeners are kept so that unbind can detach them.
   */
  private View etSearchView;

  private View btnDaySelectView;

  private View backView;

  @UiThread
  public OrderASServiceActivity_ViewBinding(OrderASServiceActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderASServiceActivity_ViewBinding(final OrderASServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the field and method given, if the id is not present under
    // source.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onSearch'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    etSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's return value is passed back as whether the editor action was consumed.
        return target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_day_select, "field 'btn_day_select' and method 'onBtnDaySelectChanged'");
    target.btn_day_select = Utils.castView(view, R.id.btn_day_select, "field 'btn_day_select'", Button.class);
    btnDaySelectView = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so the
    // picker handler is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDaySelectChanged();
      }
    });
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.backView, "method 'onbackp'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbackp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderASServiceActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.btn_day_select = null;
    target.normalContentView = null;
    target.tabLayout = null;

    ((TextView) etSearchView).setOnEditorActionListener(null);
    etSearchView = null;
    btnDaySelectView.setOnClickListener(null);
    btnDaySelectView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
