/*
 * Saves the user's profile with a new contact-ID value. It rebuilds a full EditMineInfoRequest
 * from the existing UserInfoBean.ResultBean, puts in the caller's contactID and posts it. A
 * loading indicator is shown before the call and hidden on both the success and error paths. The
 * view is told of success only when the server reports it.
 */
package com.cj.dropshipping.general.mvp.presenter.main.mine;

import com.cj.accountmoudle.dataCore.bean.pojo.UserInfoBean;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.usual.MessageSimpleBean;
import com.cj.dropshipping.dataCore.bean.request.EditMineInfoRequest;
import com.cj.dropshipping.general.mvp.contract.main.mine.EditProfileContract;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class EditProfileAppPresenter extends BaseAppPresenter<EditProfileContract.View> implements EditProfileContract.Presenter {

    @Override
    public void editMineInfo(UserInfoBean.ResultBean originBean, EditMineInfoRequest.ContactIDBean contactID) {
        mView.showLoading();
        // Every field is copied from originBean, so unchanged values are sent back as they were.
        // Only contactID comes from the caller, and survey is always a fresh empty SurveyBean.
        EditMineInfoRequest request = new EditMineInfoRequest();
        request.setId(originBean.getID());
        request.setFirstName(originBean.getFirstName());
        request.setLastName(originBean.getLastName());
        request.setEmail(originBean.getEMAIL());
        // A null phone is sent as an empty string. The other copied fields are passed through
        // exactly as originBean returns them.
        request.setPhone(originBean.getPHONE() == null ? "" : originBean.getPHONE());
        request.setCountry(originBean.getCOUNTRY());
        request.setAddress(originBean.getADDRESS());
        request.setStoreLink(originBean.getSTORE_LINK());
        request.setSurvey(new EditMineInfoRequest.SurveyBean());
        request.setContactID(contactID);
        addSubscribe(getModel().postEditProfile(request)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<MessageSimpleBean>(mView, false) {
                    @Override
                    public void onNext(MessageSimpleBean messageSimpleBean) {
                        super.onNext(messageSimpleBean);
                        // Hidden before the success check, so the indicator is cleared even when
                        // the server rejects the edit.
                        mView.hideLoading();
                        if (messageSimpleBean.bResponseSuccess()) {
                            mView.showEditSucceedView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        super.onError(e);
                    }
                }));
    }
}
