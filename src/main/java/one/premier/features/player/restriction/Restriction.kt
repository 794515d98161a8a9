/*
 * Shows the player's restriction overlays in one row: a sequence of text notices on the left and
 * an age label on the right, each fading in and out on timers. Restriction picks widths and text
 * sizes for TV, mobile and other screens, then hands the notices to Disclaimer and the age text to
 * Age. Both draw through composables supplied by the caller. Disclaimer staggers notices by index
 * and hides each after its show time. On lifecycle pause or disposal it cancels its coroutines and
 * passes the elapsed time to the private onRestrictionsHidden, which turns it into an updated
 * notice index, offset and age time for the caller.
 */
package one.premier.features.player.restriction

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import gpm.premier.component.presentationlayer.misc.isTv
import kotlin.math.max
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.player.data.RestrictionNotice
import one.premier.features.player.data.Restrictions
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

/**
 * Lays out the two overlays side by side. Every timing value comes from restriction, and
 * onRestrictionsHidden receives updated copies of it that carry the progress reached.
 */
@Composable
fun Restriction(
    modifier: Modifier = Modifier,
    restriction: one.premier.features.player.data.Restrictions,
    onRestrictionsHidden: (one.premier.features.player.data.Restrictions) -> Unit,
    disclaimerComposable: @Composable (
        text: String,
        headerSize: TextUnit,
        textSize: TextUnit,
    ) -> Unit,
    ageComposable: @Composable (
        text: String,
        modifier: Modifier,
        textSize: TextUnit,
    ) -> Unit,
) {
    val context = LocalContext.current
    val isTv = context.isTv()
    // Null on TV, so each isMobile check below is false there; TV is also tested first in every
    // branch.
    val deviceScreenConfiguration =
        if (isTv) null
        else LocalDeviceScreenConfiguration.current

    Row(
        modifier = modifier.fillMaxWidth()
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // With no notices to show, a weighted Spacer fills the left side and keeps the age label
        // at the row's end.
        if (restriction.showRestrictionNotice && restriction.restrictionNotices.isNotEmpty()) {
            // Sets the disclaimer width as a share of the row: 40% on TV and landscape phones, 70%
            // on portrait phones and 50% otherwise.
            val composableModifier = Modifier
                .then(if (isTv) {
                    Modifier.fillMaxWidth(0.4f)
                } else if (deviceScreenConfiguration?.isMobile == true) {
                    if (deviceScreenConfiguration.isLandscape) {
                        Modifier.fillMaxWidth(0.4f)
                    } else {
                        Modifier.fillMaxWidth(0.7f)
                    }
                } else {
                    Modifier.fillMaxWidth(0.5f)
                })
            val textSize = if (isTv || deviceScreenConfiguration?.isMobile == true) {
                12.sp
            } else {
                14.sp
            }
            val headerSize =
                if (isTv || deviceScreenConfiguration?.isMobile == true) 16.sp else 20.sp
            Disclaimer(
                modifier = composableModifier,
                showRestrictionNoticeTime = restriction.showRestrictionNoticeTime,
                notices = restriction.restrictionNotices,
                restrictions = restriction,
                textSize = textSize,
                headerSize = headerSize,
                onRestrictionsHidden = onRestrictionsHidden,
                disclaimerComposable = disclaimerComposable
            )
        } else Spacer(Modifier.weight(1f))

        val ageRestriction = restriction.ageRestriction
        // A null or empty age label draws nothing, even when showAgeRestriction is set.
        if (restriction.showAgeRestriction && !ageRestriction.isNullOrEmpty()) {
            val textSize = if (isTv || deviceScreenConfiguration?.isMobile == true) {
                14.sp
            } else {
                20.sp
            }
            // Passes the remaining time, which is the full show time less what elapsed before
            // earlier pauses.
            Age(
                ageTimeMillis = restriction.showAgeRestrictionTime - restriction.currentAgeTimeMillis,
                ageRestriction = ageRestriction,
                restrictions = restriction,
                modifier = Modifier,
                textSize = textSize,
                content = ageComposable
            )
        }
    }
}

