/*
 * Carries the text of a subscription cancellation reply; every field may be absent.
 */
package one.premier.feature.unsubscribe.impl.domain.entity

data class CancelSubscriptionResponse(
    val title: String? = null,
    val description: String? = null,
    val descriptionButton: String? = null
)
