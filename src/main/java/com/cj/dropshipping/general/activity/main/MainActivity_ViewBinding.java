/*
 * Binds MainActivity's pager and bottom navigation bar on top of the bindings its parent class
 * makes. The super constructor binds the inherited fields first. unbind clears this class's fields
 * before delegating to super.unbind, and throws if already unbound.
 */
package com.cj.dropshipping.general.activity.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cj.dropshipping.R;
import com.cj.dropshipping.view.NoScrollViewPager;

public class MainActivity_ViewBinding extends BaseInitManiActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Must run first, so the inherited fields are bound before the subclass fields.
    super(target, source);

    this.target = target;

    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    target.navBottomBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBottomBar'", BottomNavigationBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.navBottomBar = null;

    // The parent clears its own fields and state last, after this class's fields are released.
    super.unbind();
  }
}
