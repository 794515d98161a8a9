/*
 * Composable object that shows the radio button list preview with its flag set to true, the same
 * call as the first preview object.
 */
package one.premier.ui.mobile.widgets.radiobuttonlist

import androidx.compose.runtime.Composable

internal object RadioButtonListPreviewLambda2 {
  @Composable
  operator fun invoke() {
    RadioButtonListPreview(true)
  }
}
