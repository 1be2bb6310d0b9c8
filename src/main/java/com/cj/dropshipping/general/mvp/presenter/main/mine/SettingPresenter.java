/*
 * Registers or updates this device's app-client record on the server. It sends fixed client codes,
 * the device id and the stored push client id. The response gets only BaseAppObserver's default
 * handling, and nothing is shown on the view.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine;

import com.cj.accountmoudle.dataCore.sp.UserDataSPHelper;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.mine.SettingContract;
import com.cj.dropshipping.utils.CommonUtils;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.RxUtils;

public class SettingPresenter extends BaseAppPresenter<SettingContract.View>
        implements SettingContract.Presenter {

    public void saveOrUpdateAppClient() {
        // The numeric codes and the appVersion literal are sent as fixed strings. appToken is
        // the push client id of this run.
        StringKeyValueHashMap requestHash = new StringKeyValueHashMap()
                .addParam("userSystem", "1")
                .addParam("system", "2")
                .addParam("appType", "2")
                .addParam("appVersion", "1.41.0")
                .addParam("deviceId", CommonUtils.getAndoirdId())
                .addParam("appToken", UserDataSPHelper.getUserDataSpHelper().getGetuiClientId());

        addSubscribe(getModel()
                .saveOrUpdateAppClient(requestHash)
                .compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView, false) {
                    @Override
                    public void onNext(BaseNoResultResponse baseNoResultResponse) {
                        // Only the base observer's handling runs; neither success nor failure
                        // changes the view here.
                        super.onNext(baseNoResultResponse);
                    }
                }));
    }
}
