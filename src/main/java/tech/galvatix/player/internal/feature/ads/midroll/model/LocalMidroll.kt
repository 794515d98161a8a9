/*
 * Holds one scheduled midroll slot: its advert, start time, navigation flag and mutable sent/play
 * flags.
 */
package tech.galvatix.player.internal.feature.ads.midroll.model

import tech.galvatix.player.pub.component.advert.Advert

internal data class LocalMidroll(
    val advert: Advert? = null,
    var isSended: Boolean,
    var isNeedPlaying: Boolean,
    val startTime: Double,
    val showNavigation: Boolean = true,
)
