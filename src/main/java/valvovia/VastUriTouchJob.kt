/*
 * Sends each VAST tracking URL through NetworkManager.touch in list order. A null vastSettings
 * passes null client settings.
 */
package valvovia

import android.net.Uri
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.network.NetworkManager

class VastUriTouchJob(private val trackingUrls: List<String>, private val vastSettings: VastSettings?, private val trackingAttempts: Int) {

    suspend fun run() {
        // Every URL is parsed before the first touch, and each touch gets its own
        // TrackingFailureHandler built from the settings and trackingAttempts.
        trackingUrls.map { Uri.parse(it) }.forEach { uri ->
            NetworkManager.touch(uri, vastSettings?.httpClientSettings, TrackingFailureHandler(vastSettings, trackingAttempts))
        }
    }
}
