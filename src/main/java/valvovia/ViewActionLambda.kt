/*
 * Runs one of three suspend jobs fixed at construction: each constructor sets mode and packs its
 * arguments into shared untyped slots, and invoke casts them back by slot. Mode 0 reloads meta
 * info through a BaseContentCardController; mode 1 builds and runs an image request. Mode 2 polls
 * a playing video's area every 100 ms and compares the time since stored timestamps against 1000
 * and 2000 ms. The slots each constructor writes and the casts invoke makes must stay in step.
 */
package valvovia

import android.content.Context
import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.media3.common.Player
import coil3.asDrawable
import coil3.request.SuccessResult
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import one.premier.feature.image.loader.impl.data.ImageRepositoryImpl
import one.premier.video.presentationlayer.contentcard.BaseContentCardController
import ru.renritec.adsdk.ui.common.analytics.MrcEvent
import ru.renritec.adsdk.ui.common.analytics.trackMrcAreaLambda10
import ru.renritec.adsdk.ui.common.analytics.trackMrcAreaLambda11
import ru.renritec.adsdk.ui.common.analytics.trackMrcAreaLambda13
import ru.renritec.adsdk.ui.common.analytics.trackMrcAreaLambda14
import ru.renritec.adsdk.ui.common.analytics.trackMrcAreaLambda16
import ru.renritec.adsdk.ui.common.analytics.trackMrcAreaLambda17
import ru.renritec.adsdk.ui.common.analytics.trackMrcAreaLambda19
import ru.renritec.adsdk.ui.common.analytics.trackMrcAreaLambda20
import ru.renritec.adsdk.ui.common.analytics.trackMrcAreaLambda22
import ru.renritec.adsdk.ui.common.analytics.trackMrcAreaLambda23
import ru.renritec.adsdk.ui.common.analytics.trackMrcAreaLambda25
import ru.renritec.adsdk.ui.common.analytics.trackMrcAreaLambda26
import ru.renritec.adsdk.ui.common.analytics.trackMrcAreaLambda4
import ru.renritec.adsdk.ui.common.analytics.trackMrcAreaLambda5
import ru.renritec.adsdk.ui.common.analytics.trackMrcAreaLambda7

/**
 * Suspend block shared by three coroutines, selected by [mode]:
 * 0 reloads the meta info of a content card's film, 1 loads an image as a drawable,
 * 2 measures the visible share of a playing video's area and reports MRC events.
 * Fields are typed as [Any] and cast to the type the selected mode needs.
 */
class ViewActionLambda : suspend (CoroutineScope) -> Unit {
    /**
     * Only the constructors set this, to 0, 1 or 2; invoke runs the mode 2 branch for any value
     * other than 0 and 1.
     */
    val mode: Int

    /**
     * player, view and areaState are assigned only by the mode 2 constructor and stay null in the
     * other modes.
     */
    var player: Any? = null
    var view: Any? = null
    var areaState: Any? = null
    /**
     * Mode 1 accepts a null callback and guards each call with ?.; modes 0 and 2 take a non-null
     * one, and their branches call it with !!.
     */
    val callback: Function1<Any?, Unit>?
    val owner: Any?
    val firstParam: Any?
    val secondParam: Any?
    val thirdParam: Any?
    val fourthParam: Any?
    val fifthParam: Any?
    val sixthParam: Any?

    constructor(
        player: Player,
        view: View,
        callback: Function1<Any?, Unit>,
        areaState: MutableState<*>,
        visiblePercentState: MutableFloatState,
        halfVisibleSinceState: MutableState<*>,
        halfOneSecondSentState: MutableState<*>,
        halfTwoSecondsSentState: MutableState<*>,
        fullVisibleSinceState: MutableState<*>,
        fullOneSecondSentState: MutableState<*>,
        fullTwoSecondsSentState: MutableState<*>,
    ) {
        // Mode 2 slots: owner holds the visible-percent state, firstParam to thirdParam hold the
        // 50% since-time and its two sent flags, and fourthParam to sixthParam hold the same three
        // for 100%.
        this.mode = 2
        this.player = player
        this.view = view
        this.callback = callback
        this.areaState = areaState
        this.owner = visiblePercentState
        this.firstParam = halfVisibleSinceState
        this.secondParam = halfOneSecondSentState
        this.thirdParam = halfTwoSecondsSentState
        this.fourthParam = fullVisibleSinceState
        this.fifthParam = fullOneSecondSentState
        this.sixthParam = fullTwoSecondsSentState
    }

