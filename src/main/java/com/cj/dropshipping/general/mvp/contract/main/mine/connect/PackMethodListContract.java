/*
 * Pairs a refreshable view whose one extra callback reports a packet connect with a presenter for
 * paged listing by name, packingKey and type, and for two ways to connect: by separate ids or by
 * one ConnectionBindRequest.
 */
package com.cj.dropshipping.general.mvp.contract.main.mine.connect;

import moudle.cj.common.base.mvp.presenter.AbstractPresenter;
import moudle.cj.common.base.mvp.view.BaseRefreshView;
import com.cj.dropshipping.dataCore.bean.ConnectionBindRequest;

public interface PackMethodListContract {
    interface View extends BaseRefreshView {
        void showConnectPacketSucceedView();
    }

    interface Presenter extends AbstractPresenter<View> {
        void getReFreshData(String name, String packingKey, String type);
        void getLoadMoreData(String name, String packingKey, String type);
        void connectPacket(boolean isAssorting, String packVid, String pid, String shopId, String vid);
        void connectBindPacket(ConnectionBindRequest connectionBindRequest);
    }
}
