/*
 * Bottom sheet listing selectable labels in a vertical RecyclerView, typically built with
 * newInstance, then setTitle and setContentLabels, then showLabelsBottomDialog. setContentLabels
 * binds the caller's list. When a listener is given, a click reports the position, marks only that
 * label selected and dismisses the dialog. getLabelStringListFromArray turns a string array into
 * that list, preselecting entries equal to a given label.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.common.R;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.dataCore.adapter.LabelsBottomDialogAdapter;
import moudle.cj.common.dataCore.pojo.LabelString;

public class LabelsBottomDialog {

    private Context context;
    private Dialog bottomDialog;
    private View contentView;
    /**
     * Holds the same list the caller passed in, so selection changes made on click show up in the
     * caller's list and through getLabels.
     */
    private List<LabelString> labels;
    private RecyclerView contentRecyclerView;

    public static LabelsBottomDialog newInstance(Context context) {
        return new LabelsBottomDialog(context);
    }


    private LabelsBottomDialog(Context context) {
        this.context = context;
        initBottomDialog();
    }

    @SuppressLint("InflateParams")
    private void initBottomDialog() {
        bottomDialog = new Dialog(context, R.style.BottomDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_label_bottom_dialog, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);

        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.PopupWindowAnimationSlideFromBottom);


        contentRecyclerView = contentView.findViewById(R.id.contentRecyclerView);
        // The manager is attached at build time, so setContentLabels only needs to supply the
        // adapter.
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public LabelsBottomDialog setContentLabels(final List<LabelString> labels, final LabelsBottomDialog.ItemClickListener itemClickListener) {
        this.labels = labels;
        final LabelsBottomDialogAdapter adapter = new LabelsBottomDialogAdapter(labels);
        // Without a listener, clicks are not handled, so the selection never changes and the
        // dialog stays open.
        if (itemClickListener != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener runs before the selection flags change, so if it reads the
                    // labels it still sees the previous selection.
                    itemClickListener.onItemClick(position);
                    for (LabelString label : labels) {
                        label.setSelect(false);
                    }
                    // Clearing every flag first leaves exactly one label selected after a click,
                    // even if several were preselected.
                    labels.get(position).setSelect(true);
                    bottomDialog.dismiss();
                }
            });
        }

        if (contentRecyclerView != null) {
            contentRecyclerView.setAdapter(adapter);
        }
        return this;
    }

    public List<LabelString> getLabels() {
        // Returns null until setContentLabels has been called.
        return labels;
    }

    public void showLabelsBottomDialog() {
        if (bottomDialog != null && !bottomDialog.isShowing()) {
            bottomDialog.show();
        }
    }

    public LabelsBottomDialog setTitle(String title) {
        // The view is looked up on each call; a layout without titleView leaves the call without
        // effect, and it still returns this for chaining.
        if (contentView != null) {
            TextView titleView = contentView.findViewById(R.id.titleView);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        return this;
    }

    public static List<LabelString> getLabelStringListFromArray(String[] pickerData, String selectedLabel) {
        // A null array gives null rather than an empty list; an empty array gives an empty list.
        if (pickerData == null) {
            return null;
        }
        List<LabelString> labelStrings = new ArrayList<>();

        for (String label : pickerData) {
            LabelString labelString = new LabelString();
            labelString.setLabel(label);
            // Every entry equal to selectedLabel is selected, so duplicates are all marked; a null
            // entry throws NullPointerException. For ["A","B"] and "B", only B is selected.
            if (label.equals(selectedLabel)) {
                labelString.setSelect(true);
            } else {
                labelString.setSelect(false);
            }
            labelStrings.add(labelString);
        }
        return labelStrings;
    }

    /**
     * 条目点击事件
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
