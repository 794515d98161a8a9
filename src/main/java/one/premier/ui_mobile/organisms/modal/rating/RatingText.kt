/*
 * Renders the heading above the subtitle, both centred and in the modal's text colour. `large`
 * widens the gap between them and is passed to the heading typography token; the subtitle style
 * does not take it.
 */
package one.premier.ui_mobile.organisms.modal.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.organisms.modal.ModalColors
import one.premier.ui_mobile.organisms.modal.ModalTokens

@Composable
internal fun RatingText(
    tokens: ModalTokens,
    colors: ModalColors,
    heading: String,
    subtitle: String,
    large: Boolean,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(if (large) Padding.x8 else Padding.x4),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // TextAlign.Center centres each wrapped line within the text's own width. The column's
        // horizontal alignment centres the two texts against each other.
        Text(
            text = heading,
            color = colors.textColor(),
            textAlign = TextAlign.Center,
            style = tokens.headingTypography(large),
        )
        Text(
            text = subtitle,
            color = colors.textColor(),
            textAlign = TextAlign.Center,
            style = tokens.subtitleTypography(),
        )
    }
}
