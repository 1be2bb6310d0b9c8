/*
 * Carries one boolean flag. The default constructor leaves it false, and per its field comment it
 * marks that an insert or a delete succeeded.
 */
package com.cj.dropshipping.dataCore.bean.events;

public class ProductConsultationEvent {
    /**
     * 删除成功，插入一条，或者被删成功
     */
    private boolean bInsertEitherDel;


    public ProductConsultationEvent() {
    }

    public ProductConsultationEvent(boolean bInsertEitherDel) {
        this.bInsertEitherDel = bInsertEitherDel;
    }

    public boolean isbInsertEitherDel() {
        return bInsertEitherDel;
    }

    public void setbInsertEitherDel(boolean bInsertEitherDel) {
        this.bInsertEitherDel = bInsertEitherDel;
    }

}
