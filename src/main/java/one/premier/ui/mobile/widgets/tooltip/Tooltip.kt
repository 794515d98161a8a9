/*
 * Shows a tooltip in a popup window next to its content, with a blurred shadow, a tinted arrow and
 * a fade in and out. `TooltipBox` keeps a local flag that turns on as soon as
 * `tooltipState.isVisible` becomes true. `Tooltip` composes the popup only while that flag is set,
 * and `animateTooltip` clears it once the fade-out has finished, so the popup stays on screen for
 * the whole hide animation. A back press, a click outside the popup or a tap around the body all
 * end in `tooltipState.dismiss()`. `tooltipShape` and `TooltipArrowIcon` use the same adjusted
 * position and state, so the square corner and the shifted arrow end up on the same side.
 */
package one.premier.ui.mobile.widgets.tooltip

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.vk.compose.test.tag.applier.applyTestTag
import com.vk.recompose.highlighter.HighlighterModifier

import kotlinx.coroutines.launch

import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.tooltip.TooltipArrow
import one.premier.ui.mobile.widgets.tooltip.TooltipProperties.Position
import one.premier.ui.mobile.widgets.tooltip.TooltipProperties.State

/**
 * Hosts the anchor content and the tooltip in one `Box`. The tooltip itself is a `Popup`, so it
 * draws in its own window rather than being covered by `content`.
 */
@Composable
public fun TooltipBox(
    tooltipContent: @Composable BoxScope.() -> Unit,
    tooltipState: TooltipState,
    tokens: TooltipTokens,
    colorTokens: TooltipColors,
    positionProvider: TooltipPositionProvider,
    position: Position,
    state: State,
    backPressed: MutableState<Boolean>,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = Modifier) {
        // This flag is kept apart from `tooltipState.isVisible` because it lags on hide. Example:
        // `dismiss()` makes `isVisible` false, alpha animates from 1 to 0, and only then does the
        // finished listener set this flag to false and remove the popup.
        val isTooltipVisible = remember { mutableStateOf(false) }
        // Keyed on `Unit`, so it starts once and keeps collecting for as long as this `Box` stays
        // in composition.
        LaunchedEffect(Unit) {
            // The popup is shown as soon as the state becomes visible; hiding is left to the animation.
            snapshotFlow { tooltipState.isVisible }.collect { visible ->
                if (visible) isTooltipVisible.value = true
            }
        }
        Tooltip(
            tooltipContent = tooltipContent,
            tooltipState = tooltipState,
            tokens = tokens,
            colorTokens = colorTokens,
            positionProvider = positionProvider,
            position = position,
            state = state,
            isTooltipVisible = isTooltipVisible,
            backPressed = backPressed,
        )
        content()
    }
}

/**
 * Composes nothing while `isTooltipVisible` is false. Every dismiss path calls the suspending
 * `tooltipState.dismiss()` from a coroutine.
 */
