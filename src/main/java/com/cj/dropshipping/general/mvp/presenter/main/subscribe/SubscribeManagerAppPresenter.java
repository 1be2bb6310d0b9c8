/*
 * Manages the user's subscription setting and subscribed categories. Loading the status stores it
 * in a field that later decides the "type" sent when categories are saved. Saving turns each
 * category except "All" into a request item, with status 1 when selected and 0 otherwise,
 * serialised to JSON under "categoryName". The all-categories path marks every entry selected,
 * parsing a category list from embedded JSON when none is given, and saves through the same
 * method. Cancelling sends a status change and reports success to the view.
 */
package com.cj.dropshipping.general.mvp.presenter.main.subscribe;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeMineTypeBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineSubscribeStatusBean;
import com.cj.dropshipping.dataCore.bean.request.SubscribeMineCategoryRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.subscribe.SubscribeManagerContract;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class SubscribeManagerAppPresenter extends BaseAppPresenter<SubscribeManagerContract.View> implements SubscribeManagerContract.Presenter {


    /**
     * Last status read from the server; it stays 0 until getMineSubscribeStatus succeeds, so a
     * save before that sends type 1.
     */
    private int mineSubscribeStatus;


    @Override
    public void getMineSubscribeStatus() {
        // The loading indicator is hidden on a reply and on an error.
        mView.showLoading();
        addSubscribe(getModel().getMineSubscribeStatus()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MineSubscribeStatusBean>(mView,true) {

                    @Override
                    public void onNext(MineSubscribeStatusBean data) {
                        super.onNext(data);
                        mView.hideLoading();
                        if (data.bResponseSuccess() ) {
                            // The view gets the status first and the same value is then kept for
                            // postMineSubscribeTypeList.
                            mView.showMineSubscribeStatus(data.getResult().getIsSubscribe());
                            mineSubscribeStatus=data.getResult().getIsSubscribe();
                        }else {
                            mView.showError();
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }






    @Override
    public void cancelSubscribe() {
        mView.showLoading();
        StringKeyValueHashMap parms=new StringKeyValueHashMap();
        // Sends is_subscribe "1" as the change; on a failed reply only a generic warning toast is
        // shown.
        parms.addParam("is_subscribe","1");
        addSubscribe(getModel().changeMineSubscribeStatus(parms)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {

                    @Override
                    public void onNext(BaseNoResultResponse data) {

                        mView.hideLoading();
                        if (data.bResponseSuccess() ) {

                            mView.showCancelSubscribeSucceed();
                        }else{
                            ToastHelper.warningWithicon(getString(R.string.toast_request_error));
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));


    }

    @Override
    public void postMineSubscribeTypeList(List<SubscribeMineTypeBean.ResultBean> beanList) {
        // Status 2 sends type 2; any other status, including the unset 0, sends type 1.
        int type=mineSubscribeStatus==2?2:1;

        StringKeyValueHashMap parms=new StringKeyValueHashMap().addParam("type",String.valueOf(type));
        List<SubscribeMineCategoryRequest> categoryRequests = new ArrayList<>();
        for (SubscribeMineTypeBean.ResultBean typeItemBean:beanList) {
            // The "All" display entry is skipped, so only named categories are sent.
            if(typeItemBean.getCategory_name().equals("All")){
                continue;
            }
            SubscribeMineCategoryRequest requestData=new SubscribeMineCategoryRequest();
            requestData.setCategory(typeItemBean.getCategory_name());
            requestData.setId(""+typeItemBean.getId());
            // Selected categories get status 1 and the others 0, e.g. A selected and B not gives
            // items {A, 1} and {B, 0}.
            requestData.setStatus(typeItemBean.isbSelect()?1:0);
            categoryRequests.add(requestData);
        }

        // The whole list goes as one string parameter holding the JSON array that Gson builds from
        // the request objects.
        parms.addParam("categoryName",new Gson().toJson(categoryRequests));
        mView.showLoading();
        addSubscribe(getModel().postMineSelectSubscribe(parms)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false) {

                    @Override
                    public void onNext(BaseNoResultResponse data) {
                        super.onNext(data);
                        if (data.bResponseSuccess() ) {
                            mView.showChangeMineSubscribeCategorySucceedView();

                        }else{
                            ToastHelper.warningWithicon(getString(R.string.toast_request_error));
                        }
// Reached on both reply branches, so the loading indicator shown before the request is always
// hidden once a reply arrives.
mView.hideLoading();
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void postMineSubscribeTypeListWithAll(List<SubscribeMineTypeBean.ResultBean> beanList) {

        // With no list given, a category list is parsed from the embedded JSON, so every category
        // in it can still be subscribed.
        if (beanList == null) {
            String fakeResultDataAll = "{\"statusCode\":\"200\",\"message\":\"成功\",\"result\":[{\"category_name\":\"Computer & Office\",\"id\":863,\"userid\":\"{00000000-0000-0000-0000-000000000001}\",\"status\":0},{\"category_name\":\"Bag & Shoes\",\"id\":864,\"userid\":\"{00000000-0000-0000-0000-000000000001}\",\"status\":0},{\"category_name\":\"Jewelry & Watches\",\"id\":865,\"userid\":\"{00000000-0000-0000-0000-000000000001}\",\"status\":0},{\"category_name\":\"Health, Beauty & Hair\",\"id\":866,\"userid\":\"{00000000-0000-0000-0000-000000000001}\",\"status\":0},{\"category_name\":\"Women's Clothing\",\"id\":867,\"userid\":\"{00000000-0000-0000-0000-000000000001}\",\"status\":0},{\"category_name\":\"Sports & Outdoors\",\"id\":868,\"userid\":\"{00000000-0000-0000-0000-000000000001}\",\"status\":0},{\"category_name\":\"Home, Garden & Furniture\",\"id\":869,\"userid\":\"{00000000-0000-0000-0000-000000000001}\",\"status\":0},{\"category_name\":\"Home Improvement\",\"id\":870,\"userid\":\"{00000000-0000-0000-0000-000000000001}\",\"status\":0},{\"category_name\":\"Automobiles & Motorcycles\",\"id\":871,\"userid\":\"{00000000-0000-0000-0000-000000000001}\",\"status\":0},{\"category_name\":\"Toys, Kids & Baby\",\"id\":872,\"userid\":\"{00000000-0000-0000-0000-000000000001}\",\"status\":0},{\"category_name\":\"Men's Clothing\",\"id\":873,\"userid\":\"{00000000-0000-0000-0000-000000000001}\",\"status\":0},{\"category_name\":\"Consumer Electronics\",\"id\":874,\"userid\":\"{00000000-0000-0000-0000-000000000001}\",\"status\":0},{\"category_name\":\"Phones & Accessories\",\"id\":875,\"userid\":\"{00000000-0000-0000-0000-000000000001}\",\"status\":0}]}";
            Gson gson = new Gson();
            SubscribeMineTypeBean fakeResult = gson.fromJson(fakeResultDataAll, SubscribeMineTypeBean.class);
            beanList = fakeResult.getResult();
        }
        // Every entry is marked selected, so the save sends status 1 for each category other than
        // "All".
        for (int i = 0; i < beanList.size(); i++) {
            beanList.get(i).setbSelect(true);
        }
        postMineSubscribeTypeList(beanList);
    }
}
