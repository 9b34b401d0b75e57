/*
 * Requests Android runtime permissions and checks whether scanning can start. The request methods
 * collect only ungranted permissions in a PermissionBatch and ask for them together with request
 * code 1, so a result callback cannot tell the batches apart by code. hasScanPermissions combines
 * permission grants with a camera probe that opens the camera once, looks for a 640x480 preview
 * size and keeps the answer in a static field.
 */
package com.github.melreria.qrscanner.j;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionUtils {

    /**
     * Null until the first isCameraAvailable call.
     */
    private static Boolean cameraAvailable;

    @TargetApi(23)
    public static void requestPermission(String permission, Activity activity) {
        // Nothing is requested when the permission is already granted.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        }
    }

    @TargetApi(23)
    public static void requestCameraPermissions(Activity activity) {
        // Asks for camera, flashlight, vibration, filesystem mount and external storage write
        // access in one batch.
        new PermissionBatch(activity)
                .add(Manifest.permission.CAMERA)
                .add(Manifest.permission.FLASHLIGHT)
                .add(Manifest.permission.VIBRATE)
                .add(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
                .add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestAll();
    }

    @TargetApi(23)
    public static void requestAllPermissions(Activity activity) {
        new PermissionBatch(activity)
                .add(Manifest.permission.READ_PHONE_STATE)
                .add(Manifest.permission.READ_EXTERNAL_STORAGE)
                .add(Manifest.permission.INTERNET)
                .add(Manifest.permission.ACCESS_NETWORK_STATE)
                .add(Manifest.permission.ACCESS_WIFI_STATE)
                .add(Manifest.permission.READ_LOGS)
                .add(Manifest.permission.CALL_PHONE)
                .add(Manifest.permission.ACCESS_FINE_LOCATION)
                .add(Manifest.permission.ACCESS_COARSE_LOCATION)
                .add(Manifest.permission.GET_TASKS)
                .add(Manifest.permission.SYSTEM_ALERT_WINDOW)
                .add(Manifest.permission.GET_ACCOUNTS)
                .requestAll();
    }

    public static boolean hasScanPermissions(Context context) {
        // Non-short-circuit & evaluates every check even after one fails; the camera probe itself
        // runs only when CAMERA is granted.
        return hasCameraPermission(context) &
                hasPermission(context, Manifest.permission.CAMERA) &
                hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasPermission(Context context, String permission) {
        // A null context yields false.
        return context == null ? false : (PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasCameraPermission(Context context) {
        // The probe is skipped without CAMERA permission, so a denied state never opens the
        // camera.
        return !hasPermission(context, Manifest.permission.CAMERA) ? false : isCameraAvailable();
    }

    public static boolean isCameraAvailable() {
        // The first result is kept for later calls, including false from a camera that could not
        // be opened at that moment; it is not probed again after a later grant.
        if (cameraAvailable == null) {
            cameraAvailable = checkCamera();
        }
        return cameraAvailable;
    }

    // the camera counts as usable only if it offers a 640x480 preview size
    private static boolean checkCamera() {
        // Devices below FROYO, a failed open and a failed parameter read all yield false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            Camera camera = null;
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (camera == null) {
                return false;
            } else {
                List<Camera.Size> sizeList = null;
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    sizeList = parameters.getSupportedPreviewSizes();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Released before scanning the list so the camera is not held open during the size
                // check.
                camera.release();
                if (sizeList != null) {
                    boolean supported = false;
                    for (Camera.Size size : sizeList) {
                        if (size.width == 640 && size.height == 480) {
                            supported = true;
                            break;
                        }
                    }
                    return supported;
                }
            }
        }
        return false;
    }

    /**
     * Builder that filters out granted permissions as they are added; the HashSet drops duplicates
     * and does not keep add order.
     */
    private static class PermissionBatch {

        private Activity activity;
        private Set<String> pending;

        public PermissionBatch(Activity activity) {
            pending = new HashSet<>();
            this.activity = activity;
        }

        public PermissionBatch add(String permission) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                pending.add(permission);
            }
            return this;
        }

        public void requestAll() {
            // Sends the pending set as one array in a single requestPermissions call.
            ActivityCompat.requestPermissions(activity, pending.toArray(new String[] {}), 1);
        }

    }
}
