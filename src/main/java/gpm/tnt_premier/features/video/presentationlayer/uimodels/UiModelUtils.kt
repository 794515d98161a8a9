/*
 * Turns film UI models into player VideoData and sends the analytics event for a trailer click.
 * The FilmEntityUiModel overload passes its film to the nullable FilmUiModel overload, which
 * builds the data itself. getTrailerVideoData sends a found trailer down the same path with force
 * on.
 */
package gpm.tnt_premier.features.video.presentationlayer.uimodels

import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.content.ContentEvent
import gpm.tnt_premier.feature.analytics.events.content.VideoEventContext
import gpm.tnt_premier.features.video.presentationlayer.mappers.FilmVideoToFilmVideoUiModelConverter
import gpm.tnt_premier.objects.getFullContentType
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.objects.video.createMinimalPromoParams
import org.koin.java.KoinJavaComponent

/**
 * @param force Не проверять авторизацию, вернуть просто видео
 */
internal fun FilmEntityUiModel.createVideoData(
    filmVideoId: String?,
    force: Boolean,
    fromPositionInMillis: Long = 0L,
    season: Int?,
    filmVideo: FilmVideoUiModel?,
    askContinuePlay: Boolean = false,
): VideoData? = film.createVideoData(filmVideoId, force, fromPositionInMillis, season, filmVideo, askContinuePlay)

/**
 * @param force Не проверять авторизацию, вернуть просто видео
 */
internal fun FilmUiModel?.createVideoData(
    filmVideoId: String?,
    force: Boolean,
    fromPositionInMillis: Long = 0L,
    season: Int?,
    filmVideo: FilmVideoUiModel?,
    askContinuePlay: Boolean = false,
): VideoData? {
    // The converter is a lazy Koin delegate, so the lookup happens only on first use, which is
    // when filmVideo is non-null.
    val converter by KoinJavaComponent.getKoin().inject<FilmVideoToFilmVideoUiModelConverter>()
    // Returns null for a null film or a null or empty filmVideoId: "" gives null. With an id
    // present, the film's type must be non-null, or type!! throws.
    return if (this != null && !filmVideoId.isNullOrEmpty()) {
        // checkAuth is the inverse of force, so force = true gives checkAuth = false. The promo
        // params reuse the same content id, slug, video id and start position.
        VideoData(
            filmVideoId = filmVideoId,
            viewProgressMs = fromPositionInMillis,
            askContinuePlay = askContinuePlay,
            filmType = type!!.name,
            typeInfo = filmVideo?.typeInfo,
            filmVideo = filmVideo?.let {
                converter.convert(it)
            },
            contentId = id,
            slug = slug,
            season = season,
            episode = filmVideo?.episode,
            ageRestriction = ageRestriction,
            checkAuth = !force,
            promoVideoOnboardingParams = createMinimalPromoParams(
                contentId = id,
                contentSlug = slug,
                videoId = filmVideoId,
                viewProgressMs = fromPositionInMillis,
            )
        )
    } else {
        null
    }
}

/**
 * Returns null when findTrailer finds nothing. Otherwise the trailer's own id and season are used,
 * playback starts at 0 ms, and there is no auth check or continue prompt.
 */
internal fun FilmEntityUiModel.getTrailerVideoData() : VideoData? {
    val trailer = findTrailer() ?: return null
    return createVideoData(
        filmVideoId = trailer.id,
        force = true,
        fromPositionInMillis = 0,
        season = trailer.season,
        filmVideo = trailer,
        askContinuePlay = false,
    )
}

/**
 * contentId is the trailer's id rather than the film's. The content type combines the given type
 * with the trailer's relation type.
 */
fun sendTrailerClickEvent(channelId: String, trailer: FilmVideoUiModel, contentType: String) {
    ContentEvent(
        action = EventAction.ELEMENT_CLICK,
        label = EventLabel.VIDEO,
        context = VideoEventContext.TRAILER,
        channelId = channelId,
        contentId = trailer.id,
        contentType = getFullContentType(contentType, trailer.getRelationType())
    ).send()
}
