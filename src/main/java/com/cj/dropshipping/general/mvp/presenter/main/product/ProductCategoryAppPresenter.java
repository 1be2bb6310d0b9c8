/*
 * Fetches the product category tree from the model for display. It also saves and reads categories
 * through a RealmOperateHelper that is created with the presenter.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.realm.CategoryRealmBean;
import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;
import com.cj.dropshipping.dataCore.sql.RealmOperateHelper;
import com.cj.dropshipping.general.mvp.contract.product.ProductCategoryContract;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ProductCategoryAppPresenter extends BaseAppPresenter<ProductCategoryContract.View>
        implements ProductCategoryContract.Presenter {

    private RealmOperateHelper realmOperateHelper;

    public ProductCategoryAppPresenter(){
        realmOperateHelper = new RealmOperateHelper();
    }

    public void getProductCategory() {
        mView.showLoading();
        addSubscribe(getModel().getProductCategory()
        .compose(RxUtils.rxSchedulerHelper())
        .subscribeWith(new BaseAppObserver<CategoryRealmBean>(mView, true) {
            @Override
            public void onNext(CategoryRealmBean categoryRealmBean) {
                super.onNext(categoryRealmBean);
                // The view gets the categories only when the response succeeds and has a result.
                // In every other case it just has loading hidden.
                if(categoryRealmBean.bResponseSuccess()){
                    if(categoryRealmBean.getResultBean() != null) {
                        mView.showCategoryView(categoryRealmBean.getResultBean());
                    }
                }
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        }));
    }

    /**
     * 保存到数据库
     */
    public void saveProductCategory(List<CategoryResultRealmBean> categoryResultBeanList) {
        // The helper returns an observable, which is handed to addObservable here instead of being
        // subscribed directly.
        addObservable(realmOperateHelper.saveProductCategory(categoryResultBeanList));
    }

    /**
     * 获取SQL中的分类
     */
    public List<CategoryResultRealmBean> getSQLCategory(){
        // Returns the helper's stored categories directly on the calling thread, with no scheduler
        // applied.
        return realmOperateHelper.getProductCategory();
    }
}
