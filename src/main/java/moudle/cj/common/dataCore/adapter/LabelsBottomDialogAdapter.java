/*
 * Binds a list of LabelString items to a RecyclerView through BaseQuickAdapter, where each row
 * inflates the dialog label layout and convert copies the item's label into its single text view.
 */
package moudle.cj.common.dataCore.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.common.R;

import java.util.List;

import moudle.cj.common.dataCore.pojo.LabelString;

public class LabelsBottomDialogAdapter extends BaseQuickAdapter<LabelString, BaseViewHolder> {
    public LabelsBottomDialogAdapter(@Nullable List<LabelString> data) {
        super(R.layout.recycler_item_dialog_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelString item) {
        helper.setText(R.id.singleSelectDialogLabelView, item.getLabel());
    }
}
