package one.premier.ui_lib.widgets.checkbox

import androidx.compose.runtime.Composable

// Composable content that shows the checkbox preview
internal val checkboxPreviewContent2: @Composable () -> Unit = {
    CheckBoxPreview()
}
