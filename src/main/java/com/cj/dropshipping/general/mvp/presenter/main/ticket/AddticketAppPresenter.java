/*
 * Creates a support ticket, first uploading any attached images one after another to OSS.
 * saveTicket shows loading and then either starts the upload chain or posts at once with an empty
 * attachment. uploadImage handles one image per call and calls itself again from the success
 * callback, using the shared needSucceedCount as the index. When the last image succeeds, the
 * uploaded URLs are joined with commas and handed to postSaveTicket. postSaveTicket sends subject,
 * message, type and attachment to the model and reports the outcome to the view.
 */
package com.cj.dropshipping.general.mvp.presenter.main.ticket;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.adapter.TicketUploadImageAdapter;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.ticket.AddTicketContract;
import com.cj.dropshipping.oss.OSSService;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class AddticketAppPresenter extends BaseAppPresenter<AddTicketContract.View> implements AddTicketContract.Presenter {
    /**
     * Index of the next image to upload, which is also the count of images already uploaded; it is
     * reset to 0 at the start of each save that has images.
     */
    private int needSucceedCount;

    @Override
    public void saveTicket(final String subject, final String message, final String type, final List<TicketUploadImageAdapter.TicketUploadImageBean> selectImages) {

        mView.showLoading();

        if(selectImages!=null&&selectImages.size()>0){
            needSucceedCount = 0;
            uploadImage(subject, message, type, selectImages);
        }
        else{
            postSaveTicket(subject, message, type, "");
        }
    }

    private void uploadImage(final String subject, final String message, final String type, final List<TicketUploadImageAdapter.TicketUploadImageBean> selectImages) {

        // The guard ends the chain once every image is done: with 3 images the calls upload index
        // 0, 1 and 2, and a fourth call would do nothing.
        if(needSucceedCount<selectImages.size()){

            // Each image gets a fresh UUID stored on its bean, used as the OSS object key and
            // later to rebuild that image's URL when the list is joined.
            final String uuuid = MathUtils.getUUID();
            TicketUploadImageAdapter.TicketUploadImageBean imageBean = selectImages.get(needSucceedCount);
            imageBean.setUuuid(uuuid);

            OSSService.asyncPutImage(imageBean.getUuuid(), imageBean.getLocalPath(), new OSSService.OSSUploadListener() {
                @Override
                public void succeed() {

                    needSucceedCount++;
                    OSSService.getImageUploadUrl(uuuid);

                    // Example with 3 images: after the first success the count is 1, so the next
                    // upload starts and the dialog shows the upload label with "1/3"; after the
                    // third success the count is 3, so the URLs are joined in list order as
                    // "u0,u1,u2".
                    if(needSucceedCount==selectImages.size()){
                        //拼接所有附件图片地址，以逗号分隔
                        String imageUrls = OSSService.getImageUploadUrl(selectImages.get(0).getUuuid());
                        for(int i = 1; i< selectImages.size(); i++){
                            imageUrls = imageUrls +","+OSSService.getImageUploadUrl(selectImages.get(i).getUuuid());
                        }

                        //所有图片上传完成，提交工单
                        postSaveTicket(subject, message, type, imageUrls);
                    }
                    else{
                        //上传下一张图片
                        uploadImage(subject, message, type, selectImages);
                        mView.showLoading(getString(R.string.label_upload_images)+ "\n"+ needSucceedCount + "/"+ selectImages.size());
                    }
                }

                @Override
                public void progress(int progress) {

                }

                @Override
                public void failed() {
                    // A failed image ends the chain, so no ticket is posted, and needSucceedCount
                    // keeps its value until the next saveTicket resets it.
                    mView.hideLoading();
                    ToastHelper.warningWithicon(getString(R.string.toast_request_error));
                }
            });
        }
    }

    private void postSaveTicket(final String subject, final String message, final String type, final String imagesUrl){
        StringKeyValueHashMap parameters = new StringKeyValueHashMap();
        // Without images the attachment is the empty string passed from saveTicket, not null.
        parameters.addParam("attachment", imagesUrl)
                .addParam("message", message)
                .addParam("subject", subject)
                .addParam("type",type);
        mView.showLoading("");
        addSubscribe(getModel().postSaveTicket(parameters)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse baseResponse) {
                        super.onNext(baseResponse);

                        mView.hideLoading();
                        // An unsuccessful response hides the loading view but shows no success
                        // toast and makes no view change.
                        if(baseResponse.bResponseSuccess()){
                            ToastHelper.successWithicon(getString(R.string.toast_subnnit_succeed));
                            mView.showAddTicketSucceedView();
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
