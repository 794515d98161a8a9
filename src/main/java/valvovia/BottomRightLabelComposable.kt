/*
 * Holds a composable that shows the fixed text "BottomRight" on a green background, applied after
 * the caller's modifier.
 */
package valvovia

import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

val BottomRightLabelComposable: @Composable (Modifier) -> Unit = { modifier ->
    Text("BottomRight", modifier = modifier.background(Color.Green))
}
