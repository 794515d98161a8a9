/*
 * Marks the player item as skippable by setting its canSkip flag.
 */
package ru.valvoro.ctc_android_adsdk.view

internal class SkipEnabler(
    private val item: VASTVideoView.PlayerItem,
) {
    operator fun invoke() {
        item.canSkip = true
    }
}
