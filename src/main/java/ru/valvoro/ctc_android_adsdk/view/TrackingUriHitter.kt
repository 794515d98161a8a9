/*
 * Passes a tracking Uri, the view's settings and its failure callback to hitUrl.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.net.Uri

internal class TrackingUriHitter(
    private val view: VASTVideoView,
    private val uri: Uri,
) {
    suspend fun run() {
        view.hitUrl(uri, view.adSettings, view.onTrackingFailed)
    }
}
