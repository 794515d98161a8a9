/*
 * Holds a logo URL and text; only moreInfo may be null.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.flux.entity

internal data class SubscriptionDescription(
    val logoUrl: String,
    val text: String,
    val moreInfo: String?
)
