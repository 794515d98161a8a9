/*
 * Copies each field of a possibly null Advert into nullable properties, so a null source yields
 * all-null properties. Only start stays mutable.
 */
package tech.galvatix.player.internal.feature.ads.midroll.model

import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.Advert

internal class MidrollAdvert(advert: Advert?) {
    val name: String? = advert?.name
    val urlTemplate: String? = advert?.urlTemplate
    var start: Double? = advert?.start
    val count: Int? = advert?.count
    val delay: Double? = advert?.delay
    val onlyFire: Boolean? = advert?.onlyFire
    val xmlTimeout: Double? = advert?.xmlTimeout
    val adTimeout: Double? = advert?.adTimeout
}
