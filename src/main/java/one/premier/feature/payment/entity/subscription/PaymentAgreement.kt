/*
 * A sealed set of three agreement kinds, each holding only a URL, so callers tell them apart by
 * type.
 */
package one.premier.feature.payment.entity.subscription

sealed interface PaymentAgreement {
    val url: String

    data class PersonalData(override val url: String) : PaymentAgreement

    data class PromotionRules(override val url: String) : PaymentAgreement

    data class UserAgreement(override val url: String) : PaymentAgreement
}
