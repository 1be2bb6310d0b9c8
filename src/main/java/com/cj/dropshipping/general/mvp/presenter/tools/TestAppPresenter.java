/*
 * Presenter for its view that supplies the shared AppModel instance as its model.
 */
package com.cj.dropshipping.general.mvp.presenter.tools;

import com.cj.dropshipping.api.AppModel;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.general.mvp.contract.tools.TestContract;

public class TestAppPresenter extends BaseAppPresenter<TestContract.View> implements TestContract.Presenter{

    /**
     * Always returns the AppModel singleton.
     */
    @Override
    public AppModel getModel() {
        return AppModel.getInstance();
    }

    public void getUserDetailInfo() {

    }
}
