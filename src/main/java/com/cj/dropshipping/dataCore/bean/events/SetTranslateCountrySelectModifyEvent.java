/*
 * Carries one ConnectTranslateSetBean given at construction, which the setter can swap later. The
 * reference is shared, so changes a receiver makes to the bean are seen by the sender too.
 */
package com.cj.dropshipping.dataCore.bean.events;

import com.cj.dropshipping.dataCore.bean.pojo.product.connect.ConnectTranslateSetBean;

public class SetTranslateCountrySelectModifyEvent {
    public SetTranslateCountrySelectModifyEvent(ConnectTranslateSetBean connectTranslateInfo) {
        this.connectTranslateInfo = connectTranslateInfo;
    }

    private ConnectTranslateSetBean connectTranslateInfo;

    public ConnectTranslateSetBean getConnectTranslateInfo() {
        return connectTranslateInfo;
    }

    public void setConnectTranslateInfo(ConnectTranslateSetBean connectTranslateInfo) {
        this.connectTranslateInfo = connectTranslateInfo;
    }

}
