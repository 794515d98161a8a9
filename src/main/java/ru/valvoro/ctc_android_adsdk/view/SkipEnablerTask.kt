/*
 * Sets the player item's canSkip flag to true each time it is invoked.
 */
package ru.valvoro.ctc_android_adsdk.view

internal class SkipEnablerTask(
    private val item: VASTVideoView.PlayerItem,
) {
    operator fun invoke() {
        item.canSkip = true
    }
}
