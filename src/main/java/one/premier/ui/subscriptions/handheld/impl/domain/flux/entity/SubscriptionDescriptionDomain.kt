/*
 * Mirrors SubscriptionDescription field for field; only moreInfoMarkdown may be null.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.flux.entity

internal data class SubscriptionDescriptionDomain(
    val logoUrl: String,
    val descriptionMarkdown: String,
    val moreInfoMarkdown: String?
)
