/*
 * Gson maps a transaction record where any field may be missing; the underscore-prefixed
 * properties hold the raw nullable values, and getters expose them as non-null, with 0 for absent
 * dates and an empty string for an absent payment system. Both check methods read only these
 * getters.
 */
package gpm.tnt_premier.domain.entity.api.oc

import com.google.gson.annotations.SerializedName

data class OcLastResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("originalTransactionId")
    val originalTransactionId: String?,
    @SerializedName("subscriberId")
    val subscriberId: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("processStatus")
    val processStatus: String?,
    @SerializedName("resultStatus")
    val resultStatus: String?,
    @SerializedName("productType")
    val productType: String?,
    @SerializedName("operationType")
    val operationType: String?,
    @SerializedName("isTrialPeriod")
    val isTrialPeriod: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("createdDate")
    val _createdDate: Long?,
    @SerializedName("startDate")
    val _startDate: Long?,
    @SerializedName("expiresDate")
    val _expiresDate: Long?,
    @SerializedName("paymentSystem")
    val _paymentSystem: String?,
) {
    val createdDate: Long
        get() = _createdDate ?: 0

    val expireDate: Long
        get() = _expiresDate ?: 0

    val startDate: Long
        get() = _startDate ?: 0

    val paymentSystem: String
        get() = _paymentSystem.orEmpty()

    // True when the expiry date lies before the current time
    fun isValidExpiresDate(): Boolean {
        // With no expiresDate the getter yields 0, which is always earlier than the current time,
        // so the result is true.
        return expireDate < System.currentTimeMillis()
    }

    fun isValidPaymentSystem(): Boolean {
        // Compares case-sensitively after defaulting, so a null or empty value passes, "GOOGLE"
        // passes, and "google" fails.
        return paymentSystem.isEmpty() || paymentSystem == VALID_PAYMENT_SYSTEM_ANDROID
    }

    companion object {
        const val VALID_PAYMENT_SYSTEM_ANDROID = "GOOGLE"
    }
}
