package gpm.tnt_premier.features.downloads.impl.domain.interactors

import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata
import gpm.tnt_premier.features.downloads.impl.data.database.DownloadMetadataRepository
import gpm.tnt_premier.features.downloads.impl.data.database.mappers.DbToDomainMetadataMapper
import gpm.tnt_premier.features.downloads.impl.data.database.mappers.DbToDomainMetadataMapper.toDomain
import gpm.tnt_premier.features.downloads.impl.data.database.mappers.toData
import gpm.tnt_premier.features.downloads.impl.domain.entity.DownloadableContentItem
import gpm.tnt_premier.features.downloads.impl.domain.utils.PremierDownloadContentMetadataBuilder
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadMetadataInteractor(
    internal val downloadMetadataRepository: DownloadMetadataRepository,
    private val premierDownloadContentMetadataBuilder: PremierDownloadContentMetadataBuilder
) {
    suspend fun createMetadata(
        videoId: String,
        film: Film,
        filmVideo: FilmVideo,
        downloadableContentItem: DownloadableContentItem
    ): PremierDownloadContentMetadata = withContext(Dispatchers.IO) {
        // findMetadata runs here inside the IO context. When nothing is stored for videoId, the
        // builder gets null as its last argument.
        premierDownloadContentMetadataBuilder.build(film, filmVideo, downloadableContentItem, findMetadata(videoId))
    }

    /**
     * Reads the flow's current value without suspending, so it sees only what the repository
     * already holds. If several records share one videoId, the first in list order wins.
     */
    fun findMetadata(videoId: String): PremierDownloadContentMetadata? {
        return downloadMetadataRepository.getMetadataListFlow().value
            .firstOrNull { it.videoId == videoId }
            ?.toDomain()
    }

    suspend fun getMetadata(videoId: String): PremierDownloadContentMetadata {
        return withContext(Dispatchers.IO) {
            // A failed read gives the failed metadata, whose tvSeriesInfo and profile ids are null.
            downloadMetadataRepository.getMetadata(videoId).getOrNull()?.toDomain() ?: PremierDownloadContentMetadata()
        }
    }

    suspend fun saveMetadata(videoId: String, metadata: PremierDownloadContentMetadata) {
        withContext(Dispatchers.IO) {
            downloadMetadataRepository.saveMetadata(metadata.toData(videoId))
        }
    }

    /**
     * Each pair is (videoId, metadata). The whole list is converted first and then passed in one
     * repository call.
     */
    suspend fun saveMetadataList(medataList: List<Pair<String, PremierDownloadContentMetadata>>) {
        withContext(Dispatchers.IO) {
            downloadMetadataRepository.saveMetadataList(medataList.map { (videoId, metadata) -> metadata.toData(videoId) })
        }
    }

    suspend fun deleteMetadata(videoId: String) {
        withContext(Dispatchers.IO) {
            downloadMetadataRepository.deleteMetaData(videoId)
        }
    }
}
