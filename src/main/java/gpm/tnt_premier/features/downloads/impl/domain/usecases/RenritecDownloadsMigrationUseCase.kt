/*
 * Copies download metadata once from the SDK's download records into the app's own metadata
 * repository, guarded by a persisted boolean flag. invokeBlocking blocks the calling thread on the
 * storage scope's context. It reads the current snapshot of the download list, deserializes each
 * record's data, maps it together with its video id and saves the result. The flag is written only
 * after every record has been handled, so a repository exception leaves it unset and the whole
 * migration runs again on the next call.
 */
package gpm.tnt_premier.features.downloads.impl.domain.usecases

import gpm.tnt_premier.features.downloads.impl.data.database.DownloadMetadataRepository
import gpm.tnt_premier.features.downloads.impl.data.database.mappers.toData
import gpm.tnt_premier.features.downloads.impl.domain.errors.entity.VideoMetaDataRepositoryException
import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadManager
import gpm.tnt_premier.features.downloads.impl.domain.sdk.PremierDownloadVideoMetadataSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import one.premier.base.storage.datalayer.IStorageAccessor
import ru.renritec.player.offline.core.PlayerDownloadContent

/**
 * Миграция записей в бд Руток в бд Премьера
 */
class RenritecDownloadsMigrationUseCase(
    private val storageScope: CoroutineScope,
    internal val downloadManager: PremierDownloadManager,
    private val metadataSerializer: PremierDownloadVideoMetadataSerializer,
    private val videoMetadataRepository: DownloadMetadataRepository,
    internal val storage: IStorageAccessor
) : () -> Unit {

    /**
     * Calling the use case as a function blocks the caller until the migration finishes.
     */
    override fun invoke() = invokeBlocking()

    /**
     * Запуск корутины процедуры миграции, которая заблокирует текущий поток в ожидании результата
     */
    fun invokeBlocking() {
        runBlocking(storageScope.coroutineContext) {
            // Проверяем, выполнялась ли раньше миграция
            if (!isMigrated()) {
                // Переносим метаданные всех записей из бд руток
                try {
                    // Only the flow's current value is read, so records that appear later are not
                    // migrated by this run.
                    downloadManager.getDownloadContentListFlow().value.forEach { content ->
                        saveToPremierMetadataDb(content)
                    }
                } catch (e: VideoMetaDataRepositoryException) {
                    // A failed write must not stop the feature from starting; the flag stays unset
                    return@runBlocking
                }
                storage.put(MIGRATE_FLAG, true)
            }
        }
    }

    /**
     * The flag counts as set only when it is present and true, and a missing or false value means
     * the migration is still pending.
     */
    internal fun isMigrated(): Boolean =
        storage.get(MIGRATE_FLAG, Boolean::class) != null &&
            storage.get(MIGRATE_FLAG, Boolean::class) == true

    internal suspend fun saveToPremierMetadataDb(content: PlayerDownloadContent) {
        // Records whose data does not deserialize, or whose mapping gives null, are skipped
        // quietly and do not stop the run.
        val metadata = metadataSerializer.deserialize(content.data) ?: return
        val data = metadata.toData(content.videoId) ?: return
        videoMetadataRepository.saveMetadata(data)
    }

    companion object {
        private const val MIGRATE_FLAG = "MIGRATE_FLAG"
    }
}
