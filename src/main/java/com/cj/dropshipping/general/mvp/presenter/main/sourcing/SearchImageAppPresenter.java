/*
 * Uploads a local image file to a picture-search endpoint and shows the matching products in the
 * view. searchPhotoByPhoto builds its own Retrofit client and sends the file as one multipart part
 * along with the stored token. When the result list is non-empty, it marks each product as a
 * sourcing product or not and hands the list to the view. A failed response, an empty result or a
 * request error shows the empty view instead. onShowLimit forwards limit data from the base
 * presenter to the view.
 */
package com.cj.dropshipping.general.mvp.presenter.main.sourcing;

import android.text.TextUtils;

import com.cj.dropshipping.api.Apis;
import com.cj.dropshipping.api.AppModel;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.search.SearchPhotoWithPhotoBean;
import com.cj.dropshipping.general.mvp.contract.main.sourcing.SearchImageContract;
import com.cj.dropshipping.general.mvp.presenter.main.product.BaseSourcingAppPresenter;

import java.io.File;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.Constants;
import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SearchImageAppPresenter extends BaseSourcingAppPresenter<SearchImageContract.View> implements SearchImageContract.Presenter {
    @Override
    public void searchPhotoByPhoto(String sImageUrl) {
        // A null or empty path returns before showLoading, so there is no loading indicator left
        // to hide.
        if (TextUtils.isEmpty(sImageUrl)) {
            return;
        }

        mView.showLoading();
        // A new client with 90-second read and connect timeouts is built on every search, so these
        // timeouts apply only to requests made through this Retrofit instance.
        OkHttpClient.Builder httpBuilder = new OkHttpClient().newBuilder();
        httpBuilder.readTimeout(90, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = httpBuilder
                .connectTimeout(90, TimeUnit.SECONDS)
                .build();
        // Gson parses the response, and the RxJava2 adapter lets the Apis method return an
        // observable that compose and addSubscribe can work with.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.defaultServiceAddress.BASE_URL_APP)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        Apis service = retrofit.create(Apis.class);
        // sImageUrl is used as a local file path, and the file's bytes are streamed unchanged as
        // application/octet-stream.
        File f = new File(sImageUrl);
        RequestBody photoRequestBody = RequestBody.create(MediaType
                .parse("application/octet-stream"), f);
        // Logs the file length in bytes before the upload starts.
        MineLogUtils.e("图片大小--->" + f.length());
        // The file goes under the form field "uploadimg" with a random UUID name ending in ".jpg",
        // whatever the file's real format is.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("uploadimg", MathUtils.getUUID() + ".jpg", photoRequestBody);
        String sUrl = AppModel.getWholeUrl("app/picture/searchUpload");
        addSubscribe(service.postSearchSourcingPhoto(Constants.token, sUrl, photo).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<SearchPhotoWithPhotoBean>(mView) {
                    @Override
                    public void onNext(SearchPhotoWithPhotoBean searchPhotoWithPhotoBean) {
                        super.onNext(searchPhotoWithPhotoBean);

                        // A result counts only if the response succeeded and the location list is
                        // non-null and non-empty; every other case shows the empty view.
                        if (searchPhotoWithPhotoBean.bResponseSuccess() && searchPhotoWithPhotoBean.getResultBean() != null
                                && searchPhotoWithPhotoBean.getResultBean().getLocation() != null
                                && searchPhotoWithPhotoBean.getResultBean().getLocation().size() > 0) {

                            for (NormalCJProductInfoPojo goodsBean : searchPhotoWithPhotoBean.getResultBean().getLocation()) {
                                // Only an isSource of exactly "0" marks a product as not sourcing.
                                // For example, "0" gives false, while "1" and null both give true.
                                if ("0".equals(goodsBean.getIsSource())) {
                                    goodsBean.setbSourcingProduct(false);
                                } else {
                                    goodsBean.setbSourcingProduct(true);

                                }
                            }

                            mView.showSearchResultView(searchPhotoWithPhotoBean.getResultBean().getLocation());
                        } else {
                            mView.showEmptyView();
                        }

                        // Runs after either branch, so the indicator from showLoading is cleared
                        // on success and on an empty result alike.
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request is shown the same way as a search that found nothing.
                        mView.showEmptyView();
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Passes the base presenter's remaining count, limit count and item to the view unchanged.
     */
    @Override
    protected void onShowLimit(long hasTimes, long limitTimes, NormalCJProductInfoPojo item) {
        mView.showLimitView(hasTimes, limitTimes, item);
    }
}
