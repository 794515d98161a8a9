/*
 * Keeps an in-memory StateFlow snapshot of every downloaded-video metadata row and routes single
 * reads, saves and deletes through the DAO. The snapshot is loaded once at construction in the
 * given scope and reloaded after each write, whether it succeeded or not. Every DAO failure is
 * translated into a VideoMetaDataRepositoryException: SQLiteFullException becomes
 * OutOfMemoryException, NoSuchVideoException passes through, anything else becomes
 * UnknownException.
 */
package gpm.tnt_premier.features.downloads.impl.data.database

import android.database.sqlite.SQLiteFullException

import gpm.tnt_premier.features.downloads.impl.domain.errors.entity.VideoMetaDataRepositoryException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import one.premier.database.downloads.VideoMetadataDao
import one.premier.database.downloads.model.DownloadedVideoMetadata

class DownloadMetadataRepository(
    repositoryScope: CoroutineScope,
    private val videoMetadataDao: VideoMetadataDao,
) {
    /**
     * Starts as an empty list, so collectors see empty until the first load finishes, and again
     * after any failed reload.
     */
    private val metadataListState : MutableStateFlow<List<DownloadedVideoMetadata>> = MutableStateFlow(emptyList())

    init {
        // Launched without waiting, so the constructor returns before any rows are loaded.
        repositoryScope.launch {
            reloadVideoMetadataList()
        }
    }

    /**
     * Both outcomes trigger a reload, so the snapshot matches whatever reached the database even
     * after a failed write; the result is returned unchanged for the caller to rethrow.
     */
    private suspend fun <T> updateVideoMetadataList(result: Result<T>): Result<T> {
        when {
            result.isFailure -> reloadVideoMetadataList()
            result.isSuccess -> reloadVideoMetadataList()
        }
        return result
    }

    /**
     * A failing getAllDownloads empties the snapshot instead of propagating the error.
     */
    private suspend fun reloadVideoMetadataList() {
        metadataListState.update {
            runCatching {
                videoMetadataDao.getAllDownloads()
            }.getOrElse { emptyList() }
        }
    }

    fun getMetadataListFlow(): StateFlow<List<DownloadedVideoMetadata>> {
        return metadataListState.asStateFlow()
    }

    /**
     * Read-only: the snapshot is untouched. A null row becomes NoSuchVideoException, so callers
     * only ever receive the three mapped exception types.
     */
    suspend fun getMetadata(videoId: String): Result<DownloadedVideoMetadata> {
        return runCatching {
            videoMetadataDao.getDownload(videoId) ?: throw VideoMetaDataRepositoryException.NoSuchVideoException()
        }.recoverCatching {
            throw when(it){
                is VideoMetaDataRepositoryException.NoSuchVideoException -> it
                is SQLiteFullException -> VideoMetaDataRepositoryException.OutOfMemoryException()
                else -> VideoMetaDataRepositoryException.UnknownException()
            }
        }
    }

    suspend fun saveMetadata(item: DownloadedVideoMetadata) {
        val result = runCatching {
            videoMetadataDao.saveDownload(item)
        }.recoverCatching {
            throw when(it){
                is VideoMetaDataRepositoryException.NoSuchVideoException -> it
                is SQLiteFullException -> VideoMetaDataRepositoryException.OutOfMemoryException()
                else -> VideoMetaDataRepositoryException.UnknownException()
            }
        }
        // getOrThrow comes after the reload, so a caller catching the error already sees a
        // refreshed list.
        updateVideoMetadataList(result).getOrThrow()
    }

    suspend fun saveMetadataList(metadataList: List<DownloadedVideoMetadata>) {
        val result = runCatching {
            videoMetadataDao.saveDownloads(metadataList)
        }.recoverCatching {
            throw when(it){
                is VideoMetaDataRepositoryException.NoSuchVideoException -> it
                is SQLiteFullException -> VideoMetaDataRepositoryException.OutOfMemoryException()
                else -> VideoMetaDataRepositoryException.UnknownException()
            }
        }
        // The same order as updateVideoMetadataList, written inline: reload first, then rethrow.
        reloadVideoMetadataList()
        result.getOrThrow()
    }


    suspend fun deleteMetaData(videoId: String){
        val result = runCatching {
            videoMetadataDao.deleteByVideoId(videoId)
        }.recoverCatching {
            throw when(it){
                is VideoMetaDataRepositoryException.NoSuchVideoException -> it
                is SQLiteFullException -> VideoMetaDataRepositoryException.OutOfMemoryException()
                else -> VideoMetaDataRepositoryException.UnknownException()
            }
        }
        updateVideoMetadataList(result).getOrThrow()
    }

}
