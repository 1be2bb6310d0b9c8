/*
 * Runs an order-sync job on the server and polls it until it reports finished. A BehaviorSubject
 * seeded with "0" feeds the chain, and each value becomes a request param map: "start" for "0",
 * "continue" otherwise. The map is sent through orderImportGetNewestOrder and the returned status
 * goes to the view. A status other than "5" is pushed back into the subject after a one-second
 * timer, which triggers the next request. "5" completes the subject and so the chain, ending in
 * onSyncComplete.
 */
package com.cj.dropshipping.general.mvp.presenter.order.impt;

import android.annotation.SuppressLint;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.base.BaseResultResponse;
import com.cj.dropshipping.general.mvp.contract.order.impt.OrderImportSyncContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class OrderImportSyncAppPresenter extends BaseAppPresenter<OrderImportSyncContract.View> implements OrderImportSyncContract.Presenter {
    private Disposable lastSyncOrderRequest;
    @SuppressLint("CheckResult")
    @Override
    public void syncOrder() {
        // Disposing first stops an earlier poll from sending requests alongside the new one.
        if (lastSyncOrderRequest != null && !lastSyncOrderRequest.isDisposed()) {
            lastSyncOrderRequest.dispose();
        }
        // Polls the sync status once a second until the server reports "5"
        final BehaviorSubject<String> subject = BehaviorSubject.createDefault("0");
        addSubscribe(
                (lastSyncOrderRequest =
                subject.share()
                        .observeOn(Schedulers.io())
                        .flatMap((Function<String, ObservableSource<HashMap<String, String>>>) s -> {
                            HashMap<String, String> syncOrderRequestParam = new HashMap<>();
                            // Besides the seed, a server reply of "0" fed back through the timer
                            // also produces another start request.
                            if ("0".equals(s)) {
                                syncOrderRequestParam.put("type", "start");
                            } else {
                                syncOrderRequestParam.put("type", "continue");
                            }
                            return Observable.just(syncOrderRequestParam);
                        })
                        .flatMap((Function<HashMap<String, String>, Observable<BaseResultResponse>>) param -> getModel().orderImportGetNewestOrder(param))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseAppObserver<BaseResultResponse>(mView) {
                            @Override
                            public void onNext(BaseResultResponse result) {
                                mView.updateStatus(result.getResult());
                                if ("5".equals(result.getResult())) {
                                    // Completing the subject lets flatMap finish once the
                                    // in-flight request is done, which leads to onComplete below.
                                    subject.onComplete();
                                } else {
                                    // Example: a reply of "3" is shown, then one second later "3"
                                    // is emitted and produces a continue request. The timer is
                                    // registered with addSubscribe like the main chain.
                                    addSubscribe(Observable.timer(1, TimeUnit.SECONDS)
                                            .subscribe(aLong -> subject.onNext(result.getResult()))
                                    );
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                mView.onSyncComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // An error terminates the chain and the view is told the sync
                                // failed.
                                mView.onSyncFailed();
                            }
                        }))
        );
    }
}
