/*
 * Asks the server whether a newer app build exists. The answer becomes one of three outcomes on
 * the About screen: a forced update prompt, a recommended update prompt, or a toast saying the
 * installed build is current. The request carries platform "1" and version "1.41.0", and the reply
 * is acted on only when it succeeds and echoes both values back. The forced entry is checked
 * before the recommended one, so a usable forced entry wins over the recommended one.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine;

import android.text.TextUtils;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.usual.CheckVersionBean;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.AboutContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.CommonUtils;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class AboutPresenter extends BaseAppPresenter<AboutContract.View> implements AboutContract.Presenter {

    @Override
    public void checkVersionUpdate() {
        // Both params are matched against the reply below. Changing one here without the matching
        // check would make every reply be ignored.
        StringKeyValueHashMap map = new StringKeyValueHashMap();
        map.addParam("platform", "1");
        map.addParam("version", "1.41.0");
        addSubscribe(getModel().checkVersionUpdate(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<CheckVersionBean>(mView, false) {
                    @Override
                    public void onNext(CheckVersionBean checkVersionBean) {
                        super.onNext(checkVersionBean);
                        // A reply that failed, has no result, or names another platform or version
                        // falls through with no view call and no toast.
                        if (checkVersionBean.bResponseSuccess() && checkVersionBean.getResult() != null
                                && TextUtils.equals("1", checkVersionBean.getResult().getPlatform())
                                && TextUtils.equals("1.41.0", checkVersionBean.getResult().getVersion())) {
                            //如果强制更新版本合理，那么就直接提示
                            if (checkVersionBean.getResult().getForce() != null && checkVersionBean.getResult().getForce().getVersion() != null
                                    && checkVersionBean.getResult().getForce().getUrl() != null
                                    && CommonUtils.needUpdateVersion(checkVersionBean.getResult().getForce().getVersion(), "1.41.0")) {
                                // The forced prompt passes an empty version string and only the
                                // URL. The recommended branch below passes its version as well.
                                mView.showNeedUpdateView(true, "", checkVersionBean.getResult().getForce().getUrl());
                            }
                            //强制更新不满足，才判断推荐版
                            else if (checkVersionBean.getResult().getRecommend() != null && checkVersionBean.getResult().getRecommend().getVersion() != null
                                    && checkVersionBean.getResult().getRecommend().getUrl() != null
                                    && CommonUtils.needUpdateVersion(checkVersionBean.getResult().getRecommend().getVersion(), "1.41.0")) {
                                mView.showNeedUpdateView(false, checkVersionBean.getResult().getRecommend().getVersion(), checkVersionBean.getResult().getRecommend().getUrl());
                            }
                            //强制和推荐版本 都不满足要求了，那么就该是最新版本了
                            else {
                                // Reached when neither entry has both a version and a URL, or when
                                // needUpdateVersion returns false for both against "1.41.0".
                                ToastHelper.successWithicon(getString(R.string.label_you_already_the_newest_version_installed));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }
}
