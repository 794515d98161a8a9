/*
 * Reads MediaFormat entries by key, each with a fixed fallback when the key is absent, and wraps
 * an app-op check, surface transaction creation and the notification delegate. Fallbacks differ by
 * getter. Width, height, frame and sample rate, max input size, PCM encoding and caption service
 * number give -1. Padding, delay, rotation and the generic integer lookup give 0, pixel aspect
 * ratio gives 1.0 and subsample offset gives Long.MAX_VALUE. Callers must test for the sentinel
 * that matches each getter.
 */
package valvovia;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.media.MediaFormat;
import android.view.SurfaceControl;

public abstract class MediaFormatCompat {
    public static float getPixelAspectRatio(MediaFormat mediaFormat) {
        // 1.0 means square pixels when the key is missing, so the width is left unscaled.
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    public static int getIntegerByKey(MediaFormat mediaFormat, String key) {
        // Falls back to 0, so a stored 0 and a missing key look the same to the caller.
        return mediaFormat.getInteger(key, 0);
    }

    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        // Long.MAX_VALUE stands for no offset present, since any real offset is smaller.
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static int getRotationDegrees(MediaFormat mediaFormat) {
        // A format without rotation reads as 0 degrees.
        return mediaFormat.getInteger("rotation-degrees", 0);
    }

    public static int getEncoderPadding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-padding", 0);
    }

    public static int checkPictureInPicture(AppOpsManager appOpsManager, int uid, String packageName) {
        // The NoThrow variant returns a mode value instead of throwing SecurityException when the
        // op check fails.
        return appOpsManager.unsafeCheckOpNoThrow("android:picture_in_picture", uid, packageName);
    }

    public static float getFrameRate(MediaFormat mediaFormat) {
        // A float -1.0 marks an unknown frame rate.
        return mediaFormat.getFloat("frame-rate", -1.0f);
    }

    public static int getHeight(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("height", -1);
    }

    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static int getSampleRate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("sample-rate", -1);
    }

    public static int getWidth(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("width", -1);
    }

    public static int getMaxInputSize(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("max-input-size", -1);
    }

    public static int getPcmEncoding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }

    public static int getEncoderDelay(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-delay", 0);
    }

    public static SurfaceControl.Transaction newSurfaceTransaction() {
        // A new transaction on each call; the caller owns it.
        return new SurfaceControl.Transaction();
    }

    public static void setNotificationDelegateGms(NotificationManager notificationManager) {
        // Sets the package named in the literal as the notification delegate;
        // clearNotificationDelegate undoes this by passing null.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
}
