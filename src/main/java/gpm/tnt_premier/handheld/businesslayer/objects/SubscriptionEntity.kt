/*
 * Data for showing one subscription: title, image, advantage items, button text and usage
 * description.
 */
package gpm.tnt_premier.handheld.businesslayer.objects

import gpm.tnt_premier.objects.account.subscriptions.products.Advantage

data class SubscriptionEntity(
    val title: String,
    val image: String,
    val items: List<Advantage>,
    val buttonText: String,
    val usageDescription: String,
)
