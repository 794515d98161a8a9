/*
 * Adds the current profile to a video that is already downloaded on the device, working on the IO
 * dispatcher. The stored content is read from PlayerDownloadManager and its metadata deserialized.
 * An expired offline license is renewed and the metadata read again. The profile id is then
 * appended and written back. A download that had failed is resumed once the app is in the
 * foreground.
 */
package gpm.tnt_premier.features.downloads.renritec.domain

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.impl.domain.facades.toDownloadKey
import gpm.tnt_premier.features.downloads.renritec.utils.ApplicationForegroundAwaiter
import gpm.tnt_premier.features.downloads.renritec.utils.PremierDownloadVideoMetadataSerializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.renritec.player.offline.core.PlayerDownloadContent
import ru.renritec.player.offline.core.PlayerDownloadManager

class AttachToAlreadyDownloadedContentUseCase(
    private val serializer: PremierDownloadVideoMetadataSerializer,
    private val downloadManager: PlayerDownloadManager,
    private val credentialHolder: CredentialHolder,
    private val updateOfflineLicenseUseCase: UpdateOfflineLicenseUseCase,
    private val applicationForegroundAwaiter: ApplicationForegroundAwaiter,
) : suspend (String) -> Boolean {

    /**
     * @return true если удалось подключить текущий профиль к уже имеющемуся видео, false иначе
     */
    override suspend operator fun invoke(videoId: String): Boolean = withContext(Dispatchers.IO) {
        // No stored content for this key yields false, with nothing changed.
        val playerDownloadContent = downloadManager.getDownloadContent(videoId.toDownloadKey())
        if (playerDownloadContent == null) {
            return@withContext false
        }

        // Data that cannot be deserialized yields false.
        var metadata = serializer.deserialize(playerDownloadContent.data)
        if (metadata == null) {
            return@withContext false
        }

        // A missing profile id becomes an empty string, which is then both matched and stored as
        // an id.
        val profileId = credentialHolder.profileID ?: ""

        // An already attached profile returns true without rewriting the data.
        if (metadata.getProfileIds().contains(profileId)) {
            return@withContext true
        }

        if (metadata.isLicenseExpired) {
            // A failed renewal stops here with false, before any metadata is written.
            if (!updateOfflineLicenseUseCase(videoId)) return@withContext false

            // If the fresh read or its deserialization fails, the older expired metadata is kept,
            // so the check below returns false.
            metadata = downloadManager
                .getDownloadContent(videoId.toDownloadKey())
                ?.let(PlayerDownloadContent::data)
                ?.let(serializer::deserialize)
                ?: metadata

            if (metadata.isLicenseExpired) {
                return@withContext false
            }
        }

        // The new list is the existing profile ids plus the current one. The check above prevents
        // a duplicate of the same id.
        val updatedMetadata = metadata.copy(
            attachedProfileIds = metadata.getProfileIds() + (credentialHolder.profileID ?: ""),
        )

        val newData = serializer.serialize(updatedMetadata)
        downloadManager.updateDownloadData(videoId.toDownloadKey(), newData)

        // The state is the one captured in the first read, not after the data update.
        if (playerDownloadContent.state == PlayerDownloadContent.State.FAILED) {
            // Возобновляем упавшую загрузку только после возврата приложения на передний план
            applicationForegroundAwaiter.awaitResumeToApplicationIfNeeded()
            downloadManager.resumeDownload(videoId.toDownloadKey(), true)
        }

        return@withContext true
    }
}
