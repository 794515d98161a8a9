/*
 * Converts between the app's download models and the player downloader library's types, and
 * flattens per-quality size lists into a SparseLongArray. The methods share no state apart from
 * the injected Gson, which decodes the metadata bytes stored with a download. getDownloadInfoFrom
 * also combines the library state with licence and timing checks to produce the app-level state
 * codes that DownloadsStateMapper reads.
 */
package gpm.tnt_premier.featureDownloads.umaDownloader.mapper

import android.net.Uri
import android.util.SparseLongArray
import com.google.gson.Gson
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadInfo
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadableContent
import gpm.tnt_premier.featureDownloads.umaDownloader.utils.DownloadDateHelper
import gpm.tnt_premier.objects.DownloadMetaInfo
import javax.inject.Inject
import tech.galvatix.player.downloader.pub.model.QualitySize
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.downloader.pub.model.DownloadInfo as UmaDownloadInfo

class DownloadableContentMapper @Inject constructor(
    private val gson: Gson,
) {

    /**
     * Content without an encryption type yields null, so no DRM descriptor is built for it;
     * otherwise its fields are wrapped in an anonymous DownloadableDrmContent.
     */
    fun getUmaDownloadableContentFrom(downloadableContent: DownloadableContent): DownloadableDrmContent? {
        return if (downloadableContent.encryptType == null) {
            null
        } else {
            object : DownloadableDrmContent {
                override val drmLicenseUrl: String? = downloadableContent.licenseUrl
                override val encryptType: String = downloadableContent.encryptType.orEmpty()
                override val requestHeaders: Map<String, String>?
                    get() = null
                override val id: String = downloadableContent.id
                override var title: String? = downloadableContent.title
                /**
                 * A missing balancer URL becomes Uri.EMPTY instead of null, because uri is
                 * non-null.
                 */
                override val uri: Uri = downloadableContent.balancerUrl
                    ?.let { Uri.parse(it) }
                    ?: Uri.EMPTY
            }
        }
    }

    /**
     * A DownloadInfo is built on every call; metaInfo is null when the stored data bytes are null,
     * otherwise the bytes are read as a string and parsed by Gson as DownloadMetaInfo JSON.
     */
    fun getDownloadInfoFrom(
        downloadInfo: UmaDownloadInfo,
    ): DownloadInfo? = DownloadInfo(
        uri = downloadInfo.uri,
        id = downloadInfo.id,
        title = downloadInfo.title,
        type = downloadInfo.type,
        startTime = downloadInfo.startTime,
        queueIndex = downloadInfo.queueIndex,
        queueId = downloadInfo.queueId,
        licenseFoulDate = downloadInfo.licenseFoulDate,
        metaInfo = downloadInfo.data?.let { gson.fromJson(String(it), DownloadMetaInfo::class.java) },
        byteDownloaded = downloadInfo.byteDownloaded,
        lastUpdateTime = downloadInfo.lastUpdateTime,
        state = with(downloadInfo) {
            // States 0, 1, 2, 4 and 5 pass through unchanged. Example: state 3 finished at time T
            // with a valid licence stays 3 when read at T+1000 ms, but becomes 100 at T+2000 ms,
            // past the 1500 ms window.
            when (state) {
                0, 2, 4, 5, 1 -> state
                else -> when {
                    // Anything other than a completed download with a still valid licence is unavailable (200)
                    state != 3 || DownloadDateHelper.getAvailableDate(lastUpdateTime, licenseFoulDate) < 0L -> 200
                    // A download completed a while ago is shown as already in downloads (100)
                    lastUpdateTime + 1500L < System.currentTimeMillis() -> 100
                    else -> state
                }
            }
        },
        percent = downloadInfo.percent,
        stopReason = downloadInfo.stopReason,
        failureReason = downloadInfo.failureReason,
    )

    /**
     * Sizes are keyed by qualityType, so a repeated quality type keeps the last byte size, and an
     * empty list gives an empty array.
     */
    fun getQualitySizes(umaQualitySizes: List<QualitySize>): SparseLongArray {
        return SparseLongArray().apply {
            umaQualitySizes.forEach { qualitySize ->
                this.put(qualitySize.qualityType, qualitySize.byteSize)
            }
        }
    }
}
