/*
 * Adds the current profile to the profiles allowed to use an already downloaded video, renewing
 * the offline license first if it has expired. It returns false when the download is unknown, when
 * renewal fails or when the renewed license is still expired. It returns true when the profile was
 * already attached or has just been attached. The updated metadata is written both to the SDK
 * download record and through the metadata interactor. A stopped or failed download is then
 * resumed after waiting on the foreground awaiter.
 */
package gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadMetadataInteractor
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadVideoMetadataSerializer
import gpm.tnt_premier.features.downloads.impl.domain.utils.ApplicationForegroundAwaiter
import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata
import ru.renritec.player.offline.core.PlayerDownloadContent

/**
 * Привязка текущего профиля пользователя к скачанному контенту
 */
class AttachProfileToAlreadyDownloadedContentUseCase(
    private val downloadManager: PremierDownloadManager,
    private val serializer: PremierDownloadVideoMetadataSerializer,
    private val credentialHolder: CredentialHolder,
    private val applicationForegroundAwaiter: ApplicationForegroundAwaiter,
    private val downloadMetadataInteractor: DownloadMetadataInteractor,
) : suspend (String, DownloadContentInteractor) -> Boolean {

    override suspend fun invoke(
        videoId: String,
        downloadContentInteractor: DownloadContentInteractor
    ): Boolean {
        val playerDownloadContent = downloadManager.getDownloadContent(videoId) ?: return false
        val metadata = downloadMetadataInteractor.getMetadata(videoId)
        // A null profile id is checked as the empty string, and that same empty string is what
        // gets attached below.
        if (metadata.profileIds.contains(credentialHolder.profileID ?: "")) {
            return true
        }
        var fixedMetadata: PremierDownloadContentMetadata = metadata
        if (metadata.isLicenseExpired()) {
            if (!downloadContentInteractor.updateDownloadOfflineLicense(videoId)) {
                return false
            }
            // After renewal the metadata is read again from the download record to pick up the
            // renewed license. If the record or its deserialization is missing, the old expired
            // metadata is reused, and the next check then returns false.
            val freshMetadata = downloadManager.getDownloadContent(videoId)
                ?.let { content -> serializer.deserialize(content.data) }
                ?: metadata
            if (freshMetadata.isLicenseExpired()) {
                return false
            }
            fixedMetadata = freshMetadata
        }
        val fixed = fixedMetadata.copy(
            attachedProfileIds = fixedMetadata.profileIds.plusElement(credentialHolder.profileID ?: "")
        )
        // The SDK record is written before the interactor's copy, so both end up holding the same
        // metadata.
        downloadManager.updateDownloadData(videoId, serializer.serialize(fixed))
        downloadMetadataInteractor.saveMetadata(videoId, fixed)
        // The state is the one read at the start, before any renewal, and downloads in other
        // states are left untouched.
        when (playerDownloadContent.state) {
            PlayerDownloadContent.State.STOPPED -> {
                applicationForegroundAwaiter.awaitResumeToApplicationIfNeeded()
                downloadManager.resumeDownload(videoId, true)
            }
            PlayerDownloadContent.State.FAILED -> {
                applicationForegroundAwaiter.awaitResumeToApplicationIfNeeded()
                downloadManager.resumeFailedDownload(videoId)
            }
            else -> {}
        }
        return true
    }
}
