package one.premier.ui.mobile.widgets.input

import androidx.compose.runtime.Composable

internal object InputPreviewLambda1 {
    @Composable
    operator fun invoke() {
        // Composable wrapper rendering PreviewInput2; takes no arguments and holds no state.
        PreviewInput2()
    }
}
