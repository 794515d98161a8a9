/*
 * Immutable snapshot of the cancellation dialog for one product: the dialog mode plus optional
 * texts that default to null.
 */
package one.premier.feature.unsubscribe.entity

import gpm.tnt_premier.objects.account.subscriptions.ProductCode

data class UnsubscribeState(
    val productCode: ProductCode,
    val dialogMode: DialogMode,
    val title: String? = null,
    val description: String? = null,
    val descriptionButton: String? = null
)
