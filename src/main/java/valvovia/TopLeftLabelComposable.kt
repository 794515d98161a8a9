/*
 * Composable that shows the fixed text "TopLeft" on a green background, added after whatever
 * modifier the caller passes in.
 */
package valvovia

import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object TopLeftLabelComposable {
    @Composable
    operator fun invoke(modifier: Modifier) {
        Text(
            modifier = modifier.background(Color.Green),
            text = "TopLeft"
        )
    }
}
