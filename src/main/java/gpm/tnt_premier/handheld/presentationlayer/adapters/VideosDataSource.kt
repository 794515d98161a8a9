/*
 * Supplies pages of a film's videos to Paging 3 and turns each server page into view-ready
 * entities. load asks the injected accessor for one page of the chosen season and video types,
 * then pairs each video with its view history and a freemium tag from the video manager.
 * getRefreshKey picks the page a refresh restarts from. The injection in init has to run before
 * any load, because both lateinit fields are read there.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import androidx.paging.PagingSource
import androidx.paging.PagingState
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import gpm.tnt_premier.handheld.businesslayer.objects.VideoEntity
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.history.VideoViewHistory
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException
import toothpick.Toothpick

class VideosDataSource(
    val filmId: String,
    val filmType: String,
    var season: Int?,
    var videoTypes: List<FilmVideo.Type> = listOf(FilmVideo.Type.EPISODE),
    var viewHistory: Map<String, VideoViewHistory>?,
    var page: Int = 1,
    val pageSize: Int
) : PagingSource<Int, VideoEntity>() {

    @Inject
    protected lateinit var api: IUmaOnlineAccessor

    @Inject
    lateinit var videoManager: VideoManager

    init {
        // Fills api and videoManager from the app scope, so reading either field earlier would
        // throw.
        Toothpick.inject(this, Toothpick.openScope("app scope"))
    }

    private suspend fun toVideoEntities(videos: List<FilmVideo?>): List<VideoEntity> {
        val result: MutableList<VideoEntity> = mutableListOf()
        // Null entries are dropped, and videos are handled in turn, so the entities keep the
        // server's order.
        videos.filterNotNull().forEach { video ->
            val lastPosition = viewHistory?.get(video.id)?.position ?: 0
            val isWatched = viewHistory?.get(video.id)?.watched ?: false
            val freemiumTag = videoManager.findFreemiumTag(video)

            result.add(
                VideoEntity(
                    video = video,
                    freemiumTag = freemiumTag,
                    lastPosition = lastPosition,
                    isWatched = isWatched
                )
            )
        }

        return result
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VideoEntity> {
        return try {
            // The first load has no key and starts from page, and later loads use keys from
            // earlier pages.
            val nextPage: Int = params.key ?: page
            val videoType = videoTypes.joinToString(",", transform = FilmVideo.Type::id)
            val response = api.getMetainfoVideo(filmId, season, videoType, page = nextPage, pageSize = pageSize)
            val result = response.result
            val videos = result?.results ?: listOf()
            val videoEntities = toVideoEntities(videos)
            // For example, page 3 with a previous link and hasNext true gives keys 2 and 4. A
            // missing result gives an empty page that stops paging in both directions.
            LoadResult.Page(
                data = videoEntities,
                prevKey = if (null == result?.previous) null else nextPage - 1,
                nextKey = if (result?.hasNext == true) nextPage + 1 else null
            )
        } catch (exception: IOException) {
            val ioe = IOException("Please Check Internet Connection")
            LoadResult.Error(ioe)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, VideoEntity>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Refresh restarts from the page nearest the anchor. With no anchor, or when that page
            // has no keys, the key is null and load falls back to page.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
