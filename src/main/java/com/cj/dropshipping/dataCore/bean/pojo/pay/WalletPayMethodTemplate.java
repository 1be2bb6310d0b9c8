/*
 * Pairs one LocalDataUtils.PayMethodEnum value with a selection flag, so a list of these can
 * record which pay methods are marked as selected. The no-argument constructor leaves methodEnum
 * null and isSel false. setSel writes the same flag that isSel reads.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

import com.cj.dropshipping.utils.LocalDataUtils;

public class WalletPayMethodTemplate {

    private LocalDataUtils.PayMethodEnum methodEnum;
    private boolean isSel;

    public WalletPayMethodTemplate() {
    }

    public WalletPayMethodTemplate(LocalDataUtils.PayMethodEnum methodEnum, boolean isSel) {
        this.methodEnum = methodEnum;
        this.isSel = isSel;
    }

    public LocalDataUtils.PayMethodEnum getMethodEnum() {
        return methodEnum;
    }

    public void setMethodEnum(LocalDataUtils.PayMethodEnum methodEnum) {
        this.methodEnum = methodEnum;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }
}