@Composable
private fun Disclaimer(
    modifier: Modifier,
    showRestrictionNoticeTime: Long,
    notices: ImmutableList<RestrictionNotice>,
    restrictions: Restrictions,
    textSize: TextUnit,
    headerSize: TextUnit,
    onRestrictionsHidden: (Restrictions) -> Unit,
    disclaimerComposable: @Composable (
        text: String,
        headerSize: TextUnit,
        textSize: TextUnit,
    ) -> Unit,
) {
    Box(modifier = modifier) {
        // Creates a fresh scope for each Restrictions value. SupervisorJob keeps one failed show
        // job from cancelling its siblings, and the whole scope is cancelled on pause or disposal
        // below.
        val scope = remember(restrictions) {
            CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
        }
        // Set once the last notice with text has hidden, so the report below keeps it hidden.
        val noticesFinished = remember(restrictions) { booleanArrayOf(false) }
        // Notices before currentNoticeIndex have already played and are skipped. Notices with null
        // or empty text get no state and no timer.
        for (index in restrictions.currentNoticeIndex..notices.lastIndex) {
            val text = notices[index].text
            if (!text.isNullOrEmpty()) {
                val visibleState = remember(restrictions) { MutableTransitionState(false) }
                // Long notices are cut to 150 characters including the ellipsis
                val shownText = remember(text) {
                    // A text of exactly 150 characters is also cut, to 147 characters plus the
                    // ellipsis.
                    if (text.length >= 150) text.substring(0, 147) + "..." else text
                }
                // Only the notice at currentNoticeIndex uses this shortened time; later notices
                // get the full show time.
                val remainingTimeMillis = showRestrictionNoticeTime - restrictions.currentNoticeTimeMillis
                // Each notice follows the previous one after its show time plus 600 ms
                val showDelayMillis = max(
                    0L,
                    index * showRestrictionNoticeTime -
                        (restrictions.currentNoticeIndex * showRestrictionNoticeTime + restrictions.currentNoticeTimeMillis) +
                        (index - restrictions.currentNoticeIndex) * 600
                )
                // Example: with a show time of 5000 ms, resuming at index 1 with 2000 ms done,
                // index 1 starts at once (max of 0 and -2000) and index 2 starts after 10000 -
                // 7000 + 600 = 3600 ms. The pending show is cancelled on pause.
                LifecycleResumeEffect(restrictions) {
                    var showJob: Job? = null
                    showJob = scope.launch {
                        delay(showDelayMillis)
                        visibleState.targetState = true
                    }
                    onPauseOrDispose {
                        showJob?.cancel()
                    }
                }
                // Runs the hide timer only after the fade-in has finished, since both states must
                // be true.
                LaunchedMainEffect(visibleState.targetState, visibleState.currentState, restrictions) {
                    if (visibleState.targetState && visibleState.currentState) {
                        delay(
                            if (index == restrictions.currentNoticeIndex) remainingTimeMillis
                            else showRestrictionNoticeTime
                        )
                        visibleState.targetState = false
                        // Only the last notice with text reports completion. The flag makes the
                        // later pause report also carry showRestrictionNotice = false.
                        if (index == notices.indexOfLast { !it.text.isNullOrEmpty() }) {
                            noticesFinished[0] = true
                            onRestrictionsHidden(restrictions.copy(showRestrictionNotice = false))
                        }
                    }
                }
                // Every notice is anchored to the start edge, so each appears in the same place as
                // the one before it.
                BoxAnimatedVisibility(
                    visibleState = visibleState,
                    enter = fadeIn(tween(easing = LinearEasing)),
                    exit = fadeOut(tween(easing = LinearEasing)),
                    modifier = Modifier.align(Alignment.CenterStart),
                ) {
                    disclaimerComposable(shownText, headerSize, textSize)
                }
            }
        }
        // Records when this resume began. On pause or disposal it stops all timers and reports the
        // elapsed progress; the three-argument call resolves to the private top-level function,
        // not to the one-argument parameter.
        LifecycleResumeEffect(restrictions) {
            val startTimeMillis = System.currentTimeMillis()
            onPauseOrDispose {
                scope.cancel()
                onRestrictionsHidden(
                    if (noticesFinished[0]) restrictions.copy(showRestrictionNotice = false) else restrictions,
                    startTimeMillis,
                    onRestrictionsHidden,
                )
            }
        }
    }
}

/**
 * Advances saved progress by the time spent since startTimeMillis. Example: show time 5000, index
 * 1 at 2000 ms, 8000 ms elapsed gives time 10000; 10000 floorDiv 5600 = 1, so the index becomes 2
 * with offset 10000 - 5600 = 4400. The age time grows by the same 8000 ms. A zero show time sets
 * the index to 0 instead of dividing by zero.
 */
private fun onRestrictionsHidden(
    restrictions: Restrictions,
    startTimeMillis: Long,
    onRestrictionsHidden: (Restrictions) -> Unit,
) {
    val currentTimeMillis = System.currentTimeMillis()
    val newNoticeTimeMillis =
        (restrictions.currentNoticeTimeMillis + (currentTimeMillis - startTimeMillis)).coerceAtLeast(0L)
    val showRestrictionNoticeTime = restrictions.showRestrictionNoticeTime
    val currentNoticeIndex = restrictions.currentNoticeIndex
    // Each notice takes its show time plus 600 ms
    val newNoticeIndex = if (showRestrictionNoticeTime != 0L) {
        (currentNoticeIndex + newNoticeTimeMillis.floorDiv(showRestrictionNoticeTime + 600).toInt())
            .coerceAtLeast(0)
    } else 0
    onRestrictionsHidden(restrictions.copy(
        currentNoticeIndex = newNoticeIndex,
        currentNoticeTimeMillis = (
            newNoticeTimeMillis - (restrictions.showRestrictionNoticeTime + 600) *
                (newNoticeIndex - restrictions.currentNoticeIndex)
        ).coerceAtLeast(0L),
        currentAgeTimeMillis = restrictions.currentAgeTimeMillis +
            currentTimeMillis -
            startTimeMillis
    ))
}

/**
 * Forwards its arguments unchanged to AnimatedVisibility, adding a default label.
 */
@Composable
private fun BoxAnimatedVisibility(
    visibleState: MutableTransitionState<Boolean>,
    enter: EnterTransition,
    exit: ExitTransition,
    modifier: Modifier,
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = modifier,
        enter = enter,
        exit = exit,
        label = label,
        content = content
    )
}

@Composable
private fun Age(
    ageTimeMillis: Long,
    ageRestriction: String,
    textSize: TextUnit,
    restrictions: Restrictions,
    modifier: Modifier,
    content: @Composable (
        text: String,
        modifier: Modifier,
        textSize: TextUnit,
    ) -> Unit,
) {
    // Starts false with a target of true, so the label fades in as soon as it enters composition.
    val visibleState = remember(restrictions) {
        MutableTransitionState(false).apply { targetState = true }
    }
    // Once fully shown, it waits ageTimeMillis and then fades out; a zero or negative time hides
    // it right away. A new Restrictions value creates a new state, so the label shows again.
    LaunchedMainEffect(visibleState.targetState, visibleState.currentState, restrictions) {
        if (visibleState.currentState) {
            delay(ageTimeMillis)
            visibleState.targetState = false
        }
    }
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        content(ageRestriction, modifier, textSize)
    }
}
