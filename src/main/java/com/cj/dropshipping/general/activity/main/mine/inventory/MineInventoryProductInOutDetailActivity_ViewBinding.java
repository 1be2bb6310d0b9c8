/*
 * Binds the in/out detail activity's views to its fields and wires three click handlers, then
 * undoes all of it in unbind. The constructor looks up each view by id inside a source view and
 * casts it to the field's type. The three clickable views are also kept in this object's own
 * fields so unbind can detach their listeners. unbind may run only once; a second call throws.
 */
package com.cj.dropshipping.general.activity.main.mine.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineInventoryProductInOutDetailActivity_ViewBinding implements Unbinder {
  private MineInventoryProductInOutDetailActivity target;

  private View view7f090173;

  private View view7f090215;

  private View view7f090216;

  @UiThread
  public MineInventoryProductInOutDetailActivity_ViewBinding(
      MineInventoryProductInOutDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInventoryProductInOutDetailActivity_ViewBinding(
      final MineInventoryProductInOutDetailActivity target, View source) {
    this.target = target;

    View view;
    target.storeSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.storeSelectRecyclerView, "field 'storeSelectRecyclerView'", RecyclerView.class);
    target.recordRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recordRecyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is absent; the quoted text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.storeSelectBelowLayout, "field 'storeSelectBelowLayout' and method 'hideStoreSelectLayout'");
    target.storeSelectBelowLayout = Utils.castView(view, R.id.storeSelectBelowLayout, "field 'storeSelectBelowLayout'", RelativeLayout.class);
    // Kept so unbind can clear this view's listener after the target's field is nulled.
    view7f090173 = view;
    // A debouncing listener ignores repeated taps that arrive before the previous click has been
    // handled, so hideStoreSelectLayout is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideStoreSelectLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleView, "field 'titleView' and method 'onSelectStore'");
    target.titleView = Utils.castView(view, R.id.titleView, "field 'titleView'", TextView.class);
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStore();
      }
    });
    // The title text and its arrow both call onSelectStore, so tapping either one opens the store
    // selection.
    view = Utils.findRequiredView(source, R.id.titleArrowView, "field 'titleArrowView' and method 'onSelectStore'");
    target.titleArrowView = Utils.castView(view, R.id.titleArrowView, "field 'titleArrowView'", ImageView.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStore();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.emptyImageView, "field 'emptyImageView'", ImageView.class);
    target.emptyLabelView = Utils.findRequiredViewAsType(source, R.id.emptyLabelView, "field 'emptyLabelView'", TextView.class);
    // Bound as a plain View, so no cast or type check is done.
    target.appendEmptyView = Utils.findRequiredView(source, R.id.appendEmptyView, "field 'appendEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInventoryProductInOutDetailActivity target = this.target;
    // target is read and then nulled first, so a second unbind finds null and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeSelectRecyclerView = null;
    target.recordRecyclerView = null;
    target.storeSelectBelowLayout = null;
    target.titleView = null;
    target.titleArrowView = null;
    target.refreshLayout = null;
    target.emptyImageView = null;
    target.emptyLabelView = null;
    target.appendEmptyView = null;

    // Detaching the listeners stops these views from holding the anonymous handlers, which
    // reference the activity.
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
