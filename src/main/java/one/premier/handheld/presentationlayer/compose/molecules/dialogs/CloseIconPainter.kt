/*
 * Provides a ready-made composable slot that draws the round close drawable as an image.
 */
package one.premier.handheld.presentationlayer.compose.molecules.dialogs

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import gpm.tnt_premier.R

internal object CloseIconPainter {
    /**
     * Null content description leaves the icon unlabeled for accessibility services.
     */
    val instance: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_close_round),
            contentDescription = null
        )
    }
}
