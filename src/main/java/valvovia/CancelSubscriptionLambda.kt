package valvovia

import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscriptionResponse
import one.premier.features.notifications.businesslayer.NotificationDialogType
import one.premier.features.notifications.datalayer.NotificationProvider

/**
 * Cancels the Yandex subscription of a [NotificationDialogType.CancelSubscription] dialog.
 * The trial flag is only sent when the cancel-subscription feature flag is on.
 */
class CancelSubscriptionLambda(
    val dialogType: NotificationDialogType,
    val provider: NotificationProvider,
) : suspend () -> CancelSubscriptionResponse {
    override suspend fun invoke(): CancelSubscriptionResponse {
        // Any other dialog type throws NoWhenBranchMatchedException, so this lambda must only be
        // built for a CancelSubscription dialog.
        val cancel = when (dialogType) {
            is NotificationDialogType.CancelSubscription -> dialogType
            else -> throw NoWhenBranchMatchedException()
        }
        // A missing product id is sent as an empty string instead of null.
        val productId = cancel.subscriptionItem.productId ?: ""
        // A null flag value or null trial counts as false.
        val wasTrial = provider.cancelSubscriptionFeatureFlag.value() == true &&
            cancel.subscriptionItem.trial == true
        return provider.cancelYandexSubscription(productId, wasTrial)
    }
}
