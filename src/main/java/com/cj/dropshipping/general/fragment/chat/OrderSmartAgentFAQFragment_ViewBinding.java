/*
 * Assigns the FAQ fragment's search box, empty-state layout and two lists into its fields, and
 * routes the search box's editor actions to onAction. unbind nulls those fields and removes the
 * editor-action listener. It may run only once and throws IllegalStateException if called again.
 */
package com.cj.dropshipping.general.fragment.chat;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class OrderSmartAgentFAQFragment_ViewBinding implements Unbinder {
  private OrderSmartAgentFAQFragment target;

  private View etSearchViewRef;

  @UiThread
  public OrderSmartAgentFAQFragment_ViewBinding(final OrderSmartAgentFAQFragment target,
      View source) {
    this.target = target;

    View view;
    // The search box serves both as a field and as the listener host, so it is found once and then
    // cast to EditText for the field.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onAction'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    etSearchViewRef = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      // Every editor action reaches onAction whatever its action id or key event, with no
      // debouncing, and its return value tells the view whether the action was consumed.
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onAction();
      }
    });
    target.emptyResultLayout = Utils.findRequiredViewAsType(source, R.id.emptyResultLayout, "field 'emptyResultLayout'", LinearLayout.class);
    target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
    target.orderTranslateRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderTranslateRecyclerView, "field 'orderTranslateRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared.
    OrderSmartAgentFAQFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.emptyResultLayout = null;
    target.rv_tags = null;
    target.orderTranslateRecyclerView = null;

    ((TextView) etSearchViewRef).setOnEditorActionListener(null);
    etSearchViewRef = null;
  }
}
