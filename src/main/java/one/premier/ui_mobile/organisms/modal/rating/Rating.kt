/*
 * Lays out the rating modal body as a centred vertical stack: the heading and subtitle text, then
 * a decorative picture, then a row of three reaction buttons. The `large` flag is passed to the
 * text block and the image-size token. It also picks the outer padding here. The button row does
 * not receive it, so the buttons look the same at both sizes. The three click callbacks are handed
 * straight to the button row, and this composable holds no state of its own.
 */
package one.premier.ui_mobile.organisms.modal.rating

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.organisms.modal.ModalColors
import one.premier.ui_mobile.organisms.modal.ModalTokens

@Composable
internal fun Rating(
    tokens: ModalTokens,
    colors: ModalColors,
    heading: String,
    subtitle: String,
    image: Painter,
    onAwesomeClick: () -> Unit,
    onLikeClick: () -> Unit,
    onDislikeClick: () -> Unit,
    large: Boolean,
) {
    // Side and top padding grow when `large` is true (x12 instead of x8 at the sides, x20 instead
    // of x16 on top), while bottom padding stays x12 in both modes; the x8 spacing applies between
    // the three children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = if (large) Padding.x12 else Padding.x8,
                top = if (large) Padding.x20 else Padding.x16,
                end = if (large) Padding.x12 else Padding.x8,
                bottom = Padding.x12,
            ),
        verticalArrangement = Arrangement.spacedBy(Padding.x8),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RatingText(
            tokens = tokens,
            colors = colors,
            heading = heading,
            subtitle = subtitle,
            large = large
        )
        // The picture has no content description, so accessibility services skip it. Its box comes
        // from the modal tokens for the current size, and Fit scales the painter to fit inside
        // that box without cropping or distorting it.
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier.size(tokens.getRatingImageSize(large)),
            contentScale = ContentScale.Fit,
        )
        RatingRow(
            onAwesomeClick = onAwesomeClick,
            onLikeClick = onLikeClick,
            onDislikeClick = onDislikeClick
        )
    }
}
