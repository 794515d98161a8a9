package tech.jalveno.sdk.videoplatform.obfuscated

import android.content.Context
import android.os.Build
import android.webkit.WebView

/**
 * Checks WebView availability on the device.
 *
 * WebView availability depends on the presence of a WebView implementation.
 */
internal object WebViewAvailabilityChecker {

    fun isWebViewAvailable(context: Context): Boolean {
        // The SDK level is read only for the log line.
        val sdkVersion = Build.VERSION.SDK_INT
        // Null means no WebView provider package is currently selected on the device.
        val isAvailable = WebView.getCurrentWebViewPackage() != null
        Logger2.logTagFirst(
            "Is WebView available on this device : $isAvailable" +
                    "\n sdk level = $sdkVersion",
            "WEB_VIEW_AVAILABILITY_CHECKER"
        )
        return isAvailable
    }
}
