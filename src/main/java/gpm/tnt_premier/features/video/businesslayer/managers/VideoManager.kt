package gpm.tnt_premier.features.video.businesslayer.managers

import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.businesslayer.providers.VideoProvider
import gpm.tnt_premier.legacy.IAgeConfirmInteractor
import gpm.tnt_premier.objects.video.VideoResultItems
import kotlinx.coroutines.CancellationException
import org.koin.java.KoinJavaComponent

/**
 * Content card data for the screens: each call gives its result or the error that stopped it.
 */
class VideoManager {

    val videoProvider: VideoProvider by KoinJavaComponent.getKoin().inject()

    private val ageConfirmInteractor: IAgeConfirmInteractor by KoinJavaComponent.getKoin().inject()

    suspend fun getShouldConfirmAge(ageRestriction: Int): Result<Boolean> = ageConfirmInteractor.getShouldConfirmAge(ageRestriction)

    suspend fun loadFilmEntity(slug: String, isTvShow: Boolean?): Pair<FilmEntity?, Throwable?> =
        resultOf { videoProvider.loadFilmEntity(slug, isTvShow) }

    /**
     * Throws when the request fails or the server has no film under [slug].
     */
    suspend fun getFilmEntity(slug: String): FilmEntity =
        checkNotNull(videoProvider.loadFilmEntity(slug, null)) { "No film entity for $slug" }

    suspend fun loadMetaInfoVideos(
        videoType: String?,
        slugId: String,
        season: Int?,
        isTvShow: Boolean?,
        page: Int?,
        limit: Int?,
    ): Pair<VideoResultItems?, Throwable?> =
        resultOf { videoProvider.loadMetaInfoVideos(videoType, slugId, season, isTvShow, page, limit) }

    private suspend fun <T> resultOf(block: suspend () -> T?): Pair<T?, Throwable?> =
        try {
            block() to null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null to e
        }
}
