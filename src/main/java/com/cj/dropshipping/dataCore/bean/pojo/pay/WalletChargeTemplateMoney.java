/*
 * Pairs one whole-number charge amount with a selection flag, for a list of preset choices.
 */
package com.cj.dropshipping.dataCore.bean.pojo.pay;

/**
 * One preset wallet charge amount; sel marks the selected one.
 */
public class WalletChargeTemplateMoney {

    private int money;
    private boolean sel;

    /**
     * With this constructor sel keeps its default of false, so the amount starts unselected.
     */
    public WalletChargeTemplateMoney(int money) {
        this.money = money;
    }

    public WalletChargeTemplateMoney(int money, boolean sel) {
        this.money = money;
        this.sel = sel;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
