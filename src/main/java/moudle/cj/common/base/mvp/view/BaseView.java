package moudle.cj.common.base.mvp.view;

/**
 * What every presenter may ask of its view.
 */
public interface BaseView {

    void reload();

    void showNormal();

    void showError();

    void showLoading(String msg);

    void showLoading();

    void hideLoading();
}
