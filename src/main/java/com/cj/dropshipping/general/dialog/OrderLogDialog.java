/*
 * Shows a centered dialog that lists order log entries in a height-capped RecyclerView and has a
 * close button. initDialog builds the dialog and binds the given list through an OrderLogAdapt
 * adapter; show and onDismissDialog act only once that dialog exists.
 */
package com.cj.dropshipping.general.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.OrderLogAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderLog;

import java.util.List;

import moudle.cj.common.custom.view.MaxHeightRecyclerView;

/**
 * Description：订单日志弹窗
 */
public class OrderLogDialog {

    private Dialog dialog;

    protected Context context;

    private View rootView;

    public static OrderLogDialog getInstance(Context context) {
        return new OrderLogDialog(context);
    }

    public OrderLogDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run before show. Each call builds a fresh dialog and adapter from the given list, so
     * showing other entries means calling it again.
     */
    public OrderLogDialog initDialog(List<OrderLog.ResultBean> logList) {
        dialog = new Dialog(context, R.style.BottomDialog);
        // Window可显示dialog
        Window window = dialog.getWindow();
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_order_log, null);
        dialog.setContentView(rootView);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.animationAlphaEnterOutQuickly);

        MaxHeightRecyclerView recyclerView = rootView.findViewById(R.id.orderLogRecyclerView);
        // A default LinearLayoutManager stacks the entries vertically, one per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Limits the list to the height of the dimension resource, converted to pixels, so a long
        // log cannot stretch the dialog past it.
        recyclerView.setmMaxHeight(context.getResources().getDimensionPixelOffset(R.dimen.dimen350dp));
        OrderLogAdapt adapt = new OrderLogAdapt(logList);
        adapt.bindToRecyclerView(recyclerView);
        // 关闭弹窗
        rootView.findViewById(R.id.closeView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; this class has no listener to notify.
                onDismissDialog();
            }
        });

        return this;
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
