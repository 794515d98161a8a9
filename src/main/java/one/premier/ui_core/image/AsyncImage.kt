package one.premier.ui_core.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * Draws an [ImageSource]: a remote URL is loaded with Coil, a drawable resource or a vector is drawn
 * at once. [ImageSource.None] (or null) draws nothing but still takes the space the modifier gives.
 */
@Composable
fun AsyncImage(
    model: ImageSource?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    colorFilter: ColorFilter? = null,
) {
    when (model) {
        is ImageSource.Remote -> coil3.compose.AsyncImage(
            model = model.imageUrl,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            colorFilter = colorFilter,
        )

        is ImageSource.Local -> Image(
            painter = painterResource(model.drawableResId),
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            colorFilter = colorFilter,
        )

        is ImageSource.Vector -> Image(
            imageVector = model.imageVector,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            colorFilter = colorFilter,
        )

        ImageSource.None, null -> Box(modifier)
    }
}
