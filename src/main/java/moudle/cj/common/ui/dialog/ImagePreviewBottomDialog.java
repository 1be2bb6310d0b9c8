/*
 * Bottom sheet offering save and cancel entries for an image, built through newInstance with the
 * listener set by a chained setter. Confirm calls the listener and then dismisses; cancel
 * dismisses first and then calls the listener. The dialog is created once in the constructor and
 * shown again by showLabelsBottomDialog.
 */
package moudle.cj.common.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cj.common.R;

/**
 * 图片预览保存对话框
 */
public class ImagePreviewBottomDialog {
    private Context context;
    private Dialog bottomDialog;
    private View contentView;
    private ItemClickListener itemClickListener;

    public static ImagePreviewBottomDialog newInstance(Context context) {
        return new ImagePreviewBottomDialog(context);
    }


    private ImagePreviewBottomDialog(Context context) {
        this.context = context;
        initBottomDialog();
    }

    public ImagePreviewBottomDialog setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    @SuppressLint("InflateParams")
    private void initBottomDialog() {
        // The BottomDialog style and the slide-from-bottom animation give it the look of a sheet
        // rising from the screen's lower edge.
        bottomDialog = new Dialog(context, R.style.BottomDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_chat_save_image, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the content to the full screen width in pixels, read from the current display
        // metrics.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);

        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.PopupWindowAnimationSlideFromBottom);

        TextView saveImageView = contentView.findViewById(R.id.saveImageView);
        saveImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping save only closes the dialog.
                if (itemClickListener != null) {
                    itemClickListener.onConfirm();
                }
                bottomDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.cancelView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onCancel();
                }

            }
        });
    }

    public void showLabelsBottomDialog() {
        // Calling this while the dialog is already visible has no effect.
        if (bottomDialog != null && !bottomDialog.isShowing()) {
            bottomDialog.show();
        }
    }


    /**
     * onCancel has an empty default, so callers may implement only onConfirm.
     */
    public interface ItemClickListener {
        /**
         * 确定
         */
        void onConfirm();

        /**
         * 取消
         */
        default void onCancel() {

        }


    }
}
