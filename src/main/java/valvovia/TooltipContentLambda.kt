/*
 * Lays out a tooltip inside a Compose callable: an outer box takes clicks and key events, a middle
 * box sizes and pads the area for shadow and tail, and an inner box holds the rounded, coloured
 * body with the caller's content. The positionProvider supplies the side, body paddings and tail
 * offsets, and tokens supply sizes. The code reads visibleState and passes both it and anchorState
 * to expandPaddingsIfContentCut, so padding may change with visibility and the anchor.
 */
package valvovia

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.tooltip.TooltipColors
import one.premier.ui_core.tooltip.TooltipCoreProperties
import one.premier.ui_core.tooltip.TooltipPositionProvider
import one.premier.ui_core.tooltip.TooltipTailIcon
import one.premier.ui_core.tooltip.TooltipTokens

class TooltipContentLambda(
    val onClick: () -> Unit,
    val tokens: TooltipTokens,
    val visibleState: MutableState<Boolean>,
    val anchorState: MutableState<Any?>,
    val extraWidth: Dp,
    val positionProvider: TooltipPositionProvider,
    val colors: TooltipColors,
    val content: @Composable (BoxScope.() -> Unit),
    val tailIcon: TooltipTailIcon,
) {
    @Composable
    @Suppress("LongMethod", "UNCHECKED_CAST")
    operator fun invoke() {
        // The same shape is used for the cached drawing and for the body clip, so both share the
        // same corners.
        val shape = RoundedCornerShape(Rounding.XS2)

        // The source is remembered so it survives recomposition; the click below sets indication
        // to null, so a tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        // Reading the state here subscribes this composition, so changing visibleState recomposes
        // the tooltip.
        val visible = visibleState.value
        val finalSide: TooltipCoreProperties.Side = positionProvider.finalSide

        // The tail goes in a corner picked by side; Up and Left share TopStart, and the offsets
        // below move it from there.
        val tailAlignment = when (finalSide) {
            TooltipCoreProperties.Side.Up, TooltipCoreProperties.Side.Left -> Alignment.TopStart
            TooltipCoreProperties.Side.Down -> Alignment.BottomStart
            TooltipCoreProperties.Side.Right -> Alignment.TopEnd
        }

        // Both width limits add twice the blur radius, because the horizontal padding below
        // removes it again on each side; for a 100dp minimum and 8dp blur the box gets 116dp,
        // leaving 100dp inside.
        val minWidth = tokens.minWidth() + 2f * tokens.shadowBlurRadius()
        val maxWidth = extraWidth + 2f * tokens.shadowBlurRadius()

        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick() },
                )
                .onKeyEvent(
                    remember(onClick) { SessionCloseCallback(onClick, 2) as (KeyEvent) -> Boolean }
                )
        ) {
            Box(
                modifier = Modifier
                    .composed {
                        // The composed block builds its modifier in composition for each element,
                        // and it receives the visibility value read above, not the state object.
                        expandPaddingsIfContentCut(
                            visibleState = visible,
                            tokens = tokens,
                            anchorState = anchorState,
                        )
                    }
                    .sizeIn(
                        minWidth = minWidth,
                        minHeight = tokens.minHeight(),
                        maxWidth = maxWidth,
                    )
                    .padding(
                        start = tokens.shadowBlurRadius(),
                        end = tokens.shadowBlurRadius(),
                        top = maxOf(
                            tokens.shadowBlurRadius() - tokens.shadowDropY(),
                            if (finalSide == TooltipCoreProperties.Side.Up) {
                                tokens.tailHeight()
                            } else {
                                0.dp
                            }
                        ),
                        bottom = if (finalSide == TooltipCoreProperties.Side.Down) {
                            tokens.tailHeight()
                        } else {
                            0.dp
                        }
                    )
            ) {
                Box(
                    modifier = Modifier
                        .drawWithCache(DrawCacheBuilder(11, tokens, shape) as CacheDrawScope.() -> DrawResult)
                ) {
                    Box(
                        modifier = Modifier
                            .sizeIn(minHeight = tokens.minHeight())
                            .padding(
                                start = positionProvider.leftBodyPaddings,
                                top = positionProvider.topBodyPaddings,
                                end = positionProvider.rightBodyPaddings,
                                bottom = positionProvider.bottomBodyPaddings,
                            )
                            .offset(y = -positionProvider.topBodyPaddings)
                            .clip(shape)
                            .background(color = colors.background())
                    ) {
                        // this@Box binds the innermost Box scope, so the caller's content is laid
                        // out inside the body.
                        this@Box.content()
                    }
                }

                // The tail is a sibling placed after the body, so it draws on top of it and can
                // overlap the body's edge.
                Box(
                    modifier = Modifier
                        .offset(
                            x = positionProvider.tailOffsetX,
                            y = positionProvider.tailOffsetY,
                        )
                        .align(tailAlignment),
                ) {
                    // The tail uses the body's background colour so the two appear as one shape.
                    tailIcon.Render(
                        side = positionProvider.finalSide,
                        color = colors.background(),
                        width = tokens.tailWidth(),
                        height = tokens.tailHeight(),
                    )
                }
            }
        }
    }
}
