/*
 * Draws a pill-shaped two-position toggle on a Canvas, or a shimmering placeholder of the same
 * size when the state is Skeleton. Switcher dispatches by state, and SwitcherImpl turns the
 * selected flag into a knobb center in pixels. It animates an Animatable toward that center
 * whenever selected changes and draws the track and knobb from the animated value. Taps report the
 * inverted flag through onChange, and the caller must pass the new value back as selected before
 * the knobb moves.
 */
package one.premier.ui_mobile.atoms.switcher

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.modifiers.conditional
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.switcher.SwitcherProperties.State
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Переключатель, находящийся в одном из следующих состояний:
 * [Default] — основное,
 * [Disabled] — не активно. При заданном состоянии нажатие не обрабатывается.
 * [Skeleton] — скелетон загрузки.
 * */
@Composable
fun Switcher(
    modifier: Modifier = Modifier,
    selected: Boolean? = null,
    onChange: ((Boolean) -> Unit)? = null,
    state: State = State.Default,
) {
    // Skeleton ignores selected and onChange, so a null selected is accepted only in that state.
    when (state) {
        State.Skeleton -> Skeleton(
            modifier = modifier,
        )

        else -> SwitcherImpl(
            modifier = modifier,
            state = state,
            selected = selected,
            onChange = onChange
        )
    }
}

@Composable
private fun Skeleton(
    modifier: Modifier,
) {
    // The shimmer uses the secondary background color and is applied after the clip, so it stays
    // inside the rounded outline.
    val shimmerModifier = Modifier.shimmerEffect(rememberShimmerEffect(PremierTheme.colorScheme.bgSecondary))
    Box(
        modifier = modifier
            .size(
                width = SwitcherTokens.WIDTH,
                height = SwitcherTokens.HEIGHT,
            )
            .clip(RoundedCornerShape(Rounding.full))
            .then(shimmerModifier)
    )
}

@Composable
private fun SwitcherImpl(
    modifier: Modifier,
    state: State,
    selected: Boolean?,
    onChange: ((Boolean) -> Unit)?,
) {
    // Default and Disabled both need a value, and a null selected throws IllegalStateException
    // with the token message.
    checkNotNull(selected) {
        SwitcherTokens.IS_SELECTED_NULL_ERROR
    }

    val density: Density = LocalDensity.current
    val knobbRadius: Dp = SwitcherTokens.KNOBB_RADIUS
    // Disabled, or a missing callback, leaves the Canvas without a tap handler, so taps are
    // ignored.
    val isClickable = state == State.Default && onChange != null

    // With the tokens, the left center is 2 + 12 = 14dp and the right one is 44 - 12 - 2 = 30dp.
    // That leaves a 2dp gap beside the 24dp knobb, the same as the vertical gap of (28 - 24) / 2.
    val knobbThumbPositionBySelectionStartPx: Float = with(density) { (SwitcherTokens.KNOBB_GAP + knobbRadius).toPx() }
    val knobbThumbPositionByUnSelectionPx: Float = with(density) {
        (SwitcherTokens.WIDTH - knobbRadius - SwitcherTokens.KNOBB_GAP).toPx()
    }
    // Maps the selection flag to the horizontal center of the knobb in pixels
    val calculateThumbPositionBySelection: (Boolean) -> Float =
        remember(knobbThumbPositionBySelectionStartPx, knobbThumbPositionByUnSelectionPx) {
            { isSelected: Boolean ->
                if (isSelected) knobbThumbPositionByUnSelectionPx else knobbThumbPositionBySelectionStartPx
            }
        }

    val targetPosition: Float = calculateThumbPositionBySelection(selected)
    // The Animatable is created once with the first target, so the knobb starts in place without
    // animating, and later positions come only from the effect below.
    val animatableSmoothChange = remember { Animatable(targetPosition) }
    val backgroundColor by SwitcherColors.backgroundColor(
        isSelected = selected,
        state = state
    )
    val knobbColor: Color = SwitcherColors.knobbColor(
        state = state
    )

    // The effect is keyed on selected, so a new value cancels any running animation and starts one
    // from the current position. The check skips the first run, where the target already matches.
    LaunchedEffect(selected) {
        if (animatableSmoothChange.targetValue != targetPosition) {
            animatableSmoothChange.animateTo(targetPosition, SwitcherTokens.animationSpec)
        }
    }
    Canvas(
        modifier = modifier
            .size(
                width = SwitcherTokens.WIDTH,
                height = SwitcherTokens.HEIGHT,
            )
            .conditional(isClickable) {
                // The keys restart the gesture block when selected or onChange change, so a tap
                // reports the inverse of the current value and not a captured old one.
                pointerInput(selected, onChange) {
                    detectTapGestures(onTap = { onChange?.invoke(!selected) })
                }
            },
    ) {
        // A corner radius of half the height (14dp) turns the track into a pill.
        drawRoundRect(
            color = backgroundColor,
            cornerRadius = CornerRadius(size.height / 2),
        )
        // Only the x coordinate animates, and the knobb stays vertically centered.
        drawCircle(
            color = knobbColor,
            radius = with(density) { knobbRadius.toPx() },
            center = Offset(animatableSmoothChange.value, size.height / 2),
        )
    }
}


@PreviewLightDark
@Composable
private fun SwitcherPreview(
    modifier: Modifier = Modifier,
) {
    // Shared state drives the first two switchers as mirror images, so tapping either one flips
    // both.
    val selected = remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .width(120.dp)
            .padding(Padding.x8),
        verticalArrangement = Arrangement.spacedBy(Padding.x4),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Switcher(
            selected = selected.value,
            onChange = { isSelected ->
                selected.value = isSelected
            },
            state = State.Default
        )
        Switcher(
            selected = !selected.value,
            onChange = { isSelected ->
                selected.value = !isSelected
            },
            state = State.Default
        )
        Switcher(
            selected = false,
            onChange = {},
            state = State.Disabled
        )
        Switcher(
            selected = true,
            onChange = {},
            state = State.Disabled
        )
        Switcher(
            selected = false,
            onChange = {},
            state = State.Skeleton
        )
    }
}
