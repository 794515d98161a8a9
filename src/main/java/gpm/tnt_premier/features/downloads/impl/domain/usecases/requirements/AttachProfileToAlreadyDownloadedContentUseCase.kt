package gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadMetadataInteractor
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadVideoMetadataSerializer
import gpm.tnt_premier.features.downloads.impl.domain.utils.ApplicationForegroundAwaiter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

    /**
     * Returns true only when the download still exists after any wait and passes the restriction
     * check.
     */
    override suspend fun invoke(
        videoId: String,
        downloadContentInteractor: DownloadContentInteractor
    ): Boolean = withContext(Dispatchers.IO) {
        // The profile is read again after each return to the foreground, because the user may
        // still be in a kids profile.
        while (credentialHolder.getSelectedProfile()?.isKids == true) {
            // Ожидаем, когда пользотель выйдет из детского профиля (с помощью пинкода)
            applicationForegroundAwaiter.await()
        }
        if (videoId !in downloadManager.getAllDownloads().map { download -> download.videoId }) {
            // Если запись уже удалена в момент ожидания, то останавливаем процедуру
            return@withContext false
        }
        // добавляем к записи текущую информацию по профилю
        downloadMetadataInteractor.attachCurrentProfileIfNeeded(videoId)
        // ищем загрузку с текущим айди
        val currentItem = downloadManager.getAllDownloads().find { download -> download.videoId == videoId }
        // The list is read a second time after attaching the profile. If the record vanished
        // between the two reads, the result is also false.
        if (currentItem == null) {
            return@withContext false
        } else {
            // Проверяем возможность скачать данную запись
            return@withContext downloadContentInteractor.checkDownloadRestrictions(
                selectedResolution = currentItem.selectedResolution.toInt(),
                contentSubProjectionType = null,
                metadata = currentItem.data.let(serializer::deserialize)
            ).isError.not()
        }
    }
}
