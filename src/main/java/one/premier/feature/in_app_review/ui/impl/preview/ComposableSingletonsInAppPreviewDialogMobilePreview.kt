/*
 * Holds one shared composable lambda that draws nothing. It is created once under a fixed key with
 * tracking turned off, so every caller reuses the same instance.
 */
package one.premier.feature.in_app_review.ui.impl.preview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
public object ComposableSingletonsInAppPreviewDialogMobilePreview {
  public val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1080355941,
    false,
    { _: Composer, _: Int -> }
  ) as Function2<Composer, Int, Unit>
}
