/*
 * Connects the forum profile edit screen's views to ForumMineEditActivity. The constructor looks
 * up one avatar ImageView and six TextViews by id and writes them into the activity's fields. It
 * then attaches click listeners to seven row containers, and every one of them calls the same
 * onViewClicked(View). unbind reverses this by nulling those fields and detaching each listener.
 * The constructor needs the activity's layout to be in place already, and unbind may run only once
 * per binding.
 */
package com.cj.dropshipping.general.activity.forum.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ForumMineEditActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and cleared by unbind, which treats null here as a
   * sign that it has already run.
   */
  private ForumMineEditActivity target;

  /**
   * Each row container is kept in a field only so that unbind can remove the listener attached to
   * it.
   */
  private View view2131296401;

  private View view2131296537;

  private View view2131296531;

  private View view2131296507;

  private View view2131296586;

  private View view2131296558;

  private View view2131296602;

  @UiThread
  public ForumMineEditActivity_ViewBinding(ForumMineEditActivity target) {
    // Uses the window's decor view as the search root, so each id below is looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumMineEditActivity_ViewBinding(final ForumMineEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view is not of the stated type. A layout change that drops or retypes one of these views
    // therefore breaks the screen as soon as it is bound.
    target.personHeadImageView = Utils.findRequiredViewAsType(source, R.id.personHeadImageView, "field 'personHeadImageView'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvWww = Utils.findRequiredViewAsType(source, R.id.tv_www, "field 'tvWww'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    // All seven containers share onViewClicked and pass the tapped view, so the activity tells the
    // rows apart by view id. A new row needs both a lookup here and a matching case there.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    view2131296401 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap on a row is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick, "method 'onViewClicked'");
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_key, "method 'onViewClicked'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_industry, "method 'onViewClicked'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work, "method 'onViewClicked'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_www, "method 'onViewClicked'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show, "method 'onViewClicked'");
    view2131296602 = view;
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
    ForumMineEditActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call hits the guard
    // above.
    this.target = null;

    target.personHeadImageView = null;
    target.tvNick = null;
    target.tvKey = null;
    target.tvIndustry = null;
    target.tvWork = null;
    target.tvWww = null;
    target.tvShow = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it reachable.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
  }
}
