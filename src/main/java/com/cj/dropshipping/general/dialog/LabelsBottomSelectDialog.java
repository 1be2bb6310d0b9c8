/*
 * Shows a full-width bottom sheet with a title, a close button and a list of labels, where one tap
 * picks an item and closes the sheet. The private constructor inflates the layout and wires the
 * close button. setContentLabels stores the list and attaches an adapter. When a listener is
 * given, it also adds a tap handler that reports the position, moves the selection flag and
 * dismisses the sheet. There is no confirm step, so the choice is final on tap.
 * getLabelStringListFromArray builds the list with the current value pre-selected.
 */
package com.cj.dropshipping.general.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.LabelsBottomSelectDialogAdapter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.dataCore.pojo.LabelString;

public class LabelsBottomSelectDialog {
    private Context context;
    private Dialog bottomDialog;
    private RecyclerView contentRecyclerView;
    private View contentView;
    /**
     * This is the same list object the adapter displays, and selection flags are updated in place
     * on each tap.
     */
    private List<LabelString> labels;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public static LabelsBottomSelectDialog newInstance(Context context) {
        return new LabelsBottomSelectDialog(context);
    }

    private LabelsBottomSelectDialog(Context context) {
        this.context = context;
        initBottomDialog();
    }

    @SuppressLint("InflateParams")
    private void initBottomDialog() {
        bottomDialog = new Dialog(context, R.style.BottomDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_label_bottom_select_dialog, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Uses the full display width in pixels, so the sheet spans the screen.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.PopupWindowAnimationSlideFromBottom);

        contentRecyclerView = contentView.findViewById(R.id.contentRecyclerView);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(context));


        // The close view only dismisses the sheet; no listener is notified.
        contentView.findViewById(R.id.closeView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            }
        });
    }

    public LabelsBottomSelectDialog setContentLabels(final List<LabelString> labelList, final ItemClickListener itemClickListener) {
        labels = labelList;
        LabelsBottomSelectDialogAdapter labelsBottomSelectDialogAdapter = new LabelsBottomSelectDialogAdapter(labelList);
        // With a null listener no item handler is set, so tapping a row changes nothing and the
        // sheet stays open until it is closed.
        if (itemClickListener != null) {
            labelsBottomSelectDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener runs before the flags are updated, so reading getLabels inside
                    // the callback still shows the previous selection.
                    itemClickListener.onItemClick(position);
                    for (LabelString l : labelList) {
                        //设置所有为非选中
                        l.setSelect(false);
                    }
                    //设置当前选中
                    labelList.get(position).setSelect(true);
                    // No notifyDataSetChanged call is made here because the sheet closes right
                    // after the flags change.
                    bottomDialog.dismiss();
                }
            });
        }
        if (contentRecyclerView != null) {
            contentRecyclerView.setAdapter(labelsBottomSelectDialogAdapter);
        }
        return this;
    }


    /**
     * Returns the list passed to setContentLabels, or null if that method was never called.
     */
    public List<LabelString> getLabels() {
        return labels;
    }


    /**
     * 显示dialog
     */
    public void showLabelsBottomDialog() {
        if (bottomDialog != null && !bottomDialog.isShowing()) {
            bottomDialog.show();
        }
    }

    /**
     * 设置标题
     */
    public LabelsBottomSelectDialog setTitle(String title) {
        if (contentView != null) {
            TextView titleView =  contentView.findViewById(R.id.titleView);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        return this;
    }

    /**
     * 根据字符串组 转成 list
     */
    public static List<LabelString>  getLabelStringListFromArray(String[] strings, String currentString) {
        // A null array gives null, and an empty array gives an empty list.
        if (strings == null) {
            return null;
        }
        List<LabelString> labelResult = new ArrayList<>();
        for (String s :strings) {
            LabelString l = new LabelString();
            l.setLabel(s);
            // For {"Small","Large"} and "Large", only the second item is selected, and any
            // duplicates of currentString are all selected. A null element would throw, because
            // equals is called on each element.
            if (s.equals(currentString)) {
                l.setSelect(true);
            } else {
                l.setSelect(false);
            }
            labelResult.add(l);
        }
        return labelResult;
    }


}
