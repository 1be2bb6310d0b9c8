package com.cj.accountmoudle.dataCore.bean.pojo;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * Answer to checking the email code before a password change. On status 200 result holds the
 * token for the next step.
 */
public class ChangePasswordAuthEmailCodePojo extends BaseResponse {
}
