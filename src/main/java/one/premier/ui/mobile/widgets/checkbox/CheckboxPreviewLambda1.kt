/*
 * Exposes CheckBoxPreview as a composable object whose invoke renders it.
 */
package one.premier.ui.mobile.widgets.checkbox

import androidx.compose.runtime.Composable

internal object CheckboxPreviewLambda1 {
    @Composable
    operator fun invoke() {
        CheckBoxPreview()
    }
}
