/*
 * Presenter for its view that supplies the shared AppModel instance as its model.
 */
package com.cj.dropshipping.general.mvp.presenter.tools;

import com.cj.dropshipping.api.AppModel;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.general.mvp.contract.tools.EditNetServiceContract;

public class EditNetServiceAppPresenter extends BaseAppPresenter<EditNetServiceContract.View> implements EditNetServiceContract.Presenter{

    /**
     * Always hands out the AppModel singleton instead of a new model.
     */
    @Override
    public AppModel getModel() {
        return AppModel.getInstance();
    }

    public void getUserDetailInfo() {

    }
}