@Composable
public fun Tooltip(
    tooltipContent: @Composable BoxScope.() -> Unit,
    tooltipState: TooltipState,
    tokens: TooltipTokens,
    colorTokens: TooltipColors,
    positionProvider: TooltipPositionProvider,
    position: Position,
    state: State,
    isTooltipVisible: MutableState<Boolean>,
    backPressed: MutableState<Boolean>,
) {
    val scope = rememberCoroutineScope()
    if (isTooltipVisible.value) {
        // Reading the value here makes it the key of the effect below, so the effect restarts on
        // every change of `backPressed`.
        val value = backPressed.value
        // When the flag is true, dismiss is launched and the flag is put back to false, so a later
        // back press changes the key again and triggers this effect anew. The restart caused by
        // the reset finds false and does nothing.
        LaunchedEffect(value) {
            if (backPressed.value) {
                launch(block = {
                    tooltipState.dismiss()
                })
                backPressed.value = false
            }
        }

        // The popup calls this from outside composition, so it launches on the remembered scope
        // instead of an effect scope.
        val onDismissRequest: () -> Unit = {
            scope.launch { tooltipState.dismiss() }
        }

        // Placement comes from `positionProvider`. Turning `clippingEnabled` off lets the popup
        // extend beyond the screen bounds.
        Popup(
            popupPositionProvider = positionProvider,
            onDismissRequest = onDismissRequest,
            properties = PopupProperties(
                dismissOnClickOutside = tokens.dismissOnClickOutside,
                clippingEnabled = false,
            ),
        ) {
            // Shape, arrow alignment and arrow offset all read these adjusted values rather than
            // the raw parameters, so they stay consistent with each other.
            val finalPosition = positionProvider.adjustPosition(position)
            val finalState = positionProvider.adjustState(state)
            val shape = tooltipShape(
                position = finalPosition,
                state = finalState,
                radius = tokens.cornerRadius,
                isAllCornersRound = positionProvider.isAllCornersRound,
            )
            // The outer click has no indication and dismisses the tooltip. It fires for taps in
            // the transparent shadow and arrow padding around the body.
            val source = remember { MutableInteractionSource() }
            val onClick: () -> Unit = {
                scope.launch { tooltipState.dismiss() }
            }

            val modifier = Modifier.clickable(
                interactionSource = source,
                indication = null,
                onClick = onClick,
            )
            // The width limits include twice the shadow blur, and the padding then removes it
            // again. Example: blur 8dp and minWidth 100dp give a minimum of 116dp, and 8dp of
            // padding on each side leaves 100dp. The vertical padding of arrowHeight plus blur
            // leaves room for the arrow above or below the body.
            Box(
                modifier = modifier,
                propagateMinConstraints = false,
                contentAlignment = Alignment.TopStart,
                content = {
                    val animatedModifier = Modifier.animateTooltip(
                        visible = tooltipState.isVisible,
                        isTooltipVisible = isTooltipVisible,
                    )
                    val minWidth = tokens.minWidth
                    val shadowBlurRadius = tokens.shadowBlurRadius
                    val factor = 2f
                    val sizeMin = Dp(shadowBlurRadius.value * factor) + minWidth
                    val maxWidth = tokens.maxWidth
                    val sizeMax = Dp(tokens.shadowBlurRadius.value * factor) + maxWidth
                    val sizedModifier = animatedModifier.sizeIn(
                        minWidth = sizeMin,
                        minHeight = tokens.minHeight,
                        maxWidth = sizeMax,
                    )
                    val shadowBlurRadius1 = tokens.shadowBlurRadius
                    val shadowBlurRadius2 = tokens.shadowBlurRadius
                    val paddedModifier = sizedModifier.padding(
                        horizontal = shadowBlurRadius1,
                        vertical = Dp(tokens.arrowHeight.value + shadowBlurRadius2.value),
                    )
                    val bodyWithArrowModifier = paddedModifier.then(HighlighterModifier)
                    Box(
                        modifier = bodyWithArrowModifier,
                        propagateMinConstraints = false,
                        contentAlignment = Alignment.TopStart,
                        content = {
                            val arrowAlignment = when (finalPosition) {
                                // `Up` places the arrow box on the top edge. Its horizontal place
                                // comes from `arrowOffsetX`.
                                Position.Up -> Alignment.TopStart
                                // `Down` places it on the bottom edge, where `TooltipArrowIcon`
                                // turns it by 180 degrees.
                                Position.Down -> Alignment.BottomStart
                            }
                            val shadow = Modifier
                                .offset(y = positionProvider.shadowOffsetY)
                                .drawWithCache {
                                    // Blurred shadow drawn behind the tooltip body.
                                    val outline = shape.createOutline(size, layoutDirection, this)
                                    // The paint colour is transparent, so only the shadow layer
                                    // shows: black at 20% alpha, blurred by `shadowBlurRadius` in
                                    // pixels, with no x or y shift.
                                    val shadowPaint = Paint().apply {
                                        color = Color.Transparent
                                        // `setShadowLayer` exists only on the framework paint, so
                                        // the Compose `Paint` is unwrapped here.
                                        asFrameworkPaint().setShadowLayer(
                                            tokens.shadowBlurRadius.toPx(),
                                            0f,
                                            0f,
                                            Color.Black.copy(alpha = 0.2f).toArgb(),
                                        )
                                    }
                                    // Drawing behind the children puts the clipped body on top of
                                    // its own shadow. The outline and paint are rebuilt only when
                                    // the cache is invalidated, for example by a size change.
                                    onDrawBehind {
                                        drawIntoCanvas { canvas -> canvas.drawOutline(outline, shadowPaint) }
                                    }
                                }
                                .then(HighlighterModifier)
                                .then(Modifier.applyTestTag("Tooltip-Tooltip(5864)-Box(8488)"))

                            Box(
                                modifier = shadow,
                                propagateMinConstraints = false,
                                contentAlignment = Alignment.TopStart,
                                content = {
                                    val tooltipModifier = positionProvider.verticalPaddings(finalPosition)
                                        .offset(y = positionProvider.bodyOffsetY)
                                        .clip(shape)
                                        .background(color = colorTokens.background())
                                        // Keeps taps on the body from reaching the dismissing click handler.
                                        .pointerInput(Unit) {
                                            // The empty tap detector consumes taps on the body, so
                                            // they never reach the outer `clickable`.
                                            detectTapGestures { }
                                        }
                                        .then(HighlighterModifier)

                                    Box(
                                        modifier = tooltipModifier,
                                        propagateMinConstraints = false,
                                        contentAlignment = Alignment.TopStart,
                                        content = tooltipContent,
                                    )
                                },
                            )
                            val arrowModifier = Modifier
                                .offset(
                                    x = positionProvider.arrowOffsetX,
                                    y = positionProvider.arrowOffsetY,
                                )
                                .align(arrowAlignment)
                                .then(HighlighterModifier)
                                .then(Modifier.applyTestTag("Tooltip-Tooltip(5864)-Box(11605)"))
                            Box(
                                modifier = arrowModifier,
                                propagateMinConstraints = false,
                                contentAlignment = Alignment.TopStart,
                                content = {
                                    TooltipArrowIcon(
                                        position = finalPosition,
                                        state = finalState,
                                        arrowColor = colorTokens.background(),
                                        useArrowOffset = !positionProvider.isAllCornersRound,
                                        arrowWidth = tokens.arrowWidth,
                                        arrowHeight = tokens.arrowHeight,
                                    )
                                },
                            )
                        },
                    )
                },
            )
        }
    }
}

