/*
 * Draws a drawable resource as an Image with a fixed content description.
 */
package one.premier.composeatomic.atomicdesign.atoms.icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
fun AtomIcon(@DrawableRes icon: Int) {
    // Every icon gets the same "icon" description, whatever the resource.
    Image(
        painter = painterResource(id = icon),
        contentDescription = "icon"
    )
}
