package com.cj.accountmoudle.dataCore.bean.pojo;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * The email bound to a Facebook account; result holds the email, and status 204 means none is
 * known.
 */
public class GetFacebookEmailBean extends BaseResponse {
}
