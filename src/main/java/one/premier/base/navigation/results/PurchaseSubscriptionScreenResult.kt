/*
 * An immutable ScreenResultDispatcher.Result that carries a Boolean success flag and an optional
 * Serializable identifier.
 */
package one.premier.base.navigation.results

import java.io.Serializable
import one.premier.base.navigation.ScreenResultDispatcher

data class PurchaseSubscriptionScreenResult(
    override val isSuccess: Boolean,
    override val identifier: Serializable?,
) : ScreenResultDispatcher.Result
