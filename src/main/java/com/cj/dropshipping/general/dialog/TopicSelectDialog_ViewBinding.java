/*
 * Binds the topic dialog's views for ButterKnife. The constructor finds each required view by id
 * in the inflated layout, casts it, and stores it in the dialog's annotated fields. It also routes
 * clicks on the completion button to the dialog's onClick. unbind reverses this and allows only
 * one call.
 */
package com.cj.dropshipping.general.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.flexbox.FlexboxLayout;

public class TopicSelectDialog_ViewBinding implements Unbinder {
  private TopicSelectDialog target;

  private View tvCompleteView;

  @UiThread
  public TopicSelectDialog_ViewBinding(final TopicSelectDialog target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with the given description if the layout lacks the id, so a layout
    // edit surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    // The completion view is kept here so unbind can remove its click listener after the target
    // field is cleared.
    tvCompleteView = view;
    // The debouncing listener drops a second click that arrives right after the first, so
    // completion does not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLabelRemainTopic = Utils.findRequiredViewAsType(source, R.id.tv_label_remain_topic, "field 'tvLabelRemainTopic'", TextView.class);
    target.flexTopic = Utils.findRequiredViewAsType(source, R.id.flex_topic, "field 'flexTopic'", FlexboxLayout.class);
    target.rvTopicList = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'rvTopicList'", RecyclerView.class);
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.searchInputView, "field 'searchInputView'", EditText.class);
    target.clearTextImageView = Utils.findRequiredViewAsType(source, R.id.clearTextImageView, "field 'clearTextImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSelectDialog target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplete = null;
    target.tvLabelRemainTopic = null;
    target.flexTopic = null;
    target.rvTopicList = null;
    target.searchInputView = null;
    target.clearTextImageView = null;

    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
