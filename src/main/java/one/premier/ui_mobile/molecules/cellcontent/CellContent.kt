/*
 * Renders a content cell. The Skeleton state draws a shimmering placeholder box. Any other state
 * uses the required type to pick one of three variant composables, and each one gets the shared
 * modifier, state and onClick plus its own fields.
 */
package one.premier.ui_mobile.molecules.cellcontent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun CellContent(
  modifier: Modifier = Modifier,
  type: CellContentProperties.Type? = null,
  state: CellContentProperties.State = CellContentProperties.State.Default,
  onClick: () -> Unit = {},
) {
  // Skeleton is checked before type, so a skeleton cell may be built with a null type.
  if (state == CellContentProperties.State.Skeleton) {
    CellContentSkeleton()
  } else {
    // Every other state needs a type; a null one throws IllegalStateException with
    // CellContentTokens.TYPE_NULL_ERROR as its message.
    checkNotNull(type) { CellContentTokens.TYPE_NULL_ERROR }
    // This when is exhaustive because Type is sealed, so a new subtype needs a new branch here.
    when(type) {
      is CellContentProperties.Type.Loading -> {
        CellContentLoading(
          modifier = modifier,
          state = state,
          image = type.image,
          title = type.title,
          info = type.info,
          infoAdd = type.infoAdd,
          error = type.error,
          onClick = onClick,
        )
      }

      is CellContentProperties.Type.Notification -> {
        CellContentNotification(
          modifier = modifier,
          state = state,
          image = type.image,
          indicator = type.indicator,
          title = type.title,
          subtitle = type.subtitle,
          onClick = onClick,
        )
      }

      is CellContentProperties.Type.Viewing -> {
        CellContentViewing(
          modifier = modifier,
          state = state,
          image = type.image,
          title = type.title,
          subtitle = type.subtitle,
          error = type.error,
          progressText = type.progressText,
          progress = type.progress,
          onClick = onClick,
        )
      }
    }
  }
}

@Composable
private fun CellContentSkeleton() {
  // The placeholder fills the width at the cell height token and shimmers over the theme's
  // secondary background colour.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .height(CellContentTokens.HEIGHT)
      .shimmerEffect(rememberShimmerEffect(PremierTheme.colorScheme.bgSecondary))
  )
}
