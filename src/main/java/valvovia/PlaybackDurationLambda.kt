/*
 * Overwrites the provider's watch time with the new duration rather than adding to it.
 */
package valvovia

import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider

internal suspend fun playbackDurationLambda(
    playbackInfoProvider: PlaybackInfoProvider,
    newDuration: Long
) {
    playbackInfoProvider.watchTime = newDuration
}
