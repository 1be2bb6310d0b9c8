/*
 * Connects the list chat screen's own views and click handlers to a ListMainChatActivity, on top
 * of the shared chat views that the parent binding connects first. The constructor finds each
 * required view by id in the source tree and assigns it to the activity's field. It then attaches
 * debouncing click listeners that forward to the activity's methods, keeping each clicked view so
 * unbind can later detach its listener. unbind clears this class's fields and listeners before
 * calling the parent's unbind, and a second call throws.
 */
package com.cj.dropshipping.general.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class ListMainChatActivity_ViewBinding extends MainChatActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses null here to mean the bindings are
     * already cleared.
     */
    private ListMainChatActivity target;

    /**
     * These click-view fields are kept only so unbind can remove the listeners attached in the
     * constructor.
     */
    private View addSendViewClick;
    private View operateBaseLayoutClick;
    private View sendMessageViewClick;
    private View takePhotoViewClick;
    private View photographLayoutClick;

    @UiThread
    public ListMainChatActivity_ViewBinding(ListMainChatActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListMainChatActivity_ViewBinding(final ListMainChatActivity target, View source) {
        // Runs the parent binding first, which fills the shared fields such as recyclerView and
        // titleView before this class adds its own.
        super(target, source);

        this.target = target;

        // findRequiredView throws an IllegalStateException when the id is absent from the tree,
        // and the quoted text names the field in that error.
        target.bottomSpaceView = Utils.findRequiredView(source, R.id.bottomSpaceView, "field 'bottomSpaceView'");
        target.messageInputView = Utils.findRequiredViewAsType(source, R.id.messageInputView, "field 'messageInputView'", EditText.class);
        target.addSendLayout = Utils.findRequiredViewAsType(source, R.id.addSendLayout, "field 'addSendLayout'", LinearLayout.class);
        View addSendViewFound = Utils.findRequiredView(source, R.id.addSendView, "field 'addSendView' and method 'addSend'");
        // castView checks that the view found above is an ImageView, so the field and the click
        // listener share one view object.
        target.addSendView = Utils.castView(addSendViewFound, R.id.addSendView, "field 'addSendView'", ImageView.class);
        addSendViewClick = addSendViewFound;
        // DebouncingOnClickListener drops rapid repeat taps, so one tap calls addSend once.
        addSendViewFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addSend();
            }
        });

        View operateBaseLayoutFound = Utils.findRequiredView(source, R.id.operateBaseLayout, "field 'operateBaseLayout' and method 'onOperateBaseLayoutClicked'");
        target.operateBaseLayout = operateBaseLayoutFound;
        operateBaseLayoutClick = operateBaseLayoutFound;
        operateBaseLayoutFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOperateBaseLayoutClicked();
            }
        });
        target.operateBenchView = Utils.findRequiredView(source, R.id.operateBenchView, "field 'operateBenchView'");
        target.operateContentLayout = Utils.findRequiredViewAsType(source, R.id.operateContentLayout, "field 'operateContentLayout'", LinearLayout.class);
        target.operateRecyclerView = Utils.findRequiredViewAsType(source, R.id.operateRecyclerView, "field 'operateRecyclerView'", RecyclerView.class);
        // sendMessageView is not stored on the activity; only its click listener is bound.
        View sendMessageViewFound = Utils.findRequiredView(source, R.id.sendMessageView, "method 'sendMessage'");
        sendMessageViewClick = sendMessageViewFound;
        sendMessageViewFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.sendMessage();
            }
        });

        View takePhotoViewFound = Utils.findRequiredView(source, R.id.takePhotoView, "method 'goTakePhoto'");
        takePhotoViewClick = takePhotoViewFound;
        takePhotoViewFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // takePhotoView and photographLayout both call goTakePhoto, each passing itself as
                // the clicked view.
                target.goTakePhoto(clickedView);
            }
        });

        View photographLayoutFound = Utils.findRequiredView(source, R.id.photographLayout, "method 'goTakePhoto'");
        photographLayoutClick = photographLayoutFound;
        photographLayoutFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goTakePhoto(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        // Reads the field once so the null check and the clearing below work on the same
        // reference.
        ListMainChatActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before anything else, so a repeat call fails at the check above instead of
        // clearing twice.
        this.target = null;

        target.bottomSpaceView = null;
        target.messageInputView = null;
        target.addSendLayout = null;
        target.addSendView = null;
        target.operateBaseLayout = null;
        target.operateBenchView = null;
        target.operateContentLayout = null;
        target.operateRecyclerView = null;

        // Detaching the listeners stops the anonymous listeners, which capture the activity, from
        // being reachable through the views.
        addSendViewClick.setOnClickListener(null);
        addSendViewClick = null;


        operateBaseLayoutClick.setOnClickListener(null);
        operateBaseLayoutClick = null;

        sendMessageViewClick.setOnClickListener(null);
        sendMessageViewClick = null;

        takePhotoViewClick.setOnClickListener(null);
        takePhotoViewClick = null;

        photographLayoutClick.setOnClickListener(null);
        photographLayoutClick = null;
        // The parent's unbind runs last and clears the shared fields; it must not be skipped
        // because the parent marks it CallSuper.
        super.unbind();
    }
}
