package one.premier.feature.payment.entity

/**
 * Ways to pay: a bank card or the Faster Payments System (SBP).
 */
enum class PaymentType {
    BANK_CARD,
    SBP;

    companion object {
        /**
         * Matches the constant name ignoring case; an unknown name gives null.
         */
        fun fromName(name: String): PaymentType? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
