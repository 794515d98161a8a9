/*
 * Parcelable promocode record in which only isPaid and promocode are non-null, and type defaults
 * to null when omitted.
 */
package gpm.tnt_premier.features.promocodes.domainlayer.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromocodeEntity(
    val startAt: String?,
    val finishAt: String?,
    val termsLink: String?,
    val tariff: PromocodeTariffEntity?,
    val productCode: String?,
    val isPaid: Boolean,
    val promocode: String,
    val type: String? = null,
) : Parcelable
