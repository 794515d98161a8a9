/*
 * Turns ad data into flat lists of LocalMidroll entries, each starting unsent and marked for
 * playing. The cue-point variant shares one Advert across all points. The MidrollAdvert variant
 * expands every advert into count copies spaced by delay, rebuilding the Advert with defaults for
 * nulls. An empty input list yields an empty list.
 */
package tech.galvatix.player.internal.feature.ads.midroll.mapper

import tech.galvatix.player.internal.feature.ads.midroll.model.LocalMidroll
import tech.galvatix.player.internal.feature.ads.midroll.model.MidrollAdvert
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.Advert
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CuePoint

internal object MapperMidrolls {

    /**
     * A null advert gives null, not an empty list. Otherwise each cue point yields one entry with
     * its own start time and navigation flag.
     */
    fun List<CuePoint>.mapToLocalMidrolls(advert: Advert?): List<LocalMidroll>? {
        if (advert == null) return null
        return map { cuePoint ->
            LocalMidroll(
                advert = advert,
                isSended = false,
                isNeedPlaying = true,
                startTime = cuePoint.timeSec.toDouble(),
                showNavigation = cuePoint.showNavigation
            )
        }
    }

    fun List<MidrollAdvert>.mapToLocalMidrolls(): List<LocalMidroll> {
        val localMidrolls = mutableListOf<LocalMidroll>()
        forEach { advert ->
            var adCount: Int
            var adDelay = 0.0
            // Either way the effective count is at least 1 and a missing delay becomes 0.0, so a
            // zero count still yields one entry.
            val invalidAdParameters =
                (advert.count == 0 || advert.count == null) && (advert.delay == 0.0 || advert.delay == null)
            if (invalidAdParameters) {
                adCount = 1
            } else {
                adCount = advert.count?.takeIf { it != 0 } ?: 1
                adDelay = advert.delay ?: 0.0
            }
            for (i in 0 until adCount) {
                localMidrolls.add(
                    LocalMidroll(
                        advert =
                            Advert(
                                name = advert.name ?: "",
                                urlTemplate = advert.urlTemplate ?: "",
                                start = advert.start ?: 0.0,
                                count = adCount,
                                delay = adDelay,
                                onlyFire = advert.onlyFire ?: false,
                                xmlTimeout = advert.xmlTimeout ?: 0.0,
                                adTimeout = advert.adTimeout
                            ),
                        isSended = false,
                        isNeedPlaying = true,
                        startTime = (advert.start ?: 0.0) + adDelay * i,
                    ),
                )
            }
        }
        return localMidrolls
    }
}
