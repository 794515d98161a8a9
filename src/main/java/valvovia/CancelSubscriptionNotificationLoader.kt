/*
 * Builds the notification for a cancelled subscription. It loads the notification config from the
 * provider and picks the entry whose name matches the FORCE_UNSUBSCRIBE tag. It fills that entry's
 * description placeholders with the subscription's billing-period expiry date, then maps the copy
 * to NotificationData.
 */
package valvovia

import gpm.tnt_premier.objects.NotificationName
import one.premier.features.notifications.businesslayer.NotificationData
import one.premier.features.notifications.businesslayer.NotificationDialogType
import one.premier.features.notifications.datalayer.NotificationProvider

/**
 * Загружает данные уведомления для диалога отмены подписки
 */
class CancelSubscriptionNotificationLoader(
    val type: NotificationDialogType,
    val provider: NotificationProvider,
) {

    suspend fun load(): NotificationData {
        // If any step yields null, the result falls through to NotificationData.EMPTY: no config,
        // no result list, or no item with the matching tag. An item with a null description keeps
        // it null and is still mapped.
        return when (type) {
            is NotificationDialogType.CancelSubscription -> provider.notificationConfigProvider
                .getNotificationConfig()
                ?.result
                ?.firstOrNull { it.name == NotificationName.FORCE_UNSUBSCRIBE.tag }
                ?.let { item ->
                    item.copy(
                        description = item.description?.let { description ->
                            provider.injectPlaceHolders(
                                message = description,
                                date = provider.longToDateString(
                                    type.subscriptionItem.billingPeriodExpired
                                ),
                            )
                        }
                    )
                }
                ?.let(provider.mapper::map)
                ?: NotificationData.EMPTY
        }
    }
}
