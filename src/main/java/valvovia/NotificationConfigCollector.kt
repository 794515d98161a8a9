/*
 * Emits the result list of the notification config fetched through the use case's provider, or
 * null when no config comes back.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.usecases.GetNotificationUseCase
import gpm.tnt_premier.objects.NotificationConfig
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<List<NotificationConfig.NotificationConfigResult>?>.NotificationConfigCollector(
    getNotificationUseCase: GetNotificationUseCase
) {
    emit(getNotificationUseCase.configProvider.getNotificationConfig()?.result)
}
