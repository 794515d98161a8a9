/*
 * Builds the download notifications: fixed ones for the all-removed, completed and failed states,
 * and an ongoing one for the first item in STATE_DOWNLOADING. Every builder goes through
 * createNotification, which changes the single notificationBuilder created in the constructor.
 * Values set by one call stay on it for the next call unless they are overwritten.
 * buildNotification also keeps queueTotals across calls, so progress and the counter text are
 * measured against each queue's largest size as items leave the list.
 */
package tech.galvatix.player.internal.feature.downloading.video.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.ArrayMap
import androidx.annotation.OptIn
import androidx.annotation.VisibleForTesting
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import valvovia.F1.k
import valvovia.F1.o
import valvovia.F1.r
import valvovia.on.q0
import valvovia.wn.b
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadMapper
import tech.galvatix.player.internal.feature.downloading.video.convertToDownloadDataWorkaround
import tech.galvatix.player.internal.feature.notification.PendingIntents

@OptIn(UnstableApi::class)
internal class UmaNotificationHelper(
  @get:VisibleForTesting val context: Context,
  @get:VisibleForTesting val gson: Gson,
  private val videoDownloadMapper: VideoDownloadMapper,
  channelId: String,
) {

  /**
   * Maps a queueId to the largest queue size seen while that queue was active. Entries are raised
   * when the queue grows, so later calls compare against that largest count.
   */
  private val queueTotals = ArrayMap<String, Int>()
  /**
   * Created once and shared by every createNotification call, so its state carries over between
   * notifications.
   */
  private val notificationBuilder = r(context, channelId)

  @VisibleForTesting
  fun buildAllRemovedNotification(): Notification {
    val name = context.getString(R.string.uma_notify_download_all_remove)
    return createNotification(
      smallIcon = android.R.drawable.stat_sys_download_done,
      title = name,
      progress = null,
      thumbUrl = null,
      max = 100,
      ongoing = false,
      autoCancel = false,
      action = null,
      contentText = null,
      thumbBitmap = null,
    )
  }

  @VisibleForTesting
  fun buildDownloadCompletedNotification(title: String?, thumbBitmap: Bitmap?): Notification {
    val contentText = context.getString(R.string.uma_notify_download_save_video)
    return createNotification(
      smallIcon = android.R.drawable.stat_sys_download_done,
      title = title,
      progress = 0,
      thumbUrl = null,
      max = 0,
      ongoing = false,
      autoCancel = true,
      action = null,
      contentText = contentText,
      thumbBitmap = thumbBitmap,
    )
  }

  @VisibleForTesting
  fun buildDownloadFailedNotification(title: String?, thumbBitmap: Bitmap?): Notification {
    val contentText = context.getString(R.string.uma_notify_download_error)
    return createNotification(
      smallIcon = android.R.drawable.stat_sys_warning,
      title = title,
      progress = 0,
      thumbUrl = null,
      max = 0,
      ongoing = false,
      autoCancel = true,
      action = null,
      contentText = contentText,
      thumbBitmap = thumbBitmap,
    )
  }

  @VisibleForTesting
  fun buildNotification(
    downloads: List<Download>, thumbBitmap: Bitmap? = null
  ): Notification {
    // When nothing is downloading, an ongoing notification with no title, progress, action or text
    // is returned, and queueTotals is left untouched.
    val currentDownloading = downloads.firstOrNull { it.state == Download.STATE_DOWNLOADING }
      ?: return createNotification(
        smallIcon = android.R.drawable.stat_sys_download_done,
        title = null,
        progress = null,
        thumbUrl = null,
        max = 100,
        ongoing = true,
        autoCancel = false,
        action = null,
        contentText = null,
        thumbBitmap = null
      )
    // downloadData may be null; the queueId and thumbUrl lookups below then resolve to null.
    val downloadData = currentDownloading.convertToDownloadDataWorkaround(gson)

    val cancelIntent =
      Intent(context, VideoDownloadService::class.java).apply {
        action = CANCEL_DOWNLOAD_ACTION
        // The request id in this extra is what tells the service which download the cancel button
        // targets.
        putExtra(DOWNLOAD_ID, currentDownloading.request?.id)
      }
    val pendingIntent = PendingIntent.getService(
      context, 0, cancelIntent, PendingIntents.defaultFlags
    )

    val actionName = context.getString(R.string.uma_notify_download_cancel)
    val action = k(
      null, actionName, pendingIntent
    )

    // Only items sharing the current item's queueId are kept; when that id is null, every item
    // whose queueId is also null matches.
    val queueDownloads = downloads.map {
      videoDownloadMapper.getDownloadInfo(download = it)
    }.filter {
      it.queueId == downloadData?.queueId
    }
    val queueInfo = NotificationQueueInfo(
      queueId = downloadData?.queueId,
      activeCount = queueDownloads.count { it.state == Download.STATE_DOWNLOADING },
      completedCount = queueDownloads.count { it.state == Download.STATE_COMPLETED },
      restCount = queueDownloads.size
    )
    if (downloadData != null) {
      val id = downloadData.queueId
      if (id != null) {
        // The total is raised when the queue grows, so it stays fixed as the queue shrinks.
        val recorded = queueTotals[id]
        // The stored total only ever rises. For example, sizes 3, then 5, then 2 leave 5 recorded.
        if (recorded == null || queueInfo.restCount > recorded) {
          queueTotals[id] = queueInfo.restCount
        }
      }
    }
    val thumbUrl = downloadData?.thumbUrl
    val title = downloadData?.name
    // The fractional part of the percentage is dropped before any scaling.
    var progress = currentDownloading.percentDownloaded.toInt()
    // Spread the current item's progress over the whole queue
    val totalCount = queueTotals[queueInfo.queueId]
    // Integer arithmetic: with a total of 4, a restCount of 3 and 50% on the current item, the
    // result is 50/4 + 1*(100/4) = 12 + 25 = 37.
    if (totalCount != null && totalCount != 0) {
      progress =
        progress / totalCount + (totalCount - queueInfo.restCount) * (100 / totalCount)
    }

    val restCount = queueTotals[queueInfo.queueId]
    // The counter appears only for queues recorded with more than one item. A total of 4 with 3
    // left passes 1 and 4 to the string.
    val contentText = if ((restCount != null) && restCount > 1) {
      context.getString(
        R.string.uma_notify_download_queue_description,
        restCount - queueInfo.restCount,
        restCount
      )
    } else {
      null
    }

    // Both thumbUrl and thumbBitmap are passed; createNotification uses the URL whenever one is
    // present.
    return createNotification(
      smallIcon = android.R.drawable.stat_sys_download,
      title = title,
      progress = progress,
      thumbUrl = thumbUrl,
      max = 100,
      ongoing = true,
      autoCancel = false,
      action = action,
      contentText = contentText,
      thumbBitmap = thumbBitmap
    )
  }

  @SuppressLint("RestrictedApi")
  private fun createNotification(
    smallIcon: Int,
    title: String?,
    progress: Int?,
    thumbUrl: String?,
    max: Int,
    ongoing: Boolean,
    autoCancel: Boolean,
    action: k?,
    contentText: String?,
    thumbBitmap: Bitmap?,
  ): Notification {
    return notificationBuilder.apply {
      A(smallIcon)
      v(ongoing)

      val actions = b_4
      z(autoCancel)
      // A progress of 0 is skipped unless max is 0, so a fresh download at 0% shows no bar. The
      // completed and failed builders pass 0 and 0, so they still get through this check.
      if (progress != null && (progress != 0 || max == 0)) {
        y(
          /* max = */ max,
          /* progress = */ progress,
          /* indeterminate = */ false,
        )
      }
      if (thumbUrl != null) {
        // A new scope is made for each call that has a thumbnail URL. The callback writes into the
        // shared builder whenever the loader invokes it.
        val scope = CoroutineScope(b.d + q0.b())
        Utils.loadBitmap(thumbUrl, scope) {
          r(it)
        }
      } else {
        // The passed bitmap is used only when there is no URL to load.
        if (thumbBitmap != null) {
          r(thumbBitmap)
        }
      }
      if (action != null) {
        // Existing entries are matched on i, so repeated calls with the cancel action do not stack
        // copies on the reused builder.
        val actionEqualsTo = actions?.firstOrNull {
          it.i == action.i
        }
        if (actionEqualsTo == null) {
          a(action)
        }
      } else {
        // With no action requested, the list is emptied, so an action added by an earlier call
        // does not stay on the shared builder.
        actions.clear()
      }
      if (title != null) {
        k(title)
      }

      // The style object is built only when there is content text; otherwise null is passed on.
      var android12Style: o? = null
      if (contentText != null) {
        android12Style = o()
        android12Style.g(contentText)
      }

      D(android12Style)
    }.b()
  }

  companion object {
    /**
     * The intent action that buildNotification puts on the cancel button's service intent.
     */
    const val CANCEL_DOWNLOAD_ACTION = "tech.galvatix.player.downloader.video.service.CANCEL_DOWNLOAD_ACTION"
    const val DOWNLOAD_ID = "download_id"
  }

  /**
   * Only queueId and restCount are kept as properties; the two counts in between are constructor
   * arguments only.
   */
  private class NotificationQueueInfo(val queueId: String?, activeCount: Int, completedCount: Int, val restCount: Int)
}
