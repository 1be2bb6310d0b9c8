/*
 * Connects the chat login activity to its layout. It stores the login view, two input layouts and
 * two editors on the activity's fields, and sets debounced listeners that call onChatLogin,
 * onLogin and onRegister. The three clickable views are also kept here so unbind can detach their
 * listeners. unbind clears everything and works only once.
 */
package com.cj.dropshipping.general.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.textfield.TextInputLayout;

import moudle.cj.common.custom.view.ClearTextInputEditText;

public class ChatLoginActivity_ViewBinding implements Unbinder {

    private ChatLoginActivity target;

    /**
     * Same view as target.chatLoginView, kept separately so its listener can still be removed
     * after the activity's field is cleared.
     */
    private View chatLoginButton;
    private View loginView;
    private View registerView;

    @UiThread
    public ChatLoginActivity_ViewBinding(ChatLoginActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatLoginActivity_ViewBinding(final ChatLoginActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler; castView throws if the view is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.chatLoginView, "field 'chatLoginView' and method 'onChatLogin'");
        target.chatLoginView = Utils.castView(view, R.id.chatLoginView, "field 'chatLoginView'", TextView.class);
        chatLoginButton = view;
        // Debouncing drops a tap that comes right after a handled one, so a double tap sends one
        // login request instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChatLogin();
            }
        });
        // Each of these four lookups throws if its id is missing or the view has the wrong type;
        // initViews reads all of them.
        target.til_email = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'til_email'", TextInputLayout.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", ClearTextInputEditText.class);
        target.til_username = Utils.findRequiredViewAsType(source, R.id.til_username, "field 'til_username'", TextInputLayout.class);
        target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", ClearTextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.loginView, "method 'onLogin'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.registerView, "method 'onRegister'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegister();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatLoginActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatLoginView = null;
        target.til_email = null;
        target.et_email = null;
        target.til_username = null;
        target.et_username = null;

        // Listeners are removed before the references are dropped, so the activity captured by the
        // listeners is no longer reachable through these views.
        chatLoginButton.setOnClickListener(null);
        chatLoginButton = null;
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
