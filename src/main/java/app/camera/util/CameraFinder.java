/*
 * Picks an Android camera id. A negative request searches for the first camera whose facing is 0
 * and falls back to camera 0 if none matches. A non-negative request is returned only when it is
 * below the camera count.
 */
package app.camera.util;

import android.hardware.Camera;
import android.util.Log;

public final class CameraFinder {
    public static int selectCameraId(int cameraId) {
        int cameraCount = Camera.getNumberOfCameras();
        if (cameraCount == 0) {
            Log.w("N6.a", "No cameras!");
            return -1;
        }
        int selectedId;
        if (cameraId < 0) {
            selectedId = 0;
        } else {
            selectedId = 1;
        }
        if (selectedId == 0) {
            // auto-select first back-facing camera
            for (cameraId = 0; cameraId < cameraCount; cameraId++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, info);
                if (info.facing == 0) { // CAMERA_FACING_BACK
                    break;
                }
            }
        }
        if (cameraId < cameraCount) {
            return cameraId;
        }

        // An explicit request that is out of range fails; for example, 5 on a two-camera device
        // returns -1.
        if (selectedId != 0) {
            return -1;
        }
        return 0;
    }
}
