/*
 * Binds the views of OrderImportActivity's layout to the activity's fields and routes their clicks
 * and the search box's editor action to its handler methods, then undoes all of it in unbind. The
 * constructor looks up each view by id under a source view, stores it on the target, and installs
 * a listener on each interactive view that calls back into the target. Each view that gets a
 * listener is also kept in a private field here, because unbind needs it to detach the listener
 * after the target's own fields are nulled. The layout must already be inflated when the binding
 * is built, since every lookup is required.
 */
package com.cj.dropshipping.general.activity.order.impt;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.dropshipping.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object must call unbind exactly once
 * when the activity's views go away.
 */
public class OrderImportActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect a second
     * call.
     */
    private OrderImportActivity target;

    /**
     * These view references exist only so unbind can remove the listeners set in the constructor;
     * views bound without a listener, such as the layout_manage_* containers and tabLayout, have
     * no entry here.
     */
    private View actManageSelectAllView;
    private View etSearchView;
    private View btnDaySelectView;
    private View ibActionSyncView;
    private View ibActionUpdateView;
    private View backViewView;
    private View cbOrderImportProcessView;
    private View cbOrderImportCartView;
    private View cbOrderImportIncompleteView;
    private View cbOrderImportCanceledView;
    private View titleViewView;
    private View btnManageProcessAddToCartView;
    private View btnManageProcessCancelView;
    private View btnManageCartCancelView;
    private View btnManageIncompleteCancelView;
    private View btnManageCartConfirmView;
    private View btnManageIncompleteReprocessView;
    private View btnManageCanceledReprogressView;
    private View btnManageCanceledDeleteView;

    @UiThread
    public OrderImportActivity_ViewBinding(OrderImportActivity target) {
        // Uses the window's decor view as the search root, so every id below must be somewhere in
        // the activity's content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderImportActivity_ViewBinding(final OrderImportActivity target, View source) {
        this.target = target;

        target.act_manage = Utils.findRequiredViewAsType(source, R.id.act_manage, "field 'act_manage'", TextView.class);
        // Reused for each view that also gets a listener: it holds the raw view, which is cast to
        // the field's type and then kept in the matching private field.
        View view;
        // findRequiredView throws an IllegalStateException carrying this description if the id is
        // absent, so a layout without any of these ids fails here rather than later with a null
        // field.
        view = Utils.findRequiredView(source, R.id.act_manage_select_all, "field 'act_manage_select_all' and method 'onCheckAllCheckChanged'");
        target.act_manage_select_all = Utils.castView(view, R.id.act_manage_select_all, "field 'act_manage_select_all'", TextView.class);
        actManageSelectAllView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on select-all
        // reaches onCheckAllCheckChanged only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckAllCheckChanged();
            }
        });
        target.tv_final_amount = Utils.findRequiredViewAsType(source, R.id.tv_final_amount, "field 'tv_final_amount'", TextView.class);

        view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onSearch'");
        target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
        etSearchView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Every action id and key event is forwarded unfiltered, and the boolean from
                // onSearch is returned as-is: true tells the EditText the action was consumed,
                // false lets default handling such as focus moving or the keyboard closing go
                // ahead.
                return target.onSearch();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_day_select, "field 'btn_day_select' and method 'onBtnDaySelectChanged'");
        target.btn_day_select = Utils.castView(view, R.id.btn_day_select, "field 'btn_day_select'", Button.class);
        btnDaySelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnDaySelectChanged();
            }
        });

        view = Utils.findRequiredView(source, R.id.ib_action_sync, "field 'ib_action_sync' and method 'onSyncChanged'");
        target.ib_action_sync = Utils.castView(view, R.id.ib_action_sync, "field 'ib_action_sync'", ImageButton.class);
        ibActionSyncView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSyncChanged();
            }
        });

        view = Utils.findRequiredView(source, R.id.ib_action_update, "field 'ib_action_update' and method 'onUpdateClick'");
        target.ib_action_update = Utils.castView(view, R.id.ib_action_update, "field 'ib_action_update'", ImageButton.class);
        ibActionUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpdateClick();
            }
        });

        // The four manage layouts are only stored, not given listeners; the buttons inside them
        // are bound separately further down.
        target.layout_manage_process = Utils.findRequiredView(source, R.id.layout_manage_process, "field 'layout_manage_process'");
        target.layout_manage_cart = Utils.findRequiredView(source, R.id.layout_manage_cart, "field 'layout_manage_cart'");
        target.layout_manage_incomplete = Utils.findRequiredView(source, R.id.layout_manage_incomplete, "field 'layout_manage_incomplete'");
        target.layout_manage_canceled = Utils.findRequiredView(source, R.id.layout_manage_canceled, "field 'layout_manage_canceled'");


        // The back view is stored as a plain View, so onbackp does not depend on what widget type
        // the layout uses for it.
        view = Utils.findRequiredView(source, R.id.backView, "field 'backView' and method 'onbackp'");
        target.backView = view;
        backViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbackp();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);


        view = Utils.findRequiredView(source, R.id.cb_order_import_process, "field 'cb_order_import_process' and method 'onCheckChanged'");
        target.cb_order_import_process = Utils.castView(view, R.id.cb_order_import_process, "field 'cb_order_import_process'", CheckBox.class);
        cbOrderImportProcessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four status checkboxes share onCheckChanged and pass the clicked view, which
                // is the only way the handler can tell process, cart, incomplete and canceled
                // apart.
                target.onCheckChanged(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cb_order_import_cart, "field 'cb_order_import_cart' and method 'onCheckChanged'");
        target.cb_order_import_cart = Utils.castView(view, R.id.cb_order_import_cart, "field 'cb_order_import_cart'", CheckBox.class);
        cbOrderImportCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckChanged(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cb_order_import_incomplete, "field 'cb_order_import_incomplete' and method 'onCheckChanged'");
        target.cb_order_import_incomplete = Utils.castView(view, R.id.cb_order_import_incomplete, "field 'cb_order_import_incomplete'", CheckBox.class);
        cbOrderImportIncompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckChanged(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cb_order_import_canceled, "field 'cb_order_import_canceled' and method 'onCheckChanged'");
        target.cb_order_import_canceled = Utils.castView(view, R.id.cb_order_import_canceled, "field 'cb_order_import_canceled'", CheckBox.class);
        cbOrderImportCanceledView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckChanged(v);
            }
        });
        target.normalContentView = Utils.findRequiredViewAsType(source, R.id.normalContentView, "field 'normalContentView'", RelativeLayout.class);


        // titleView gets a listener but no field on the target, so the activity can reach it only
        // through the parameter of onTitleViewClick.
        view = Utils.findRequiredView(source, R.id.titleView, "method 'onTitleViewClick'");
        titleViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam checks that the clicked view is a TextView before passing it on; if
                // the layout uses another type under this id, the click throws instead of calling
                // the handler.
                target.onTitleViewClick(Utils.castParam(v, "doClick", 0, "onTitleViewClick", 0, TextView.class));
            }
        });


        // The process, cart, incomplete and canceled action buttons below are bound only for their
        // clicks, with no fields on the target.
        view = Utils.findRequiredView(source, R.id.btn_manage_process_add_to_cart, "method 'onAddToCartClick'");
        btnManageProcessAddToCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddToCartClick();
            }
        });

        // Process cancel, cart cancel and incomplete cancel all call onCartCancelClick, so that
        // handler cannot learn from its arguments which of the three buttons was pressed.
        view = Utils.findRequiredView(source, R.id.btn_manage_process_cancel, "method 'onCartCancelClick'");
        btnManageProcessCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCartCancelClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_manage_cart_cancel, "method 'onCartCancelClick'");
        btnManageCartCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCartCancelClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_manage_incomplete_cancel, "method 'onCartCancelClick'");
        btnManageIncompleteCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCartCancelClick();
            }
        });

        // The cart confirm button has its own handler, unlike the three cancel buttons that share
        // one.
        view = Utils.findRequiredView(source, R.id.btn_manage_cart_confirm, "method 'onCartConfirmClick'");
        btnManageCartConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCartConfirmClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_manage_incomplete_reprocess, "method 'onIncompleteReprocessClick'");
        btnManageIncompleteReprocessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIncompleteReprocessClick();
            }
        });

        // The canceled section's reprocess button calls onCancelReprocessClick, which is separate
        // from onIncompleteReprocessClick used by the incomplete section.
        view = Utils.findRequiredView(source, R.id.btn_manage_canceled_reprogress, "method 'onCancelReprocessClick'");
        btnManageCanceledReprogressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelReprocessClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_manage_canceled_delete, "method 'onDeleteClick'");
        btnManageCanceledDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderImportActivity target = this.target;
        // A second unbind fails loudly here instead of dereferencing the view fields below, which
        // are null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below so that an exception partway through still leaves the
        // binding marked as unbound.
        this.target = null;

        // Nulling the target's fields drops its references to the old view tree, so a destroyed
        // layout is not held through the activity.
        target.act_manage = null;
        target.act_manage_select_all = null;
        target.tv_final_amount = null;
        target.et_search = null;
        target.btn_day_select = null;
        target.ib_action_sync = null;
        target.ib_action_update = null;
        target.layout_manage_process = null;
        target.layout_manage_cart = null;
        target.layout_manage_incomplete = null;
        target.layout_manage_canceled = null;
        target.backView = null;
        target.tabLayout = null;
        target.cb_order_import_process = null;
        target.cb_order_import_cart = null;
        target.cb_order_import_incomplete = null;
        target.cb_order_import_canceled = null;
        target.normalContentView = null;

        // Each listener is an anonymous class that captures target, so a view outliving the
        // activity would keep it reachable until its listener is removed here.
        actManageSelectAllView.setOnClickListener(null);
        actManageSelectAllView = null;
        ((TextView) etSearchView).setOnEditorActionListener(null);
        // The search box was bound through an editor-action listener rather than a click listener,
        // so the line above has to cast it back to TextView to clear it.
        etSearchView = null;

        btnDaySelectView.setOnClickListener(null);
        btnDaySelectView = null;
        ibActionSyncView.setOnClickListener(null);
        ibActionSyncView = null;
        ibActionUpdateView.setOnClickListener(null);
        ibActionUpdateView = null;
        backViewView.setOnClickListener(null);
        backViewView = null;
        cbOrderImportProcessView.setOnClickListener(null);
        cbOrderImportProcessView = null;
        cbOrderImportCartView.setOnClickListener(null);
        cbOrderImportCartView = null;
        cbOrderImportIncompleteView.setOnClickListener(null);
        cbOrderImportIncompleteView = null;
        cbOrderImportCanceledView.setOnClickListener(null);
        cbOrderImportCanceledView = null;
        // titleView has no field on the target, so this stored reference is the only way to detach
        // its listener.
        titleViewView.setOnClickListener(null);
        titleViewView = null;
        btnManageProcessAddToCartView.setOnClickListener(null);
        btnManageProcessAddToCartView = null;
        btnManageProcessCancelView.setOnClickListener(null);
        btnManageProcessCancelView = null;
        btnManageCartCancelView.setOnClickListener(null);
        btnManageCartCancelView = null;
        btnManageIncompleteCancelView.setOnClickListener(null);
        btnManageIncompleteCancelView = null;
        btnManageCartConfirmView.setOnClickListener(null);
        btnManageCartConfirmView = null;
        btnManageIncompleteReprocessView.setOnClickListener(null);
        btnManageIncompleteReprocessView = null;
        btnManageCanceledReprogressView.setOnClickListener(null);
        btnManageCanceledReprogressView = null;
        // After this line the binding keeps no view or target references, and only the null target
        // check above remains to reject a repeated unbind.
        btnManageCanceledDeleteView.setOnClickListener(null);
        btnManageCanceledDeleteView = null;
    }
}
