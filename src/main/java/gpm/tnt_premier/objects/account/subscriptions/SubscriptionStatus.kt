package gpm.tnt_premier.objects.account.subscriptions

/**
 * These accept a null status and return false for it instead of throwing.
 */
fun SubscriptionStatus?.isActive(): Boolean = this == SubscriptionStatus.ACTIVE

fun SubscriptionStatus?.isCancelled(): Boolean = this == SubscriptionStatus.CANCELLED

fun SubscriptionStatus?.isFreeze(): Boolean = this == SubscriptionStatus.FREEZE
