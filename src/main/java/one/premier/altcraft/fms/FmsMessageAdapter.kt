package one.premier.altcraft.fms

import com.google.firebase.messaging.RemoteMessage
import one.premier.altcraft.sdk.AltRemoteMessage
import one.premier.altcraft.sdk.MessageAdapter
import one.premier.altcraft.sdk.MessageAdapter.Companion.toData

/**
 * [MessageAdapter] for Firebase Messaging: reads the notification part of a [RemoteMessage] and
 * Altcraft's data from its data map. Anything that is not a RemoteMessage, that has no Altcraft hub
 * links in its data, or whose data does not parse, gives null.
 */
class FmsMessageAdapter : MessageAdapter {
    override fun convert(message: Any?): AltRemoteMessage? {
        val remoteMessage = message as? RemoteMessage ?: return null
        // Altcraft's messages carry its hub links; another service's message is not Altcraft's.
        if ("hub_link" !in remoteMessage.data) return null
        val data = remoteMessage.data.toData() ?: return null
        val notification = remoteMessage.notification
        return AltRemoteMessage(
            title = notification?.title,
            body = notification?.body,
            imageUrl = notification?.imageUrl?.toString(),
            channelId = notification?.channelId,
            data = data,
        )
    }
}
