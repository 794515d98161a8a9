/*
 * Singleton whose non-inlined getter returns the ad services version reported by SdkCompat.
 */
package valvovia;

import androidx.annotation.DoNotInline;

public final class SdkVersionHelper {
    public static final SdkVersionHelper INSTANCE = new SdkVersionHelper();

    @DoNotInline
    public final int getSdkInt() {
        return SdkCompat.getAdServicesVersion();
    }
}
