/*
 * Overlays a player with an age label and restriction notices that fade in, stay for timed slots
 * and fade out, then reports how far that timing got. Restriction reads a Restrictions snapshot
 * and picks which of Disclaimer and Age to show. Disclaimer schedules each remaining notice with
 * staggered fade-in delays and hides it after its slot. Progress lives in the fields
 * currentNoticeIndex, currentNoticeTimeMillis and currentAgeTimeMillis. Disclaimer advances these
 * through onRestrictionsHidden when it leaves composition, so a later composition with the
 * returned copy resumes where the previous one stopped. Age reports nothing itself; its remaining
 * time comes only from those fields.
 */
package one.premier.features.player.ui.restriction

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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import one.premier.features.player.R
import one.premier.features.player.data.RestrictionNotice
import one.premier.features.player.data.Restrictions

/**
 * Lays out the notice block at the start and the age label at the end of a full-width row. When no
 * notice is shown, a weighted Spacer still pushes the age label to the end. onRestrictionsHidden
 * receives updated copies of the Restrictions value and is only called from Disclaimer.
 */
@Composable
fun Restriction(
    modifier: Modifier = Modifier,
    restrictions: () -> Restrictions,
    noticeWidth: Float = .7f,
    noticeTextSize: TextUnit = 10.sp,
    ageTextSize: TextUnit = 14.sp,
    disclaimerTextSize: TextUnit = 14.sp,
    onRestrictionsHidden: (Restrictions) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        with(restrictions()) {
            // This is the remaining time for the age label. For example, showAgeRestrictionTime
            // 5000 with 3000 already spent leaves 2000 ms, and once the spent time reaches the
            // total the label is dropped.
            val ageTime = showAgeRestrictionTime - currentAgeTimeMillis
            val age = showAgeRestriction && ageTime > 0L

            // Both the flag and a non-empty list are needed, otherwise Disclaimer would have no
            // notice to index into.
            if (showRestrictionNotice && restrictionNotices.isNotEmpty()) {
                Disclaimer(
                    showRestrictionNoticeTime = showRestrictionNoticeTime,
                    noticeTextSize = noticeTextSize,
                    disclaimerTextSize = disclaimerTextSize,
                    modifier = Modifier.fillMaxWidth(noticeWidth),
                    onRestrictionsHidden = onRestrictionsHidden,
                    notices = restrictionNotices,
                    restrictions = this,
                )
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }

            val ageText = ageRestriction
            // A null or empty age text shows nothing, even when the age time has not run out.
            if (age && ageText != null && ageText.isNotEmpty()) {
                Age(
                    ageTime = ageTime,
                    textSize = ageTextSize,
                    text = ageText,
                    restrictions = this,
                )
            }
        }
    }
}

/**
 * Fades a white age label in for each new restrictions value and fades it out after it has been
 * fully visible for ageTime milliseconds.
 */
@Composable
private fun Age(
    ageTime: Long,
    text: String,
    textSize: TextUnit,
    restrictions: Restrictions,
    modifier: Modifier = Modifier,
) {
    // Keyed on restrictions, so a new snapshot restarts the label from hidden. Setting targetState
    // to true right after creation starts the enter animation on the first frame.
    val visibleState = remember(restrictions) {
        MutableTransitionState(false).apply { targetState = true }
    }

    LaunchedEffect(visibleState.targetState, visibleState.currentState, restrictions) {
        // Hide the age label once it has been shown for the remaining time
        if (visibleState.isIdle && visibleState.currentState) {
            // The wait starts only after the fade-in has settled, so the fade-in time is not
            // counted in ageTime.
            delay(ageTime)
            visibleState.targetState = false
        }
    }

    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Text(
            modifier = modifier,
            text = text,
            color = Color.White,
            fontSize = textSize,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(
                Font(resId = R.font.roboto_regular, weight = FontWeight.Normal),
            ),
        )
    }
}

/**
 * Shows the notices from currentNoticeIndex onward, stacked in one Box, with one slot of
 * showRestrictionNoticeTime for each index. Positions come from the index, so a notice with empty
 * text is skipped but still leaves its slot as a gap.
 */
