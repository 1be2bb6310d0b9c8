// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload.common.VodUploadStateType):
// the state of an uploader. FAIlURE is spelled as the app spells it.
package com.alibaba.sdk.android.vod.upload.common;

public enum VodUploadStateType {
    INIT,
    STARTED,
    PAUSED,
    STOPPED,
    FINISHED,
    FAIlURE
}
