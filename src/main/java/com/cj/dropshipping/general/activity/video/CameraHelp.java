package com.cj.dropshipping.general.activity.video;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

/**
 * android.hardware.Camera helpers for the record screen.
 */
public class CameraHelp {

    /**
     * The angle to pass to Camera.setDisplayOrientation so the preview of camera cameraId stands
     * upright in the activity's current screen rotation. A front camera's preview is mirrored, so
     * its angle is counted the other way round.
     */
    public int getCameraDisplayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }
}
