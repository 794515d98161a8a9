/*
 * Wraps CheckboxListPreview in a composable object; invoke simply renders that preview.
 */
package one.premier.ui.mobile.widgets.checkboxlist

import androidx.compose.runtime.Composable

internal object CheckboxListPreviewLambda1 {
    @Composable
    operator fun invoke() {
        CheckboxListPreview()
    }
}
