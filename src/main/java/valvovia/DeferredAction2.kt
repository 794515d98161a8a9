/*
 * Packs several unrelated zero-argument callbacks into one Function0 class. kind picks a branch in
 * invoke, and target, state and payload are cast to the types that branch expects, with value as
 * an extra integer. The secondary constructors fix kind to 3, 1 or 0 and put their arguments in
 * the matching slots; any other kind comes only from the primary constructor. Branches 0 and 1
 * write a height into a MutableIntState from window and anchor bounds, 2 opens playback of a
 * viewing history entry, 3 records a selection and calls back, and every other kind reads an int
 * setting.
 */
package valvovia

import android.app.Activity
import androidx.compose.material.WindowBoundsCalculator
import androidx.compose.material3.ExposedDropdownMenuKt
import androidx.compose.material3.WindowBoundsCalculator as Material3WindowBoundsCalculator
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.toSize
import com.russhwolf.settings.SharedPreferencesSettings
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.content.ContentPositionEvent
import gpm.tnt_premier.feature.analytics.events.content.VideoEventContext
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.handheld.presentationlayer.components.pages.HistoryPage
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.getFullContentType
import gpm.tnt_premier.objects.getRelationType
import gpm.tnt_premier.objects.history.VideoViewHistory
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.objects.video.createMinimalPromoParams
import java.util.concurrent.TimeUnit

/** Deferred UI callback; [kind] selects which action runs when invoked. */
class DeferredAction2(
    @JvmField val value: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val state: Any?,
    @JvmField val payload: Any?
) : Function0<Any> {

    /**
     * The callback goes to target, the MutableState to state and payload stays in payload,
     * matching the casts in branch 3.
     */
    constructor(value: Int, callback: Function1<*, *>, payload: Any?, state: MutableState<*>) : this(value, 3, callback, state, payload)

    /**
     * The argument order differs from the slot order: coordinatesRef goes to state and heightState
     * to payload, as branch 1 reads them.
     */
    constructor(calculator: WindowBoundsCalculator, coordinatesRef: Ref<*>, value: Int, heightState: MutableIntState) : this(value, 1, calculator, coordinatesRef, heightState)

    /**
     * Same slot layout as the branch 1 constructor, but with the material3 calculator and the
     * coordinates held in a MutableState, for branch 0.
     */
    constructor(calculator: Material3WindowBoundsCalculator, value: Int, coordinatesState: MutableState<*>, heightState: MutableIntState) : this(value, 0, calculator, coordinatesState, heightState)

    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                val calculator = target as Material3WindowBoundsCalculator
                val coordinatesState = state as MutableState<*>
                val heightState = payload as MutableIntState
                val windowBounds = calculator.visibleWindowBounds
                // When no coordinates are stored yet, or they are detached, the anchor falls back
                // to Rect.Zero, so a height is still written.
                val layoutCoordinates = coordinatesState.value as LayoutCoordinates?
                val anchorBounds = if (layoutCoordinates != null && layoutCoordinates.isAttached)
                    Rect(layoutCoordinates.positionInWindow(), layoutCoordinates.size.toSize())
                else
                    Rect.Zero
                heightState.intValue = ExposedDropdownMenuKt.a(windowBounds, anchorBounds, this.value)
            }
            1 -> {
                val calculator = this.target as WindowBoundsCalculator
                val coordinatesRef = this.state as Ref<*>
                val heightState = this.payload as MutableIntState
                val windowBounds = calculator.visibleWindowBounds
                // When no coordinates are stored, heightState keeps its previous value.
                val layoutCoordinates = coordinatesRef.value as LayoutCoordinates?
                if (layoutCoordinates != null) {
                    // The result is the larger of the space above the anchor and the space below
                    // it, truncated, minus value. For example, with window top 0 and bottom 2000,
                    // anchor top 300 and bottom 400, and value 16: max(300, 1600) = 1600, and 1600
                    // - 16 = 1584.
                    heightState.intValue = Math.max(layoutCoordinates.boundsInWindow().top - windowBounds.top, windowBounds.bottom - windowBounds.top - layoutCoordinates.boundsInWindow().bottom).toInt() - this.value
                }
            }
            2 -> {
                val activity = this.target as Activity?
                val page = this.state as HistoryPage
                val history = this.payload as VideoViewHistory
                // When the activity is null, nothing runs, not even the analytics event.
                if (activity != null) {
                    val video = history.video
                    val tvId = video?.tv?.id?.toString() ?: ""
                    // A watched entry restarts at 0; otherwise position is read as seconds, so 95
                    // becomes 95000 ms.
                    val playPositionMs = if (history.watched) 0L else TimeUnit.SECONDS.toMillis(history.position)
                    val filmVideoId = video?.id
                    val tvSlug = video?.tv?.slug
                    val startPositionMs = if (history.watched) 0L else TimeUnit.SECONDS.toMillis(history.position)
                    // Only the digit characters of ageRestriction are kept, so "16+" gives 16. A
                    // missing video, no digits or a number too large for Int all give 0.
                    val ageRestriction = video?.ageRestriction?.filter { it -> Character.isDigit(it) }?.toIntOrNull() ?: 0
                    val season = video?.season
                    val episode = video?.episode
                    val name = video?.tv?.type?.name
                    val filmVideo = video?.let { FilmVideo(it, history.typeInfo?.name) }
                    val videoId = video?.id
                    val tvSlug2 = video?.tv?.slug
                    // The promo params get the same video id, slug, show id and position that go
                    // into VideoData.
                    val promoParams = createMinimalPromoParams(videoId, tvSlug2, tvId, playPositionMs)
                    val videoData = VideoData(filmVideoId, startPosition = startPositionMs, filmType = name, filmVideo = filmVideo, filmId = tvId, filmSlug = tvSlug, season = season, episode = episode, ageRestriction = ageRestriction, isFromHistory = true, promoParams = promoParams)
                    val eventAction = EventAction.ELEMENT_CLICK
                    val eventLabel = EventLabel.VIDEO
                    val videoEventContext = VideoEventContext.HISTORY
                    val filmVideoId2 = videoData.filmVideoId
                    // The event is sent before any navigation and uses value as its position; a
                    // null video id is sent as an empty content id.
                    ContentPositionEvent(this.value, eventAction, eventLabel, videoEventContext, contentId = filmVideoId2 ?: "", contentType = getFullContentType(videoData.filmType, getRelationType(videoData))).send()
                    val tvId2 = video?.tv?.id?.toString() ?: ""
                    val tvSlug3 = video?.tv?.slug
                    val videoTitle = video?.title
                    val seasonString = video?.season?.toString()
                    val name2 = video?.tv?.type?.name
                    val initData = FilmInitData.create(tvId2, tvSlug3, seasonString, videoTitle, name2)
                    // The content screen is opened first, and the player activity is then started
                    // with the same VideoData.
                    page.appNavigator.openContentScreen(initData)
                    activity.startActivity(PlayerActivity.newIntent(activity, videoData))
                }
            }
            3 -> {
                val callback = this.target as Function1<Any?, Any?>
                val selectedState = this.state as MutableState<Int>
                // The selection is written before the callback is invoked.
                selectedState.value = this.value
                callback.invoke(this.payload)
            }
            else -> {
                val callback = this.target as Function1<Int, Any?>
                val settings = this.state as SharedPreferencesSettings
                val key = this.payload as String
                // value is the default used when key is not stored in settings.
                callback.invoke(settings.getInt(key, this.value))
            }
        }
        return Unit
    }
}
