/*
 * Draws a one-row notice: a 24dp status icon and a title of up to three lines, inside a rounded,
 * shadowed card. Sizes, shadow, icon and text style come from SnackbarTokens, and colours come
 * from SnackbarColors.
 */
package one.premier.ui_tv.organisms.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shadow.roundCornerShadow
import one.premier.ui_core.snackbar.SnackbarProperties
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_tv.atoms.text.Text

/**
 * A null type is passed on to SnackbarTokens.icon, which then picks the neutral icon.
 */
@Composable
fun Snackbar(
    title: String,
    type: SnackbarProperties.Type?,
    modifier: Modifier = Modifier,
) {
    val tokens: SnackbarTokens = SnackbarTokens
    val colors: SnackbarColors = SnackbarColors
    // Modifier order matters here. The first padding is an outer margin, so the width cap and the
    // minimum height apply to the card itself. The shadow is drawn before the clip so it stays
    // outside the rounded edge, and the background comes after the clip so it gets the rounded
    // corners.
    Row(
        modifier = modifier.padding(Padding.x10)
            .widthIn(max = tokens.MAX_WIDTH).heightIn(min = tokens.MIN_HEIGHT)
            .roundCornerShadow(tokens.shadow(), Rounding.XS2)
            .clip(shape = RoundedCornerShape(Rounding.XS2))
            .background(color = colors.backgroundColor())
            .padding(horizontal = Padding.x8, vertical = Padding.x6),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconPlaceholder(
            size = IconPlaceholderProperties.Size.DP24,
            icon = tokens.icon(type),
            modifier = Modifier.padding(end = Padding.x4)
        )
        Text(
            text = title,
            color = colors.titleColor(),
            style = tokens.titleTypography(),
            maxLines = SnackbarTokens.TEXT_MAX_LINES
        )
    }
}
