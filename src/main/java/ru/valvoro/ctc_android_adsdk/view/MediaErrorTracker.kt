/*
 * Passes a media-file playing error and the ad model's errors to trackError; the errors are null
 * when there is no model.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.ErrorTracking

internal class MediaErrorTracker(
    private val view: VASTVideoView,
) {
    suspend fun run() {
        view.trackError(
            ErrorTracking.MediaFilePlayingError(),
            view.adModel?.errors,
        )
    }
}
