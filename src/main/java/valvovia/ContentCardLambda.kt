/*
 * Serves as the function object behind three content-card actions, chosen by kind and fed two
 * untyped arguments. Kind 0 takes a video entity and its list index, builds video data from the
 * content view model, launches the player and sends sign-in and position analytics. Kind 1 is
 * composable content that shows the page-not-found screen with a remembered feedback action. Any
 * other kind takes a film and an optional genre and opens the catalog through the details
 * fragment. Every branch returns Unit.
 */
package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.auth.AuthElementClickSignInEvent
import gpm.tnt_premier.feature.analytics.events.content.ContentPositionEvent
import gpm.tnt_premier.feature.analytics.events.content.VideoEventContext
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.features.video.presentationlayer.uimodels.createVideoData
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmGenre
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.genresTransliteratedName
import gpm.tnt_premier.objects.getAccessType
import gpm.tnt_premier.objects.getFullContentType
import gpm.tnt_premier.objects.getRelationType
import kotlin.jvm.functions.Function2
import kotlin.reflect.KFunction0
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import one.premier.handheld.presentationlayer.components.ContentCardComponent
import one.premier.handheld.presentationlayer.compose.pages.BasePageNotFoundPage
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogResultsFragmentCompose

/**
 * Each kind expects its own argument types, and any other types make the casts throw
 * ClassCastException.
 */
class ContentCardLambda(
    @JvmField val component: ContentCardComponent,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> { // open a video and report the click
                val videoEntity = p1 as VideoEntity
                val index = p2 as Int
                val filmVideo = videoEntity.filmVideo
                // A watched video restarts at 0. Otherwise the saved seconds become milliseconds,
                // so 90 s gives 90000 ms.
                val positionMs = if (videoEntity.watched) {
                    0L
                } else {
                    videoEntity.positionSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
                }

                // If the video has no id, cannot be mapped to a UI model, or the film model is
                // missing, the branch returns without launching anything or sending any event.
                val videoId = filmVideo.id ?: return Unit
                val contentViewModel = component.contentViewModel
                val videoUiModel = contentViewModel.mapFilmVideoToFilmVideoUiModel(filmVideo) ?: return Unit
                val filmEntityUiModel = contentViewModel.filmEntityUiModel ?: return Unit
                val videoData = createVideoData(
                    filmEntityUiModel,
                    videoId,
                    false,
                    positionMs,
                    videoUiModel.season,
                    videoUiModel,
                    false
                )

                // The sign-in click event is sent before launch, and only for an unauthorized user
                // opening an AVOD video.
                if (contentViewModel.isAuthorized().not() &&
                    getAccessType(videoEntity.filmVideo) == FilmVideo.AccessType.AVOD
                ) {
                    AuthElementClickSignInEvent("polka").send()
                }

                component.launchPlayer(videoData)
                // The position event needs both the video data and its film video. Without them
                // the player is still launched, but no event is sent.
                if (videoData != null) {
                    val video = videoData.filmVideo
                    if (video != null) {
                        // A missing typeInfo falls back to NONE, which matches no type code. Only
                        // the episode, trailer and exclusive codes pick a specific context, so the
                        // episode code gives SEASON.
                        val typeInfo: Any = video.typeInfo ?: VideoEventContext.NONE
                        val eventContext = when (typeInfo) {
                            FilmVideo.Type.EPISODE.code -> VideoEventContext.SEASON
                            FilmVideo.Type.TRAILER.code -> VideoEventContext.TRAILERS
                            FilmVideo.Type.EXCLUSIVE.code -> VideoEventContext.EXCLUSIVES
                            else -> VideoEventContext.NONE
                        }
                        // The card index becomes the event position. The season number, as text,
                        // becomes the playlist id, which is null when there is no season.
                        ContentPositionEvent(
                            index,
                            EventAction.ELEMENT_CLICK,
                            EventLabel.VIDEO,
                            eventContext,
                            channelId = videoData.contentId,
                            contentPlaylistId = video.season?.toString(),
                            contentId = video.id,
                            contentType = getFullContentType(videoData.filmType, getRelationType(videoData))
                        ).send()
                    }
                }
                return Unit
            }
            1 -> { // page-not-found content
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the low two bits of changed equal 2 and the composer lets
                // it skip. So changed = 2 passes false and may skip, while changed = 0 passes
                // true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1116228284,
                            changed,
                            -1,
                            "one.premier.handheld.presentationlayer.components.ContentCardComponent.showPageNotFound.<anonymous>.<anonymous> (ContentCardComponent.kt:615)"
                        )
                    }
                    val feedbackViewModel = component.feedbackViewModel
                    // The action is rebuilt and stored only when the view model instance changed
                    // or nothing is remembered yet. Other recompositions reuse the same function
                    // object.
                    val changedInstance = composer.changedInstance(feedbackViewModel)
                    var onAction = composer.rememberedValue()
                    if (changedInstance || onAction == Composer.Empty) {
                        onAction = FunctionReferenceLambda(feedbackViewModel, 11)
                        composer.updateRememberedValue(onAction)
                    }
                    BasePageNotFoundPage(onAction as KFunction0<Unit>, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> { // open the catalog for a film's type and genres
                val film = p1 as Film
                val genre = p2 as FilmGenre?
                val fragment = component.fragment as? ContentDetailsFragment
                if (fragment != null) {
                    val typeName = film.type?.name ?: ""
                    // A given genre yields a one-element set, holding an empty string if the genre
                    // has no transliterated name. A null genre uses all of the film's genres, and
                    // a missing film type becomes an empty name.
                    val genres = if (genre != null) {
                        setOf(genre.transliteratedName ?: "")
                    } else {
                        genresTransliteratedName(film)
                    }
                    fragment.toCatalog(CatalogResultsFragmentCompose.Arguments(typeName, genres))
                }
                return Unit
            }
        }
    }
}
