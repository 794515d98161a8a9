/*
 * Holds the toggle's fixed sizes, animation timing and shadow layer.
 */
package one.premier.ui.v3_1.mobile.molecule.toggle

import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.unit.dp
import one.premier.ui.v3_1.core.shadow.ShadowLayer

internal object ToggleTokens {
  val WIDTH = 52.dp
  /**
   * HEIGHT equals TRACK_SIZE plus TRACK_PADDING on both sides: 28 + 2 + 2 = 32 dp.
   */
  val HEIGHT = 32.dp

  val TRACK_SIZE = 28.dp
  val TRACK_PADDING = 2.dp
  val TRACK_BORDER = 2.dp
  /**
   * Half of TRACK_SIZE gives 28 / 2 = 14 dp, so the disabled radius below is 13 dp.
   */
  val TRACK_RADIUS = TRACK_SIZE / 2f
  val TRACK_RADIUS_DISABLED = TRACK_RADIUS - 1.dp
  val TRACK_GAP = 2.dp

  val animationSpec: TweenSpec<Float> =
    TweenSpec(
      durationMillis = 200,
    )

  val shadowLayer = ShadowLayer(alpha = 0.2f, elevation = 4.dp, radius = 16.dp)
}
