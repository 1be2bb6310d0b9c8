/*
 * Looks up the activity's five view fields by id from a root view, assigns them, and sets them
 * back to null on unbind. Each lookup requires the view to exist with the expected type; otherwise
 * ButterKnife throws and names the field in its message.
 */
package com.cj.dropshipping.general.activity.tool;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class CountryNetSearchActivity_ViewBinding implements Unbinder {
    private CountryNetSearchActivity target;

    @UiThread
    public CountryNetSearchActivity_ViewBinding(CountryNetSearchActivity target) {
        // Searches the window's decor view, so it must run after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountryNetSearchActivity_ViewBinding(CountryNetSearchActivity target, View source) {
        this.target = target;
        target.countryRecyclerView = Utils.findRequiredViewAsType(source, R.id.countryRecyclerView, "field 'countryRecyclerView'", RecyclerView.class);
        target.firstLetterLayout = Utils.findRequiredViewAsType(source, R.id.firstLetterLayout, "field 'firstLetterLayout'", LinearLayout.class);
        target.searchInputView = Utils.findRequiredViewAsType(source, R.id.searchInputView, "field 'searchInputView'", EditText.class);
        target.searchLayout = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout'");
        target.clearTextImageView = Utils.findRequiredViewAsType(source, R.id.clearTextImageView, "field 'clearTextImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountryNetSearchActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call fails at once with this
        // exception instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be released while the activity object itself
        // lives on.
        target.countryRecyclerView = null;
        target.firstLetterLayout = null;
        target.searchInputView = null;
        target.searchLayout = null;
        target.clearTextImageView = null;
    }
}
