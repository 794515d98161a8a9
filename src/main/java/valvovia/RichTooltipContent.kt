/*
 * Lays out a rich tooltip's body as a column holding an optional title, the supporting text and an
 * optional action. Each slot takes its content color from the supplied colors and its text style
 * from the tooltip font tokens. Which optional slots are present decides the paddings. Suppressing
 * the visibility errors lets the file use material3 internal constants and token values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material3.ActionLabelBottomPadding
import androidx.compose.material3.ActionLabelMinHeight
import androidx.compose.material3.HeightToSubheadFirstLine
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.RichTooltipColors
import androidx.compose.material3.RichTooltipHorizontalPadding
import androidx.compose.material3.textVerticalPadding
import androidx.compose.material3.tokens.RichTooltipTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

class RichTooltipContent(
    private val title: (@Composable () -> Unit)?,
    private val action: (@Composable () -> Unit)?,
    private val colors: RichTooltipColors,
    private val supportingText: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The three text styles are read from the token fonts on each composition and passed to
        // the matching slots below.
        val actionLabelTextStyle =
            RichTooltipTokens.ActionLabelTextFont.value
        val subheadTextStyle =
            RichTooltipTokens.SubheadFont.value
        val supportingTextStyle =
            RichTooltipTokens.SupportingTextFont.value
        val contentModifier: Modifier = Modifier.padding(
            horizontal = RichTooltipHorizontalPadding
        )

        Column(modifier = contentModifier) {
            if (title != null) {
                // paddingFromBaseline sets the title's first baseline a fixed distance from the
                // top, rather than padding the title's bounds.
                Box(modifier = Modifier.paddingFromBaseline(top = HeightToSubheadFirstLine)) {
                    CompositionLocalProvider(
                        LocalContentColor provides colors.titleContentColor,
                        LocalTextStyle provides subheadTextStyle,
                        content = title
                    )
                }
            }
            // The vertical padding of the supporting text depends on whether a title and an action
            // are present, so its spacing follows the neighbouring slots.
            val paddingModifier: Modifier = Modifier.textVerticalPadding(
                title != null, action != null
            )
            Box(modifier = paddingModifier) {
                CompositionLocalProvider(
                    LocalContentColor provides colors.contentColor,
                    LocalTextStyle provides supportingTextStyle,
                    content = supportingText
                )
            }
            if (action != null) {
                // The action row keeps a minimum height even for short labels and sits above a
                // fixed bottom padding.
                Box(
                    modifier = Modifier
                        .requiredHeightIn(min = ActionLabelMinHeight)
                        .padding(bottom = ActionLabelBottomPadding)
                ) {
                    CompositionLocalProvider(
                        LocalContentColor provides colors.actionContentColor,
                        LocalTextStyle provides actionLabelTextStyle,
                        content = action
                    )
                }
            }
        }
    }
}
