package gpm.tnt_premier.objects.account.subscriptions

/**
 * Subscription state as the API sends it; UNDEFINED stands for a state the app does not tell apart.
 */
enum class SubscriptionStatus {
    UNDEFINED,
    ACTIVE,
    CANCELLED,
    FREEZE,
}

/**
 * These accept a null status and return false for it instead of throwing.
 */
fun SubscriptionStatus?.isActive(): Boolean = this == SubscriptionStatus.ACTIVE

fun SubscriptionStatus?.isCancelled(): Boolean = this == SubscriptionStatus.CANCELLED

fun SubscriptionStatus?.isFreeze(): Boolean = this == SubscriptionStatus.FREEZE
