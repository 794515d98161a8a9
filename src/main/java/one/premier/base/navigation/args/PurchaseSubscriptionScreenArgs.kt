/*
 * Subscription purchase args. The identifier must be passed explicitly and may be null, and this
 * class is not Serializable.
 */
package one.premier.base.navigation.args

import java.io.Serializable
import one.premier.base.navigation.ScreenTransactionIdentifier

data class PurchaseSubscriptionScreenArgs(
    val contentType: String,
    val filmVideoId: String?,
    override val identifier: Serializable?
) : ScreenTransactionIdentifier
