/*
 * Pairs a plain view with a presenter for a sourcing form that loads categories, checks a daily
 * limit, searches by image URL and posts the form. The view gets a category list, an image search
 * result with its URL and a success flag, a boolean add result, and a count with a day limit.
 */
package com.cj.dropshipping.general.mvp.contract.main.sourcing.add;

import com.cj.dropshipping.dataCore.bean.pojo.product.search.SearchPhotoWithPhotoBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.AddStoreSourcingCategoryPojo;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import com.cj.dropshipping.dataCore.bean.pojo.user.UploadImageInfo;

public interface SourcingAddByIndividualContract {
    interface View extends BaseView {

        void showSourcingCategoryListView(List<AddStoreSourcingCategoryPojo.DataBean> data);

        /**
         * Besides the result, receives the image URL and whether the search succeeded.
         */
        void showSearchImageResultView(SearchPhotoWithPhotoBean.ResultBean resultBean, String url, boolean isSucceed);

        void showAddSourcingResult(boolean addResult);

        void showLimitView(long count, long dayLimit);
    }

    interface Presenter extends AbstractPresenter<View> {

        /**
         * Takes the text fields as separate Strings, plus an UploadImageInfo list and one category
         * DataBean of the type that showSourcingCategoryListView lists.
         */
        void postIndividualSourcing(String productName, String sourceUrl, String price, String country, String description, List<UploadImageInfo> uploadImageInfo, String purchasingType, String estimatedQuantity, AddStoreSourcingCategoryPojo.DataBean dataBean);
        void addSourcing();
        void getMineDaySourcingLimit();
        void searchPhotoByPhoto(String imageUrl);
        void getAddSourcingCategoryInfo();
    }
}
