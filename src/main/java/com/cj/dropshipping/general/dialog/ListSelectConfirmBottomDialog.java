/*
 * Shows a full-width bottom sheet without background dimming, listing labels where taps only
 * change the marked item and a separate confirm button reports the choice. setContentLabels stores
 * the list, attaches the adapter, seeds the position field from the first pre-selected label, and
 * wires both the item taps and the confirm button. The position field is shared: the tap handler
 * overwrites it and the confirm handler reads it. Before setContentLabels is called, the confirm
 * button has no click handler.
 */
package com.cj.dropshipping.general.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.adapter.ListSelectConfirmBottomDialogAdapter;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.dataCore.pojo.LabelString;

public class ListSelectConfirmBottomDialog {
    private Context context;
    private Dialog bottomDialog;
    private RecyclerView contentRecyclerView;
    private View contentView;
    private View btn_confirm;
    private List<LabelString> labels;
    /**
     * This is the index reported on confirm; -1 means no label was pre-selected or tapped.
     */
    int position = -1;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private ListSelectConfirmBottomDialog(Context context) {
        this.context = context;
        initBottomDialog();
    }

    public static ListSelectConfirmBottomDialog newInstance(Context context) {
        return new ListSelectConfirmBottomDialog(context);
    }

    @SuppressLint("InflateParams")
    private void initBottomDialog() {
        bottomDialog = new Dialog(context, R.style.BottomDialogNoDim);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_list_select_confirm, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.PopupWindowAnimationSlideFromBottom);

        contentRecyclerView = contentView.findViewById(R.id.contentRecyclerView);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Kept so setContentLabels can attach the confirm handler, which needs the listener passed
        // to that call.
        btn_confirm = contentView.findViewById(R.id.btn_confirm);

    }

    public ListSelectConfirmBottomDialog setContentLabels(final List<LabelString> labelList, final ItemClickListener itemClickListener) {
        labels = labelList;
        ListSelectConfirmBottomDialogAdapter labelsBottomSelectDialogAdapter = new ListSelectConfirmBottomDialogAdapter(labelList);
        // With a null listener taps are not handled, so the selection can't change and confirm
        // only closes the sheet.
        if (itemClickListener != null) {
            labelsBottomSelectDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    for (LabelString l : labelList) {
                        //只选中与点击项标签相同的项
                        l.setSelect(TextUtils.equals(l.getLabel(), labelList.get(position).getLabel()));
                    }
                    adapter.notifyDataSetChanged();
                    // Qualified with the outer class because the callback parameter is also named
                    // position.
                    ListSelectConfirmBottomDialog.this.position = position;
                }
            });
        }
        if (contentRecyclerView != null) {
            contentRecyclerView.setAdapter(labelsBottomSelectDialogAdapter);
        }
        // Seeds position with the first pre-selected index. If none is selected, the earlier value
        // is kept, which is -1 on the first call.
        for (int i = 0; i < labelList.size(); i++) {
            if (labelList.get(i).isSelect()) {
                position = i;
                break;
            }
        }
        if (btn_confirm != null) {
            btn_confirm.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    // Reports the stored position even when it is -1, then closes the sheet
                    // whether or not a listener exists.
                    itemClickListener.onItemClick(position);
                }
                bottomDialog.dismiss();
            });
        }
        return this;
    }


    /**
     * Returns the list with its current flags, or null before setContentLabels is called.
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
    public ListSelectConfirmBottomDialog setTitle(String title) {
        if (contentView != null) {
            TextView titleView = contentView.findViewById(R.id.titleView);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        return this;
    }

    /**
     * 根据字符串组 转成 list
     */
    public static List<LabelString> getLabelStringListFromArray(String[] strings, String currentString) {
        // Null in gives null out. Each label equal to currentString starts selected, so {"A","B"}
        // with "B" gives position 1 once passed to setContentLabels. Each element must be
        // non-null.
        if (strings == null) {
            return null;
        }
        List<LabelString> labelResult = new ArrayList<>();
        for (String s : strings) {
            LabelString l = new LabelString();
            l.setLabel(s);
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
