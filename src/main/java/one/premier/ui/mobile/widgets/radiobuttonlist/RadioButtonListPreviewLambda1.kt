/*
 * Composable object that shows the radio button list preview with its flag set to true.
 */
package one.premier.ui.mobile.widgets.radiobuttonlist

import androidx.compose.runtime.Composable

internal object RadioButtonListPreviewLambda1 {
  @Composable
  operator fun invoke() {
    RadioButtonListPreview(true)
  }
}
