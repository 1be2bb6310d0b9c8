/*
 * Loads the options for the search filter panel: stores and related categories from a first-page
 * search for the current keyword, with a full category list as fallback. When the search returns
 * no related categories, categories cached in Realm are used, and if there are none they are
 * fetched from the network, saved to Realm and shown. The view is shown a loading state at the
 * start, and each path that ends the request hides it.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product.search;

import android.text.TextUtils;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.search.ProductSearchPojo;
import com.cj.dropshipping.dataCore.bean.realm.CategoryRealmBean;
import com.cj.dropshipping.dataCore.bean.realm.CategoryResultRealmBean;
import com.cj.dropshipping.dataCore.bean.request.product.SearchFilterRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.dataCore.sql.RealmOperateHelper;
import com.cj.dropshipping.general.mvp.contract.product.search.ProductSearchFilterContract;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class ProductSearchFilterAppPresenter extends BaseAppPresenter<ProductSearchFilterContract.View> implements ProductSearchFilterContract.Presenter {

    /**
     * Reads and writes the cached product categories in Realm.
     */
    private RealmOperateHelper realmOperateHelper = new RealmOperateHelper();

    public void getProductSearchFilter(SearchFilterRequest filterRequest){
        mView.showLoading();
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        // The filter data comes from page 1 with size 10 whatever page the results list is on.
        map.addParam("page", "1")
                .addParam("size", "10");
        // The keyword is sent only when it is non-empty, so a blank search asks for filters
        // without a keyword.
        if (!TextUtils.isEmpty(filterRequest.getSearchContent())){
            map.addParam("keyWord", ""+filterRequest.getSearchContent());
        }
        addSubscribe(getModel().getProductSearchFilter(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ProductSearchPojo>(mView,true){

                    @Override
                    public void onNext(ProductSearchPojo pojo) {
                        super.onNext(pojo);
                        if (pojo.bResponseSuccess() && null != pojo.getData() && null != pojo.getData().getContent()
                                && pojo.getData().getContent().size()>0 && pojo.getData().getContent().get(0) != null){
                            ProductSearchPojo.DataBean.ContentBean contentBean = pojo.getData().getContent().get(0);

                            // Replaces a missing store list with an empty one, so the view
                            // receives a list rather than null.
                            if (contentBean.getStoreList() == null){
                                contentBean.setStoreList(new ArrayList<>());
                            }

                            // A null or empty related-category list triggers the full-category
                            // fallback: the cache is used first, then the network.
                            if (contentBean.getRelatedCategoryList() == null || contentBean.getRelatedCategoryList().size() <=0){
                                List<CategoryResultRealmBean> realmBeans = getSQLCategory();
                                if (realmBeans != null && realmBeans.size() > 0){
                                    contentBean.setAllCategoryList(realmBeans);
                                    mView.hideLoading();
                                    mView.showFilterInfoView(contentBean);
                                }else {
                                    // Loading stays visible here, and getProductCategory hides it
                                    // when its own request ends.
                                    getProductCategory(contentBean);
                                }
                            }else {
                                mView.hideLoading();
                                mView.showFilterInfoView(contentBean);
                            }

                        } else{
                            // A failed or contentless response shows the error state and does not
                            // open the filter view.
                            mView.showError();
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                })
        );
    }

    /**
     * Fetches all categories for the fallback path and attaches them to the given content bean
     * before showing the filter view; a failed response only hides loading.
     */
    public void getProductCategory(ProductSearchPojo.DataBean.ContentBean contentBean){

        addSubscribe(getModel().getProductCategory()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<CategoryRealmBean>(mView,true){

                    @Override
                    public void onNext(CategoryRealmBean pojo) {
                        super.onNext(pojo);
                        if (pojo.bResponseSuccess() && null != pojo.getResultBean() ){
                            List<CategoryResultRealmBean> dataList = pojo.getResultBean();
                            // Caches the fetched categories so later filter loads can use
                            // getSQLCategory and skip this request.
                            saveProductCategory(dataList);
                            contentBean.setAllCategoryList(dataList);
                            mView.showFilterInfoView(contentBean);
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                })
        );
    }


    /**
     * The save is registered with addObservable so it is tied to this presenter.
     */
    public void saveProductCategory(List<CategoryResultRealmBean> categoryBeans){

        addObservable(realmOperateHelper.saveProductCategory(categoryBeans));
    }

    /**
     * Clears the selection flag on each cached category so the panel opens with nothing selected.
     */
    public List<CategoryResultRealmBean> getSQLCategory(){
        List<CategoryResultRealmBean> realmBeans = realmOperateHelper.getProductCategory();
        for (CategoryResultRealmBean realmBean : realmBeans){
            realmBean.setbSelect(false);
        }
        return realmBeans;
    }

}
