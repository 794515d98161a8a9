/*
 * Composes a sample snackbar at the Android360 resolution with a preview left icon and a labeled
 * right button.
 */
package one.premier.ui.mobile.widgets.snackbar

import androidx.compose.runtime.Composable
import one.premier.ui.mobile.previewIcon

internal object SnackbarPreviewLambda1 {
  @Composable
  operator fun invoke() {
    // The button and snackbar click callbacks are empty lambdas, so clicks in the preview do
    // nothing.
    Snackbar(
        text = "Text",
        resolution = SnackbarProperties.Resolution.Android360,
        leftIcon = previewIcon,
        buttonRight =
        ButtonRight(buttonText = "Вернуть", onButtonClick = {
          },
        ),
        onClick = {
          },
    )
  }
}
