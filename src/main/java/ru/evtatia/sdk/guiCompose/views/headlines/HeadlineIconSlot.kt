/*
 * Draws an optional headline icon inside a row: invoke is called as a composable, skips everything
 * when no painter was given, and otherwise passes the painter and click handler to HeadlineIcon
 * with a tint picked from the theme by the integer variant.
 */
package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.painter.Painter
import com.vk.recompose.logger.ThemeColorReader
import ru.evtatia.sdk.guiCompose.theme.YooTheme

class HeadlineIconSlot(
    private val icon: Painter?,
    private val onClick: () -> Unit,
    private val variant: Int,
) {
    // The variant selects which headline view (primary/secondary, inverse, default/large/small)
    // the icon is drawn for, and so which icon color is used.
    @Composable
    operator fun invoke(scope: RowScope) {
        val painter = icon
        val click = onClick
        // A null icon emits nothing, so onClick is never attached to anything.
        if (painter != null) {
            // Variants 0, 2, 4 and 6 tint with symbolInverse, and 1, 3, 5 and 7 tint with
            // symbolDefault; for example, variant 3 gives symbolDefault.
            when (variant) {
                0 -> {
                    HeadlineIcon(painter, YooTheme.colors.theme.icon.symbolInverse, click)
                }
                1 -> {
                    HeadlineIcon(painter, YooTheme.colors.theme.icon.symbolDefault, click)
                }
                2 -> {
                    HeadlineIcon(painter, YooTheme.colors.theme.icon.symbolInverse, click)
                }
                3 -> {
                    HeadlineIcon(painter, YooTheme.colors.theme.icon.symbolDefault, click)
                }
                4 -> {
                    HeadlineIcon(painter, YooTheme.colors.theme.icon.symbolInverse, click)
                }
                5 -> {
                    HeadlineIcon(painter, YooTheme.colors.theme.icon.symbolDefault, click)
                }
                6 -> {
                    HeadlineIcon(painter, YooTheme.colors.theme.icon.symbolInverse, click)
                }
                7 -> {
                    HeadlineIcon(painter, YooTheme.colors.theme.icon.symbolDefault, click)
                }
                8 -> {
                    // Variant 8 alone takes its tint from ThemeColorReader instead of reading the
                    // theme colors directly.
                    HeadlineIcon(painter, ThemeColorReader.iconColor(YooTheme, currentComposer, 6), click)
                }
                else -> {
                    // Any other value, whether negative or above 8, falls back to symbolDefault.
                    HeadlineIcon(painter, YooTheme.colors.theme.icon.symbolDefault, click)
                }
            }
        }
    }
}
