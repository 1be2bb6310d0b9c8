/*
 * Binds the views of EditStoryLinkListActivity to its annotated fields and routes taps on the save
 * label to onSave and on the add row to onAddLink; unbind clears them all.
 */
package com.cj.dropshipping.general.activity.main.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class EditStoryLinkListActivity_ViewBinding implements Unbinder {
    private EditStoryLinkListActivity target;

    /**
     * Both click targets are kept so unbind can remove their listeners after the activity fields
     * are cleared.
     */
    private View enterViewView;
    private View addLinkLayoutView;

    @UiThread
    public EditStoryLinkListActivity_ViewBinding(EditStoryLinkListActivity target) {
        // Uses the window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditStoryLinkListActivity_ViewBinding(final EditStoryLinkListActivity target, View source) {
        this.target = target;

        View view;
        // Fails with a message naming the field and method if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.enterView, "field 'enterView' and method 'onSave'");
        target.enterView = Utils.castView(view, R.id.enterView, "field 'enterView'", TextView.class);
        enterViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
        // The add row is both a bound field and a click target; debouncing stops rapid taps from
        // adding several rows at once.
        view = Utils.findRequiredView(source, R.id.addLinkLayout, "field 'addLinkLayout' and method 'onAddLink'");
        target.addLinkLayout = Utils.castView(view, R.id.addLinkLayout, "field 'addLinkLayout'", LinearLayout.class);
        addLinkLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddLink();
            }
        });
        // Container for the link rows; rows are added to it at runtime rather than bound by id.
        target.storeLinkListLayout = Utils.findRequiredViewAsType(source, R.id.storeLinkListLayout, "field 'storeLinkListLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditStoryLinkListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.enterView = null;
        target.addLinkLayout = null;
        target.storeLinkListLayout = null;

        // Both click listeners are detached so the views no longer hold the activity.
        enterViewView.setOnClickListener(null);
        enterViewView = null;
        addLinkLayoutView.setOnClickListener(null);
        addLinkLayoutView = null;
    }
}