    constructor(
        repository: ImageRepositoryImpl,
        context: Context,
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        firstSize: Int?,
        secondSize: Int?,
        callback: Function1<Any?, Unit>?,
    ) {
        this.mode = 1
        this.owner = repository
        this.firstParam = context
        this.secondParam = firstValue
        this.thirdParam = secondValue
        // thirdValue goes to fifthParam and firstSize to fourthParam, out of argument order.
        // invoke reads them back with the same mapping, so buildRequest still gets firstValue,
        // secondValue, thirdValue, firstSize, secondSize in that order.
        this.fifthParam = thirdValue
        this.fourthParam = firstSize
        this.sixthParam = secondSize
        this.callback = callback
    }

    constructor(
        controller: BaseContentCardController,
        id: String,
        number: Int?,
        firstText: String,
        secondText: String,
        time: Long?,
        entity: FilmEntity,
        callback: Function1<Any?, Unit>,
    ) {
        this.mode = 0
        this.owner = controller
        this.firstParam = id
        // number is kept in fourthParam and time in fifthParam; invoke passes them back in the
        // order id, number, firstText, secondText, time, entity.
        this.fourthParam = number
        this.secondParam = firstText
        this.thirdParam = secondText
        this.fifthParam = time
        this.sixthParam = entity
        this.callback = callback
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (this.mode) {
            0 -> {
                val controller = this.owner as BaseContentCardController
                // The result is split into an entity and an error and both are checked on their
                // own, so when both are non-null the error is reported and the entity is still
                // handled.
                val (entity, error) = controller.loadMetaInfoVideos(
                    this.firstParam as String,
                    this.fourthParam as Int?,
                    this.secondParam as String,
                    this.thirdParam as String,
                    this.fifthParam as Long?,
                    this.sixthParam as FilmEntity,
                )
                if (error != null) {
                    callback!!.invoke(error)
                }
                if (entity != null) {
                    val lastViewedVideo = entity.lastViewedVideo
                    if (lastViewedVideo != null) {
                        Log.d(
                            "CONTENT_CARD_TAG",
                            "lastViewedFilmVideo: ${lastViewedVideo.title}, ${lastViewedVideo.season} " +
                                "${lastViewedVideo.episode} ${lastViewedVideo.positionSec}"
                        )
                    }
                    // The reloaded entity goes back to the controller with the same number and
                    // firstText that were used for the load.
                    controller.handleFilmEntityReloaded(entity, this.fourthParam as Int?, this.secondParam as String)
                }
            }
            1 -> {
                val repository = this.owner as ImageRepositoryImpl
                val context = this.firstParam as Context
                val request = repository.buildRequest(
                    context,
                    this.secondParam,
                    this.thirdParam,
                    this.fifthParam,
                    this.fourthParam as Int?,
                    this.sixthParam as Int?,
                )
                // Any exception from execute becomes null and then takes the same path as an
                // unsuccessful result.
                val result = scope.runCatching { repository.imageLoader.execute(request) }.getOrNull()
                if (result is SuccessResult) {
                    // A failed conversion also yields null, so a present callback is invoked once
                    // per run with either a drawable or null.
                    val drawable = runCatching { result.image.asDrawable(context.resources) }.getOrNull()
                    callback?.invoke(drawable)
                } else {
                    callback?.invoke(null)
                }
            }
            else -> {
                val visiblePercentState = this.owner as MutableFloatState
                val halfVisibleSinceState = this.firstParam as MutableState<Long?>
                val halfOneSecondSentState = this.secondParam as MutableState<Boolean>
                val halfTwoSecondsSentState = this.thirdParam as MutableState<Boolean>
                val fullVisibleSinceState = this.fourthParam as MutableState<Long?>
                val fullOneSecondSentState = this.fifthParam as MutableState<Boolean>
                val fullTwoSecondsSentState = this.sixthParam as MutableState<Boolean>
                // The first sample is taken 100 ms after start, and later samples follow the delay
                // at the end of each pass.
                delay(100L)
                // The loop has no exit of its own; it ends only when the coroutine is cancelled,
                // at which point delay throws.
                while (true) {
                    // While the player is not playing, nothing is sampled, written or cleared for
                    // that tick.
                    if ((this.player as Player).isPlaying) {
                        // A null here skips the whole tick and leaves every state untouched.
                        val area = trackMrcAreaLambda7(this.areaState as MutableState<Rect?>)
                        if (area != null) {
                            val visibleRect = android.graphics.Rect()
                            (this.view as View).getGlobalVisibleRect(visibleRect)
                            // The area's float bounds are truncated to whole pixels so they can be
                            // intersected with the integer visible rectangle.
                            val areaRect = android.graphics.Rect(
                                area.left.toInt(),
                                area.top.toInt(),
                                area.right.toInt(),
                                area.bottom.toInt()
                            )
                            val intersection = android.graphics.Rect()
                            // Share of the area, in percent, that is visible on screen.
                            val percent = if (intersection.setIntersect(areaRect, visibleRect)) {
                                val width = intersection.width()
                                // Example: area (0, 0, 200, 100) and visible rect (0, 0, 200, 50)
                                // overlap in 200 × 50 = 10000 pixels. Dividing the Int count by
                                // the Float area 20000 is a float division, giving 0.5, and times
                                // 100 that is 50.0.
                                val visiblePixels = intersection.height() * width
                                val areaWidth = area.right - area.left
                                visiblePixels / ((area.bottom - area.top) * areaWidth) * 100.0f
                            } else {
                                0.0f
                            }
                            // The percent goes to trackMrcAreaLambda5, and the threshold checks
                            // below read it back through trackMrcAreaLambda4.
                            trackMrcAreaLambda5(visiblePercentState, percent)
                            val currentTimeMillis = System.currentTimeMillis()
                            if (trackMrcAreaLambda4(visiblePercentState) >= 50.0f) {
                                // The current time is passed to trackMrcAreaLambda23 only when
                                // trackMrcAreaLambda22 reads null, so a timestamp already stored
                                // is kept on later ticks.
                                if (trackMrcAreaLambda22(halfVisibleSinceState) == null) {
                                    trackMrcAreaLambda23(halfVisibleSinceState, currentTimeMillis)
                                }
                                val halfVisibleSince = trackMrcAreaLambda22(halfVisibleSinceState)
                                // If the read is still null, the fallback makes elapsed 0.
                                // Example: a since-time of 10000 and now 11050 give 1050, which
                                // passes the 1000 ms check; from 12000 on, the 2000 ms check
                                // passes too.
                                val elapsed = currentTimeMillis - (halfVisibleSince ?: currentTimeMillis)
                                // The sent flag is written as true before the callback runs, and
                                // within this block only true is ever written to the sent flags.
                                if (!trackMrcAreaLambda10(halfOneSecondSentState) && elapsed >= 1000L) {
                                    trackMrcAreaLambda11(halfOneSecondSentState, true)
                                    callback!!.invoke(MrcEvent.PERC_50_SEC_1)
                                }
                                if (!trackMrcAreaLambda13(halfTwoSecondsSentState) && elapsed >= 2000L) {
                                    trackMrcAreaLambda14(halfTwoSecondsSentState, true)
                                    callback!!.invoke(MrcEvent.PERC_50_SEC_2)
                                }
                            } else {
                                // Falling below 50% passes null for the since-time, so the count
                                // restarts, while the sent flags are left as they are.
                                trackMrcAreaLambda23(halfVisibleSinceState, null)
                            }
                            // Any percent of 100 or more also passed the 50% check, so on such
                            // ticks both timings advance together.
                            if (trackMrcAreaLambda4(visiblePercentState) >= 100.0f) {
                                if (trackMrcAreaLambda25(fullVisibleSinceState) == null) {
                                    trackMrcAreaLambda26(fullVisibleSinceState, currentTimeMillis)
                                }
                                val fullVisibleSince = trackMrcAreaLambda25(fullVisibleSinceState)
                                val elapsed = currentTimeMillis - (fullVisibleSince ?: currentTimeMillis)
                                if (!trackMrcAreaLambda16(fullOneSecondSentState) && elapsed >= 1000L) {
                                    trackMrcAreaLambda17(fullOneSecondSentState, true)
                                    callback!!.invoke(MrcEvent.PERC_100_SEC_1)
                                }
                                if (!trackMrcAreaLambda19(fullTwoSecondsSentState) && elapsed >= 2000L) {
                                    trackMrcAreaLambda20(fullTwoSecondsSentState, true)
                                    callback!!.invoke(MrcEvent.PERC_100_SEC_2)
                                }
                            } else {
                                // Falling below 100% clears only the full-visibility since-time;
                                // the 50% timing is unaffected.
                                trackMrcAreaLambda26(fullVisibleSinceState, null)
                            }
                        }
                    }
                    delay(100L)
                }
            }
        }
    }
}
