/*
 * Supplies ExoPlayer's notification manager with the title, text, subtext and large icon from a
 * fixed NotificationContent, plus a tap intent built from the optional NotificationConfig. The
 * player argument is ignored in every callback. The large icon is loaded from iconURL on an IO
 * coroutine scope. Until the load finishes, null is returned; the callback then delivers the
 * bitmap, which is cached for later calls.
 */
package tech.galvatix.player.common.presentation.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import tech.galvatix.player.common.utils.Utils

class NotificationDescriptionAdapter(
    private val context: Context,
    private val content: NotificationContent,
    internal val config: NotificationConfig?
) : PlayerNotificationManager.MediaDescriptionAdapter {

    /**
     * Lazy, so the job and scope are only created once an icon load needs them; a SupervisorJob
     * keeps one failed load from cancelling others in the scope.
     */
    private val job by lazy { SupervisorJob() }
    private val ioScope by lazy { CoroutineScope(Dispatchers.IO + job) }
    var notificationBitmap: Bitmap? = null

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        // Without a config the notification gets no content intent.
        config ?: return null
        val intent = Intent(context, config.activityClass)
        return PendingIntent.getActivity(context, 0, intent, 0)
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        // A load starts on every call while no bitmap is cached and a URL exists, so repeated
        // calls before the first load completes can start several loads.
        if (notificationBitmap == null) content.iconURL?.let { url ->
            Utils.loadBitmap(url, ioScope) {
                // Caching here lets later calls return the bitmap directly instead of loading it
                // again.
                notificationBitmap = it
                callback.onBitmap(it)
            }
        }
        return notificationBitmap
    }

    override fun getCurrentSubText(player: Player): CharSequence? {
        return content.subText
    }

    override fun getCurrentContentText(player: Player): String? {
        return content.text
    }

    override fun getCurrentContentTitle(player: Player): String {
        return content.title
    }

    /**
     * Returned unchanged for every player; only the title is required.
     */
    data class NotificationContent(
        val title: String,
        val text: String?,
        val subText: String?,
        val iconURL: String?
    )
}
