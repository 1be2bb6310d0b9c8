/*
 * Connects ElitesFragment to its layout. The constructor finds each required view in the given
 * root, stores it in the fragment's fields and attaches debounced click listeners that call goAdd,
 * goSearch, onSearch and clearText. unbind undoes all of this once.
 */
package com.cj.dropshipping.general.fragment.ve;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.tabs.TabLayout;

public class ElitesFragment_ViewBinding implements Unbinder {
  /**
   * Not null between construction and unbind. null marks the bindings as cleared.
   */
  private ElitesFragment target;

  /**
   * view7f090079, view7f0906d9, view7f0906cf and view7f0901ca keep the add, search button, search
   * icon and clear views, so unbind can detach their listeners after the fragment's own fields are
   * nulled.
   */
  private View view7f090079;

  private View view7f0906d9;

  private View view7f0906cf;

  private View view7f0901ca;

  @UiThread
  public ElitesFragment_ViewBinding(final ElitesFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the view is missing from the layout or has another
    // type.
    target.elitesViewpager = Utils.findRequiredViewAsType(source, R.id.elitesViewpager, "field 'elitesViewpager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    target.elitesTitleLayout = Utils.findRequiredView(source, R.id.elitesTitleLayout, "field 'elitesTitleLayout'");
    view = Utils.findRequiredView(source, R.id.addView, "field 'addView' and method 'goAdd'");
    target.addView = view;
    view7f090079 = view;
    // The debouncing listener drops a click that comes right after one just handled, so a quick
    // double tap runs goAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'goSearch'");
    target.searchView = view;
    view7f0906d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchImageView, "field 'searchImageView' and method 'onSearch'");
    // The view is found first as a plain View for the listener, then cast to ImageView for the
    // field.
    target.searchImageView = Utils.castView(view, R.id.searchImageView, "field 'searchImageView'", ImageView.class);
    view7f0906cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    target.searchLayout = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout'");
    view = Utils.findRequiredView(source, R.id.clearTextImageView, "field 'clearTextImageView' and method 'clearText'");
    target.clearTextImageView = Utils.castView(view, R.id.clearTextImageView, "field 'clearTextImageView'", ImageView.class);
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.searchInputView, "field 'searchInputView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElitesFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the fragment, so it holds no views after unbinding.
    target.elitesViewpager = null;
    target.tabLayout = null;
    target.spaceView = null;
    target.elitesTitleLayout = null;
    target.addView = null;
    target.searchView = null;
    target.searchImageView = null;
    target.searchLayout = null;
    target.clearTextImageView = null;
    target.searchInputView = null;

    // Removes each listener so the views no longer keep a reference back to the fragment.
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f0906d9.setOnClickListener(null);
    view7f0906d9 = null;
    view7f0906cf.setOnClickListener(null);
    view7f0906cf = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
  }
}
