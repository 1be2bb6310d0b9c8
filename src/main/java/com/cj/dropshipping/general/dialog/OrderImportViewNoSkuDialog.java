/*
 * Builds a centered dialog with two action buttons, btn_connect and btn_source_request, each of
 * which calls its own listener method and then closes the dialog. initDialog creates the dialog
 * and finds the views without writing any text, so setContent or setTileAndContent fill the text
 * afterwards and hide empty parts. show and onDismissDialog do nothing until initDialog has run.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cj.dropshipping.R;

/**
 * Description：订单导入失败，无SKU,查看商品编号通用弹窗管理
 */
public class OrderImportViewNoSkuDialog {

    private Dialog dialog;

    protected Context context;

    private View rootView;

    // 链接商品按钮
    protected Button btn_connect;

    // 找货源按钮
    protected Button btn_source_request;

    private TextView titleView;

    // 内容
    private TextView contentView;

    private OnDialogClickLisener clickListener;

    public OrderImportViewNoSkuDialog(Context context) {
        this.context = context;
    }

    /**
     * Writes no text: the title and content keep the layout's values until a setter runs.
     */
    public OrderImportViewNoSkuDialog initDialog() {
        dialog = new Dialog(context, R.style.BottomDialog);
        // Window可显示dialog
        Window window = dialog.getWindow();
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_order_import_view_no_sku, null);
        dialog.setContentView(rootView);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.animationAlphaEnterOutQuickly);

        titleView = rootView.findViewById(R.id.titleView);
        btn_connect = rootView.findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The listener runs first and the dismissal follows, so the callback sees the
                    // dialog still showing.
                    clickListener.onConnectClick();
                }
                onDismissDialog();
            }
        });
        btn_source_request = rootView.findViewById(R.id.btn_source_request);
        btn_source_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // This follows the same order as the connect button: the listener is notified
                    // first, then the dialog closes.
                    clickListener.onSourceRequestClick();
                }
                onDismissDialog();
            }
        });
        contentView = rootView.findViewById(R.id.contentView);
        return this;
    }

    public OrderImportViewNoSkuDialog setContent(String content) {
        // Passing an empty title hides the title view, so only the content is shown.
        setTileAndContent("", content);
        // 对控件赋值
        return this;
    }

    /**
     * Empty or null text hides its view; for example ("No SKU", null) shows the title and hides
     * the content.
     */
    public OrderImportViewNoSkuDialog setTileAndContent(String title, String content) {
        if (titleView != null) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
        if (contentView != null) {
            // 对控件赋值
            if (!TextUtils.isEmpty(content)) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(content);
            } else {
                contentView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public OrderImportViewNoSkuDialog setClickListener(OnDialogClickLisener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * The buttons map to these methods one to one: btn_connect calls onConnectClick and
     * btn_source_request calls onSourceRequestClick.
     */
    public interface OnDialogClickLisener {

        void onConnectClick();

        void onSourceRequestClick();

        void onConfirmClick();
    }

    public void onDismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
