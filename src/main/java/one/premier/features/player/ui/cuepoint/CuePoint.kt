/*
 * Wraps CuePointImpl in a clickable area with a white ripple, and routes every event to the
 * caller's callbacks with the chapter type. A tap on the whole area calls onClick. CuePointImpl's
 * own onClick and onChapterClick go to onClick and onAnimationFinish. Both content slots ignore
 * their five arguments and draw content built from chapterType.
 */
package one.premier.features.player.ui.cuepoint

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import gpm.tnt_premier.objects.uma.ChapterType
import one.premier.features.player.ui.cuepoints.CuePointImpl
import one.premier.features.player.ui.cuepoints.CuePointTokens
import valvovia.CuePointButton
import valvovia.CuePointButtonContent

/**
 * onAnimationFinish defaults to onClick, so a finished animation fires the tap handler unless it
 * is overridden. A null callback drops its event. animationTime becomes duration and
 * isAnimationRunning becomes isCurrent.
 */
@Composable
fun CuePoint(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    text: String,
    chapterType: ChapterType,
    tokens: CuePointTokens,
    animationTime: Long? = null,
    isAnimationRunning: Boolean = true,
    onClick: ((ChapterType) -> Unit)? = {},
    onAnimationFinish: ((ChapterType) -> Unit)? = onClick,
) {
    // Remembered so the ripple's interaction state survives recomposition.
    val source = remember { MutableInteractionSource() }
    // The outer click lambda is remembered with onClick and chapterType as keys, so it is rebuilt
    // only when either changes.
    CuePointImpl(
        modifier = modifier.clickable(
            interactionSource = source,
            indication = ripple(color = Color.White),
            onClick = remember(onClick, chapterType) { { onClick?.invoke(chapterType) } },
        ),
        contentModifier = contentModifier,
        text = text,
        chapterType = chapterType,
        tokens = tokens,
        duration = animationTime,
        isCurrent = isAnimationRunning,
        onClick = { onClick?.invoke(it) },
        onChapterClick = { onAnimationFinish?.invoke(it) },
        onContent = { _, _, _, _, _ -> CuePointButtonContent(chapterType, animationTime) },
        onContentAnimate = { _, _, _, _, _ -> CuePointButton(chapterType) },
    )
}
