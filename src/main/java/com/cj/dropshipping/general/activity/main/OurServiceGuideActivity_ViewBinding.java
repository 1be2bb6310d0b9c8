/*
 * Fills the service guide screen's tab layout, pager and floating button fields from a root view.
 * It routes debounced clicks on the button to onFBAClick. The button view is retained so unbind
 * can detach its listener after nulling the activity's fields. A second unbind throws.
 */
package com.cj.dropshipping.general.activity.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class OurServiceGuideActivity_ViewBinding implements Unbinder {
  private OurServiceGuideActivity target;

  private View view2131297035;

  @UiThread
  public OurServiceGuideActivity_ViewBinding(OurServiceGuideActivity target) {
    // Searches from the window's decor view, covering the activity's full hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OurServiceGuideActivity_ViewBinding(final OurServiceGuideActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
    // The view is fetched once untyped because it serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.fbaButton, "field 'fbaButton' and method 'onFBAClick'");
    target.fbaButton = Utils.castView(view, R.id.fbaButton, "field 'fbaButton'", FloatingActionButton.class);
    view2131297035 = view;
    // Repeat taps arriving before the main thread re-enables clicking are dropped, so one
    // scroll-to-top runs per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFBAClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OurServiceGuideActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager2 = null;
    target.fbaButton = null;

    // Detaches the listener that references the activity before the retained view is dropped.
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
  }
}
