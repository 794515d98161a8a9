/*
 * Shows RadioStatePreview at half the available width. fillMaxWidth(0.5f) takes 50% of the
 * parent's maximum width, for example 180 of 360 dp.
 */
package one.premier.ui.v3_1.mobile.molecules.radio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun RadioStatePreviewHalfWidthLambda() {
    RadioStatePreview(Modifier.fillMaxWidth(0.5f))
}
