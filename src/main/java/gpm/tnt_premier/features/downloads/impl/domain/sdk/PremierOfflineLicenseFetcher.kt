/*
 * Builds the offline license record for a downloaded video and keeps its download metadata
 * current. It takes the metadata from the object passed in, or failing that decodes it from the
 * stored license data. It then stamps the open time and an expiry capped at two weeks. The updated
 * metadata is serialized as the new key set id and saved through the metadata interactor. A zero
 * or negative remaining duration aborts with a DRM license-expired error before anything is saved.
 */
package gpm.tnt_premier.features.downloads.impl.domain.sdk

import androidx.annotation.OptIn
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.drm.DrmSession

import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadMetadataInteractor

import ru.renritec.player.offline.core.OfflineLicenseFetcher
import ru.renritec.player.offline.impls.license.WidevineOfflineLicenseFetcher

/**
 * Equals 1 209 600 seconds, the upper bound applied to the remaining license duration before it
 * becomes licenseFoulDate.
 */
private const val CONTENT_EXPIRATION_PERIOD_SEC = 14 * 24 * 60 * 60L  // две недели

/**
 * [OfflineLicenseFetcher], который обновляет срок действия в метаданных загрузки
 * и сохраняет их вместе с офлайн-лицензией.
 */
class PremierOfflineLicenseFetcher(
    private val serializer: PremierDownloadVideoMetadataSerializer,
    private val downloadMetadataInteractor: DownloadMetadataInteractor
) : WidevineOfflineLicenseFetcher() {

    @OptIn(UnstableApi::class)
    override suspend fun buildOfflineLicense(
        data: ByteArray?,
        videoId: String,
        additionalData: Any?,
        licenseKeySetId: ByteArray?,
        licenseDurationRemainingSec: Long,
        playbackDurationRemainingSec: Long
    ): OfflineLicenseFetcher.OfflineLicense {
        // Metadata passed in directly wins; otherwise the earlier serialized metadata in data is
        // decoded, and if both yield null an IllegalStateException is thrown.
        val metadata = (additionalData as? PremierDownloadContentMetadata)
            ?: serializer.deserialize(data)
            ?: throw IllegalStateException("Not found metadata")

        val now = System.currentTimeMillis()
        // Example: 3 000 000 remaining seconds becomes 1 209 600, while -5 becomes 0 and trips the
        // check below.
        val licenseDurationSec = licenseDurationRemainingSec
            .coerceIn(0L, CONTENT_EXPIRATION_PERIOD_SEC)

        val licenseDurationMillis = licenseDurationSec * 1000

        // Because the clamp keeps the value at zero or above, this fires only when the remaining
        // duration was zero or negative.
        if (licenseDurationMillis <= 0) {
            throw DrmSession.DrmSessionException(
                IllegalStateException("expiration period <= 0"),
                PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED
            )
        }

        // Example: licenseFoulDate = now + 1 209 600 000 ms at the cap.
        val updatedMetadata = metadata.copy(
            lastOpenTime = now,
            licenseFoulDate = now + licenseDurationMillis
        )

        // Serialization runs before the save, so an exception thrown here leaves the stored
        // metadata untouched.
        val newLicenseKeySetId = serializer.serialize(updatedMetadata)
        downloadMetadataInteractor.saveMetadata(videoId, updatedMetadata)

        // The returned license keeps the uncapped remaining durations; only the stored licenseFoulDate
        // uses the cap.
        return OfflineLicenseFetcher.OfflineLicense(
            licenseKeySetId,
            licenseDurationRemainingSec,
            playbackDurationRemainingSec,
            true,
            newLicenseKeySetId
        )
    }
}
