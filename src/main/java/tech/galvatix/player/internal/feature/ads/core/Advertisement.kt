package tech.galvatix.player.internal.feature.ads.core

import tech.galvatix.player.pub.component.advert.Advert

/**
 * Показ рекламы.
 */
interface Advertisement {
    /**
     * Начать показ рекламы.
     *
     * @param [advert] Рекламный блок для показа.
     */
    fun prepareAdvert(advert: Advert)
}
