/*
 * Builds the notification cell through CellContentImpl at the notification image width. The
 * indicator flag goes to the text slot with title and subtitle, and the state goes to the
 * notification state slot.
 */
package one.premier.ui_mobile.molecules.cellcontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import one.premier.ui_core.image.ImageSource

@Composable
fun CellContentNotification(
  modifier: Modifier,
  state: CellContentProperties.State,
  image: ImageSource,
  indicator: Boolean,
  title: String,
  subtitle: String,
  onClick: () -> Unit,
) {
  CellContentImpl(
    modifier = modifier,
    state = state,
    image = image,
    imageWidth = CellContentTokens.IMAGE_WIDTH_NOTIFICATION,
    typeText = { TypeTextNotification(title, subtitle, indicator) },
    typeState = { TypeStateNotification(state) },
    onClick = onClick,
  )
}
