/*
 * Binds a SourcingAddByIndividualActivity to its layout. The constructor looks up each required
 * view by resource id and stores it in the activity's fields. It also attaches debounced click
 * listeners that call the activity's handler methods. The five views that carry listeners are also
 * kept in this object's own fields so that unbind can detach them later. The activity's view
 * fields are only usable after construction, and unbind may run once; a second call throws because
 * target has already been cleared.
 */
package com.cj.dropshipping.general.activity.main.sourcing.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;

public class SourcingAddByIndividualActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It is null after unbind, which is how a repeated unbind
     * is detected.
     */
    private SourcingAddByIndividualActivity target;

    /**
     * Views holding click listeners, kept only so unbind can remove those listeners; each is
     * assigned once in the constructor.
     */
    private View submitClickView;
    private View closeLimitRemindClickView;
    private View purchasingSelectClickView;
    private View categorySelectClickView;
    private View selectCountryClickView;

    @UiThread
    public SourcingAddByIndividualActivity_ViewBinding(SourcingAddByIndividualActivity target) {
        // Uses the window's decor view as the lookup root, so every id below must already be in
        // the activity's view hierarchy, meaning this must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SourcingAddByIndividualActivity_ViewBinding(final SourcingAddByIndividualActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or, for the typed form, if the view is
        // not of the given class; the quoted text only names the field or method in that error
        // message.
        target.imageUploadRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageUploadRecyclerView, "field 'imageUploadRecyclerView'", RecyclerView.class);
        target.descriptionInputView = Utils.findRequiredViewAsType(source, R.id.descriptionInputView, "field 'descriptionInputView'", EditText.class);
        target.productNameView = Utils.findRequiredViewAsType(source, R.id.productNameInputView, "field 'productNameView'", EditText.class);
        target.sourcingUrlView = Utils.findRequiredViewAsType(source, R.id.sourcingUrlInputView, "field 'sourcingUrlView'", EditText.class);
        target.targetPriceView = Utils.findRequiredViewAsType(source, R.id.targetPriceInputView, "field 'targetPriceView'", EditText.class);
        target.estimatedQuantityInputView = Utils.findRequiredViewAsType(source, R.id.estimatedQuantityInputView, "field 'estimatedQuantityInputView'", EditText.class);

        // The submit button is both an activity field and a click source, so it is found once as a
        // plain View, cast for the field, and kept uncast for listener removal.
        View submitView = Utils.findRequiredView(source, R.id.submitView, "field 'submitView' and method 'onSubmit'");
        target.submitView = Utils.castView(submitView, R.id.submitView, "field 'submitView'", TextView.class);
        submitClickView = submitView;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
        // run onSubmit twice.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmit();
            }
        });
        target.selectCountryView = Utils.findRequiredViewAsType(source, R.id.selectCountryView, "field 'selectCountryView'", TextView.class);
        target.dayLimitAmountView = Utils.findRequiredViewAsType(source, R.id.dayLimitAmountView, "field 'dayLimitAmountView'", TextView.class);
        target.limitRemindLayout = Utils.findRequiredViewAsType(source, R.id.limitRemindLayout, "field 'limitRemindLayout'", LinearLayout.class);
        target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);
        target.purchasingSelectView = Utils.findRequiredViewAsType(source, R.id.purchasingSelectView, "field 'purchasingSelectView'", TextView.class);
        target.categorySelectView = Utils.findRequiredViewAsType(source, R.id.categorySelectView, "field 'categorySelectView'", TextView.class);
        target.estimatedQuantityLayout = Utils.findRequiredViewAsType(source, R.id.estimatedQuantityLayout, "field 'estimatedQuantityLayout'", LinearLayout.class);
        // Looked up without a type check because the field only needs a plain View.
        target.estimatedQuantityUnderLine = Utils.findRequiredView(source, R.id.estimatedQuantityUnderLine, "field 'estimatedQuantityUnderLine'");
        target.clearProductNameInputView = Utils.findRequiredViewAsType(source, R.id.clearProductNameInputView, "field 'clearProductNameInputView'", ImageView.class);
        target.clearTargetPriceInputView = Utils.findRequiredViewAsType(source, R.id.clearTargetPriceInputView, "field 'clearTargetPriceInputView'", ImageView.class);
        target.clearEstimatedQuantityInputView = Utils.findRequiredViewAsType(source, R.id.clearEstimatedQuantityInputView, "field 'clearEstimatedQuantityInputView'", ImageView.class);
        target.clearSourcingUrlInputViewView = Utils.findRequiredViewAsType(source, R.id.clearSourcingUrlInputViewView, "field 'clearSourcingUrlInputViewView'", ImageView.class);

        // These four layouts only receive listeners and are not stored in the activity; one local
        // variable is reused for each lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.closeLimitRemindView, "method 'onHideLimitRemindLayout'");
        closeLimitRemindClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHideLimitRemindLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.purchasingSelectLayout, "method 'onPurchasingSelect'");
        purchasingSelectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPurchasingSelect();
            }
        });
        view = Utils.findRequiredView(source, R.id.categorySelectLayout, "method 'onCategorySelect'");
        categorySelectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCategorySelect();
            }
        });
        // The layout is the tap target here; selectCountryView, bound earlier, is a separate
        // TextView field.
        view = Utils.findRequiredView(source, R.id.selectCountryLayout, "method 'goCountrySelectActivity'");
        selectCountryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goCountrySelectActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local before nulling the field lets the clearing below use it, while
        // any later unbind finds null and throws.
        SourcingAddByIndividualActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's references lets the views be released with the layout; after
        // this, dereferencing any of these fields in the activity fails with a
        // NullPointerException.
        target.imageUploadRecyclerView = null;
        target.descriptionInputView = null;
        target.productNameView = null;
        target.sourcingUrlView = null;
        target.targetPriceView = null;
        target.estimatedQuantityInputView = null;
        target.submitView = null;
        target.selectCountryView = null;
        target.dayLimitAmountView = null;
        target.limitRemindLayout = null;
        target.normalContentView = null;
        target.purchasingSelectView = null;
        target.categorySelectView = null;
        target.estimatedQuantityLayout = null;
        target.estimatedQuantityUnderLine = null;
        target.clearProductNameInputView = null;
        target.clearTargetPriceInputView = null;
        target.clearEstimatedQuantityInputView = null;
        target.clearSourcingUrlInputViewView = null;

        // Listeners are removed before the references are dropped because each anonymous listener
        // captures target and would otherwise keep the activity reachable from its view.
        submitClickView.setOnClickListener(null);
        submitClickView = null;
        closeLimitRemindClickView.setOnClickListener(null);
        closeLimitRemindClickView = null;
        purchasingSelectClickView.setOnClickListener(null);
        purchasingSelectClickView = null;
        categorySelectClickView.setOnClickListener(null);
        categorySelectClickView = null;
        selectCountryClickView.setOnClickListener(null);
        selectCountryClickView = null;
    }
}
