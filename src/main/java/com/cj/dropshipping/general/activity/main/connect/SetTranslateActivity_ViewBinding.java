/*
 * Binds SetTranslateActivity's list, content container and save text view into its fields. It
 * wires clicks on the save view to onSaveLogistic and on the add view to onAddConnectTranslate,
 * each through a debouncing listener. unbind clears all of this once.
 */
package com.cj.dropshipping.general.activity.main.connect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

import moudle.cj.common.custom.view.MaxHeightRecyclerView;

public class SetTranslateActivity_ViewBinding implements Unbinder {
  private SetTranslateActivity target;

  private View enterViewView;

  private View addView;

  @UiThread
  public SetTranslateActivity_ViewBinding(SetTranslateActivity target) {
    // Searches the activity's whole decor view, so the content layout has to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTranslateActivity_ViewBinding(final SetTranslateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so layout
    // changes surface at bind time.
    target.translateMethodRecyclerView = Utils.findRequiredViewAsType(source, R.id.translateMethodRecyclerView, "field 'translateMethodRecyclerView'", MaxHeightRecyclerView.class);
    target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
    // The save view serves both as the enterView field and as a click source, so it is looked up
    // once and cast separately.
    view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onSaveLogistic'");
    target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
    enterViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveLogistic();
      }
    });
    view = Utils.findRequiredView(source, R.id.addView, "method 'onAddConnectTranslate'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddConnectTranslate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTranslateActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind, so any later use of
    // them fails as a null dereference.
    target.translateMethodRecyclerView = null;
    target.normalContentView = null;
    target.enterView = null;

    // Removing the listeners drops their references to the activity through the anonymous classes.
    enterViewView.setOnClickListener(null);
    enterViewView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
