/*
 * Sends a click tracking hit to the URL carried by the AddClick extension, using the view's
 * settings and failure callback.
 */
package valvovia

import ru.valvoro.ctc_android_adsdk.view.VPaidView
import ru.valvoro.models.Extension

internal suspend fun VPaidView.trackClick(click: Extension.AddClick) {
    hitUrl(
        url = click.value,
        vAdSettings = settings,
        onTrackingFailed = onTrackingFailed
    )
}
