/*
 * Lists saved invoice addresses, marks one as the default and keeps the default at the top.
 * defaultItem caches the current default; both reordering methods fill it from the list's
 * isDefault flags when it is empty and set it after moving a new default to index 0.
 * exchangeCheckedToDefault moves the same object already in the list. pullCheckedToDefault
 * replaces the entry with the same id by the passed object and moves it only when that object is
 * flagged default. convert shows the default mark and hides delete for the default entry.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.user.InvoiceManagerResponse;

import java.util.List;

public class InvoiceManagerAdapter extends BaseQuickAdapter<InvoiceManagerResponse.DataBean, BaseViewHolder> {
    /**
     * Current default entry, or null until it is set or found by a reordering method.
     * exchangeCheckedToDefault compares it by identity, not by id.
     */
    private InvoiceManagerResponse.DataBean defaultItem;

    public InvoiceManagerAdapter(@Nullable List<InvoiceManagerResponse.DataBean> data) {
        super(R.layout.recycler_item_invoice_manager, data);
    }

    public InvoiceManagerResponse.DataBean getDefaultItem() {
        return defaultItem;
    }

    public void setDefaultItem(InvoiceManagerResponse.DataBean defaultItem) {
        this.defaultItem = defaultItem;
    }

    /**
     * Makes dataBean the default and swaps places with the old one. The index is read before any
     * removal, e.g. [D, A, B] with B gives [B, A, D]. If dataBean is not in the list, the old
     * default is removed and not put back. Without an old default, cached or flagged in the list,
     * dataBean is only flagged.
     */
    public void exchangeCheckedToDefault(InvoiceManagerResponse.DataBean dataBean) {
        int position = getData().indexOf(dataBean);

        // Fills the cache from the first entry flagged default.
        if (defaultItem == null) {
            for (InvoiceManagerResponse.DataBean item : getData()) {
                if (item.isDefault()) {
                    defaultItem = item;
                    break;
                }
            }
        }

        // The flag is set before the early return, so even with no previous default the row
        // redraws as default.
        dataBean.setDefaultValue(true);
        if (defaultItem == null || defaultItem == dataBean) {
            notifyDataSetChanged();
            return;
        }

        defaultItem.setDefaultValue(false);
        getData().remove(defaultItem);
        getData().remove(dataBean);
        getData().add(0, dataBean);
        if (position >= 0) {
            getData().add(position, defaultItem);
        }
        notifyDataSetChanged();
        defaultItem = dataBean;
    }

    public void pullCheckedToDefault(InvoiceManagerResponse.DataBean dataBean) {
        InvoiceManagerResponse.DataBean checked = null;
        int position = 0;
        // Entries are matched by id with TextUtils.equals, which also treats two null ids as
        // equal. The passed object replaces the found entry rather than updating it in place.
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(getData().get(i).getId(), dataBean.getId())) {
                checked = getData().get(i);
                position = i;
                break;
            }
        }
        if (checked == null) return;

        // The old entry is removed before the default search below, so the search cannot pick the
        // entry being replaced.
        getData().remove(checked);
        if (dataBean.isDefault()) {
            if (defaultItem == null) {
                for (InvoiceManagerResponse.DataBean item : getData()) {
                    if (item.isDefault()) {
                        defaultItem = item;
                        break;
                    }
                }
            }

            if (defaultItem != null) {
                defaultItem.setDefaultValue(false);
            }

            getData().add(0, dataBean);
            // The item moved from position to 0, shifting every row in between down by one. With
            // position 3, notifyItemRangeChanged(0, 4) refreshes rows 0 to 3.
            notifyItemRangeChanged(0, position + 1);
            defaultItem = dataBean;
        } else {
            // A non-default entry goes back to its old index, and only that row is redrawn.
            getData().add(position, dataBean);
            notifyItemChanged(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceManagerResponse.DataBean item) {
        if (item == null) return;

        helper.setText(R.id.tv_name, item.getFirstName() + " " + item.getLastName())
                .setText(R.id.tv_phone, item.getUserPhone())
                .setText(R.id.tv_postcode, item.getUserZip())
                .setText(R.id.tv_province, item.getUserProvince())
                .setText(R.id.tv_country, item.getUserCountry())
                .setText(R.id.tv_content, getContent(item))
        ;

        // Default entries show the mark and hide the delete button, so the row offers no delete
        // for the default.
        helper.setGone(R.id.tv_default_mark, item.isDefault());
        helper.setGone(R.id.btn_delete, !item.isDefault());

        ImageView imageView = helper.getView(R.id.img_default);
        imageView.setSelected(item.isDefault());

        // These four child taps reach the adapter's child-click listener by view id.
        helper
                .addOnClickListener(R.id.btn_edit)
                .addOnClickListener(R.id.img_default)
                .addOnClickListener(R.id.ll_content)
                .addOnClickListener(R.id.btn_delete);
    }

    /**
     * Builds one text block with one field per line, for example VAT number, email, organisation
     * name, address, an optional second address line and city. getUserVatNumber must not be null,
     * since the StringBuilder constructor throws on null.
     */
    public static String getContent(InvoiceManagerResponse.DataBean item) {
        StringBuilder stringBuilder = new StringBuilder(item.getUserVatNumber());
        stringBuilder.append("\n");
        stringBuilder.append(item.getUserEmail());
        stringBuilder.append("\n");
        stringBuilder.append(item.getUserOrgName());
        stringBuilder.append("\n");
        stringBuilder.append(item.getUserAddress());

        // The second address line is added only when it is non-empty, so it never leaves a blank
        // line.
        if (!TextUtils.isEmpty(item.getUserAddressTwo())) {
            stringBuilder.append("\n");
            stringBuilder.append(item.getUserAddressTwo());
        }

        stringBuilder.append("\n");
        stringBuilder.append(item.getUserCity());

        return stringBuilder.toString();
    }
}
