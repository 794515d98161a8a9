/*
 * Adds the current profile's ID to the stored metadata of an already downloaded item, and renews
 * an expired offline license first. It reads the download and its metadata and returns early when
 * either is missing or when the profile is already listed. It then writes the updated metadata
 * both into the download manager's data and into the metadata store, and resumes a stopped or
 * failed download. The result is true on success or when nothing needed changing, and false when a
 * lookup or the license renewal fails.
 */
package valvovia

import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.AttachProfileToAlreadyDownloadedContentUseCase

import ru.renritec.player.offline.core.PlayerDownloadContent

class AttachProfileAction(
    val attachProfileUseCase: AttachProfileToAlreadyDownloadedContentUseCase,
    val playerDownloadContentId: String,
    val contentInteractor: DownloadContentInteractor
) {

    suspend operator fun invoke(): Boolean {
        val downloadManager = attachProfileUseCase.downloadManager
        val playerDownloadContent = downloadManager.getDownloadContent(playerDownloadContentId)
            ?: return false
        val smartMetadataInteractor = attachProfileUseCase.metadataInteractor
        val metadata = smartMetadataInteractor.getMetadata(playerDownloadContentId)
            ?: return false
        val profileId = attachProfileUseCase.credentialHolder.getProfileID()
        // A null profile ID is treated as an empty string both in this check and when it is
        // appended below.
        if (metadata.getProfileIds().contains(profileId ?: "")) {
            return true
        }
        var fixedMetadata: PremierDownloadContentMetadata = metadata
        if (metadata.isLicenseExpired()) {
            val invoke = contentInteractor.updateDownloadOfflineLicense(playerDownloadContentId)
            if (!invoke) {
                return false
            }
            // After the license update the download's stored data is read again and deserialized.
            // If the download is gone, the old expired metadata is reused, so the check below
            // returns false.
            val freshContent = downloadManager.getDownloadContent(playerDownloadContentId)
            val context = attachProfileUseCase.metadataSerializer
            val freshMetadata = freshContent?.let { content ->
                context.deserialize(content.getData())
            } ?: metadata
            if (freshMetadata.isLicenseExpired()) {
                return false
            }
            fixedMetadata = freshMetadata
        }
        val plusElement = fixedMetadata.getProfileIds()
            .plusElement(attachProfileUseCase.credentialHolder.getProfileID() ?: "")
        val fixed = fixedMetadata.copy(profileIds = plusElement)
        val context2 = attachProfileUseCase.metadataSerializer
        // The serialized form goes to the download manager and the object goes to the metadata
        // store, so both copies hold the new profile list.
        val data = context2.serialize(fixed)
        downloadManager.updateDownloadData(playerDownloadContentId, data)
        smartMetadataInteractor.saveMetadata(playerDownloadContentId, fixed)
        // This checks the state read at the start, before any license renewal, and downloads in
        // any other state are left as they are.
        when (playerDownloadContent.getState()) {
            PlayerDownloadContent.State.STOPPED -> {
                attachProfileUseCase.foregroundAwaiter.awaitResumeToApplicationIfNeeded()
                downloadManager.resumeDownload(playerDownloadContentId, true)
            }
            PlayerDownloadContent.State.FAILED -> {
                attachProfileUseCase.foregroundAwaiter.awaitResumeToApplicationIfNeeded()
                downloadManager.resumeFailedDownload(playerDownloadContentId)
            }
            else -> {}
        }
        return true
    }
}
