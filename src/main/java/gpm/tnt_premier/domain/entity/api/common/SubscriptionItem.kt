/*
 * One subscription entry whose name may be null.
 */
package gpm.tnt_premier.domain.entity.api.common

data class SubscriptionItem(
    val name: String?
)
