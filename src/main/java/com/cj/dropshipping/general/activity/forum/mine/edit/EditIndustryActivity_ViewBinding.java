/*
 * Binds EditIndustryActivity's confirm view and RecyclerView by id and sends taps on the confirm
 * view to onSubmit. unbind nulls both fields and detaches the click listener, and a second call
 * throws IllegalStateException.
 */
package com.cj.dropshipping.general.activity.forum.mine.edit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class EditIndustryActivity_ViewBinding implements Unbinder {
  private EditIndustryActivity target;

  private View view2131296942;

  @UiThread
  public EditIndustryActivity_ViewBinding(EditIndustryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditIndustryActivity_ViewBinding(final EditIndustryActivity target, View source) {
    this.target = target;

    View view;
    // The confirm view serves as both the field and the click source, so it must exist and be a
    // TextView.
    view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onSubmit'");
    target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
    view2131296942 = view;
    // Quick repeated taps are collapsed into a single onSubmit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    // The list is only looked up here, and its item taps are wired through the activity's adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditIndustryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterView = null;
    target.recyclerView = null;

    // Removing the listener drops the confirm view's reference to the activity.
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
  }
}
