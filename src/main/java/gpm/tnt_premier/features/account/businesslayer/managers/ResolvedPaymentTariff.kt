/*
 * Pairs a legacy tariff with an optional V2 tariff and derives display fields, preferring V2 data
 * where it is present.
 */
package gpm.tnt_premier.features.account.businesslayer.managers

import gpm.tnt_premier.objects.account.subscriptions.Tariff
import gpm.tnt_premier.objects.account.subscriptions.tariff.ProductTariffV2

data class ResolvedPaymentTariff(
    val legacyTariff: Tariff?,
    val tariffV2: ProductTariffV2? = null,
) {
    /**
     * The legacy id is used only when the V2 tariff or its code is null.
     */
    val tariffId: String?
        get() = tariffV2?.tariff?.tariffCode ?: legacyTariff?.id

    val descriptionButton: String?
        get() = tariffV2?.tariff?.offerButtonText?.descriptionButton

    val paymentValue: Int?
        get() = tariffV2?.tariff?.paymentValue

    /**
     * A positive V2 trial period wins, then a positive legacy one, so V2 0 with legacy 7 gives 7,
     * and non-positive values on both sides give null.
     */
    val trialPeriod: Int?
        get() {
            val trialPeriod = tariffV2?.tariff?.trial?.billingPeriod
            if (trialPeriod != null && trialPeriod > 0) {
                return trialPeriod
            }

            val freeTrialPeriod = legacyTariff?.freeTrialPeriod
            if (freeTrialPeriod != null && freeTrialPeriod > 0) {
                return freeTrialPeriod
            }

            return null
        }
}
