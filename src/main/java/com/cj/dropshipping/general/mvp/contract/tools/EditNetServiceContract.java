/*
 * Groups an empty view interface with a presenter typed on it, both declared public inside a plain
 * class.
 */
package com.cj.dropshipping.general.mvp.contract.tools;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public class EditNetServiceContract {

    public interface View extends BaseView {

    }

    public interface Presenter extends AbstractPresenter<EditNetServiceContract.View> {

    }
}
