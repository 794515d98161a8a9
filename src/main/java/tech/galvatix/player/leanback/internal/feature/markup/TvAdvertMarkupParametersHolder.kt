/*
 * Joins the advert markup parameter holder with the fixed TV platform values. On construction it
 * registers itself as a listener of the given playback parameter holder.
 */
package tech.galvatix.player.leanback.internal.feature.markup

import tech.galvatix.player.internal.feature.markup.AdvertMarkupParametersHolder
import tech.galvatix.player.internal.feature.markup.MarkupRepository
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder

internal class TvAdvertMarkupParametersHolder(
    playbackParamsHolder: PlaybackParamsHolder,
    deviceId: String,
    markupRepository: MarkupRepository
) : AdvertMarkupParametersHolder(deviceId, markupRepository),
    TvPlatformParametersHolder {

    init {
        playbackParamsHolder.addListener(this)
    }
}
