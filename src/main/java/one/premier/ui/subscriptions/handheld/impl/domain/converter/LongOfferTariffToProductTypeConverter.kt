/*
 * Maps a long-offer tariff to a product type by flag priority. Trial beats promo, and promo beats
 * purchased, so a tariff flagged both promo and purchased becomes PROMO. A tariff with none of
 * these flags becomes UNKNOWN.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.converter

import gpm.tnt_premier.features.account.businesslayer.objects.LongOfferTariff
import gpm.tnt_premier.objects.specialoffer.ProductType

internal class LongOfferTariffToProductTypeConverter {
    fun convert(tariff: LongOfferTariff): ProductType = when {
        tariff.isTrial -> ProductType.TRIAL
        tariff.isPromo -> ProductType.PROMO
        tariff.isPurchased -> ProductType.PURCHASED
        else -> ProductType.UNKNOWN
    }
}
