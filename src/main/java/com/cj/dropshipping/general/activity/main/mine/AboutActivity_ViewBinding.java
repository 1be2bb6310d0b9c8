/*
 * Connects AboutActivity's annotated fields and click method to the views of its layout. The
 * constructor looks up the two labels and seven clickable rows, sending each row's clicks to
 * onOperate through a listener that filters out rapid repeat clicks. unbind undoes all of it and
 * may be called only once.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private AboutActivity target;

  /**
   * Each clickable row is kept so unbind can remove its listener later.
   */
  private View view2131298814;

  private View view2131296872;

  private View view2131297034;

  private View view2131298330;

  private View view2131297822;

  private View view2131297887;

  private View view2131298467;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no explicit source, the window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field when the id is missing from the layout or
    // the view has another type, so a layout change fails at startup, not at first use.
    target.versionView = Utils.findRequiredViewAsType(source, R.id.versionView, "field 'versionView'", TextView.class);
    target.privacyNewView = Utils.findRequiredViewAsType(source, R.id.privacyNewView, "field 'privacyNewView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ratingLayout, "method 'onOperate'");
    view2131298814 = view;
    // ButterKnife's debouncing listener drops further clicks until the first has been handled, so
    // a double tap does not open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.termOfUseLayout, "method 'onOperate'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyLayout, "method 'onOperate'");
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faqLayout, "method 'onOperate'");
    view2131298330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tutorialLayout, "method 'onOperate'");
    view2131297822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.disputePolicyLayout, "method 'onOperate'");
    view2131297887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateLayout, "method 'onOperate'");
    view2131298467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperate(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second call fails fast here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionView = null;
    target.privacyNewView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity; without this a view that outlives the activity would keep it in memory.
    view2131298814.setOnClickListener(null);
    view2131298814 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131298330.setOnClickListener(null);
    view2131298330 = null;
    view2131297822.setOnClickListener(null);
    view2131297822 = null;
    view2131297887.setOnClickListener(null);
    view2131297887 = null;
    view2131298467.setOnClickListener(null);
    view2131298467 = null;
  }
}
