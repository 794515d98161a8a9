/*
 * Converts the player SDK's download records into the app's models and back.
 * getUmaDownloadableContentFrom builds the DRM descriptor the downloader takes.
 * getDownloadInfoFrom parses the record's data bytes as DownloadMetaInfo JSON and normalizes its
 * numeric state, which DownloadsStateMapper.map then reads. The Gson instance is injected lazily,
 * on first parse.
 */
package gpm.tnt_premier.features.downloads.businesslayer.objects.mappers

import android.net.Uri
import android.util.SparseLongArray
import com.google.gson.Gson
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadInfo
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadableContent
import gpm.tnt_premier.objects.DownloadMetaInfo
import one.premier.base.injector.Injector
import tech.galvatix.player.downloader.pub.model.QualitySize
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.downloader.pub.model.DownloadInfo as UmaDownloadInfo

class DownloadableContentMapper {
    private val gsonLazy = lazy<Gson> { Injector.inject(null, Gson::class.java) }

    /**
     * Gives a descriptor only when encryptType is set; the anonymous object's vals copy the source
     * fields once, at construction.
     */
    fun getUmaDownloadableContentFrom(downloadableContent: DownloadableContent): DownloadableDrmContent? {
        return if (downloadableContent.encryptType == null) {
            null // нет поддержки контента без DRM
        } else {
            object : DownloadableDrmContent {
                override val drmLicenseUrl = downloadableContent.licenseUrl // ссылка на лицензионный сервер
                override val encryptType = downloadableContent.encryptType ?: ""
                override val id = downloadableContent.id // уникальный идентификатор контента в приложении
                override var title = downloadableContent.title
                /**
                 * A null balancerUrl becomes Uri.EMPTY, never a null uri.
                 */
                override val uri = downloadableContent.balancerUrl?.let { Uri.parse(it) } ?: Uri.EMPTY // URI, полученный от балансера
                override val requestHeaders: Map<String, String>?
                    get() = null
            }
        }
    }

    fun getDownloadInfoFrom(downloadInfo: UmaDownloadInfo): DownloadInfo {
        // With no data, metaInfo stays null; malformed JSON makes Gson throw here rather than
        // return null.
        val metaInfo: DownloadMetaInfo? = downloadInfo.data?.let { gsonLazy.value.fromJson(String(it), DownloadMetaInfo::class.java) }
        return downloadInfo.run {
            // The expiry prefers metaInfo, then the SDK, then 0. With 0, the difference to the
            // current time is negative, so state 3 turns into 200.
            val currentLicenseFoulDate = metaInfo?.licenseFoulDate ?: licenseFoulDate ?: 0L
            // lastUpdateTime - количество миллисекунд, прошедших от Unix-эпохи до последнего подключения загрузки
            // с точки зрения SDK
            val defaultState = if (state == 0 ||
                state == 2 ||
                state == 4 ||
                state == 5 ||
                state == 1
            ) {
                // States 0, 1, 2, 4 and 5 pass through unchanged. State 3 is kept only while the
                // license is unexpired, and any other value becomes 200.
                state
            } else if (state == 3 && currentLicenseFoulDate - System.currentTimeMillis() >= 0) {
                val workMaxRequestInterval = 1500L
                // A state-3 record whose last SDK update is more than 1500 ms old is reported as
                // 100: with lastUpdateTime at now minus 2000, it gives 100.
                if (state == 3 && lastUpdateTime + workMaxRequestInterval < System.currentTimeMillis()) 100 // STATE_WAIT_TO_START
                else state
            } else 200 // STATE_UNAVAILABLE
            // licenseFoulDate here is the SDK value; the metaInfo date is only used for the state
            // check and stays reachable through metaInfo.
            DownloadInfo(
                id = id,
                title = title,
                type = type,
                startTime = startTime,
                licenseFoulDate = licenseFoulDate,
                metaInfo = metaInfo,
                byteDownloaded = byteDownloaded,
                lastUpdateTime = lastUpdateTime,
                state = defaultState,
                percent = percent,
                stopReason = stopReason,
                failureReason = failureReason,
            )
        }
    }

    fun getQualitySizes(umaQualitySizes: List<QualitySize>): SparseLongArray {
        // Each QualitySize becomes a key qualityType with value byteSize; a repeated qualityType
        // keeps the last byteSize.
        return SparseLongArray().apply { umaQualitySizes.map { put(it.qualityType, it.byteSize) } }
    }
}
