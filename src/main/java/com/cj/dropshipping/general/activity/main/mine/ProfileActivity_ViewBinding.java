/*
 * Connects ProfileActivity to its layout through ButterKnife. The constructor looks up sixteen
 * display views and stores them directly in the activity's fields. It then finds fifteen clickable
 * rows and gives each one a debouncing listener that forwards to target.onViewClicked with the
 * tapped view. The rows are also kept in this object's own fields, because the activity holds no
 * reference to them and unbind needs them to detach the listeners. The object must be built after
 * the layout is in place, since every lookup is required, and unbind may run only once.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.accountmoudle.ui.view.CommonAvatarView;
import com.cj.dropshipping.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null doubles as the marker that
   * bindings are already cleared.
   */
  private ProfileActivity target;

  /**
   * The clickable row views below are held only so unbind can clear their listeners. The activity
   * has no field for any of them.
   */
  private View llName;

  private View llCountry;

  private View llSkype;

  private View llWhatsapp;

  private View llFacebook;

  private View llWechat;

  private View llTwitter;

  private View llInstagram;

  private View llAddress;

  private View llYourStoreLink;

  private View llWebsite;

  private View llDescription;

  private View llHeader;

  private View lineLayout;

  private View llAgent;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searches the whole window through its decor view, so every id must exist somewhere in the
    // activity's current content. Calling this before the content view is set makes the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
    // not of the given class, and the quoted string names the field in that message. lineView is
    // bound as a TextView, so its layout view must be one too.
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    target.agentView = Utils.findRequiredViewAsType(source, R.id.agentView, "field 'agentView'", TextView.class);
    target.agentImageView = Utils.findRequiredViewAsType(source, R.id.agentImageView, "field 'agentImageView'", CommonAvatarView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvSkype = Utils.findRequiredViewAsType(source, R.id.tv_skype, "field 'tvSkype'", TextView.class);
    target.tvWhatsapp = Utils.findRequiredViewAsType(source, R.id.tv_whatsapp, "field 'tvWhatsapp'", TextView.class);
    target.tvFacebook = Utils.findRequiredViewAsType(source, R.id.tv_facebook, "field 'tvFacebook'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvTwitter = Utils.findRequiredViewAsType(source, R.id.tv_twitter, "field 'tvTwitter'", TextView.class);
    target.tvInstagram = Utils.findRequiredViewAsType(source, R.id.tv_instagram, "field 'tvInstagram'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvWebSite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tvWebSite'", TextView.class);
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.headImageView, "field 'headImageView'", CommonAvatarView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'lineView'", TextView.class);
    // One local is reused for each clickable row: the row is looked up, stored in its matching
    // field for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    llName = view;
    // DebouncingOnClickListener drops further clicks until the current one has been delivered, so
    // a fast double tap triggers one call. Passing the clicked view through lets the single
    // onViewClicked handler tell the fifteen rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_country, "method 'onViewClicked'");
    llCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_skype, "method 'onViewClicked'");
    llSkype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whatsapp, "method 'onViewClicked'");
    llWhatsapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_facebook, "method 'onViewClicked'");
    llFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_twitter, "method 'onViewClicked'");
    llTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_instagram, "method 'onViewClicked'");
    llInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yourstorelink, "method 'onViewClicked'");
    llYourStoreLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_website, "method 'onViewClicked'");
    llWebsite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_description, "method 'onViewClicked'");
    llDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header, "method 'onViewClicked'");
    llHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // lineLayout is bound exactly like the ll_ rows despite its different naming, and its listener
    // is removed in unbind in the same way.
    view = Utils.findRequiredView(source, R.id.lineLayout, "method 'onViewClicked'");
    lineLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llAgent is the last row. Adding a row needs a field, a block here and a matching pair of
    // lines in unbind, or its listener stays attached after unbinding.
    view = Utils.findRequiredView(source, R.id.ll_agent, "method 'onViewClicked'");
    llAgent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Releases everything the constructor set up. A second call throws because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of the method keep using
    // it, while any repeated call fails at the null check.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from reaching views of a layout that is gone.
    // After this, activity code that touches them gets a NullPointerException.
    target.tvProfile = null;
    target.agentView = null;
    target.agentImageView = null;
    target.tvCountry = null;
    target.tvSkype = null;
    target.tvWhatsapp = null;
    target.tvFacebook = null;
    target.tvWechat = null;
    target.tvTwitter = null;
    target.tvInstagram = null;
    target.tvAddress = null;
    target.tvLink = null;
    target.tvDescription = null;
    target.tvWebSite = null;
    target.headImageView = null;
    target.lineView = null;

    // Each listener is removed before its row reference is dropped, because every anonymous
    // listener captures target, and the views would otherwise keep the activity reachable.
    llName.setOnClickListener(null);
    llName = null;
    llCountry.setOnClickListener(null);
    llCountry = null;
    llSkype.setOnClickListener(null);
    llSkype = null;
    llWhatsapp.setOnClickListener(null);
    llWhatsapp = null;
    llFacebook.setOnClickListener(null);
    llFacebook = null;
    llWechat.setOnClickListener(null);
    llWechat = null;
    llTwitter.setOnClickListener(null);
    llTwitter = null;
    llInstagram.setOnClickListener(null);
    llInstagram = null;
    llAddress.setOnClickListener(null);
    llAddress = null;
    llYourStoreLink.setOnClickListener(null);
    llYourStoreLink = null;
    llWebsite.setOnClickListener(null);
    llWebsite = null;
    llDescription.setOnClickListener(null);
    llDescription = null;
    llHeader.setOnClickListener(null);
    llHeader = null;
    lineLayout.setOnClickListener(null);
    lineLayout = null;
    llAgent.setOnClickListener(null);
    llAgent = null;
  }
}
