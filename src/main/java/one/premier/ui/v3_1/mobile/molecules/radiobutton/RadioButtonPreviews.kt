/*
 * Shows the same radio-button state column twice, once capped at half the available width and once
 * filling all of it.
 */
package one.premier.ui.v3_1.mobile.molecules.radiobutton

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RadioButtonTexted() {
    RadioButtonStatePreview(
        Modifier.fillMaxWidth(0.5f)
    )
}


@Composable
fun RadioButtonTextedBig() {
    RadioButtonStatePreview(
        Modifier.fillMaxWidth()
    )
}
