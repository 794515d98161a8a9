/*
 * Renders one trailing headline element inside a row, choosing between an action, a secondary
 * action or a tag composable by the integer variant. The class holds the text, the click callback,
 * a shared mutable float width and the variant. Invoking it on a RowScope runs a single when over
 * the variant and emits at most one child. Each branch drops null or empty text, reads the width
 * state as a minimum width in dp and forwards the same callback. Branches differ only in which
 * composable they call and how they get its color.
 */
package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vk.recompose.logger.a_2
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * @property [text] headline action or tag title
 * @property [variant] index of the headline content variant
 */
@Suppress("NestedBlockDepth")
class HeadlineContent2(
    @JvmField val text: String?,
    @JvmField val onClick: () -> Unit,
    @JvmField val widthState: MutableFloatState,
    @JvmField val variant: Int,
) {

    /**
     * Must run inside a composition with a RowScope receiver, because it reads currentComposer and
     * the theme; call it from within a Row.
     */
    @Composable
    operator fun RowScope.invoke() {
        // Several numbers share an identical body: 1, 6 and else match, as do 0 and 5, 4 and 9, 3
        // and 8, and 2 and 7. Any unlisted value, such as -1 or 11, falls to the else branch.
        when (variant) {
            // HeadlinePrimaryActionView
            1 -> {
                // takeIf with the safe call means null or empty text skips the call, so the row
                // gets no child and no click target.
                text?.takeIf { it.isNotEmpty() }?.let {
                    // The color comes from calling a_2.s with the theme object, the current
                    // composer and 6, then converting the result to ULong and wrapping it in
                    // Color. Reading widthState.floatValue here means a later change to it
                    // recomposes this call.
                    HeadlineAction(
                        text = it,
                        color = Color(a_2.s(YooTheme, currentComposer, 6).toULong()),
                        minWidth = widthState
                            .floatValue
                            .dp,
                        onClick = onClick
                    )
                }
            }

            // HeadlineSecondaryActionView
            4 -> {
                // Secondary action for variant 4, colored through a_2.s exactly as variant 9 is.
                text?.takeIf { it.isNotEmpty() }?.let {
                    HeadlineSecondaryAction(
                        text = it,
                        color = Color(a_2.s(YooTheme, currentComposer, 6).toULong()),
                        minWidth = widthState
                            .floatValue
                            .dp,
                        onClick = onClick
                    )
                }
            }

            // HeadlinePrimaryLinkTagView
            2 -> {
                // HeadlineTag takes no color, so tag variants 2 and 7 differ from the other
                // branches only in the composable chosen.
                text?.takeIf { it.isNotEmpty() }?.let {
                    HeadlineTag(
                        text = it,
                        minWidth = widthState
                            .floatValue
                            .dp,
                        onClick = onClick
                    )
                }
            }

            // HeadlinePrimaryActionInverseView
            0 -> {
                // Same as variant 1 except the color comes from a_2.v rather than a_2.s.
                text?.takeIf { it.isNotEmpty() }?.let {
                    HeadlineAction(
                        text = it,
                        color = Color(a_2.v(YooTheme, currentComposer, 6).toULong()),
                        minWidth = widthState
                            .floatValue
                            .dp,
                        onClick = onClick
                    )
                }
            }

            // HeadlineSecondaryActionInverseView
            3 -> {
                // Secondary action colored through a_2.v, with the same output as variant 8.
                text?.takeIf { it.isNotEmpty() }?.let {
                    HeadlineSecondaryAction(
                        text = it,
                        color = Color(a_2.v(YooTheme, currentComposer, 6).toULong()),
                        minWidth = widthState
                            .floatValue
                            .dp,
                        onClick = onClick
                    )
                }
            }

            // HeadlinePrimaryActionLargeView
            6 -> {
                // No argument here differs from variant 1, so both numbers render the same action.
                text?.takeIf { it.isNotEmpty() }?.let {
                    HeadlineAction(
                        text = it,
                        color = Color(a_2.s(YooTheme, currentComposer, 6).toULong()),
                        minWidth = widthState
                            .floatValue
                            .dp,
                        onClick = onClick
                    )
                }
            }

            // HeadlineSecondaryActionLargeView
            9 -> {
                // Same output as variant 4.
                text?.takeIf { it.isNotEmpty() }?.let {
                    HeadlineSecondaryAction(
                        text = it,
                        color = Color(a_2.s(YooTheme, currentComposer, 6).toULong()),
                        minWidth = widthState
                            .floatValue
                            .dp,
                        onClick = onClick
                    )
                }
            }

            // HeadlinePrimaryLinkTagLargeView
            7 -> {
                // Same output as variant 2.
                text?.takeIf { it.isNotEmpty() }?.let {
                    HeadlineTag(
                        text = it,
                        minWidth = widthState
                            .floatValue
                            .dp,
                        onClick = onClick
                    )
                }
            }

            // HeadlinePrimaryActionInverseLargeView
            5 -> {
                // Same output as variant 0, colored through a_2.v.
                text?.takeIf { it.isNotEmpty() }?.let {
                    HeadlineAction(
                        text = it,
                        color = Color(a_2.v(YooTheme, currentComposer, 6).toULong()),
                        minWidth = widthState
                            .floatValue
                            .dp,
                        onClick = onClick
                    )
                }
            }

            // HeadlineSecondaryActionInverseLargeView
            8 -> {
                // Same output as variant 3.
                text?.takeIf { it.isNotEmpty() }?.let {
                    HeadlineSecondaryAction(
                        text = it,
                        color = Color(a_2.v(YooTheme, currentComposer, 6).toULong()),
                        minWidth = widthState
                            .floatValue
                            .dp,
                        onClick = onClick
                    )
                }
            }

            // HeadlinePrimaryActionInverseSmallView
            10 -> {
                // This is the only branch that takes its color straight from the theme tree
                // instead of going through a_2.
                text?.takeIf { it.isNotEmpty() }?.let {
                    HeadlineAction(
                        text = it,
                        color = YooTheme.colors.theme.icon.symbolInverse,
                        minWidth = widthState
                            .floatValue
                            .dp,
                        onClick = onClick
                    )
                }
            }

            // HeadlinePrimaryActionSmallView
            else -> {
                // Catch-all for any variant without its own branch. It matches variant 1, so an
                // unknown number still shows a primary action whenever the text is present.
                text?.takeIf { it.isNotEmpty() }?.let {
                    HeadlineAction(
                        text = it,
                        color = Color(a_2.s(YooTheme, currentComposer, 6).toULong()),
                        minWidth = widthState
                            .floatValue
                            .dp,
                        onClick = onClick
                    )
                }
            }
        }
    }

}
