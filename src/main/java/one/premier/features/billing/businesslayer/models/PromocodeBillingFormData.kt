package one.premier.features.billing.businesslayer.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import valvovia.promocode.PromocodeTariff

/**
 * Parcelable so it can be carried as an intent extra and then as a fragment argument.
 */
@Parcelize
data class PromocodeBillingFormData(
    val title: String,
    val promocodeTariff: PromocodeTariff? = null,
) : Parcelable
