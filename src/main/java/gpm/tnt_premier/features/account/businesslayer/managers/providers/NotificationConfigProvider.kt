package gpm.tnt_premier.features.account.businesslayer.managers.providers

import gpm.tnt_premier.objects.NotificationConfig
import gpm.tnt_premier.server.datalayer.INetworkMetadata
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Notifications config of the app (/app/v2/notifications) for this device's platform, loaded once
 * and kept until [clearCache].
 */
class NotificationConfigProvider {

    private val api: IUmaOnlineAccessor by getKoin().inject()
    private val networkData: INetworkMetadata by getKoin().inject()

    @Volatile
    private var config: NotificationConfig? = null

    fun cachedConfig(): NotificationConfig? = config

    suspend fun getNotificationConfig(): NotificationConfig =
        config ?: api.getNotificationsConfig(networkData.devicePlatform()).result!!.also { config = it }

    fun clearCache() {
        config = null
    }
}
