/*
 * Holds one shared composable lambda, built once from TopNavigationBarSmallPreviewLambda under a
 * fixed key with tracking off, and typed as a Composer-and-Int function.
 */
package one.premier.preview.v3.widget.topnavigationbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsTopNavigationBarSmallPreviewKt {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1943766693,
        false,
        TopNavigationBarSmallPreviewLambda
    ) as Function2<Composer, Int, Unit>
}
