/*
 * Sets out the view and presenter for a single dispute's detail screen. The presenter declares the
 * dispute actions: refund, agree to resend, cancel, refuse a resend or a refund, and reply with
 * remarks, image files and video files. It also declares resend order lookup and video lookups.
 * The view declares callbacks for the loaded detail, sent reply messages, resend address details,
 * a resolved video path and finishing.
 */
package com.cj.dropshipping.general.mvp.contract.order.as;

import com.cj.dropshipping.dataCore.bean.pojo.notify.ToDoDispute;
import com.cj.dropshipping.dataCore.bean.pojo.order.GetOrderAddressResponse;

import java.util.List;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseView;
import java.io.File;
import io.reactivex.Observable;
import com.cj.dropshipping.dataCore.bean.pojo.product.video.VideoAuthBean;
import com.cj.videoplayer.bean.pojo.VideoPlayerInfoBean;

public interface OrderASServiceViewContract {
    interface View extends BaseView {
        // 展示回复信息成功
        void showReplySucceed(List<ToDoDispute.ListBean.MessageBean> sendResult);

        // 提交成功
        void doFinish();

        /**
         * The outPosition and vid parameters line up with the adapterTarget and vid parameters of
         * the presenter's getVideoPath.
         */
        void showVideoPath(int outPosition, String vid, String videoPath);

        void showResendOrderDetail(GetOrderAddressResponse orderAddressDetails);

        void showData(ToDoDispute.ListBean detailBean);
    }

    interface Presenter extends AbstractPresenter<OrderASServiceViewContract.View> {

        void getData(int position, String orderNum);
        void refund(String id);
        void agreeResend(String id);
        void cancelDispute(String id);
        void resendRefuse(String id, String refuseCause, List<ToDoDispute.ListBean.MessageBean> msgs);
        void refundRefuse(String id, String remark, String refuseMoney, List<ToDoDispute.ListBean.MessageBean> msgs);
        void getResendOrderDetail(String id);
        void replayDispute(String id, String remark, List<File> images, List<File> videos, List<ToDoDispute.ListBean.MessageBean> msgs, ToDoDispute.ListBean oldDisputeData);
        /**
         * This is the only presenter method here with a return value. It hands back an RxJava
         * Observable of VideoAuthBean instead of calling the view, so the caller must subscribe to
         * get the result.
         */
        Observable<VideoAuthBean> getVideoAuth(VideoPlayerInfoBean videoInfoBean);
        void getVideoPath(int adapterTarget, String vid);
    }

}
