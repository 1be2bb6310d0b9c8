/*
 * Loads the user's subscription status and their subscribable product categories into the view,
 * and posts category choices back to the server. getMineSubscribeStatus stores the status in
 * mineSubscribeStatus and then calls getMineSubscribeCategory, so the category list is shown only
 * after the status is known. postMineSubscribeTypeList and cancelSubscribe read that stored status
 * to build the "type" parameter. Both build the same category payload and call the same endpoint;
 * they differ only in the is_subscribe flag and in what happens after success. Every request is
 * registered with addSubscribe so the base presenter can track it.
 */
package com.cj.dropshipping.general.mvp.presenter.main.subscribe;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.subscribe.SubscribeMineTypeBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineSubscribeStatusBean;
import com.cj.dropshipping.dataCore.bean.request.SubscribeMineCategoryRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.dataCore.sp.SPHelper;
import com.cj.dropshipping.general.mvp.contract.main.subscribe.SubscribeManagerCategoryContract;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class SubscribeManagerCategoryAppPresenter extends BaseAppPresenter<SubscribeManagerCategoryContract
        .View> implements SubscribeManagerCategoryContract.Presenter {

    //订阅，框框类型
    private int mineSubscribeStatus;

    /**
     * Fallback reply in the same shape as the category request's response: thirteen categories,
     * each with status 0. It is parsed with Gson when the server returns a successful but empty
     * list, so the view never receives zero categories in that case.
     */
    public static final String DEFAULT_SUBSCRIBE_MANAGER = "{\"statusCode\":\"200\",\"message\":\"成功\",\"result\":[{\"category_name\":\"Computer & Office\",\"id\":863,\"userid\":\"{8DA0EC3E-E4A7-4D9B-8876-2A025515EBE0}\",\"status\":0},{\"category_name\":\"Bag & Shoes\",\"id\":864,\"userid\":\"{8DA0EC3E-E4A7-4D9B-8876-2A025515EBE0}\",\"status\":0},{\"category_name\":\"Jewelry & Watches\",\"id\":865,\"userid\":\"{8DA0EC3E-E4A7-4D9B-8876-2A025515EBE0}\",\"status\":0},{\"category_name\":\"Health, Beauty & Hair\",\"id\":866,\"userid\":\"{8DA0EC3E-E4A7-4D9B-8876-2A025515EBE0}\",\"status\":0},{\"category_name\":\"Women's Clothing\",\"id\":867,\"userid\":\"{8DA0EC3E-E4A7-4D9B-8876-2A025515EBE0}\",\"status\":0},{\"category_name\":\"Sports & Outdoors\",\"id\":868,\"userid\":\"{8DA0EC3E-E4A7-4D9B-8876-2A025515EBE0}\",\"status\":0},{\"category_name\":\"Home, Garden & Furniture\",\"id\":869,\"userid\":\"{8DA0EC3E-E4A7-4D9B-8876-2A025515EBE0}\",\"status\":0},{\"category_name\":\"Home Improvement\",\"id\":870,\"userid\":\"{8DA0EC3E-E4A7-4D9B-8876-2A025515EBE0}\",\"status\":0},{\"category_name\":\"Automobiles & Motorcycles\",\"id\":871,\"userid\":\"{8DA0EC3E-E4A7-4D9B-8876-2A025515EBE0}\",\"status\":0},{\"category_name\":\"Toys, Kids & Baby\",\"id\":872,\"userid\":\"{8DA0EC3E-E4A7-4D9B-8876-2A025515EBE0}\",\"status\":0},{\"category_name\":\"Men's Clothing\",\"id\":873,\"userid\":\"{8DA0EC3E-E4A7-4D9B-8876-2A025515EBE0}\",\"status\":0},{\"category_name\":\"Consumer Electronics\",\"id\":874,\"userid\":\"{8DA0EC3E-E4A7-4D9B-8876-2A025515EBE0}\",\"status\":0},{\"category_name\":\"Phones & Accessories\",\"id\":875,\"userid\":\"{8DA0EC3E-E4A7-4D9B-8876-2A025515EBE0}\",\"status\":0}]}";

    public SubscribeManagerCategoryAppPresenter() {
    }

    /**
     * First step of the load chain; the category request is fired only from a successful onNext
     * here. A failed response shows the error view and an exception only hides loading, so in
     * those cases the categories are never requested.
     */
    public void getMineSubscribeStatus() {
        mView.showLoading();
        BaseAppObserver<MineSubscribeStatusBean> observer = getModel().getMineSubscribeStatus()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MineSubscribeStatusBean>(mView,true) {
                    @Override
                    public void onNext(MineSubscribeStatusBean baseResponse) {
                        super.onNext(baseResponse);
                        mView.hideLoading();
                        if (baseResponse.bResponseSuccess()){
                            // Kept for later posts; a value of 2 makes both upload methods send
                            // type 2, and any other value sends type 1.
                            mineSubscribeStatus=baseResponse.getResult().getIsSubscribe();
                            MineLogUtils.e("xxxx","我的订阅状态："+mineSubscribeStatus);
                            // Loading is hidden just above and then shown again by this call, so
                            // the indicator stays up across both requests.
                            getMineSubscribeCategory();
                        }else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                });
        addSubscribe(observer);
    }

    @Override
    public void getMineSubscribeCategory() {
        mView.showLoading();
        BaseAppObserver<SubscribeMineTypeBean> observer = getModel().getMineSubscribeTypes()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SubscribeMineTypeBean>(mView) {
                    @Override
                    public void onNext(SubscribeMineTypeBean subscribeMineTypeBean) {
                        super.onNext(subscribeMineTypeBean);
                        if (subscribeMineTypeBean.bResponseSuccess()) {
                            // A successful response with no categories falls back to
                            // DEFAULT_SUBSCRIBE_MANAGER, so the view gets the thirteen default
                            // entries, all unselected.
                            if (subscribeMineTypeBean.getResult().size() == 0) {
                                Gson gson=new Gson();
                                SubscribeMineTypeBean bean=gson.fromJson(SubscribeManagerCategoryAppPresenter
                                        .DEFAULT_SUBSCRIBE_MANAGER,SubscribeMineTypeBean
                                        .class);
                                mView.showMineSubscribeCategoryView(bean
                                        .getResult());
                            } else {
                                mView.showMineSubscribeCategoryView(subscribeMineTypeBean
                                        .getResult());
                            }
                        } else {
                            mView.showError();
                        }
                        // Runs after either branch, so loading is hidden on success, fallback and
                        // server error alike.
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                });
        addSubscribe(observer);
    }

    /**
     * Lets the caller supply the status without the network request; the value is read only when
     * the upload payload is built.
     */
    public void setMineSubscribeStatus(int mineSubscribeStatus) {
        this.mineSubscribeStatus = mineSubscribeStatus;
    }

    /**
     * 上传被选中的可订阅种类
     */
    public void postMineSubscribeTypeList(List<SubscribeMineTypeBean.ResultBean> selectTypes) {
        // Maps the stored status to the request type. For example, 0 or 1 sends "1" and only 2
        // sends "2", so an unset status (0) is treated like 1.
        int subscribeStatus = mineSubscribeStatus != 2 ? 1 : 2;
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap()
                .addParam("type", String.valueOf(subscribeStatus));
        List<SubscribeMineCategoryRequest> bodyCategory = new ArrayList<>();
        for (SubscribeMineTypeBean.ResultBean resultBean : selectTypes) {
            // Entries named "All" are left out of the payload, such as the synthetic first entry
            // that SubscribeSortAppPresenter adds with no id.
            if ("All".equals(resultBean.getCategory_name())) {
                continue;
            }
            SubscribeMineCategoryRequest subscribeMineCategoryRequest = new
                    SubscribeMineCategoryRequest();
            subscribeMineCategoryRequest.setCategory(resultBean.getCategory_name());
            subscribeMineCategoryRequest.setId(resultBean.getId() + "");
            // Unselected categories are still sent, with status 0, so the server receives the full
            // on/off state and not just the additions.
            subscribeMineCategoryRequest.setStatus(resultBean.isbSelect() ? 1 : 0);
            bodyCategory.add(subscribeMineCategoryRequest);
        }
        Gson gson = new Gson();
        // The whole list goes into one form parameter as a JSON array string; an empty selection
        // sends an empty array.
        stringKeyValueHashMap.addParam("categoryName", gson.toJson(bodyCategory));
        //值为1的时候就是点击取消订阅会员，否则为取消还是订阅
        stringKeyValueHashMap.addParam("is_subscribe","2");
        mView.showLoading();
        BaseAppObserver<BaseNoResultResponse> observer = getModel().postMineSelectSubscribe(stringKeyValueHashMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView,false) {
                    @Override
                    public void onNext(BaseNoResultResponse response) {
                        super.onNext(response);
                        // The view's success callback runs only when the response body reports
                        // success. A failed body shows a generic error toast, and loading is
                        // hidden either way.
                        if (response.bResponseSuccess()) {
                            mView.showChangeMineSubscribeCategorySucceedView();
                        } else {
                            ToastHelper.warningWithicon(SubscribeManagerCategoryAppPresenter.this
                                    .getString(R.string.toast_request_error));
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                });
        addSubscribe(observer);
    }

    /**
     * 取消订阅
     */
    public void cancelSubscribe(List<SubscribeMineTypeBean.ResultBean> subscribeTypes) {
        // A null list returns before showLoading, so no indicator is left showing.
        if (subscribeTypes == null) {
            return;
        }
        mView.showLoading();
        // Same status-to-type mapping as in postMineSubscribeTypeList, so both requests agree on
        // type for the same stored status.
        int subscribeStatus = mineSubscribeStatus != 2 ? 1 : 2;
        StringKeyValueHashMap stringKeyValueHashMap = new StringKeyValueHashMap()
                .addParam("type", "" + subscribeStatus);
        List<SubscribeMineCategoryRequest> bodyCategory = new ArrayList<>();
        for (SubscribeMineTypeBean.ResultBean resultBean : subscribeTypes) {
            if ("All".equals(resultBean.getCategory_name())) {
                continue;
            }
            SubscribeMineCategoryRequest subscribeMineCategoryRequest = new
                    SubscribeMineCategoryRequest();
            subscribeMineCategoryRequest.setCategory(resultBean.getCategory_name());
            subscribeMineCategoryRequest.setId(resultBean.getId() + "");
            subscribeMineCategoryRequest.setStatus(resultBean.isbSelect() ? 1 : 0);
            bodyCategory.add(subscribeMineCategoryRequest);
        }
        Gson gson = new Gson();
        stringKeyValueHashMap.addParam("categoryName", gson.toJson(bodyCategory));
        //值为1的时候就是点击取消订阅会员，否则为取消还是订阅
        stringKeyValueHashMap.addParam("is_subscribe","1");
        BaseAppObserver<BaseNoResultResponse> observer = getModel().postMineSelectSubscribe
                (stringKeyValueHashMap).compose(RxUtils
                .rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse baseResponse) {
                        // Loading is hidden before the result is checked, so it clears on both the
                        // success and the failure branch.
                        mView.hideLoading();
                        if (baseResponse.bResponseSuccess()) {
                            mView.showCancelSubscribeSucceed();
                            //保存首次取消订阅状态
                            SPHelper.getSpHelper().saveAppFirstCloseSubscribe(true);
                        } else {
                            ToastHelper.warningWithicon(SubscribeManagerCategoryAppPresenter.this
                                    .getString(R.string.toast_request_error));
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                });
        addSubscribe(observer);
    }
}
