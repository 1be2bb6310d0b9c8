/*
 * Event holding an integer code and a list position. Per the field comment, -1 means deleted and 0
 * means edited.
 */
package com.cj.dropshipping.dataCore.bean.events;

public class CarListModifyEvent {


    /**
     * -1:删除成功
     * 0:编辑
     *
     * 发生改变，通知主界面
     */
    private int event;
    /**
     * Stays 0 when the single-argument constructor is used, so a receiver cannot tell position 0
     * from no position.
     */
    private int positon;

    public int getPositon() {
        return positon;
    }

    public CarListModifyEvent(int event, int positon) {
        this.event = event;
        this.positon = positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public CarListModifyEvent(int event) {
        this.event = event;
    }
}
