/*
 * Connects store authorization: the view has a separate redirect-URL callback for each of five
 * platforms and a result callback with a success flag and a message. The presenter's one method
 * authorizes with a domain, consumer key and consumer secret.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine.authorization;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;

public interface AuthAddStoreContract {
    interface View extends BaseView {

        void showAuthShopifyWebUrl(String redirect_url);

        void showAuthWixWebUrl(String redirect_url);

        void showAuthLazadaWebUrl(String redirect_url);

        void showAuthShopeeWebUrl(String redirect_url);

        void showAuthEbayWebUrl(String redirect_url);

        void showAuthResult(boolean success, String msg);

    }

    interface Presenter extends AbstractPresenter<View> {

        void authWoocommerce(String domain ,String consumerKey,String consumerSecret);
    }

}
