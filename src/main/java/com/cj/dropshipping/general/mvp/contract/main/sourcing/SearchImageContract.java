/*
 * Pairs a plain view with a presenter whose single request takes an image URL string. The view can
 * show an empty state, a list of NormalCJProductInfoPojo results, or a limit state with a count, a
 * day limit and one product.
 */
package com.cj.dropshipping.general.mvp.contract.main.sourcing;

import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface SearchImageContract {
    interface View extends BaseView{

        void showEmptyView();

        void showSearchResultView(List<NormalCJProductInfoPojo> productInfoPojo);

        void showLimitView(long count, long dayLimit, NormalCJProductInfoPojo productInfoPojo);
    }

    interface Presenter extends AbstractPresenter<View> {
        void searchPhotoByPhoto(String sImageUrl);
    }
}
