package tech.galvatix.player.components.advert.domain.interactor

import tech.galvatix.player.pub.component.advert.Advert

/**
 * Interactor for getting VAST
*/
internal interface VastInteractor {
    /**
     * Gets VAST
     * @param advert advert
     * @return result, see [VastResult]
     */
    fun getVast(advert: Advert): VastResult
}
