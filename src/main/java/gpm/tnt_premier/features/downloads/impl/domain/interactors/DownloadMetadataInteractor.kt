package gpm.tnt_premier.features.downloads.impl.domain.interactors

import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata
import gpm.tnt_premier.features.downloads.impl.data.database.DownloadMetadataRepository
import gpm.tnt_premier.features.downloads.impl.data.database.mappers.DbToDomainMetadataMapper
import gpm.tnt_premier.features.downloads.impl.domain.entity.DownloadableContentItem
import gpm.tnt_premier.features.downloads.impl.domain.utils.PremierDownloadContentMetadataBuilder
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs metadata work on Dispatchers.IO so callers can invoke these methods from the main thread.
 */
class DownloadMetadataInteractor(
    private val downloadMetadataRepository: DownloadMetadataRepository,
    private val premierDownloadContentMetadataBuilder: PremierDownloadContentMetadataBuilder
) {
    suspend fun createMetadata(
        videoId: String,
        film: Film,
        filmVideo: FilmVideo,
        downloadableContentItem: DownloadableContentItem
    ): PremierDownloadContentMetadata = withContext(Dispatchers.IO) {
        premierDownloadContentMetadataBuilder.formatMetadata(videoId, film, filmVideo, downloadableContentItem)
    }

    /**
     * Not suspending. It reads the current value of metadataListFlow instead of querying the
     * repository, and returns null when no entry has this videoId.
     */
    fun findMetadata(videoId: String): PremierDownloadContentMetadata? {
        return downloadMetadataRepository.metadataListFlow.value
            .firstOrNull { it.videoId == videoId }
            ?.let { DbToDomainMetadataMapper.toDomain(it) }
    }

    /**
     * Unlike findMetadata, this goes to the repository and always returns a non-null result.
     */
    suspend fun getMetadata(videoId: String): PremierDownloadContentMetadata {
        return withContext(Dispatchers.IO) {
            downloadMetadataRepository.getMetadata(videoId)
        }
    }

    suspend fun saveMetadata(videoId: String, metadata: PremierDownloadContentMetadata) {
        withContext(Dispatchers.IO) {
            downloadMetadataRepository.saveMetadata(videoId, metadata)
        }
    }

    /**
     * Each pair holds a videoId and the metadata to store under it.
     */
    suspend fun saveMetadataList(medataList: List<Pair<String, PremierDownloadContentMetadata>>) {
        withContext(Dispatchers.IO) {
            downloadMetadataRepository.saveMetadataList(medataList)
        }
    }

    suspend fun deleteMetadata(videoId: String) {
        withContext(Dispatchers.IO) {
            downloadMetadataRepository.deleteMetadata(videoId)
        }
    }
}
