package com.cj.dropshipping.dataCore.bean.pojo.pay;

import moudle.cj.common.base.pojo.BaseNoResultResponse;

/**
 * Result of a withdrawal request; status 997 means a wrong verification code.
 */
public class WalletWithdrawalResponse extends BaseNoResultResponse {
}
