/*
 * Sends one product comment, with its score and text, to the model and shows a loading state while
 * the request runs. When the server accepts the comment, it tells the view. Loading is hidden in
 * both onNext and onError, so the view stops waiting whichever way the reply ends.
 */
package com.cj.dropshipping.general.mvp.presenter.main.product.comment;

import android.text.TextUtils;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.product.comment.AddProductCommentContract;
import com.cj.videoplayer.bean.pojo.comment.AddCommentResultPojo;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

public class AddProductCommentPresenter extends BaseAppPresenter<AddProductCommentContract.View> implements AddProductCommentContract.Presenter {

    @Override
    public void addProductComment(String productId, int score, String content) {
        StringKeyValueHashMap paramsMap = new StringKeyValueHashMap();
        // The score is sent as its decimal text, so a score of 4 goes out as "4". Every value in
        // the map is a string.
        paramsMap.addParam("dbLocproductId", productId)
                .addParam("score", score + "")
                .addParam("content", content)
                .addParam("dbLocproductLanguageId", "999");
        mView.showLoading();
        addSubscribe(getModel()
                .addProductComment(paramsMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<AddCommentResultPojo>(mView, false) {
                    @Override
                    public void onNext(AddCommentResultPojo addCommentResultPojo) {
                        super.onNext(addCommentResultPojo);
                        mView.hideLoading();
                        // Only a status code of exactly "200" shows the success view. Any other
                        // code just clears the loading state set above, with no further message
                        // here.
                        if (TextUtils.equals("200", addCommentResultPojo.getStatusCode())) {
                            mView.showAddCommentSucceedView();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideLoading();
                    }
                }));
    }
}
