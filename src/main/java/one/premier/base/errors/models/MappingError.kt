package one.premier.base.errors.models

/**
 * Sealed exception family whose only subtype, PaidAccessError, carries a product id and access
 * flags and passes its description on as the message.
 */
sealed class MappingError(message: String = "") : RuntimeException(message) {
    class PaidAccessError(
        val productId: String?,
        val description: String,
        val authenticationRequired: Boolean,
        val isPaidAccess: Boolean,
    ) : MappingError(description)
}
