/*
 * Overlay draws an empty Spacer that fills all the space its parent allows and paints it with the
 * theme's overlay color.
 */
package one.premier.ui_mobile.atoms.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun Overlay() {
    Spacer(Modifier.fillMaxSize().background(PremierTheme.colorScheme.overlay))
}
