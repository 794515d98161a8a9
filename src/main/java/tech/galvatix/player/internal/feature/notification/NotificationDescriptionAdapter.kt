/*
 * Supplies Media3's PlayerNotificationManager with the title, text, subtext, tap intent and large
 * icon for the current content. The text fields come straight from the fixed NotificationContent.
 * The tap intent opens the configured activity. The large icon is loaded from its URL on an IO
 * coroutine scope and cached in notificationBitmap.
 */
package tech.galvatix.player.internal.feature.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerNotificationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.core.utils.Utils.loadBitmap

/**
 * The class used to build media notifications.
 *
 * @property content The object that contains data to build media notifications.
 * @property config See [NotificationConfig].
 */
@UnstableApi
public class NotificationDescriptionAdapter(
    private val context: Context,
    private val content: NotificationContent,
    internal val config: NotificationConfig?
) : PlayerNotificationManager.MediaDescriptionAdapter {

    var notificationBitmap: Bitmap? = null

    private val job by lazy { SupervisorJob() }
    /**
     * Because the scope uses a SupervisorJob, one failed bitmap load does not cancel the scope for
     * later loads.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.IO + job) }

    override fun getCurrentContentTitle(player: Player): String = content.title

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        return config?.let {
            val intent = Intent(context, it.activityClass)
            // Without a config no intent is built and null is returned. Request code 0 is used for
            // every intent.
            PendingIntent.getActivity(context, 0, intent, PendingIntents.defaultFlags)
        }
    }

    override fun getCurrentContentText(player: Player): String? = content.text

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        // Until a load finishes, each call starts another load and returns null. The callback
        // later fills the cache and delivers the bitmap.
        if (notificationBitmap == null) {
            content.iconURL?.let { url ->
                url.loadBitmap(scope, { bitmap: Bitmap ->
                    notificationBitmap = bitmap
                    callback.onBitmap(bitmap)
                })
            }
        }
        return notificationBitmap
    }

    override fun getCurrentSubText(player: Player): CharSequence? = content.subText

    public data class NotificationContent(
        val title: String,
        val text: String?,
        val subText: String?,
        val iconURL: String?
    )
}
