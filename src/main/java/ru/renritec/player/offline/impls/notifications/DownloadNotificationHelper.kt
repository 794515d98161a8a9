/*
 * Builds the progress notification config for one download, including broadcast PendingIntents
 * that send pause, resume and cancel taps to DownloadNotificationReceiver with the download id as
 * an extra. createProgressConfig reads progress and state from the content's Download. It offers
 * either pause or resume, never both, and always offers cancel.
 */
package ru.renritec.player.offline.impls.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import ru.renritec.player.offline.core.DownloadNotificationFactory
import ru.renritec.player.offline.core.PlayerDownloadContent

@OptIn(UnstableApi::class)
class DownloadNotificationHelper(
    private val context: Context
) {

    private fun createActionIntent(action: String?, downloadId: String?): PendingIntent {
        val intent = Intent(context.applicationContext, DownloadNotificationReceiver::class.java)
            .apply {
                this.action = action
                addCategory(Intent.CATEGORY_DEFAULT)
                // The receiver reads this extra back, and it ignores the tap when the extra is
                // absent.
                putExtra(DownloadNotificationReceiver.DOWNLOAD_ID_KEY, downloadId)
            }

        // The request code comes from the download id. Two PendingIntents with the
        // same action and request code would be one instance, and FLAG_UPDATE_CURRENT would then
        // replace its download id extra.
        val uniqueId = downloadId?.hashCode() ?: 0
        // A null download id falls back to request code 0. FLAG_UPDATE_CURRENT refreshes the
        // extras of a matching PendingIntent.
        return PendingIntent.getBroadcast(
            context.applicationContext,
            uniqueId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun createProgressConfig(
        content: PlayerDownloadContent?,
        notMetRequirements: Int
    ): DownloadNotificationFactory.ProgressNotificationConfig {
        val downloadId = content?.id
        val downloadRequirements = PlayerDownloadContent.DownloadRequirements(notMetRequirements)
        // With null content the percent is 0, downloadWait is false and the state check fails, so
        // a pause action with a null id is still built.
        val percent = content?.download?.percentDownloaded ?: 0f
        // True while the download reports the unset percentage constant. With null content the
        // left side is null, so the comparison is false.
        val downloadWait = (content?.download?.percentDownloaded == C.PERCENTAGE_UNSET.toFloat())
        // Only STATE_STOPPED offers resume; every other state offers pause. For example, a stopped
        // download gets a playIntent and a null pauseIntent.
        val isResumeStep = (content?.download?.state == Download.STATE_STOPPED)
        val playIntent = if (isResumeStep) {
            createActionIntent(
                action = DownloadNotificationReceiver.RESUME_ACTION,
                downloadId = downloadId
            )
        } else {
            null
        }
        val pauseIntent = if (!isResumeStep) {
            createActionIntent(
                action = DownloadNotificationReceiver.PAUSE_ACTION,
                downloadId = downloadId
            )
        } else {
            null
        }
        val removeDownloadIntent = createActionIntent(
            action = DownloadNotificationReceiver.CANCEL_ACTION,
            downloadId = downloadId
        )
        // Argument order matters here: pauseIntent comes before playIntent, and the fixed 100f
        // comes before the current percent.
        return DownloadNotificationFactory.ProgressNotificationConfig(
            content,
            downloadRequirements,
            pauseIntent,
            playIntent,
            removeDownloadIntent,
            100f,
            percent,
            downloadWait
        )
    }

}
