/*
 * A second wrapper object; its composable invoke renders the same CheckboxListPreview.
 */
package one.premier.ui.mobile.widgets.checkboxlist

import androidx.compose.runtime.Composable

internal object CheckboxListPreviewLambda2 {
    @Composable
    operator fun invoke() {
        CheckboxListPreview()
    }
}
