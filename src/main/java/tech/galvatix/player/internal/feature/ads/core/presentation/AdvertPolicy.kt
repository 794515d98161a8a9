/*
 * Splits a fixed advert list by name into mid-roll and pre-roll entries, and keeps two mutable
 * flags for whether each kind was shown.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation

import tech.galvatix.player.pub.component.advert.Advert

/**
 * Contains adverts policy
 */
internal class AdvertPolicy(private val advertData: List<Advert>) {

    var preRollWasShown = false
    var midRollWasShown = false

    val hasMidroll: Boolean
        get() = midrRolls.isNotEmpty()

    val hasPreRoll: Boolean
        get() = preRollAdverts != null

    val midrRolls: List<Advert>
        get() = advertData.filter { it.name == "midroll" }

    /**
     * Only the first advert named preroll counts.
     */
    val preRollAdverts: Advert?
        get() = advertData.firstOrNull { it.name == "preroll" }
}
