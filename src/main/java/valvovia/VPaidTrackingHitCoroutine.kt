/*
 * Sends a tracking hit for a URI on behalf of a VPaidView, choosing by kind between
 * NetworkManager.touch and the view's hitUrl. In both cases failures are passed to the view's
 * onTrackingFailed.
 */
package valvovia

import android.net.Uri
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.ctc_android_adsdk.view.VPaidView

class VPaidTrackingHitCoroutine(
    private val kind: Int,
    private val view: VPaidView,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 passes only the HTTP client settings from the view's m, and null if m is
                // null.
                NetworkManager.touch(
                    uri,
                    view.m?.httpClientSettings,
                    view.onTrackingFailed
                )
            }
            else -> {
                // Any kind other than 0 passes the whole m object to the view.
                view.hitUrl(
                    uri,
                    view.m,
                    view.onTrackingFailed
                )
            }
        }
    }
}
