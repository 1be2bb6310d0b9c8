/*
 * Runs the splash screen's short countdown. The view gets the remaining seconds each tick and is
 * sent to the main screen when the countdown completes, or at once if the timer errors.
 */
package com.cj.dropshipping.general.mvp.presenter.splash;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.general.mvp.contract.splash.SplashContract;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashAppPresenter extends BaseAppPresenter<SplashContract.View> implements SplashContract.Presenter {

    /**
     * Starting value of the countdown. With take(2) the view gets this value and then one less, so
     * 1 gives the ticks 1 and 0.
     */
    private final long countDownTime = 1;

    public SplashAppPresenter() {
    }

    @Override
    public void attachView(SplashContract.View mView) {
        super.attachView(mView);
    }

    @Override
    public void startTimeDown() {
        // The first tick comes at once and the second after one second. Ticks 0 and 1 become 1 and
        // 0, then take completes the stream and enterMain runs, about one second after start.
        // Raising countDownTime alone still gives two ticks: 3 would show 3 and 2 before entering.
        addSubscribe(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(2)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return countDownTime - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mView.timeDown(aLong);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path also enters the main screen, so a timer failure cannot
                        // leave the app stuck on the splash.
                        Logger.e(throwable.getMessage());
                        mView.enterMain();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.enterMain();
                    }
                }));
    }

    public void initOSS() {
    }
}
