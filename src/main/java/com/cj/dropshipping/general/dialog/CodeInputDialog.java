/*
 * Centred dialog with an image, a text field and confirm and cancel buttons. initDialog inflates
 * the layout and wires the buttons, and show and onDismissDialog do nothing until it has run.
 * Tapping the image calls loadCodeImage again. Confirm passes the field's trimmed text to
 * onConfirmViewClick and leaves the dialog open, while cancel dismisses it only if it is showing.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cj.dropshipping.R;

public class CodeInputDialog {
    private Context context;
    private Dialog dialog;
    private View contentView;

    private ImageView imgCodeView;

    public CodeInputDialog(Context context){
        this.context = context;
    }

    private void loadCodeImage(){
        if(imgCodeView != null){
        }
    }

    public void initDialog() {
        dialog = new Dialog(context, R.style.BottomDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_code_input, null);
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.PopupWindowAnimationSlideFromBottom);

        imgCodeView = contentView.findViewById(R.id.imgCodeView);
        // Runs once when the dialog is built and again on every tap of the image.
        loadCodeImage();
        imgCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCodeImage();
            }
        });

        contentView.findViewById(R.id.cancelView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        contentView.findViewById(R.id.confirmView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(contentView != null){
                    // The field is looked up on each confirm rather than cached. Trimming drops
                    // surrounding spaces, so blank input arrives as an empty string.
                    EditText codeInputView = contentView.findViewById(R.id.codeInputView);
                    String code = codeInputView.getText().toString().trim();
                    onConfirmViewClick(code);
                }
            }
        });
    }

    /**
     * The body is empty here, so a subclass can override it to use the code. For example, input "
     * ab12 " arrives as "ab12". The dialog stays open unless the override calls onDismissDialog.
     */
    public void onConfirmViewClick(String code){

    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void onDismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
