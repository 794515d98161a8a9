package one.premier.altcraft.sdk

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.BundleCompat
import one.premier.altcraft.sdk.businesslayer.managers.AbstractMessageValidator
import one.premier.altcraft.sdk.businesslayer.managers.PushTokenHandler
import one.premier.altcraft.sdk.datalayer.AltcraftApi
import java.util.concurrent.CopyOnWriteArrayList
import org.koin.java.KoinJavaComponent

/**
 * Entry point of the Altcraft SDK: reads incoming messages through the bound [MessageAdapter],
 * checks them with the added validators, reports delivery and opening through the message's hub
 * links and shows the notification.
 */
object AltcraftSdk {
    /**
     * The bundle under this key marks an intent as opened from an Altcraft notification.
     */
    private const val EXTRA_ARGS = "one.premier.altcraft.sdk.EXTRA_ARGS"
    private const val EXTRA_MESSAGE = "one.premier.altcraft.sdk.EXTRA_MESSAGE"
    /**
     * Firebase Messaging's channel for notifications whose channel the app does not have.
     */
    private const val FALLBACK_CHANNEL_ID = "fcm_fallback_notification_channel"

    /**
     * Resolved from Koin on first use, so initialize needs no started Koin.
     */
    private val messageAdapter: MessageAdapter by lazy { KoinJavaComponent.get<MessageAdapter>(MessageAdapter::class.java) }
    private val altcraftApi: AltcraftApi by lazy { KoinJavaComponent.get<AltcraftApi>(AltcraftApi::class.java) }

    /**
     * Added on the main thread, read on the push engine's thread.
     */
    private val validators = CopyOnWriteArrayList<AbstractMessageValidator>()

    fun initialize(context: Context) {
        Initializer.initialize(context)
    }

    internal fun addValidator(validator: AbstractMessageValidator) {
        validators.add(validator)
    }

    fun obtainPushToken(): String? = PushTokenHandler.token()

    fun onTokenRefresh(token: String) {
        PushTokenHandler.saveToken(token)
    }

    /**
     * @return false when the adapter reads no Altcraft message from [data]; true otherwise, also
     * when a validator rejects the message and nothing is shown.
     */
    fun onMessageReceived(context: Context, data: Parcelable): Boolean {
        val message = messageAdapter.convert(data) ?: return false
        val rejectedBy = validators.firstOrNull { !it.validate(message) }
        if (rejectedBy != null) {
            Logger.d("message rejected by validator ${rejectedBy.name}")
            return true
        }
        PushEventWorker.checkAndExecute(context, message.data?.hub_link?.ack)
        try {
            val builder = buildNotification(context, message)
            NotificationManagerCompat.from(context).notify(builder.hashCode(), builder.build())
        } catch (e: Throwable) {
            Logger.e(e)
        }
        return true
    }

    /**
     * Builds the notification of [message]; opening it starts the app's launch activity with the
     * message in the [EXTRA_ARGS] bundle. The image is downloaded here, so call it off the main
     * thread.
     */
    fun buildNotification(context: Context, message: AltRemoteMessage): NotificationCompat.Builder {
        val args = Bundle().apply { putParcelable(EXTRA_MESSAGE, message) }
        val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
            .putExtra(EXTRA_ARGS, args)
        val pendingIntent = PendingIntent.getActivity(
            context,
            message.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val builder = NotificationCompat.Builder(context, channelId(context, message.channelId))
            .setSmallIcon(R.drawable.ic_notification_logo)
            .setContentTitle(message.title)
            .setContentText(message.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message.body))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        if (!message.imageUrl.isNullOrEmpty()) {
            altcraftApi.bitmap(message.imageUrl)?.let { image ->
                builder.setLargeIcon(image)
                    .setStyle(NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(message.body))
            }
        }
        return builder
    }

    /**
     * The message's channel when the app has it; otherwise, as Firebase does for the notifications it
     * shows, Firebase's fallback channel, made here when missing: Android 8+ shows nothing that is
     * posted on a channel the app does not have.
     */
    private fun channelId(context: Context, channelId: String?): String {
        val notificationManager = NotificationManagerCompat.from(context)
        if (channelId != null && notificationManager.getNotificationChannelCompat(channelId) != null) return channelId
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(FALLBACK_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(com.google.firebase.messaging.R.string.fcm_fallback_notification_channel_label))
                .build()
        )
        return FALLBACK_CHANNEL_ID
    }

    /**
     * The message an Altcraft notification put into the intent it opened, or null.
     */
    fun extractAltctraftMessage(intent: Intent): AltRemoteMessage? {
        val args = intent.getBundleExtra(EXTRA_ARGS) ?: return null
        args.classLoader = AltRemoteMessage::class.java.classLoader
        return BundleCompat.getParcelable(args, EXTRA_MESSAGE, AltRemoteMessage::class.java)
    }

    fun onMessageOpened(context: Context, message: AltRemoteMessage) {
        PushEventWorker.checkAndExecute(context, message.data?.hub_link?.open)
    }
}
