/*
 * Wires SupplierStoreActivity to its layout. The constructor assigns the store icon, name, tab
 * layout and pager fields by id and type. It then attaches debouncing click listeners that forward
 * to onViewClicked for the search input, search, chat and back views. Those four clicked views are
 * kept only so unbind can remove their listeners. unbind can run once: it clears the four fields
 * and four listeners, and a repeat call throws.
 */
package com.cj.dropshipping.general.activity.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class SupplierStoreActivity_ViewBinding implements Unbinder {
  private SupplierStoreActivity target;

  private View searchInputViewClick;
  private View searchViewClick;
  private View tvChatClick;
  private View backViewClick;

  @UiThread
  public SupplierStoreActivity_ViewBinding(SupplierStoreActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierStoreActivity_ViewBinding(final SupplierStoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It throws if the id is missing or the
    // view has a different type.
    target.ivStoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'ivStoreIcon'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    // These views are bound only for clicks, so the description names just the method and no field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.searchInputView, "method 'onViewClicked'");
    searchInputViewClick = view;
    // Debouncing suppresses rapid repeat clicks, so a double tap does not, for example, open the
    // search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchView, "method 'onViewClicked'");
    searchViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onViewClicked'");
    tvChatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is bound last, but its click is handled like the others, by the view's id
    // inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
    backViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierStoreActivity target = this.target;
    // target is nulled immediately after this check, so any second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views after unbind.
    target.ivStoreIcon = null;
    target.tvStoreName = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Each anonymous listener captures the activity. Detaching all four drops the views'
    // references to it.
    searchInputViewClick.setOnClickListener(null);
    searchInputViewClick = null;
    searchViewClick.setOnClickListener(null);
    searchViewClick = null;
    tvChatClick.setOnClickListener(null);
    tvChatClick = null;
    backViewClick.setOnClickListener(null);
    backViewClick = null;
  }
}
