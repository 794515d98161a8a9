/*
 * Joins the player markup parameter holder with the fixed TV platform values and passes
 * qualityNames on to the base class. On construction it registers itself as a listener of the
 * given playback parameter holder, as the advert variant does.
 */
package tech.galvatix.player.leanback.internal.feature.markup

import android.text.Spanned
import android.util.SparseArray

import tech.galvatix.player.internal.feature.markup.MarkupRepository
import tech.galvatix.player.internal.feature.markup.PlayerMarkupParametersHolder
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder

internal class TvPlayerMarkupParametersHolder(
    playbackParamsHolder: PlaybackParamsHolder,
    deviceId: String,
    markupRepository: MarkupRepository,
    qualityNames: SparseArray<Spanned>
) : PlayerMarkupParametersHolder(deviceId, markupRepository, qualityNames),
    TvPlatformParametersHolder {

    init {
        playbackParamsHolder.addListener(this)
    }
}
