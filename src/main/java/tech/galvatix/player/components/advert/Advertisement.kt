/*
 * Declares the single operation for starting an advert fetch for one Advert.
 */
package tech.galvatix.player.components.advert

import tech.galvatix.player.pub.component.advert.Advert

internal interface Advertisement {
    fun prepareAdvert(advert: Advert)
}
