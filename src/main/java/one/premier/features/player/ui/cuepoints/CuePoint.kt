/*
 * Draws a chapter cue point and, for caption or promo chapters with a positive duration, lays a
 * second copy of the content over it. The copy is clipped to a rectangle that grows from the left
 * edge to full width over the chapter's duration, and reaching full width calls the chapter
 * callback. Captions use a one-shot tween that starts once. Promo chapters use an Animatable that
 * runs only while the chapter is current and the lifecycle is resumed. Both paths take their clip
 * from the shared getShape.
 */
package one.premier.features.player.ui.cuepoints

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import gpm.tnt_premier.objects.uma.ChapterType
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import kotlin.time.Duration.Companion.seconds

/**
 * Both layers sit in one Box aligned to TopStart and share contentModifier, so the overlay lines
 * up over the base content. onChapterClick defaults to onClick, so a finished animation acts like
 * a click unless another callback is passed.
 */
@Composable
internal fun CuePointImpl(
    text: String,
    chapterType: ChapterType,
    tokens: CuePointTokens,
    duration: Long? = null,
    isCurrent: Boolean = true,
    onClick: (ChapterType) -> Unit = {},
    onChapterClick: (ChapterType) -> Unit = onClick,
    modifier: Modifier = Modifier,
    contentModifier: Modifier,
    onContent: @Composable (
        text: String,
        chapterType: ChapterType,
        tokens: CuePointTokens,
        onClick: (ChapterType) -> Unit,
        modifier: Modifier
    ) -> Unit,
    onContentAnimate: @Composable (
        text: String,
        chapterType: ChapterType,
        tokens: CuePointTokens,
        onClick: (ChapterType) -> Unit,
        modifier: Modifier
    ) -> Unit,
) {

    // Only captions and promo chapters with a positive duration get the animated overlay
    val hasAnimation = (chapterType == ChapterType.CAPTIONS || chapterType == ChapterType.PROMO) &&
        (duration ?: 0L) > 0

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The base content's click lambda ignores its argument and always reports this cue point's
        // chapterType.
        onContent(text, chapterType, tokens, { onClick(chapterType) }, contentModifier)

        if (hasAnimation) {
            // Any positive Long duration is narrowed with toInt here; isCurrent only has an effect
            // on the PROMO path.
            AnimationContent(
                text = text,
                tokens = tokens,
                chapterType = chapterType,
                durationSeconds = (duration ?: 0L).toInt(),
                isCurrent = isCurrent,
                modifier = contentModifier,
                onContent = onContentAnimate,
                onFinished = { onChapterClick(chapterType) },
            )
        }
    }
}

@Composable
private fun AnimationContent(
    text: String,
    tokens: CuePointTokens,
    chapterType: ChapterType,
    durationSeconds: Int,
    isCurrent: Boolean,
    modifier: Modifier,
    onContent: @Composable (
        text: String,
        chapterType: ChapterType,
        tokens: CuePointTokens,
        onClick: (ChapterType) -> Unit,
        modifier: Modifier
    ) -> Unit,
    onFinished: () -> Unit,
) {
    // Only the caption branch reads this flag; keeping it in remember lets the tween target switch
    // from 0 to 1 just once.
    val started = remember { mutableStateOf(false) }
    if (chapterType == ChapterType.PROMO) {
        PausableAnimation(
            text = text,
            tokens = tokens,
            chapterType = chapterType,
            durationSeconds = durationSeconds,
            isCurrent = isCurrent,
            modifier = modifier,
            onContent = onContent,
            onFinished = onFinished,
        )
    } else {
        // Progress moves linearly from 0 to 1 once started turns true; 5 seconds gives a 5000 ms
        // tween. The finishedListener then calls onFinished.
        val progress by animateFloatAsState(
            targetValue = if (started.value) 1f else 0f,
            label = "AnimateFloatState",
            animationSpec = tween(
                durationMillis = durationSeconds.seconds.inWholeMilliseconds.toInt(),
                easing = LinearEasing,
            ),
            finishedListener = { onFinished() }
        )

        // The overlay gets an empty click callback, so only the base layer forwards clicks.
        onContent(
            text,
            chapterType,
            tokens,
            { },
            Modifier.graphicsLayer {
                // Reading progress inside the layer block rebuilds the clip shape as the value
                // changes.
                shape = getShape(progress)
                clip = true
            }.then(modifier)
        )

        // This runs once after the first composition, so the tween starts from 0 rather than
        // jumping straight to 1.
        LaunchedMainEffect(Unit) {
            started.value = true
        }
    }
}

@Composable
internal fun PausableAnimation(
    text: String,
    tokens: CuePointTokens,
    chapterType: ChapterType,
    durationSeconds: Int,
    isCurrent: Boolean,
    modifier: Modifier = Modifier,
    onContent: @Composable (
        text: String,
        chapterType: ChapterType,
        tokens: CuePointTokens,
        onClick: (ChapterType) -> Unit,
        modifier: Modifier
    ) -> Unit,
    onFinished: () -> Unit = {},
) {
    // Because progress lives in the Animatable, it survives pauses, and a later run continues from
    // where it stopped.
    val animatable = remember { Animatable(0f) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Seeding from the current state means an already resumed screen starts the animation without
    // waiting for the next lifecycle event.
    val resumed = remember(lifecycleOwner) {
        mutableStateOf(
            lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        )
    }

    // The observer is removed when this leaves composition or when the lifecycle owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, _ ->
            resumed.value = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // A change to any key cancels the running animateTo and leaves the value where it stopped, so
    // pausing and resuming picks up from the same point.
    LaunchedEffect(isCurrent, resumed.value, durationSeconds) {
        if (isCurrent && resumed.value) {
            // Fraction still left to fill. With 30 s and the value at 0.4, 0.6 remains, so the
            // tween runs 30000 ms * 0.6 = 18000 ms.
            val remaining = (1f - animatable.value).coerceIn(0f, 1f)
            if (remaining > 0f) {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = (durationSeconds.seconds.inWholeMilliseconds * remaining).toInt(),
                        easing = LinearEasing,
                        delayMillis = 0
                    )
                )
            }

            // A cancelled animateTo throws out of this block, so onFinished only runs once the
            // value has actually reached 1.
            if (animatable.value == 1f) {
                onFinished()
            }
        }
        if (!isCurrent) {
            // A chapter that stops being current resets to an empty overlay, so it fills from the
            // start the next time it becomes current.
            animatable.snapTo(0f)
        }
    }

    onContent(
        text,
        chapterType,
        tokens,
        { },
        Modifier.graphicsLayer {
            shape = getShape(animatable.value)
            clip = true
        }.then(modifier)
    )
}

// Rectangle covering the leading part of the bounds, as wide as the given fraction of the full width
private fun getShape(widthFraction: Float): Shape = object : Shape {
    // With a width of 200 and a fraction of 0.25, the rectangle spans 0 to 50 at full height. It
    // always starts at the left edge because layoutDirection is not used.
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val width = size.width * widthFraction
        val height = size.height

        return Outline.Rectangle(
            Rect(offset = Offset.Zero, size = Size(width, height))
        )
    }
}
