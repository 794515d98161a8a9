/*
 * Static wrappers around newer Android APIs, one call per method. They cover casts to MediaRouter2
 * callback types, an anonymous memory file descriptor, resource loaders and providers, SDK
 * extension version queries, key-generation authentication settings and accessibility event
 * creation. None of the methods checks the API level itself.
 */
package valvovia;

import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.MediaRouter2;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.security.keystore.KeyGenParameterSpec;
import android.system.ErrnoException;
import android.system.Os;
import android.view.accessibility.AccessibilityEvent;

import java.io.FileDescriptor;
import java.io.IOException;

public abstract class SdkCompat {
    public static MediaRouter2.ControllerCallback asRouteControllerCallback(Object obj) {
        // Plain casts; passing an object of another type throws ClassCastException.
        return (MediaRouter2.ControllerCallback) obj;
    }

    public static FileDescriptor createTempFileDescriptor() throws ErrnoException {
        // Creates an anonymous in-memory file with no flags. The name is only a label, and the
        // caller owns and must close the descriptor.
        return Os.memfd_create("temp.arsc", 0);
    }

    public static ResourcesLoader newResourcesLoader() {
        return new ResourcesLoader();
    }

    public static MediaRouter2.RouteCallback asRouteCallback(Object obj) {
        return (MediaRouter2.RouteCallback) obj;
    }

    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int getAdServicesVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static int getExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // Loads a resources table from the descriptor with no assets provider; it throws
        // IOException if the table cannot be read.
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
    }

    public static void setUserAuthenticationParams(KeyGenParameterSpec.Builder builder, int i) {
        // i is the number of seconds a key stays usable after authentication; 0 requires
        // authentication for every use.
        builder.setUserAuthenticationParameters(i, 3);
    }

    public static AccessibilityEvent newAccessibilityEvent(int i) {
        return new AccessibilityEvent(i);
    }

    public static void noOp() {}
}
