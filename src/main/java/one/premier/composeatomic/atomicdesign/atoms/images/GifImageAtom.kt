/*
 * Draws the model at full width with a painter from Coil's rememberAsyncImagePainter, so the image
 * loads asynchronously and has no content description.
 */
package one.premier.composeatomic.atomicdesign.atoms.images

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.compose.rememberAsyncImagePainter

@Composable
fun GifImageAtom(
    modifier: Modifier = Modifier,
    model: Any
) {
    Image(
        modifier = modifier.fillMaxWidth(),
        painter = rememberAsyncImagePainter(model = model),
        contentDescription = null
    )
}
