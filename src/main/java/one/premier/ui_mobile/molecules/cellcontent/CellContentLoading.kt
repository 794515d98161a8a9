/*
 * Builds the loading-style cell through CellContentImpl at the standard image width. The text and
 * state slots are lambdas that render TypeText and TypeState from the given fields.
 */
package one.premier.ui_mobile.molecules.cellcontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import one.premier.ui_core.image.ImageSource

@Composable
fun CellContentLoading(
  modifier: Modifier,
  state: CellContentProperties.State,
  image: ImageSource,
  title: String,
  info: String?,
  infoAdd: String?,
  error: String?,
  onClick: () -> Unit,
) {
  CellContentImpl(
    modifier = modifier,
    state = state,
    image = image,
    imageWidth = CellContentTokens.IMAGE_WIDTH,
    typeText = { TypeText(title, info, infoAdd, error) },
    typeState = { TypeState(state) },
    onClick = onClick,
  )
}
