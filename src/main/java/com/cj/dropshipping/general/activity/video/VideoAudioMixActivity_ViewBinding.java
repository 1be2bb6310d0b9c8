/*
 * Connects a VideoAudioMixActivity to its inflated layout: the two-argument constructor looks up
 * each required view under source, stores it in the activity's fields, and installs click
 * listeners that forward taps to the activity's handlers. unbind undoes that work by nulling those
 * fields and detaching every listener. The one-argument constructor searches the whole window from
 * its decor view, so the activity's content must already be set when it runs. A binding can be
 * cleared only once, because unbind empties target first and a second call then throws
 * IllegalStateException.
 */
package com.cj.dropshipping.general.activity.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.fuction.video.TextureRenderView;

public class VideoAudioMixActivity_ViewBinding implements Unbinder {
  private VideoAudioMixActivity target;

  /**
   * Each ...ClickTarget field keeps the view whose listener was set in the constructor, so unbind
   * can detach it. This also covers views such as confirmView that have no activity field of their
   * own.
   */
  private View musicSelectViewClickTarget;

  private View volumeAdjustViewClickTarget;

  private View bgMusicViewClickTarget;

  private View draftsNextViewClickTarget;

  private View confirmViewClickTarget;

  private View reshootLayoutClickTarget;

  private View videoNextLayoutClickTarget;

  private View tvCancelEditClickTarget;

  @UiThread
  public VideoAudioMixActivity_ViewBinding(VideoAudioMixActivity target) {
    // Using the decor view as the root means every id is looked up across the entire window, not
    // only inside the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoAudioMixActivity_ViewBinding(final VideoAudioMixActivity target, View source) {
    this.target = target;

    View view;
    target.textureView = Utils.findRequiredViewAsType(source, R.id.videoPlayView, "field 'textureView'", TextureRenderView.class);
    target.acousticSeekBar = Utils.findRequiredViewAsType(source, R.id.acousticSeekBar, "field 'acousticSeekBar'", AppCompatSeekBar.class);
    target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.musicSeekBar, "field 'musicSeekBar'", AppCompatSeekBar.class);
    target.volumeAdjustLayout = Utils.findRequiredViewAsType(source, R.id.volumeAdjustLayout, "field 'volumeAdjustLayout'", LinearLayout.class);
    target.musicSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.musicSelectRecyclerView, "field 'musicSelectRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the listener. The error text names both so that a
    // missing id reports what depended on it.
    view = Utils.findRequiredView(source, R.id.musicSelectView, "field 'musicSelectView' and method 'onTypeSelect'");
    target.musicSelectView = Utils.castView(view, R.id.musicSelectView, "field 'musicSelectView'", TextView.class);
    musicSelectViewClickTarget = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so a
    // fast double tap reaches onTypeSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // musicSelectView and volumeAdjustView share onTypeSelect, and the clicked view is passed
        // as p0 so one handler can serve both.
        target.onTypeSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.volumeAdjustView, "field 'volumeAdjustView' and method 'onTypeSelect'");
    target.volumeAdjustView = Utils.castView(view, R.id.volumeAdjustView, "field 'volumeAdjustView'", TextView.class);
    volumeAdjustViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeSelect(p0);
      }
    });
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bgMusicView, "field 'bgMusicView' and method 'showOrHideMixLayout'");
    target.bgMusicView = Utils.castView(view, R.id.bgMusicView, "field 'bgMusicView'", LinearLayout.class);
    bgMusicViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideMixLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.draftsNextView, "field 'draftsNextView' and method 'onDraftsPublish'");
    target.draftsNextView = Utils.castView(view, R.id.draftsNextView, "field 'draftsNextView'", TextView.class);
    draftsNextViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDraftsPublish();
      }
    });
    // nextLayout is kept as a plain View with no listener attached.
    target.nextLayout = Utils.findRequiredView(source, R.id.nextLayout, "field 'nextLayout'");
    // confirmView, reshootLayout, videoNextLayout and tv_cancel_edit only carry handlers, so their
    // ...ClickTarget field is the only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.confirmView, "method 'onConfirm'");
    confirmViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.reshootLayout, "method 'onReshoot'");
    reshootLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReshoot();
      }
    });
    view = Utils.findRequiredView(source, R.id.videoNextLayout, "method 'onNext'");
    videoNextLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_edit, "method 'onCancelEdit'");
    tvCancelEditClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAudioMixActivity target = this.target;
    // A null target means unbind has already run, and the listener fields below would then be null
    // too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, so a repeated call fails at the check above instead
    // of touching null fields.
    this.target = null;

    target.textureView = null;
    target.acousticSeekBar = null;
    target.musicSeekBar = null;
    target.volumeAdjustLayout = null;
    target.musicSelectRecyclerView = null;
    target.musicSelectView = null;
    target.volumeAdjustView = null;
    target.editLayout = null;
    target.bgMusicView = null;
    target.draftsNextView = null;
    target.nextLayout = null;

    // Each anonymous listener captures the activity through the final target parameter. Setting
    // the listener to null breaks that link from the view back to the activity.
    musicSelectViewClickTarget.setOnClickListener(null);
    musicSelectViewClickTarget = null;
    volumeAdjustViewClickTarget.setOnClickListener(null);
    volumeAdjustViewClickTarget = null;
    bgMusicViewClickTarget.setOnClickListener(null);
    bgMusicViewClickTarget = null;
    draftsNextViewClickTarget.setOnClickListener(null);
    draftsNextViewClickTarget = null;
    confirmViewClickTarget.setOnClickListener(null);
    confirmViewClickTarget = null;
    reshootLayoutClickTarget.setOnClickListener(null);
    reshootLayoutClickTarget = null;
    videoNextLayoutClickTarget.setOnClickListener(null);
    videoNextLayoutClickTarget = null;
    tvCancelEditClickTarget.setOnClickListener(null);
    tvCancelEditClickTarget = null;
  }
}
