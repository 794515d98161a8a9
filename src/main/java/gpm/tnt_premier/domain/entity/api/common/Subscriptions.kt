/*
 * Wraps a non-null list of subscription items, which may still be empty.
 */
package gpm.tnt_premier.domain.entity.api.common

data class Subscriptions(val items: List<SubscriptionItem>)
