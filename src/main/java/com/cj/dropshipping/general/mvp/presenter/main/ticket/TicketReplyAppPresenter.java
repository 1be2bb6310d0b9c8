/*
 * Posts a reply to an existing ticket, first uploading any attached images one at a time to OSS.
 * postReply shows loading and then either starts the upload chain or replies at once with an empty
 * attachment. uploadImage uploads the image at index needSucceedCount and calls itself again from
 * the success callback until every image is done. It then joins the image URLs with commas and
 * passes them, with the message and ticket id, to postReplyTicket.
 */
package com.cj.dropshipping.general.mvp.presenter.main.ticket;

import com.cj.dropshipping.R;
import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.adapter.TicketUploadImageAdapter;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.general.mvp.contract.main.ticket.TicketReplyContract;
import com.cj.dropshipping.oss.OSSService;

import java.util.List;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.base.pojo.BaseNoResultResponse;
import moudle.cj.common.utils.MathUtils;
import moudle.cj.common.utils.RxUtils;
import moudle.cj.common.utils.ToastHelper;

public class TicketReplyAppPresenter extends BaseAppPresenter<TicketReplyContract.View> implements TicketReplyContract.Presenter {

    /**
     * Shared index of the next image to upload, which is also the number already uploaded;
     * postReply resets it to 0 before each chain with images.
     */
    private int needSucceedCount;
    @Override
    public void postReply(String message, List<TicketUploadImageAdapter.TicketUploadImageBean> images, String id) {
        mView.showLoading();

        if(images!=null&&images.size()>0){
            needSucceedCount = 0;
            uploadImage(message, images,id);
        }
        else{
            postReplyTicket(message, "",id);
        }
    }

    private void uploadImage(final String message, final List<TicketUploadImageAdapter.TicketUploadImageBean> images, final String id) {

        // With 2 images, the calls upload index 0 and then 1; once the count reaches 2, the guard
        // stops further uploads.
        if(needSucceedCount<images.size()){

            // The new UUID is stored on the bean so that each image's URL can be rebuilt from its
            // bean after all uploads finish.
            final String uuuid = MathUtils.getUUID();
            TicketUploadImageAdapter.TicketUploadImageBean imageBean = images.get(needSucceedCount);
            imageBean.setUuuid(uuuid);

            OSSService.asyncPutImage(imageBean.getUuuid(), imageBean.getLocalPath(), new OSSService.OSSUploadListener() {
                @Override
                public void succeed() {

                    needSucceedCount++;
                    OSSService.getImageUploadUrl(uuuid);

                    // Example with 2 images: the first success sets the count to 1, starts the
                    // second upload and shows "1/2"; the second success sets it to 2, and the
                    // reply is sent with "u0,u1".
                    if(needSucceedCount==images.size()){
                        //拼接所有附件图片地址，以逗号分隔
                        String imageUrls = OSSService.getImageUploadUrl(images.get(0).getUuuid());
                        for(int i = 1;i<images.size(); i++){
                            imageUrls = imageUrls +","+OSSService.getImageUploadUrl(images.get(i).getUuuid());
                        }

                        //所有图片上传完成，提交回复
                        postReplyTicket(message, imageUrls,id);
                    }
                    else{
                        //上传下一张图片
                        uploadImage(message, images, id);
                        mView.showLoading(getString(R.string.label_upload_images)+"\n"+needSucceedCount + "/"+ images.size());
                    }
                }

                @Override
                public void progress(int progress) {

                }

                @Override
                public void failed() {
                    // A failed upload stops the chain and sends no reply; the count is only reset
                    // by the next postReply.
                    mView.hideLoading();
                    ToastHelper.warningWithicon(getString(R.string.toast_request_error));
                }
            });
        }
    }

    /**
     * Unlike ticket creation, this does not show loading again; the loading shown by postReply or
     * by the upload progress is what hideLoading later closes.
     */
    private void postReplyTicket(String message, String imageUrl, String id) {
        StringKeyValueHashMap parameters = new StringKeyValueHashMap();
        parameters.addParam("attachment", imageUrl)
                .addParam("id", id)
                .addParam("message", message);
        addSubscribe(getModel().postReplyTicket(parameters)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<BaseNoResultResponse>(mView) {
                    @Override
                    public void onNext(BaseNoResultResponse baseResponse) {
                        super.onNext(baseResponse);
                        mView.hideLoading();
                        // An unsuccessful response hides loading without the success toast or any
                        // view change.
                        if(baseResponse.bResponseSuccess()){
                            ToastHelper.successWithicon(getString(R.string.toast_subnnit_succeed));
                            mView.showReplySucceedView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        super.onError(e);
                    }
                }));
    }
}
