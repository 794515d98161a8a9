package one.premier.ui.subscriptions.handheld.impl.domain.flux.entity

/**
 * A tab of the subscriptions screen: the user's own subscriptions, or one subscription product.
 */
sealed interface SubscriptionTab {

    data object MySubscriptions : SubscriptionTab

    /**
     * [id] is the product's pay code.
     */
    data class Product(
        val id: String,
        val name: String,
        val slug: String,
    ) : SubscriptionTab
}
