/*
 * Carries a form title and an optional promocode tariff as a Parcelable, so they can travel in
 * Intent extras and fragment arguments.
 */
package one.premier.features.billing.businesslayer.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import gpm.tnt_premier.features.promocodes.domainlayer.entity.PromocodeTariffEntity

@Parcelize
data class PromocodeBillingFormData(
    val title: String,
    val promocodeTariff: PromocodeTariffEntity? = null,
) : Parcelable
