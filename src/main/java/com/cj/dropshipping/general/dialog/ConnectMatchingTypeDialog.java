/*
 * Builds a centered dialog where the user picks a product or an order matching type and then
 * confirms or cancels. The constructor only stores the context. initDialog must run before show,
 * because it creates the Dialog, inflates the layout and wires every click handler, and show does
 * nothing while the dialog is null. Both selection rows write the shared bProduct flag and swap
 * the two indicator icons, and the confirm button passes that flag to the listener. The listener
 * may be set before or after initDialog, since the handlers read the field only when clicked.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.dropshipping.R;

import moudle.cj.common.utils.ToastHelper;

public class ConnectMatchingTypeDialog {

    private Context context;
    private View rootView;
    private Dialog dialog;

    private OnDialogClickLisener clickListener;

    /**
     * True selects the product type and false the order type; initDialog replaces this default
     * with false by simulating a click on the order row.
     */
    private boolean bProduct = true;

    public ConnectMatchingTypeDialog(Context context) {
        this.context = context;
    }

    public ConnectMatchingTypeDialog initDialog() {
        dialog = new Dialog(context, R.style.BottomDialog);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_connect_matching_type, null);
        dialog.setContentView(rootView);

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.animationAlphaEnterOutQuickly);

        TextView cancelView = rootView.findViewById(R.id.cancelView);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel callback fires only while the dialog is showing, so a click after it
                // is already hidden neither dismisses nor notifies.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();

                    if (clickListener != null) {
                        clickListener.onCancelClick();
                    }
                }
            }
        });

        TextView confirmView = rootView.findViewById(R.id.confirmView);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The listener gets the current selection before the dialog is dismissed;
                    // confirming never calls onCancelClick.
                    clickListener.onConfirmClick(bProduct);
                }

                onDismissDialog();
            }
        });

        // Only shows a warning toast and leaves the selection unchanged.
        ImageView selectOrderToastView = rootView.findViewById(R.id.selectOrderToastView);
        selectOrderToastView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastHelper.warningWithicon(context.getString(R.string.toast_conect_matching_type_dialog_select_order));
            }
        });

        View productSelectLayout = rootView.findViewById(R.id.productSelectLayout);

        View orderSelectLayout = rootView.findViewById(R.id.orderSelectLayout);

        ImageView productSelectImageView = rootView.findViewById(R.id.productSelectImageView);
        ImageView orderSelectImageView = rootView.findViewById(R.id.orderSelectImageView);

        productSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bProduct = true;
                // If either indicator is missing from the layout, the icons are left alone but
                // bProduct is still updated.
                if (productSelectImageView != null && orderSelectImageView != null) {
                    productSelectImageView.setImageResource(R.mipmap.ic_connect_match_type_select);
                    orderSelectImageView.setImageResource(R.mipmap.ic_connect_match_type_un_select);
                }
            }
        });

        orderSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bProduct = false;
                if (productSelectImageView != null && orderSelectImageView != null) {
                    productSelectImageView.setImageResource(R.mipmap.ic_connect_match_type_un_select);
                    orderSelectImageView.setImageResource(R.mipmap.ic_connect_match_type_select);
                }
            }
        });

        // Runs the order row's handler so the order type starts selected with matching icons; this
        // must come after that listener is set, or bProduct would stay true and the icons would
        // keep their layout defaults.
        orderSelectLayout.callOnClick();

        return this;
    }

    public void show() {
        // Does nothing before initDialog has run or while the dialog is already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public ConnectMatchingTypeDialog setClickListener(OnDialogClickLisener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * 销毁整个Dialog
     */
    public void onDismissDialog() {
        // Dismisses without notifying the listener, unlike the cancel button.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnDialogClickLisener {

        /**
         * Has an empty default so callers need only implement onConfirmClick.
         */
        default void onCancelClick() {

        }

        void onConfirmClick(boolean bProduct);
    }
}
