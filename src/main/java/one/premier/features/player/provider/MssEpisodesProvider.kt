/*
 * Builds a paged flow of series episodes for the player and remembers the source VideoEntity of
 * each episode it maps, so getVideoEntity can look one up by videoId. updatePagingData replaces
 * seriesPagingFlow with a new pager flow, turns entities into episodes through createMssEpisode,
 * drops repeated videoIds and caches the pages in the given scope. Entities are stored only as
 * pages are mapped, so a lookup finds only episodes whose page has already loaded. clear resets
 * the map and the flow together.
 */
package one.premier.features.player.provider

import androidx.paging.PagingData
import androidx.paging.cachedIn
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.features.video.businesslayer.providers.VideoPagerProvider
import gpm.tnt_premier.features.video.businesslayer.sources.filterDuplicatesByKey
import gpm.tnt_premier.features.video.businesslayer.sources.mapNotNullItems
import gpm.tnt_premier.features.video.presentationlayer.mappers.VideoEntityToVideoEntityUiModelConverter
import gpm.tnt_premier.objects.FilmVideo
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import one.premier.features.player.data.states.MssEpisode
import one.premier.features.player.data.states.mapVideoEntityToMssEpisode
import one.premier.features.player.logger.mssLogger
import org.koin.java.KoinJavaComponent

internal class MssEpisodesProvider {
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
    private val videoPagerProvider: VideoPagerProvider by KoinJavaComponent.getKoin().inject()
    private val videoEntityUiModelConverter: VideoEntityToVideoEntityUiModelConverter by KoinJavaComponent.getKoin().inject()

    /**
     * updatePagingData does not empty this map, so entities from an earlier series or season stay
     * until clear is called.
     */
    private val videoEntities = ConcurrentHashMap<String, VideoEntity>()
    var seriesPagingFlow: Flow<PagingData<MssEpisode>>? = null
        private set

    fun clear() {
        videoEntities.clear()
        seriesPagingFlow = null
    }

    fun getVideoEntity(videoId: String) = videoEntities[videoId]

    /**
     * A null slug is sent as an empty string, and the authorization state is read once, when this
     * is called. cachedIn keeps loaded pages for the lifetime of the scope, so collectors of this
     * flow share them. Duplicates are filtered after mapping, so a repeated entity has already
     * overwritten the map entry even though its episode is dropped.
     */
    fun updatePagingData(scope: CoroutineScope, slug: String?, seasonNumber: Int?, loadFirstPage: Boolean) {
        seriesPagingFlow =
            videoPagerProvider.getMssPager(slug ?: "", seasonNumber, episodeType, null, false, accountManager.isAuthorized(), loadFirstPage).flow
                .mapNotNullItems { videoEntity -> createMssEpisode(videoEntity) }
                .filterDuplicatesByKey { it.videoId }
                .cachedIn(scope)
    }

    /**
     * Entities the converter or the mapping cannot turn into an episode give null, which
     * mapNotNullItems drops. The entity is stored only after the episode is built; a repeated
     * videoId replaces the earlier entity.
     */
    private fun createMssEpisode(videoEntity: VideoEntity): MssEpisode? {
        // A null from the converter stops the mapping before anything is stored.
        val model = videoEntityUiModelConverter.convert(videoEntity) ?: return null
        return mapVideoEntityToMssEpisode(model.filmVideo)?.also { episode ->
            videoEntities[episode.videoId] = videoEntity
        }
    }

    companion object {

        private val episodeType: FilmVideo.Type = FilmVideo.Type.EPISODE

    }
}
