/*
 * Looks up the question-answer detail screen's views under a root view, stores them in the
 * activity's fields, and wires five of them to the activity's single onViewClicked handler. The
 * one-argument constructor passes the window's decor view as the root to the two-argument
 * constructor, which does all the lookups. The instance keeps the target and the five clickable
 * views as its own state so that unbind can undo the work. unbind clears every field it set and
 * detaches every listener it added. A second call to unbind throws, so it must run exactly once
 * per binding.
 */
package com.cj.dropshipping.general.activity.forum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionAnswerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null means the bindings are already cleared, and unbind
   * checks for that.
   */
  private QuestionAnswerDetailActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. The back and answer views get
   * listeners but have no field on the activity.
   */
  private View commentClickView;
  private View focusClickView;
  private View rightImageClickView;
  private View backClickView;
  private View answerClickView;

  @UiThread
  public QuestionAnswerDetailActivity_ViewBinding(QuestionAnswerDetailActivity target) {
    // The decor view is the root for every lookup, so the activity's content view must already be
    // set when this runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAnswerDetailActivity_ViewBinding(final QuestionAnswerDetailActivity target,
      View source) {
    this.target = target;

    // Scratch holder, reused for each view that both fills a field and gets a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class, so the layout ids and the field types must match.
    target.tvQueTitle = Utils.findRequiredViewAsType(source, R.id.tv_que_title, "field 'tvQueTitle'", TextView.class);
    target.tvQueDescription = Utils.findRequiredViewAsType(source, R.id.tv_que_desc_first, "field 'tvQueDescription'", TextView.class);
    target.tvQueDescriptionLeft = Utils.findRequiredViewAsType(source, R.id.tv_que_desc_second_left, "field 'tvQueDescriptionLeft'", TextView.class);
    target.tvQueDescriptionRight = Utils.findRequiredViewAsType(source, R.id.tv_que_desc_second_right, "field 'tvQueDescriptionRight'", TextView.class);
    target.tvQueUsername = Utils.findRequiredViewAsType(source, R.id.tv_que_username, "field 'tvQueUsername'", TextView.class);
    target.imgQueHeader = Utils.findRequiredViewAsType(source, R.id.img_que_header, "field 'imgQueHeader'", CommonAvatarView.class);
    target.tvCountsVisit = Utils.findRequiredViewAsType(source, R.id.tv_counts_visit, "field 'tvCountsVisit'", TextView.class);
    // Looked up untyped first so the same instance can be cast into the field and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_counts_comment, "field 'tvCountsComment' and method 'onViewClicked'");
    target.tvCountsComment = Utils.castView(view, R.id.tv_counts_comment, "field 'tvCountsComment'", TextView.class);
    commentClickView = view;
    // All five listeners forward to the same onViewClicked, so that method must tell the sources
    // apart from the view it is passed. The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_focus, "field 'tvPersonFocus' and method 'onViewClicked'");
    target.tvPersonFocus = Utils.castView(view, R.id.tv_person_focus, "field 'tvPersonFocus'", TextView.class);
    focusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCountsAllQues = Utils.findRequiredViewAsType(source, R.id.tv_counts_all_ques, "field 'tvCountsAllQues'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.shareMdreBelowLayout = Utils.findRequiredViewAsType(source, R.id.shareMoreBelowLayout, "field 'shareMdreBelowLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rightImageView, "field 'rightImageView' and method 'onViewClicked'");
    target.rightImageView = Utils.castView(view, R.id.rightImageView, "field 'rightImageView'", ImageView.class);
    rightImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed only as ViewGroup, so any container layout under ll_header satisfies the binding.
    target.constraintHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'constraintHeader'", ViewGroup.class);
    // Needs only a click handler, so no activity field is assigned for this view.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_answer, "method 'onViewClicked'");
    answerClickView = view;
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
    // Copied to a local so the field can be nulled before the activity's fields are cleared.
    QuestionAnswerDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvQueTitle = null;
    target.tvQueDescription = null;
    target.tvQueDescriptionLeft = null;
    target.tvQueDescriptionRight = null;
    target.tvQueUsername = null;
    target.imgQueHeader = null;
    target.tvCountsVisit = null;
    target.tvCountsComment = null;
    target.tvPersonFocus = null;
    target.tvTime = null;
    target.tvCountsAllQues = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.shareMdreBelowLayout = null;
    target.rightImageView = null;
    target.constraintHeader = null;

    // Each anonymous listener captures target, so the listener must be removed or the view would
    // keep the activity reachable.
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    focusClickView.setOnClickListener(null);
    focusClickView = null;
    rightImageClickView.setOnClickListener(null);
    rightImageClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    answerClickView.setOnClickListener(null);
    answerClickView = null;
  }
}
