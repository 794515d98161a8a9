/*
 * Sets the view's state value to Stopped and posts no event.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.AdViewState

internal class StopStateSetter(
    private val view: VASTVideoView,
) {
    suspend fun run() {
        view.state.value = AdViewState.Stopped
    }
}
