/*
 * Binds SetTranslateCountrySelectCountryActivity's country list, content container and save text
 * view into its fields. It wires clicks on the save view to onSave and on the add view to onAdd
 * through debouncing listeners. unbind reverses this once.
 */
package com.cj.dropshipping.general.activity.main.connect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class SetTranslateCountrySelectCountryActivity_ViewBinding implements Unbinder {
  private SetTranslateCountrySelectCountryActivity target;

  private View enterViewView;

  private View addView;

  @UiThread
  public SetTranslateCountrySelectCountryActivity_ViewBinding(
      SetTranslateCountrySelectCountryActivity target) {
    // Uses the activity's decor view as the search root, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTranslateCountrySelectCountryActivity_ViewBinding(
      final SetTranslateCountrySelectCountryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or has an unexpected type, so a layout
    // mismatch fails at bind time.
    target.selectCountryRecyclerView = Utils.findRequiredViewAsType(source, R.id.selectCountryRecyclerView, "field 'selectCountryRecyclerView'", RecyclerView.class);
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    // One lookup feeds both the enterView field and the save click, cast to TextView only for the
    // field.
    view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onSave'");
    target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
    enterViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    // The add view is kept only to detach its listener later; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.addView, "method 'onAdd'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTranslateCountrySelectCountryActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views once it is unbound.
    target.selectCountryRecyclerView = null;
    target.normalContentView = null;
    target.enterView = null;

    // Detaching listeners breaks the views' hold on the activity through the anonymous listener
    // classes.
    enterViewView.setOnClickListener(null);
    enterViewView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
