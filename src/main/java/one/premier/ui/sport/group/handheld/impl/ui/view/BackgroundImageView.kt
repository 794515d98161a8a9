/*
 * Draws a full-width background image cropped to a height chosen by screen resolution, with a
 * fader on top. The box reports only [size] as its height, so the parent lays out around that slot
 * while the image extends below it.
 */
package one.premier.ui.sport.group.handheld.impl.ui.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import one.premier.ui_mobile.atoms.fader.FaderKK
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.ui_mobile.tokens.resolution.Resolution

@Composable
internal fun BackgroundImageView(
    size: Dp,
    backgroundImageUrl: String,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            // Reports [size] as the height, letting the taller image overflow below it
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, size.roundToPx()) { placeable.place(0, 0) }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The image height does not depend on [size]. For example, at R_720 the image is always
        // 460.dp tall, whatever size is passed.
        val height = when(PremierTheme.resolution) {
            Resolution.R_1024 -> 672.dp
            Resolution.R_720 -> 460.dp
            Resolution.R_360 -> 520.dp
        }
        AsyncImage(
            model = backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(height),
            contentScale = ContentScale.Crop,
        )
        // Declared after the image, so the fader is drawn over it.
        FaderKK()
    }
}
