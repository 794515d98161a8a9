/*
 * Renders CheckboxPreview at half the available width, so a 400 dp parent leaves the preview 200
 * dp wide.
 */
package one.premier.ui.v3_1.mobile.molecules.checkbox

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object CheckboxPreviewHalfWidth {
    @Composable
    fun Content() {
        CheckboxPreview(
            modifier = Modifier
                .fillMaxWidth(0.5f)
        )
    }
}
