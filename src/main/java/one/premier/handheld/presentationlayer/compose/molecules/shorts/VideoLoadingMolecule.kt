/*
 * Draws one fixed drawable as a faint decorative image with no content description, so
 * accessibility services treat it as decoration.
 */
package one.premier.handheld.presentationlayer.compose.molecules.shorts

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource

import one.premier.features.shorts.R

@Composable
fun VideoLoadingMolecule(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.dicee),
        contentDescription = null,
        modifier = modifier
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .alpha(0.1f)
    )
}
