package one.premier.ui.mobile.widgets.input

import androidx.compose.runtime.Composable

internal object InputPreviewLambda2 {
    @Composable
    operator fun invoke() {
        // Same as the first wrapper; also renders PreviewInput2 with no arguments.
        PreviewInput2()
    }
}
