/*
 * Describes the actions of the unsubscribe flow: starting it for a product and dialog mode, then a
 * cancellation's success or failure.
 */
package one.premier.feature.unsubscribe.impl.domain

import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import one.premier.feature.unsubscribe.entity.DialogMode

internal sealed interface UnsubscribeAction {
    data class Init(
        val productCode: ProductCode,
        val dialogMode: DialogMode,
    ) : UnsubscribeAction

    /**
     * Its three nullable texts match the fields of CancelSubscriptionResultDto.
     */
    data class CancelSubscriptionSuccess(
        val title: String?,
        val description: String?,
        val descriptionButton: String?,
    ) : UnsubscribeAction

    data object CancelSubscriptionFail : UnsubscribeAction
}
