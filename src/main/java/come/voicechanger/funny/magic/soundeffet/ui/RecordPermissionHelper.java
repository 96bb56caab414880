/*
 * Gates recording on the audio and storage permissions. If both are already granted, recording
 * starts at once; otherwise a request with code 0 is made, and its result is routed back through
 * onPermissionResult.
 */
package come.voicechanger.funny.magic.soundeffet.ui;

import androidx.core.app.ActivityCompat;

import com.ads.player.PermissionUtils;

final class RecordPermissionHelper {
    private static final String[] PERMISSIONS = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestRecordPermission(MainHomeActivity activity) {
        if (PermissionUtils.hasPermissions(activity, PERMISSIONS)) {
            activity.startRecording();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
        }
    }

    static void onPermissionResult(MainHomeActivity activity, int requestCode, int[] grantResults) {
        // Code 0 must match the request above. Any denied permission leaves recording unstarted,
        // with no message.
        if (requestCode == 0 && PermissionUtils.allGranted(grantResults)) {
            activity.startRecording();
        }
    }
}
