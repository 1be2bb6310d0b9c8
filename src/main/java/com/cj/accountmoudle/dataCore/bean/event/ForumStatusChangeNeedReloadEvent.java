package com.cj.accountmoudle.dataCore.bean.event;

/**
 * Posted on EventBus when the forum login state changed, so forum screens reload their data. It
 * carries nothing.
 */
public class ForumStatusChangeNeedReloadEvent {
}
