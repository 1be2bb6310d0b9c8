/*
 * Drives the screen for submitting an individual sourcing request. It builds one
 * SourcingAddRequest from the form fields and the signed-in user's data, uploads any attached
 * images to OSS one after another, and then posts the request as a single-element JSON array. The
 * shared request field is filled by postIndividualSourcing and read later by the upload callbacks
 * and by addSourcing, so that method must run first. Separate calls load the sourcing category
 * list, the daily sourcing limit and image-based search results, and each reports back through the
 * view.
 */
package com.cj.dropshipping.general.mvp.presenter.main.sourcing.add;

import android.text.TextUtils;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.product.search.SearchPhotoWithPhotoBean;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.AddStoreSourcingCategoryPojo;
import com.cj.dropshipping.dataCore.bean.pojo.product.sourcing.SourcingDayLimitBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.MineShopSoucingBean;
import com.cj.dropshipping.dataCore.bean.pojo.user.UploadImageInfo;
import com.cj.dropshipping.dataCore.bean.request.SourcingAddRequest;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.sourcing.add.SourcingAddByIndividualContract;
import com.cj.dropshipping.oss.OSSService;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class SourcingAddByIndividualAppPresenter extends BaseAppPresenter<SourcingAddByIndividualContract.View> implements SourcingAddByIndividualContract.Presenter {
    /**
     * Built by postIndividualSourcing and given its image URL list by the upload callback before
     * addSourcing serializes it. It stays null until postIndividualSourcing has run.
     */
    private SourcingAddRequest request;
    /**
     * Counts successful uploads in the current batch and also serves as the index of the next
     * image to upload. It is reset to zero when a batch starts.
     */
    private int needSucceedCount;
    /**
     * Subscription of the most recent image search, kept so that a newer search can dispose of it
     * before starting.
     */
    private Disposable lastSearchRequest;


    @Override
    public void postIndividualSourcing(String productName, String sourceUrl, String price, String country, String description, List<UploadImageInfo> uploadImageInfo,
                                       String purchasingType, String estimatedQuantity, AddStoreSourcingCategoryPojo.DataBean dataBean) {
        // A fresh request is built for each submission, so fields from an earlier attempt don't
        // carry over.
        request = new SourcingAddRequest();
        request.setProductName(productName);
        request.setPrice(price);
        request.setSourceUrl(sourceUrl);
        request.setDescription(description);
        request.setUserId(UserDataManager.instance().getUserInfo().getId());
        request.setName(UserDataManager.instance().getUserInfo().getLoginName());
        request.setSourcetype(1);
        request.setCountry(country);
        request.setSalesmanid(UserDataManager.instance().getUserInfo().getSalesmanId());
        request.setRelateSalesman(UserDataManager.instance().getUserInfo().getRelateSalesman());
        request.setPurchasingType(purchasingType);
        // A missing supplier id is sent as an empty string rather than null.
        if (dataBean.getSupplierId() != null) {
            request.setSupplierId(dataBean.getSupplierId());
        } else {
            request.setSupplierId("");
        }
        request.setCategoryName(dataBean.getName());
        request.setSourceCategory(dataBean.getId());
        // Estimated quantity is only sent when purchasingType is "1". For other types the field is
        // left unset.
        if ("1".equals(purchasingType)) {
            request.setEstimatedQuntity(estimatedQuantity);
        }
        // With no images the request is posted at once. Otherwise posting waits until every image
        // has been uploaded.
        if (uploadImageInfo.size() > 0) {
            startUploadImages(uploadImageInfo);
        } else {
            addSourcing();
        }
    }

    private void startUploadImages(List<UploadImageInfo> uploadImageInfo) {
        needSucceedCount = 0;
        uploadImage(uploadImageInfo);
    }

    private void uploadImage(List<UploadImageInfo> uploadImageInfoList) {
        // Uploads run strictly in sequence, because each success callback starts the next one. The
        // else branch is reached only when the count already covers the list, and it posts
        // directly.
        if (needSucceedCount < uploadImageInfoList.size()) {
            UploadImageInfo uploadImageInfo = uploadImageInfoList.get(needSucceedCount);
            // Each image gets a new random UUID, which is used both as the OSS object key and,
            // through getImageUploadUrl, in the stored URL.
            uploadImageInfo.setUUUId(MathUtils.getUUID());
            OSSService.asyncPutImage(uploadImageInfo.getUUUId(), uploadImageInfo.getImageUrl(), new OSSService.OSSUploadListener() {
                @Override
                public void succeed() {
                    needSucceedCount++;
                    if (mView == null) {
                        return;
                    }
                    // Example with three images: after the third success the count is 3, which
                    // equals the size, so the three URLs are joined with commas as
                    // first,second,third and the request is posted.
                    if (needSucceedCount == uploadImageInfoList.size()) {
                        //图片上传完成
                        String imageUrlList = getImageUploadUrl(uploadImageInfoList.get(0).getUUUId());
                        for (int i = 1; i < uploadImageInfoList.size(); i++) {
                            imageUrlList += "," + getImageUploadUrl(uploadImageInfoList.get(i).getUUUId());
                        }
                        request.setImageUrl(imageUrlList);
                        addSourcing();
                    } else {
                        // Starts the next upload and then updates the loading text, for example
                        // 1/3 after the first image.
                        uploadImage(uploadImageInfoList);
                        mView.showLoading(getString(R.string.label_upload_images) + "\n" + needSucceedCount + "/" + uploadImageInfoList.size());
                    }
                }

                @Override
                public void failed() {
                    if (mView == null) {
                        return;
                    }
                    // A failed upload ends the chain: later images are not tried and the request
                    // is not posted.
                    mView.showAddSourcingResult(false);
                }

                @Override
                public void progress(int progress) {
                }
            });
        } else {
            addSourcing();
        }
    }

    /**
     * Builds the public URL of an uploaded object by appending its id to a fixed base.
     */
    private String getImageUploadUrl(String id) {
        return "https://oss-storage.example/" + id;
    }

    @Override
    public void addSourcing() {
        // Reads the shared request, so it depends on postIndividualSourcing having built it first.
        mView.showLoading(getString(R.string.progress_upload_information));
        // The request goes out as a JSON array, so the single request is wrapped in a list before
        // Gson serializes it.
        List<SourcingAddRequest> requests = new ArrayList<>();
        requests.add(request);
        addSubscribe(getModel().postAddMineShopSourcing(new Gson().toJson(requests)).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<MineShopSoucingBean>(mView) {
            @Override
            public void onNext(MineShopSoucingBean value) {
                super.onNext(value);
                mView.hideLoading();
                if (value != null && value.bResponseSuccess()) {
                    mView.showAddSourcingResult(true);
                } else {
                    // Each of the listed status codes shows a warning toast and leaves the form on
                    // screen. Any other unsuccessful response reports a failed result to the view.
                    if (value.getStatusCode() == 806) {
                        ToastHelper.warningWithicon(getString(R.string.toast_sourcing_linit));
                    } else if (value.getStatusCode() == 1001 || value.getStatusCode() == 1104 || value.getStatusCode() == 1105) {
                        ToastHelper.warningWithicon(getString(R.string.toast_sourcing_again_commit));
                    } else if (value.getStatusCode() == 1203) {
                        ToastHelper.warningWithicon(getString(R.string.toast_this_is_an_existing_product_on_cj_));
                    } else {
                        mView.showAddSourcingResult(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
                // A network or parsing error hides the loading view and reports a failed result,
                // the same as an unrecognized status code.
                mView.showAddSourcingResult(false);
            }
        }));
    }

    @Override
    public void getMineDaySourcingLimit() {
        // Passes the limit's count and day number to the view. A null body shows nothing, and
        // errors are left to the base observer.
        addSubscribe(getModel().getMineDaySourcingLimit().compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<SourcingDayLimitBean>(mView) {
            @Override
            public void onNext(SourcingDayLimitBean value) {
                super.onNext(value);
                if (value != null) {
                    mView.showLimitView(value.getCount(),value.getDayNum());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void searchPhotoByPhoto(String imageUrl) {
        // An empty URL is ignored, and any search already running keeps going.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Disposing of the previous search means only the most recent image's result reaches the
        // view.
        if (lastSearchRequest != null) {
            lastSearchRequest.dispose();
        }
        Observable<SearchPhotoWithPhotoBean> searchRequest = getModel().postSearchSourcingPhoto(imageUrl);
        lastSearchRequest = searchRequest.compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<SearchPhotoWithPhotoBean>(mView) {
            @Override
            public void onNext(SearchPhotoWithPhotoBean value) {
                super.onNext(value);
                // A failed response, a missing result bean or an error each report false with a
                // null result. The image URL is passed along so the view can match the result to
                // its image.
                if (value.bResponseSuccess() && value.getResultBean() != null) {
                    mView.showSearchImageResultView(value.getResultBean(), imageUrl, true);
                } else {
                    mView.showSearchImageResultView(null, imageUrl, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.showSearchImageResultView(null, imageUrl, false);
            }
        });
        // The search is also registered with the presenter's subscriptions, like the other
        // requests.
        addSubscribe(lastSearchRequest);
    }

    @Override
    public void getAddSourcingCategoryInfo() {
        // The category request is sent with an empty parameter map.
        StringKeyValueHashMap param = new StringKeyValueHashMap();
        mView.showLoading();
        addSubscribe(getModel().getAddSourcingCategoryInfo(param).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseAppObserver<AddStoreSourcingCategoryPojo>(mView, true) {
            @Override
            public void onNext(AddStoreSourcingCategoryPojo value) {
                super.onNext(value);
                // Loading is hidden on both the success and error paths. An unsuccessful response
                // or missing data does not update the view.
                mView.hideLoading();
                if (value.bResponseSuccess() && value.getData() != null) {
                    mView.showSourcingCategoryListView(value.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        }));
    }
}
