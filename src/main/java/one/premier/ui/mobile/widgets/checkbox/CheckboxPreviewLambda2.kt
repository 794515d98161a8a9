/*
 * A second composable object wrapper whose invoke also renders CheckBoxPreview.
 */
package one.premier.ui.mobile.widgets.checkbox

import androidx.compose.runtime.Composable

internal object CheckboxPreviewLambda2 {
    @Composable
    operator fun invoke() {
        CheckBoxPreview()
    }
}
