/*
 * Parcelable tariff data nested in a promocode, with every field nullable.
 */
package gpm.tnt_premier.features.promocodes.domainlayer.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromocodeTariffEntity(
    val tariffCode: String?,
    val paymentValue: Int?,
    val descriptionFull: String?
) : Parcelable
