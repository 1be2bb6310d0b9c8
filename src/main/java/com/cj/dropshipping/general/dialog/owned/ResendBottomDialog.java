/*
 * Asks the user whether to resend a chat message, from a bottom sheet with resend and cancel
 * buttons. showLabelsBottomDialog stores the message and its list position in fields before
 * showing. The resend handler later reads those fields and passes them to the registered listener,
 * so the pair reflects the latest show call. Cancel only dismisses.
 */
package com.cj.dropshipping.general.dialog.owned;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.service.IM.param.MessageContentBean;

public class ResendBottomDialog {


    public interface ItemClickListener{
        void onConfirm(MessageContentBean messageContentBean, int position);
    }
    private Context context;
    /**
     * The position and message are set on each show and read by the resend click. Both stay at
     * their defaults until the first show.
     */
    private int position;
    private MessageContentBean messageContentBean;
    private Dialog bottomDialog;
    private View contentView;
    private ItemClickListener itemClickListener;


    public static ResendBottomDialog newInstance(Context context) {
        return new ResendBottomDialog(context);
    }

    private ResendBottomDialog(Context context) {
        this.context = context;
        initBottomDialog();
    }

    /**
     * Can be set at any time before the user taps resend. With no listener, the tap just
     * dismisses.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @SuppressLint("InflateParams")
    private void initBottomDialog() {
        bottomDialog = new Dialog(context, R.style.BottomDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_chat_resend_message, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.PopupWindowAnimationSlideFromBottom);

        contentView.findViewById(R.id.resendView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener != null){
                    itemClickListener.onConfirm(messageContentBean,position);
                }
                // Dismissal happens after the callback, whether or not a listener is set.
                bottomDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.cancelView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
    }

    
    public void showLabelsBottomDialog( MessageContentBean mMessageContentBean,int position) {
        this.messageContentBean = mMessageContentBean;
        this.position = position;
        // If the sheet is already open it is not shown again, but the stored message and position
        // are still replaced. A later resend then reports the newer pair.
        if (bottomDialog != null && !bottomDialog.isShowing()) {
            bottomDialog.show();
        }
    }

   
}
