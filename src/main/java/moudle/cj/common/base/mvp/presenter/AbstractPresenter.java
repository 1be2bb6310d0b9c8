package moudle.cj.common.base.mvp.presenter;

import moudle.cj.common.base.mvp.view.BaseView;

/**
 * Presenter side of a contract: it is bound to a view and released from it.
 */
public interface AbstractPresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