/**
 * The arrow image is tinted with the body colour. For `Down` it is rotated 180 degrees. When the
 * body has a square corner, the arrow is also shifted by half its width toward that corner.
 */
@Composable
public fun TooltipArrowIcon(
    position: Position,
    state: State,
    arrowColor: Color,
    useArrowOffset: Boolean,
    arrowWidth: Dp,
    arrowHeight: Dp,
) {
    val tooltip = IconsGeneral.TooltipArrow
    // The rotation acts on the whole box, including the offset set on the image, so the offset
    // signs below are chosen to fit it.
    val rotation = if (position == Position.Up) 0.0f else 180.0f
    // Example with arrowWidth 16dp: Left with Up gives -8dp, a shift to the left. Right with Down
    // also gives -8dp, but the 180-degree turn makes it a visible shift to the right. Left with
    // Down gives +8dp, which the turn makes a shift to the left. `Center`, or a caller passing
    // `useArrowOffset` false, gives 0.
    val arrowOffset = if (state != State.Center && useArrowOffset) {
        if (state == State.Left && position == Position.Up || state == State.Right && position == Position.Down) {
            -arrowWidth / 2
        } else {
            arrowWidth / 2
        }
    } else {
        0.dp
    }

    // The box keeps the arrow size, and the rectangle clip crops whatever part of the shifted
    // image moves past its edges.
    val rotatedModifier = Modifier
        .size(arrowWidth, arrowHeight)
        .clip(shape = RectangleShape)
        .graphicsLayer(rotationZ = rotation)
    val boxModifier = rotatedModifier
        .then(HighlighterModifier)
        .then(Modifier.applyTestTag("Tooltip-TooltipArrowIcon(14930)-Box(15459)"))
    Box(
        modifier = boxModifier,
        propagateMinConstraints = false,
        contentAlignment = Alignment.TopStart,
        content = {
            val colorFilter = ColorFilter.tint(arrowColor)
            val imageModifier = Modifier
                .offset(x = arrowOffset, y = 1.dp)
                .then(Modifier.applyTestTag("Tooltip-TooltipArrowIcon(14930)-Image(15634)"))
                .then(HighlighterModifier)
            Image(
                imageVector = tooltip,
                contentDescription = null,
                modifier = imageModifier,
                colorFilter = colorFilter,
            )
        },
    )
}

// Fades the tooltip and reports when the hide animation has finished.
private fun Modifier.animateTooltip(
    visible: Boolean,
    isTooltipVisible: MutableState<Boolean>,
): Modifier = composed {
    // The target follows `visible`. The listener clears the flag only when the finished run was
    // heading to 0, so finishing a fade-in leaves the popup up. `composed` is what allows this
    // state to be remembered inside a modifier.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        finishedListener = { if (!visible) isTooltipVisible.value = false },
    )
    // Alpha is read inside the layer block, so each animation frame updates the layer without
    // recomposing the tooltip.
    graphicsLayer { this.alpha = alpha }
}

/**
 * Adds a long-press detector alongside whatever handlers the modifier already has.
 */
public fun Modifier.appendLongClick(
    onLongClick: () -> Unit,
): Modifier {
    // Keyed on `onLongClick`, so passing a new lambda restarts the detector with that lambda.
    return this then Modifier.pointerInput(key1 = onLongClick) {
        awaitEachGesture {
            // Accepting a down that is already consumed lets this run alongside handlers such as
            // `clickable` that consume it first.
            val down = awaitFirstDown(requireUnconsumed = false)
            // This returns null if the pointer lifts or the gesture is cancelled before the
            // long-press timeout, so only a held press reaches the callback.
            val longPress = awaitLongPressOrCancellation(down.id)
            if (longPress != null) {
                onLongClick()
            }
        }
    }
}

/**
 * Makes every corner round, except the one on the arrow's side when `isAllCornersRound` is false.
 */
public fun tooltipShape(
    position: Position,
    state: State,
    radius: Dp,
    isAllCornersRound: Boolean = true,
): CornerBasedShape {
    if (isAllCornersRound) return RoundedCornerShape(radius)
    // The `RoundedCornerShape` arguments are topStart, topEnd, bottomEnd, bottomStart. For
    // example, `Up` with `Left` squares topStart, the top edge on the start side where the arrow
    // sits. Pairs with `State.Center` fall to the fully round branch.
    return when (position to state) {
        Position.Up to State.Left -> RoundedCornerShape(0.dp, radius, radius, radius)
        Position.Up to State.Right -> RoundedCornerShape(radius, 0.dp, radius, radius)
        Position.Down to State.Left -> RoundedCornerShape(radius, radius, radius, 0.dp)
        Position.Down to State.Right -> RoundedCornerShape(radius, radius, 0.dp, radius)
        else -> RoundedCornerShape(radius)
    }
}
