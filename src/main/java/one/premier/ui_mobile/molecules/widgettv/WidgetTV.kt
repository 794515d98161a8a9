/*
 * Shows a fixed-size TV widget card, or a shimmering skeleton of the same size while it loads.
 * WidgetTV only chooses between the two. WidgetTvImpl receives every other parameter, and the
 * skeleton takes none of them.
 */
package one.premier.ui_mobile.molecules.widgettv

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.image.ImageSource
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun WidgetTV(
  modifier: Modifier = Modifier,
  title: String = "",
  source: ImageSource = ImageSource.None,
  flag: Boolean = false,
  enabled: Boolean = false,
  state: WidgetTVProperties.State? = WidgetTVProperties.State.Default,
  subtitle: State<String>? = null,
  progress: (() -> Float)? = null,
  onClick: (() -> Unit)? = null
) {
  // Only the Skeleton state selects the placeholder. Default, null and any other state render the
  // full widget. The skeleton is drawn without the caller's modifier.
  if (state == WidgetTVProperties.State.Skeleton) WidgetTvSkeleton()
  else WidgetTvImpl(modifier, title, source, flag, enabled, subtitle, progress, onClick)
}

@Composable
fun WidgetTvSkeleton(){
  // The box is sized from the WIDGET_WIDTH and WIDGET_HEIGHT tokens, 168 by 60 dp. Clipping comes
  // before the shimmer so that the shimmer stays inside the rounded corners.
  Box(
    modifier = Modifier
      .size(
        width = WidgetTVTokens.WIDGET_WIDTH,
        height = WidgetTVTokens.WIDGET_HEIGHT
      )
      .clip(shape = RoundedCornerShape(Rounding.XS3))
      .shimmerEffect(rememberShimmerEffect(PremierTheme.colorScheme.bgSecondary))
  )
}
