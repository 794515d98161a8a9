/*
 * Holds a Google Play purchase's product id together with the token, package name and order id
 * that come with it.
 */
package one.premier.features.billing.google.businesslayer.models

import one.premier.features.billing.businesslayer.models.AbstractPurchase

data class GooglePurchase(
    override val productId: String,
    val purchaseToken: String,
    val packageName: String,
    val orderId: String
) : AbstractPurchase(productId)
