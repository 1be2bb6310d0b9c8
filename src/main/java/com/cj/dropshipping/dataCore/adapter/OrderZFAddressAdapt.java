/*
 * Lists a user's saved addresses with single-choice selection and swipe-revealed edit and delete
 * buttons. The chosen address is held in checked and compared by reference, so only the exact bean
 * instance from the list counts as selected. Checkbox taps, edits and deletes go to protected
 * hooks that do nothing here, so a subclass can respond. The two static helpers turn an address
 * bean into display text.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFUserAddressResponse;
import com.cj.dropshipping.view.NewLeftSlideView;

import java.util.List;

public class OrderZFAddressAdapt extends BaseQuickAdapter<OrderZFUserAddressResponse.ResultBean, BaseViewHolder> {
    public OrderZFAddressAdapt(List<OrderZFUserAddressResponse.ResultBean> data) {
        super(R.layout.recycler_item_order_zf_address, data);
    }

    /**
     * Null means no address is chosen.
     */
    OrderZFUserAddressResponse.ResultBean checked;

    public OrderZFUserAddressResponse.ResultBean getChecked() {
        return checked;
    }

    /**
     * Does not refresh the list, so rows show the new check state only once they are rebound.
     */
    public void setChecked(OrderZFUserAddressResponse.ResultBean checked) {
        this.checked = checked;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderZFUserAddressResponse.ResultBean item) {
        helper.setChecked(R.id.checkbox, item == checked);
        helper.setText(R.id.tv_title, item.getFirstname() + " " + item.getLastname());
        helper.setText(R.id.tv_content, showAddressNew(item));
        // The default badge is shown only when isDefault is "1".
        helper.setGone(R.id.tv_default,"1".equals(item.getIsDefault()));

        // Tapping the checked address clears the choice, and tapping another moves the choice
        // there. All rows are then rebound so the old row loses its tick. The hook gets the tapped
        // bean in both cases, so use getChecked to tell which happened.
        helper.setOnClickListener(R.id.checkbox, view -> {
            if (item == checked) checked = null;
            else checked = item;
            notifyDataSetChanged();
            onCheckChanged(item);
        });


        NewLeftSlideView itemLayout = helper.getView(R.id.itemLayout);
        itemLayout.setSlidingListener(new NewLeftSlideView.IonSlidingListener() {
            @Override
            public void onMenuStatusChanged(boolean isMenuOpen) {

            }

            @Override
            public void onDownOrMove(NewLeftSlideView slidingButtonView) {


            }
        });

        helper.getView(R.id.deleteView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is closed before the delete hook runs; the edit button does the
                // same.
                itemLayout.closeMenu();
                onDelete(item);
            }
        });

        helper.getView(R.id.editView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemLayout.closeMenu();
                onEdit(item);
            }
        });


    }


    /**
     * Each present part is appended in order, and zip and phone share one line with nine spaces
     * between them. A missing zip leaves four spaces instead. For example, address "12 Main St",
     * zip "10001", phone "555", city "Austin", province "TX" and country "US" give "12 Main
     * St\n10001         555\nAustin\nTX,US".
     */
    public static String showAddressNew(OrderZFUserAddressResponse.ResultBean userAddress) {
        String address = "";
        address += TextUtils.isEmpty(userAddress.getAddress()) ? "" : userAddress.getAddress() + "\n";
        address += TextUtils.isEmpty(userAddress.getAddressNew()) ? "" : userAddress.getAddressNew() + "\n";
        address += TextUtils.isEmpty(userAddress.getZip()) ? "    " : userAddress.getZip();
        address += "         ";
        address += TextUtils.isEmpty(userAddress.getPhone()) ? "" : userAddress.getPhone() + "\n";
        address += TextUtils.isEmpty(userAddress.getCity()) ? "" : userAddress.getCity() + "\n";
        // The province keeps its trailing comma even when the country is empty.
        address += TextUtils.isEmpty(userAddress.getProvince()) ? "" : userAddress.getProvince() + ",";
        address += !TextUtils.isEmpty(userAddress.getCountry()) ? userAddress.getCountry() : "";
        return address;
    }

    /**
     * Puts each part on its own line: address, city, then province and country joined as "TX,US"
     * when both are set or whichever one is set, then zip and phone. The sample above gives "12
     * Main St\nAustin\nTX,US\n10001\n555".
     */
    public static String showAddress(OrderZFUserAddressResponse.ResultBean userAddress) {
        String address = "";
        address += TextUtils.isEmpty(userAddress.getAddress()) ? "" : userAddress.getAddress() + "\n";

        address += TextUtils.isEmpty(userAddress.getCity()) ? "" : userAddress.getCity() + "\n";
        address += !(TextUtils.isEmpty(userAddress.getProvince()) || TextUtils.isEmpty(userAddress.getCountry())) ? userAddress.getProvince() + "," + userAddress.getCountry() + "\n" : ((TextUtils.isEmpty(userAddress.getProvince())) ? "" + userAddress.getCountry() : userAddress.getProvince()) + "\n";
        address += TextUtils.isEmpty(userAddress.getZip()) ? "" : userAddress.getZip() + "\n";
        address += !TextUtils.isEmpty(userAddress.getPhone()) ? userAddress.getPhone() : "";
        return address;
    }

    /**
     * Called after every checkbox tap, once the list has been refreshed. A subclass overrides it
     * to react.
     */
    protected void onCheckChanged(OrderZFUserAddressResponse.ResultBean bean) {

    }

    /**
     * Called with the row's bean when its delete button is tapped.
     */
    protected void onDelete(OrderZFUserAddressResponse.ResultBean bean) {

    }

    protected void onEdit(OrderZFUserAddressResponse.ResultBean bean) {

    }
}
