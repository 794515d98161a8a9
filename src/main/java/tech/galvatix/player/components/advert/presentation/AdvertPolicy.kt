/*
 * Looks up the preroll advert in the supplied list and records whether it was shown.
 */
package tech.galvatix.player.components.advert.presentation

import tech.galvatix.player.pub.component.advert.Advert

/**
 * Advert policy.
 */
internal class AdvertPolicy(private val advertData: List<Advert>) {
    val hasPreRoll: Boolean
        get() = preRollAdverts != null
    /**
     * Rescanned on every read; null when no entry is named preroll.
     */
    val preRollAdverts: Advert?
        get() = advertData.firstOrNull { it.name == "preroll" }
    var preRollWasShown: Boolean = false
}
