/*
 * Lays out a tooltip body as a column: an optional header row with an icon and title and subtitle
 * text, then the primary and optional secondary buttons. The centered flag widens the column
 * spacing, centres the header row and picks the bigger icon size, and it is also passed on to the
 * buttons. onAction goes only to the text.
 */
package valvovia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_mobile.organisms.tooltip.TooltipButtons
import one.premier.ui_mobile.organisms.tooltip.TooltipText
import one.premier.ui_mobile.organisms.tooltip.TooltipTokens

internal class TooltipContentLayout(
    val centered: Boolean,
    val icon: Painter?,
    val title: String?,
    val subtitle: String?,
    val tokens: TooltipTokens,
    val primaryButton: ButtonParams,
    val secondaryButton: ButtonParams?,
    val onAction: (TooltipAction) -> Unit,
) {
    @Composable
    fun BoxScope.Content() {
        Column(
            modifier = Modifier.padding(Padding.x6),
            verticalArrangement = Arrangement.spacedBy(if (centered) Padding.x6 else Padding.x8),
            horizontalAlignment = Alignment.Start
        ) {
            // The header is skipped only when icon, title and subtitle are all null; an empty but
            // non-null title still shows the row.
            if (icon != null || title != null || subtitle != null) {
                // When not centered, the x4 gap between icon and text applies only if title or
                // subtitle is non-empty; otherwise items sit at the start with no added spacing.
                Row(
                    modifier = Modifier.sizeIn(minHeight = tokens.minHeight() - Padding.x12),
                    horizontalArrangement = if (centered) Arrangement.Center
                    else if (!title.isNullOrEmpty() || !subtitle.isNullOrEmpty()) Arrangement.spacedBy(Padding.x4)
                    else Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (icon != null) {
                        Image(
                            modifier = Modifier.size(if (centered) TooltipTokens.imageBigSize() else TooltipTokens.imageSize()),
                            painter = icon,
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                        )
                    }

                    TooltipText(title, subtitle, onAction)
                }
            }

            // Column children align to the start, but align(End) moves just the button row to the
            // end edge.
            TooltipButtons(
                modifier = Modifier.align(Alignment.End),
                tokens = tokens,
                primaryButton = primaryButton,
                secondaryButton = secondaryButton,
                centered = centered,
            )
        }
    }
}
