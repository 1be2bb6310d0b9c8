/*
 * Presenter for the demo screen. It supplies no model and no strings, drops error toasts, and
 * doToast only forwards to the attached view's showToast.
 */
package moudle.cj.common.mvp.presenter;

import moudle.cj.common.base.http.BaseApiModel;
import moudle.cj.common.base.mvp.presenter.BasePresenter;
import moudle.cj.common.mvp.contract.DemoContract;

public class DemoPresenter extends BasePresenter<DemoContract.View> implements DemoContract.Presenter {


    @Override
    public BaseApiModel getModel() {
        return null;
    }

    @Override
    protected void toastErrorMsg(String string) {

    }

    @Override
    protected String getString(int id) {
        return null;
    }


    /**
     * 弹出提示消息
     */
    public void doToast() {
        // mView is the view held by BasePresenter, so this relies on a view being attached before
        // doToast is called.
        mView.showToast();
    }
}
