/*
 * Binds saved shipping addresses into list rows and sends row actions to three empty hooks that a
 * subclass overrides: set as default, delete and edit. The default flag is the string "1" in
 * isDefault. That flag drives the checkbox, the default badge and whether delete is offered.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFUserAddressResponse;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 管理收货地址列表适配器
 */
public class AddressManageAdapt extends BaseQuickAdapter<OrderZFUserAddressResponse.ResultBean,BaseViewHolder> {

    /**
     * Holds the latest edit-click subscription. Each new subscription replaces it and is also
     * stored as the edit view's tag.
     */
    private Disposable disposable;
    public AddressManageAdapt(List<OrderZFUserAddressResponse.ResultBean> list) {
        super(R.layout.recycler_item_address_management,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderZFUserAddressResponse.ResultBean item) {
        helper.setChecked(R.id.checkbox,"1".equals(item.getIsDefault()));
        helper.setText(R.id.tv_name,item.getFirstname()+" "+item.getLastname());

        helper.setText(R.id.tv_address,item.getAddress());
        helper.setText(R.id.tv_address2,item.getAddressNew());
        helper.setText(R.id.tv_postcode,item.getZip());
        helper.setText(R.id.tv_phone,item.getPhone());
        helper.setText(R.id.tv_city,item.getCity());
        helper.setText(R.id.tv_province,item.getProvince()+","+item.getCountry());
        // Default rows show the badge and hide delete, and other rows do the opposite, so the
        // default address cannot be deleted from this list.
        helper.setGone(R.id.tv_default,"1".equals(item.getIsDefault()));
        helper.setGone(R.id.tv_delete,!"1".equals(item.getIsDefault()));

        // The second address line is shown only when it has text.
        helper.setGone(R.id.tv_address2,!TextUtils.isEmpty(item.getAddressNew()));

        //点击设为默认
        helper.setOnClickListener(R.id.checkbox, clickedView -> {
            // Tapping a row that is already default skips onCheckChanged and sets the checkbox
            // back to checked, which undoes the toggle the tap caused.
            if (!TextUtils.equals("1", item.getIsDefault())) {
                onCheckChanged(item);
            }else{
                helper.setChecked(R.id.checkbox,"1".equals(item.getIsDefault()));
            }
        });

        //点击删除
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDelete(item);
            }
        });

        View viewEdit = helper.getView(R.id.tv_edit);
        //点击编辑
        if (viewEdit.getTag() ==null){
            disposable = RxView.clicks(viewEdit)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(o -> onEdit(helper.getAdapterPosition()));
        }
        viewEdit.setTag(disposable);


    }

    protected void onEdit(int adapterPosition) {
    }

    protected void onDelete(OrderZFUserAddressResponse.ResultBean item) {
    }

    protected void onCheckChanged(OrderZFUserAddressResponse.ResultBean item) {
    }
}
