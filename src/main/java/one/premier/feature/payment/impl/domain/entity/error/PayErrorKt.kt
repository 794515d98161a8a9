/*
 * Maps a cancellation reason string onto a BillingErrorType and tells whether that type falls into
 * the group handled as unknown.
 */
package one.premier.feature.payment.impl.domain.entity.error

internal fun getBillingErrorType(cancellationReason: String?): BillingErrorType? {
    // Exact match on each entry's value; null when no entry matches.
    return BillingErrorType.entries.firstOrNull { it.value == cancellationReason }
}

internal fun BillingErrorType.isUnknownError(): Boolean {
    // Six entries count as unknown; every other entry returns false.
    return this == BillingErrorType.UNKNOWN_ERROR || this == BillingErrorType.SECURE_FAILED ||
            this == BillingErrorType.CANCELED_BY_MERCHANT_SUCCEEDED || this == BillingErrorType.DEAL_EXPIRED ||
            this == BillingErrorType.IDENTIFICATION_REQUIRED || this == BillingErrorType.UNSUPPORTED_MOBILE_OPERATOR
}
