/*
 * Forwards a Uri to the view's hitUrl, together with its settings and tracking-failure callback.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.net.Uri

internal class UriHitter(
    private val view: VASTVideoView,
    private val uri: Uri,
) {
    suspend fun run() {
        view.hitUrl(uri, view.adSettings, view.onTrackingFailed)
    }
}
