/*
 * Renders CheckboxPreview stretched across the full available width, through a Content composable
 * held in an internal object.
 */
package one.premier.ui.v3_1.mobile.molecules.checkbox

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object CheckboxPreviewFullWidth {
    @Composable
    fun Content() {
        CheckboxPreview(
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}
