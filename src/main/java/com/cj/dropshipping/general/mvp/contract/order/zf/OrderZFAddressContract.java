/*
 * Defines the contract between an address-list screen and its presenter. The presenter loads
 * addresses, deletes one or makes one the default, each chosen by its id, and reports back through
 * the view.
 */
package com.cj.dropshipping.general.mvp.contract.order.zf;

import com.cj.dropshipping.dataCore.bean.pojo.order.OrderZFUserAddressResponse;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;

public interface OrderZFAddressContract {
    interface Presenter extends AbstractPresenter<View> {

        void getData();
        void delAddress(String id);
        void modifyDefaultAddress(String id);
    }

    interface View extends BaseRefreshView {

        void showData(List<OrderZFUserAddressResponse.ResultBean> resultBeans);


        void onSetDefault(String addressId);


        void onDelete(String addressId);
    }
}
