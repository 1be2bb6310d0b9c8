/*
 * Carries one notify message bean, set only at construction since there is no setter. Receivers
 * read it through getNotifyMessageBean.
 */
package com.cj.dropshipping.dataCore.bean.events;

import com.cj.dropshipping.dataCore.bean.message.NotifyMessageBean;

public class QuickStartEntranceEvent {
    //快速首页消息入口，点击跳转到对应界面
    private NotifyMessageBean notifyMessageBean;

    public QuickStartEntranceEvent(NotifyMessageBean notifyMessageBean) {
        this.notifyMessageBean = notifyMessageBean;
    }

    public NotifyMessageBean getNotifyMessageBean() {
        return notifyMessageBean;
    }
}
