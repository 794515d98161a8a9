/*
 * Contract for fetching and resolving a VAST document for an advert.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.pub.component.advert.Advert

internal interface VastInteractor {

    fun getVast(advert: Advert): VastResult

}
