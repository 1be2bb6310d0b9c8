package com.cj.dropshipping.general.mvp.presenter.main;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.general.mvp.contract.main.ElitesAppContract;

/**
 * CJ版: 待连接: 精选
 */

public class ElitesAppPresenter extends BaseAppPresenter<ElitesAppContract.View> implements ElitesAppContract.Presenter {

}
