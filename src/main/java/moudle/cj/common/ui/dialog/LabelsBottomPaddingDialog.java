/*
 * Label picker sheet like the plain bottom label dialog, using its own layout with bottom padding
 * and an optional fixed window height. The window is full width, bottom-anchored and slides in; a
 * height above zero fixes the window height in pixels. setContentLabels binds the caller's list,
 * and when a listener is given, a click reports the position, selects only that label and
 * dismisses. getLabelStringListFromArray builds the list from strings, marking entries equal to
 * the selected label.
 */
package moudle.cj.common.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.common.R;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.dataCore.adapter.LabelsBottomDialogAdapter;
import moudle.cj.common.dataCore.pojo.LabelString;

/**
 * 带bottom-padding的标签选择对话框
 */
public class LabelsBottomPaddingDialog {

    private Context context;
    private Dialog bottomDialog;
    private View contentView;
    /**
     * Shares the caller's list, so click-driven selection flags are visible to the caller and
     * through getLabels.
     */
    private List<LabelString> labels;
    private RecyclerView contentRecyclerView;

    public static LabelsBottomPaddingDialog newInstance(Context context) {
        // Passing 0 leaves the window height as the style and layout give it.
        return new LabelsBottomPaddingDialog(context, 0);
    }

    /**
     * @param defaultHeight 窗口高度，不大于0时不设置
     */
    public static LabelsBottomPaddingDialog newInstance(Context context, int defaultHeight) {
        return new LabelsBottomPaddingDialog(context, defaultHeight);
    }


    private LabelsBottomPaddingDialog(Context context, int defaultHeight) {
        this.context = context;
        initBottomDialog(defaultHeight);
    }

    @SuppressLint("InflateParams")
    private void initBottomDialog(int defaultHeight) {
        bottomDialog = new Dialog(context, R.style.BottomDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_label_bottom_padding_dialog, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The content is also widened to the screen width in pixels, apart from the window's own
        // width setting below.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        contentView.setLayoutParams(layoutParams);


        contentRecyclerView = contentView.findViewById(R.id.contentRecyclerView);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        Window window = bottomDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();

            // The window spans the full width. Its height is changed only for a positive value:
            // 800 fixes an 800-pixel window, while 0 or -1 keeps the default.
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (defaultHeight > 0) {
                wlp.height = defaultHeight;
            }
            window.setGravity(Gravity.BOTTOM);//设置窗口在底部
            window.setWindowAnimations(R.style.PopupWindowAnimationSlideFromBottom);
            // The attributes are written back last, after gravity and animation, so the width and
            // height changes take effect on the window.
            window.setAttributes(wlp);
        }
    }

    public LabelsBottomPaddingDialog setContentLabels(final List<LabelString> labels, final LabelsBottomPaddingDialog.ItemClickListener itemClickListener) {
        this.labels = labels;
        final LabelsBottomDialogAdapter adapter = new LabelsBottomDialogAdapter(labels);
        // With no listener, item clicks are ignored and the selection flags stay as built.
        if (itemClickListener != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The callback runs before the flags are reset, so reading labels inside it
                    // still shows the old selection.
                    itemClickListener.onItemClick(position);
                    for (LabelString label : labels) {
                        label.setSelect(false);
                    }
                    // After the reset only the clicked entry is selected; the dialog closes right
                    // away.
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
        // Null until setContentLabels has been called.
        return labels;
    }

    public void showLabelsBottomDialog() {
        if (bottomDialog != null && !bottomDialog.isShowing()) {
            bottomDialog.show();
        }
    }

    public LabelsBottomPaddingDialog setTitle(String title) {
        // Does nothing if the layout has no titleView, but still returns this so calls can be
        // chained.
        if (contentView != null) {
            TextView titleView = contentView.findViewById(R.id.titleView);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        return this;
    }

    public static List<LabelString> getLabelStringListFromArray(String[] pickerData, String selectedLabel) {
        // A null array returns null, while an empty array returns an empty list; callers passing
        // the result to setContentLabels should handle the null case.
        if (pickerData == null) {
            return null;
        }
        List<LabelString> labelStrings = new ArrayList<>();

        for (String label : pickerData) {
            LabelString labelString = new LabelString();
            labelString.setLabel(label);
            // Every entry equal to selectedLabel is selected; a null entry throws
            // NullPointerException. For ["A","B","B"] and "B", both B entries are selected.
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
