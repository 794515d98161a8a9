/*
 * Renews the Widevine offline license of an already downloaded video, running on the IO
 * dispatcher. It finds the stored download by content id, deserializes its data to get the license
 * URL, builds a DRM configuration from that URL, and asks the download manager to update the
 * license. A missing download, missing metadata, null or blank URL, or any failure other than
 * cancellation yields false. True is returned only when the update call completes normally.
 */
package gpm.tnt_premier.features.downloads.renritec.domain

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import gpm.tnt_premier.features.downloads.renritec.utils.PremierDownloadVideoMetadataSerializer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.renritec.player.offline.core.PlayerDownloadManager

/**
 * UseCase для обновления оффлайн лицензии
 * */
class UpdateOfflineLicenseUseCase(
    private val serializer: PremierDownloadVideoMetadataSerializer,
    private val downloadManager: PlayerDownloadManager,
) : suspend (String) -> Boolean {
    override suspend operator fun invoke(contentId: String): Boolean = withContext(Dispatchers.IO) {

        val existingDownload = downloadManager.getDownloadContent(PlayerDownloadManager.DownloadKey.Video(contentId)) ?: return@withContext false

        val metadata = serializer.deserialize(existingDownload.data) ?: return@withContext false

        val licenseUrl = metadata.licenseUrl ?: return@withContext false

        if (licenseUrl.isBlank()) return@withContext false

        val drmConfiguration = MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
            .setLicenseUri(Uri.parse(licenseUrl))
            .build()

        try {
            downloadManager.updateOfflineLicense(
                PlayerDownloadManager.DownloadKey.Video(contentId),
                drmConfiguration = drmConfiguration,
            )
            true
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            false
        }
    }
}