@Composable
private fun Disclaimer(
    modifier: Modifier,
    showRestrictionNoticeTime: Long,
    notices: ImmutableList<RestrictionNotice>,
    restrictions: Restrictions,
    noticeTextSize: TextUnit,
    disclaimerTextSize: TextUnit,
    onRestrictionsHidden: (Restrictions) -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Start time of the current snapshot, reset whenever restrictions changes. The dispose
        // block measures elapsed time from it.
        val currentMillis = remember(restrictions) { System.currentTimeMillis() }
        // The dispose block below is created only once, so these holders let it read the newest
        // snapshot and start time instead of those from the first composition.
        val latestRestrictions = rememberUpdatedState(restrictions)
        val latestCurrentMillis = rememberUpdatedState(currentMillis)
        // Set when the last notice with text has faded out, so the final report keeps
        // showRestrictionNotice false instead of restoring the flag from the latest snapshot.
        val noticesFinished = remember { mutableStateOf(false) }
        restrictions.currentNoticeIndex.rangeTo(notices.lastIndex).forEach { noticeIndex ->
            val text = notices[noticeIndex].text
            if (text.isNullOrEmpty()) return@forEach

            val noticeVisibleState = remember(restrictions) {
                MutableTransitionState(false)
            }

            // Texts of 150 or more characters become their first 147 characters plus three dots,
            // 150 in total; shorter texts pass unchanged.
            val limitedText = remember(text) {
                if (text.length >= 150) {
                    text.substring(startIndex = 0, endIndex = 147) + "..."
                } else {
                    text
                }
            }

            // Delay before this notice fades in, counted from the current notice position
            val needWaitMillis =
                noticeIndex * showRestrictionNoticeTime -
                    (restrictions.currentNoticeIndex * showRestrictionNoticeTime + restrictions.currentNoticeTimeMillis) +
                    if (noticeIndex > restrictions.currentNoticeIndex) 600 else 0

            // This is what remains of the current notice's slot. Example with
            // showRestrictionNoticeTime 5000, currentNoticeIndex 1 and currentNoticeTimeMillis
            // 2000: notice 1 waits 5000 − 7000 = −2000, clamped to 0 below, and diff is 3000;
            // notice 2 waits 10000 − 7000 + 600 = 3600.
            val diff = showRestrictionNoticeTime - restrictions.currentNoticeTimeMillis
            // The clamped value becomes the fade-in tween delay, so all notices start their enter
            // animations together and the delay alone staggers them.
            val delayerMillis = maxOf(0L, needWaitMillis)

            // Starts the enter animation again for every new snapshot, since noticeVisibleState is
            // recreated for it.
            LaunchedEffect(restrictions) {
                noticeVisibleState.targetState = true
            }

            LaunchedEffect(
                noticeVisibleState.targetState,
                noticeVisibleState.currentState,
                restrictions,
            ) {
                if (noticeVisibleState.isIdle && noticeVisibleState.currentState) {
                    // The current notice stays only for what remains of its slot, while later
                    // notices stay a full slot after their fade-in settles.
                    delay(if (noticeIndex == restrictions.currentNoticeIndex) diff else showRestrictionNoticeTime)
                    noticeVisibleState.targetState = false
                    // Only the last notice with text clears showRestrictionNotice, after its own
                    // display time.
                    if (noticeIndex == notices.indexOfLast { !it.text.isNullOrEmpty() }) {
                        // onRestrictionsHidden already gets showRestrictionNotice false here, and
                        // this flag makes the dispose report agree with it.
                        noticesFinished.value = true
                        onRestrictionsHidden(restrictions.copy(showRestrictionNotice = false))
                    }
                }
            }

            // Every notice is centred vertically at the start edge of the Box, so visible notices
            // overlap instead of stacking.
            BoxAnimatedVisibility(
                enter = fadeIn(
                    animationSpec = tween(delayMillis = delayerMillis.toInt(), easing = LinearEasing)
                ),
                exit = fadeOut(animationSpec = tween(easing = LinearEasing)),
                state = noticeVisibleState,
                modifier = Modifier.align(Alignment.CenterStart),
            ) {
                Column(
                    modifier = Modifier.padding(end = 5.dp),
                ) {
                    Text(
                        text = limitedText,
                        color = Color(0xFFEB2D3E),
                        fontSize = noticeTextSize,
                        fontWeight = FontWeight.Normal,
                        style = TextStyle(
                            background = Color(0xB4000000)
                        )
                    )
                    Surface(
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .fillMaxWidth(),
                        color = Color.Black.copy(alpha = 0.7f),
                    ) {
                        Text(
                            modifier = Modifier.padding(horizontal = 5.dp, vertical = 2.dp),
                            text = stringResource(R.string.notice_disclaimer),
                            maxLines = 1,
                            color = Color(0xFFd9d9d9),
                            fontSize = disclaimerTextSize,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                }
            }
        }

        // Keyed on Unit, so the dispose block runs once and reads the latest currentMillis and
        // restrictions.
        DisposableEffect(Unit) {
            onDispose {
                // Once the last notice has hidden, the report keeps showRestrictionNotice false.
                val restrictions = latestRestrictions.value
                    .let { if (noticesFinished.value) it.copy(showRestrictionNotice = false) else it }
                // disposeMillis minus this is how long the current snapshot was on screen. That
                // time is added to both the notice position and the age time.
                val currentMillis = latestCurrentMillis.value
                // Save the progress reached while the notices were on screen
                val disposeMillis = System.currentTimeMillis()
                val showNoticeTime = restrictions.showRestrictionNoticeTime
                val currentNoticeIndex = restrictions.currentNoticeIndex
                val currentNoticeTimeMillis = restrictions.currentNoticeTimeMillis
                // Example with showRestrictionNoticeTime 5000, currentNoticeIndex 1,
                // currentNoticeTimeMillis 2000 and 8000 ms on screen: (8000 + 2000) floorDiv 5000
                // = 2, so the new index is 3.
                val newIndex = getCurrentIndex(
                    currentMillis,
                    disposeMillis,
                    showNoticeTime,
                    currentNoticeIndex,
                    currentNoticeTimeMillis,
                )
                // This passes the number of slots advanced, not an index. Continuing the example,
                // 8000 + 2000 − 2 × 5000 gives 0 ms into notice 3. With 6000 ms on screen instead,
                // the index becomes 2 with 3000 ms into it.
                val newCurrentNoticeTimeMillis = getCurrentTimeMillis(
                    currentMillis,
                    disposeMillis,
                    restrictions.showRestrictionNoticeTime,
                    newIndex - currentNoticeIndex,
                    restrictions.currentNoticeTimeMillis,
                )

                // Reports the advanced position even while notices are still pending, so a new
                // composition with this copy resumes from there.
                onRestrictionsHidden(
                    restrictions.copy(
                        currentNoticeIndex = newIndex,
                        currentNoticeTimeMillis = newCurrentNoticeTimeMillis,
                        currentAgeTimeMillis = restrictions.currentAgeTimeMillis + disposeMillis - currentMillis,
                    )
                )
            }
        }
    }
}

/**
 * Counts the whole slots covered by the elapsed time plus the time already spent in the current
 * notice, and adds them to the current index.
 */
private fun getCurrentIndex(
    startTimeMillis: Long,
    currentMillis: Long,
    showNoticeTime: Long,
    currentNoticeIndex: Int,
    currentNoticeTimeMillis: Long,
): Int =
    if (showNoticeTime == 0L) {
        // A zero slot length would divide by zero, so the position falls back to the first notice.
        0
    } else {
        (currentMillis - startTimeMillis + currentNoticeTimeMillis).floorDiv(showNoticeTime).toInt() + currentNoticeIndex
    }

/**
 * Time into the new notice is the elapsed time plus the previous offset, minus the full slots
 * skipped. With the slot count from getCurrentIndex and a positive showNoticeTime, this lies
 * between 0 and showNoticeTime.
 */
private fun getCurrentTimeMillis(
    startTimeMillis: Long,
    currentMillis: Long,
    showNoticeTime: Long,
    currentNoticeIndex: Int,
    currentNoticeTimeMillis: Long,
): Long = currentMillis - startTimeMillis + currentNoticeTimeMillis - currentNoticeIndex * showNoticeTime

/**
 * Forwards all arguments unchanged to the AnimatedVisibility overload that takes a
 * MutableTransitionState, with the label defaulting to AnimatedVisibility.
 */
@Composable
private fun BoxAnimatedVisibility(
    state: MutableTransitionState<Boolean>,
    modifier: Modifier,
    enter: EnterTransition,
    exit: ExitTransition,
    label: String = "AnimatedVisibility",
    content: @Composable() (AnimatedVisibilityScope.() -> Unit),
) {
    androidx.compose.animation.AnimatedVisibility(
        visibleState = state,
        modifier = modifier,
        enter = enter,
        exit = exit,
        label = label,
        content = content,
    )
}
