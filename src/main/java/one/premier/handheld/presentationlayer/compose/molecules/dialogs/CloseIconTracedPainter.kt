/*
 * Supplies a composable slot lambda that renders the round close drawable as an image.
 */
package one.premier.handheld.presentationlayer.compose.molecules.dialogs

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import gpm.tnt_premier.R

internal object CloseIconTracedPainter {
    /**
     * Held in an object property, so every caller receives the same lambda instance.
     */
    val instance: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_close_round),
            contentDescription = null
        )
    }
}
