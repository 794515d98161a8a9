/*
 * Holds one tariff offer's billing, display and status fields with two status checks, and adds a
 * String extension that reads a price's leading digits as an Int.
 */
package gpm.tnt_premier.features.account.businesslayer.objects

import gpm.tnt_premier.objects.account.subscriptions.PurchaseSystem
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionStatus
import gpm.tnt_premier.objects.account.subscriptions.products.ServiceImage
import kotlinx.collections.immutable.ImmutableList

data class LongOfferTariff(
    val id: String,
    val title: String,
    val description: String?,
    val billingPrice: String,
    val displayPrice: String,
    val discount: String?,
    val status: SubscriptionStatus,
    val statusName: String,
    val billingPeriod: Int?,
    val billingPeriodTimeUnit: String?,
    val billingPeriodExpired: Long?,
    val conditions: ImmutableList<String>?,
    val buttonDescription: String?,
    val alertDescription: String?,
    val system: PurchaseSystem?,
    val isPurchased: Boolean,
    val isCancel: Boolean,
    val isRecover: Boolean,
    val isGracePeriod: Boolean,
    val isTrial: Boolean,
    val isPromo: Boolean,
    val isHidden: Boolean,
    val sort: Int,
    val serviceImages: List<ServiceImage>?
) {

    fun isExternalSystem(): Boolean {
        return system == PurchaseSystem.EXTERNAL
    }

    fun isFreeze(): Boolean {
        return status == SubscriptionStatus.FREEZE
    }
}

/**
 * Reads only the leading digit run, so "299 rub" gives 299, while "rub 299" gives null because its
 * first character is not a digit.
 */
fun String.extractPrice(): Int? {
    if (isEmpty()) return null
    // Starts at length so that an all-digit string such as "450" is taken whole.
    var firstNotDigitCharIndex = length
    var i = 0
    while (i < length) {
        if (!this[i].isDigit()) {
            firstNotDigitCharIndex = i
            break
        }
        i++
    }

    val priceAsString = substring(startIndex = 0, endIndex = firstNotDigitCharIndex)
    return if (priceAsString.isEmpty()) {
        null
    } else {
        // A digit run too long for Int, such as "99999999999", gives null here.
        priceAsString.toIntOrNull()
    }
}
