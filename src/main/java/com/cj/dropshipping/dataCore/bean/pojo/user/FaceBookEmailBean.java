/*
 * Declares no members of its own, so it behaves exactly as BaseResponse does.
 */
package com.cj.dropshipping.dataCore.bean.pojo.user;

import moudle.cj.common.base.pojo.BaseResponse;

public class FaceBookEmailBean extends BaseResponse {
}
