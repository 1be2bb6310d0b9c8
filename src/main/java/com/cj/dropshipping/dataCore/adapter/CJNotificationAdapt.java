/*
 * Binds each wrapped notification to a list row: a title, a formatted send time, the content, an
 * unread mark and an optional selection checkbox. A tap on the row marks it read and opens either
 * a product page or the notification detail screen. Selection lives in each DataBean rather than
 * in the views, so it survives row recycling and can be read back with getCheckedList. Deletes,
 * mark-read and check changes go to protected hooks with empty bodies, which a subclass overrides
 * to act on them.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.notify.CJNotificationResponse;
import com.cj.dropshipping.general.activity.notifs.CJNotificationDetailActivity;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;
import com.cj.dropshipping.view.NewLeftSlideView;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.utils.DateUtils;

public class CJNotificationAdapt extends BaseQuickAdapter<CJNotificationAdapt.DataBean, BaseViewHolder> {

    /**
     * These are values of the isread field. Only "1" hides the unread mark, so any other value,
     * null included, shows as unread, but a tap switches only an exact "0" to read.
     */
    public static final String MESSAGE_UN_READ_STATUS = "0";
    public static final String MESSAGE_READ_STATUS = "1";

    private boolean checkable = false;

    public CJNotificationAdapt(@Nullable List<DataBean> data) {
        super(R.layout.recycler_item_cj_notification, data);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        notifyDataSetChanged();
    }

    /**
     * This sets the flag on every item, not only on the visible rows, then rebinds. convert
     * detaches the listener before setChecked, so this bulk change never reaches onCheckChanged.
     */
    public void setAllChecked(boolean isChecked) {
        for (DataBean obj : getData()) {
            obj.checked = isChecked;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list in adapter order, which is empty when nothing is checked.
     */
    public List<DataBean> getCheckedList() {
        List<DataBean> list = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).checked) {
                list.add(getData().get(i));
            }
        }
        return list;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DataBean item) {
        String title = item.infoBean.getTitle();
        boolean isProductDetail = false;
        // A title carrying the product-detail marker is cut at the marker, and the row is flagged
        // as a product link. For example, "Sale html:product-detail.html?id=42" is shown as "Sale
        // ".
        if (!TextUtils.isEmpty(title) && title.contains("html:product-detail.html?id=")) {
            title = title.substring(0, title.indexOf("html:product-detail.html?id="));
            isProductDetail = true;
        }
        helper.setText(R.id.tv_title, title);
        // getSendDate must not return null here, because getTime is called on it.
        helper.setText(R.id.timeView, DateUtils.getDateToStringDetail(item.infoBean.getSendDate().getTime()));
        helper.setText(R.id.contentView, item.infoBean.getInfo());
        helper.setGone(R.id.unReadMarkView, !bMessageRead(item.infoBean.getIsread()));

        ((CheckBox) helper.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
        // The listener was cleared just above so that setChecked on a recycled holder cannot fire
        // the previous item's listener and change that item's flag.
        if (checkable) {
            helper.getView(R.id.checkbox).setVisibility(View.VISIBLE);
            ((CheckBox) helper.getView(R.id.checkbox)).setChecked(item.checked);
            ((CheckBox) helper.getView(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.checked = isChecked;
                    onCheckChanged(item);
                }
            });
        } else {
            helper.getView(R.id.checkbox).setVisibility(View.GONE);
            ((CheckBox) helper.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
        }

        final boolean finalIsProductDetail = isProductDetail;
        helper.getView(R.id.contentLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is rebound to hide the mark, and onMarkRead is told, before any
                // navigation happens.
                if (MESSAGE_UN_READ_STATUS.equals(item.infoBean.getIsread())) {
                    item.infoBean.setIsread(MESSAGE_READ_STATUS);
                    notifyItemChanged(helper.getAdapterPosition());
                    onMarkRead(item.infoBean);
                }
                // The product id is taken from notificationType, not from the title: it is
                // everything after the marker, so "html:product-detail.html?id=42" gives "42".
                // Both markers must be present, otherwise the detail screen opens. Either way,
                // mContext must be an Activity for the cast.
                if (finalIsProductDetail && !TextUtils.isEmpty(item.infoBean.getNotificationType())
                        && item.infoBean.getNotificationType().contains("html:product-detail.html?id=")) {
                    String productId = item.infoBean.getNotificationType().substring(item.infoBean.getNotificationType()
                            .indexOf("html:product-detail.html?id=") + "html:product-detail.html?id=".length());
                    ProductDetailActivity.startInstanceActivity((Activity) mContext, productId, null);
                }else {
                    CJNotificationDetailActivity.startInstance((Activity) mContext,4486,item.infoBean.getId());
                }
            }
        });
        final NewLeftSlideView itemLayout = (NewLeftSlideView) helper.getView(R.id.itemLayout);
        helper.getView(R.id.deleteView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is left to onDelete; after that, the slide menu is closed.
                onDelete(item.infoBean);
                if (itemLayout != null) {
                    itemLayout.closeMenu();
                }
            }
        });
        itemLayout.setSlidingListener(new NewLeftSlideView.IonSlidingListener() {
            @Override
            public void onMenuStatusChanged(boolean open) {
            }

            @Override
            public void onDownOrMove(NewLeftSlideView slidingButtonView) {
            }
        });
    }


    private boolean bMessageRead(String isRead) {
        return TextUtils.equals(isRead, MESSAGE_READ_STATUS);
    }

    protected void onDelete(CJNotificationResponse.Result.ListBean infoBean) {

    }

    protected void onMarkRead(CJNotificationResponse.Result.ListBean infoBean) {

    }

    protected void onCheckChanged(DataBean dataBean) {

    }

    /**
     * Pairs one notification with a selection flag that is held on the wrapper, not on the row's
     * view.
     */
    public static class DataBean {
        public CJNotificationResponse.Result.ListBean infoBean;
        public boolean checked;

        public DataBean(CJNotificationResponse.Result.ListBean infoBean) {
            this.infoBean = infoBean;
        }

        public CJNotificationResponse.Result.ListBean getInfoBean() {
            return infoBean;
        }

        public void setInfoBean(CJNotificationResponse.Result.ListBean infoBean) {
            this.infoBean = infoBean;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
