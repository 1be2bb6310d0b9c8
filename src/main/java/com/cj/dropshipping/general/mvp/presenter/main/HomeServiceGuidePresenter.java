/*
 * Loads the "Our Service" list from a JSON file in assets and shows it. The parsed list is kept in
 * a static field, so later calls reuse it without reading the file again. The read and parse run
 * in an Observable chained after RxUtils.createData, on the schedulers applied by
 * rxSchedulerHelper. Loading stays shown until a result or an error arrives.
 */
package com.cj.dropshipping.general.mvp.presenter.main;

import com.cj.dropshipping.app.DropShippingApplication;
import com.cj.dropshipping.dataCore.bean.pojo.usual.OurServiceBean;
import com.cj.dropshipping.general.mvp.contract.main.HomeServiceGuideContract;
import com.cj.dropshipping.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;

import java.util.List;

import moudle.cj.common.utils.RxUtils;

/**
 * CJ版: 类别导引
 */

public class HomeServiceGuidePresenter extends HomeServiceGuideContract.AbsHomeServiceGuidePresenter {

    /**
     * The field is static, so every instance shares this cache. It stays null or empty until the
     * first successful read.
     */
    private static List<OurServiceBean> mOurServiceList;

    @Override
    public void getCategoryData() {
        // 如果内存中并没有存储 "Our Service" 的数据, 则从 assets 读取
        if (CommonUtils.listIsEmpty(mOurServiceList)) {
            mView.showLoading();
            addSubscribe(RxUtils.createData(true)
                    .flatMap(isOk -> Observable.<List<OurServiceBean>>create(emitter -> {
                        String jsonStr = CommonUtils.getAssetsString(DropShippingApplication.getInstance(), "service_guide/our_services.json");
                        List<OurServiceBean> ourServiceItems = new Gson().fromJson(jsonStr, new TypeToken<List<OurServiceBean>>() {
                        }.getType());
                        if (!emitter.isDisposed()) {
                            emitter.onNext(ourServiceItems);
                        }
                        emitter.onComplete();
                    }))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(ourServiceList -> {
                        // 获取数据结束
                        mView.hideLoading();
                        // 返回数据
                        HomeServiceGuidePresenter.mOurServiceList = ourServiceList;
                        mView.showOurServiceData(HomeServiceGuidePresenter.mOurServiceList);
                    }, e -> {
                        // 获取数据结束
                        mView.hideLoading();
                        // On an error nothing is cached, so the next call reads the assets again;
                        // the view only gets loading hidden.
                        Logger.e(e, "HomeServiceGuidePresenter getCategoryData error~");
                    }));
        } else {
            mView.showOurServiceData(mOurServiceList);
        }

    }
}
