/*
 * Forwards a seconds value and the model's creative duration to the view's updateCounter.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.VastVideoModel

internal class CounterUpdater(
    private val view: VASTVideoView,
    private val model: VastVideoModel,
) {
    operator fun invoke(seconds: Double) {
        view.updateCounter(seconds, model.creativeDuration)
    }
}
