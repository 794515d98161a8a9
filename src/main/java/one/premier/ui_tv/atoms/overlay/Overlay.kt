/*
 * Covers all available space with a blank layer painted in the overlay background color from
 * OverlayColors.
 */
package one.premier.ui_tv.atoms.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Overlay() = with(OverlayColors) {
    Spacer(
        modifier = Modifier
            .fillMaxSize()
            .background(background())
    )
}
