/*
 * Shows RadioStatePreview stretched across the full available width, passing
 * Modifier.fillMaxWidth() as its only argument.
 */
package one.premier.ui.v3_1.mobile.molecules.radio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun RadioStatePreviewFullWidthLambda() {
    RadioStatePreview(Modifier.fillMaxWidth())
}
