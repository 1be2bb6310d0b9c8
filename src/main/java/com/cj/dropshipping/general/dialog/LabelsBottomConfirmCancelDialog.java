/*
 * Shows a full-width sheet that slides up from the bottom with a title, a single-choice list of
 * labels, and cancel and confirm buttons. The private constructor inflates the layout and wires
 * both buttons. setContentLabels then stores the list and attaches an adapter whose taps move the
 * selection, and showLabelsBottomDialog displays the sheet. The labels field is shared by the
 * adapter tap handler and the confirm handler, so setContentLabels must be called before confirm
 * is tapped. Confirm reports the index of the first selected label to the listener given at
 * creation, then closes the sheet.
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
import com.cj.dropshipping.dataCore.adapter.LabelsBottomCancelConfirmDialogAdapter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.dataCore.pojo.LabelString;

public class LabelsBottomConfirmCancelDialog {

    /**
     * Callers chain setContentLabels and setTitle on the returned instance, then call
     * showLabelsBottomDialog.
     */
    public static LabelsBottomConfirmCancelDialog newInstance(Context context, ItemClickListener itemClickListener) {
        return new LabelsBottomConfirmCancelDialog(context, itemClickListener);
    }

    private LabelsBottomConfirmCancelDialog(Context context, ItemClickListener itemClickListener) {
        this.context = context;
        initBottomDialog(itemClickListener);
    }

    private Context context;
    private Dialog bottomDialog;
    private RecyclerView contentRecyclerView;
    private View contentView;
    /**
     * This is the same list object the adapter shows, and selection flags are changed in place, so
     * the caller's list reflects the last tap.
     */
    private List<LabelString> labels;

    @SuppressLint("InflateParams")
    private void initBottomDialog(ItemClickListener itemClickListener) {
        bottomDialog = new Dialog(context, R.style.BottomDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_label_bottom_confirm_cancel_dialog, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the content to the full display width in pixels so the sheet spans the screen.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.PopupWindowAnimationSlideFromBottom);

        contentRecyclerView = contentView.findViewById(R.id.contentRecyclerView);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(context));


        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while visible; a tap on a hidden dialog does nothing.
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    if (itemClickListener != null) {
                        // Only the first selected label is reported, then the loop stops; with
                        // labels A, B, C and B selected, onoConfirm receives 1. If none is
                        // selected the listener is not called, but the sheet still closes.
                        for (LabelString l : labels) {
                            if (l.isSelect()) {
                                itemClickListener.onoConfirm(labels.indexOf(l));
                                break;
                            }
                        }
                    }
                    bottomDialog.dismiss();
                }
            }
        });
    }

    /**
     * The list is kept by reference, not copied, and the method returns this so calls can be
     * chained.
     */
    public LabelsBottomConfirmCancelDialog setContentLabels(final List<LabelString> labelList) {
        labels = labelList;
        LabelsBottomCancelConfirmDialogAdapter labelsBottomSelectDialogAdapter = new LabelsBottomCancelConfirmDialogAdapter(labelList);
        labelsBottomSelectDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting the tapped one, which keeps at most one label
                // selected; notifyDataSetChanged redraws all rows so the old mark disappears.
                for (LabelString l : labelList) {
                    //设置所有为非选中
                    l.setSelect(false);
                }
                //设置当前选中
                labelList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
        // The recycler view is looked up in the constructor, so the adapter is attached here; if
        // the layout had no such view, the list would be stored but not shown.
        if (contentRecyclerView != null) {
            contentRecyclerView.setAdapter(labelsBottomSelectDialogAdapter);
        }
        return this;
    }


    /**
     * Returns the list last passed to setContentLabels with its current selection flags, or null
     * before that call.
     */
    public List<LabelString> getLabels() {
        return labels;
    }


    /**
     * 显示dialog
     */
    public void showLabelsBottomDialog() {
        // The guard keeps show from being called on a dialog that is already visible.
        if (bottomDialog != null && !bottomDialog.isShowing()) {
            bottomDialog.show();
        }
    }

    /**
     * 设置标题
     */
    public LabelsBottomConfirmCancelDialog setTitle(String title) {
        if (contentView != null) {
            // The title view is looked up on each call; if it is missing, the call does nothing.
            TextView titleView =  contentView.findViewById(R.id.titleView);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        return this;
    }

    public interface ItemClickListener {
        void onoConfirm(int position);
    }
    /**
     * 根据字符串组 转成 list
     */
    public static List<LabelString> getLabelStringListFromArray(String[] strings, String currentString) {
        // A null array yields null rather than an empty list; an empty array yields an empty list.
        if (strings == null) {
            return null;
        }
        List<LabelString> labelResult = new ArrayList<>();
        for (String s : strings) {
            LabelString l = new LabelString();
            l.setLabel(s);
            // Every element equal to currentString is marked, so duplicates are all selected; for
            // {"S","M","L"} and "M" only the second item is selected. Each element must be
            // non-null because equals is called on it, and a null currentString selects nothing.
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
