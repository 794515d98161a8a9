/*
 * Holds four composable lambda singletons for the small top navigation bar, each wrapping a
 * preview or screen-config block, so every read of a field returns the same instance.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlin.Unit

object DefaultSmallTopNavBarLambdas {
    /**
     * Each entry passes a fixed group key, false as the tracking flag and its block, then casts
     * the result to the Composer-and-Int function type.
     */
    internal val `lambda-1` = composableLambdaInstance(
        842262425,
        false,
        DefaultSmallTopNavBarPreviewLambda.instance,
    ) as Function2<Composer, Int, Unit>
    internal val `lambda-2` = composableLambdaInstance(
        939541593,
        false,
        DefaultSmallTopNavBarScreenConfigLambda2,
    ) as Function2<Composer, Int, Unit>
    internal val `lambda-3` = composableLambdaInstance(
        -8104606,
        false,
        DefaultSmallTopNavBarPreviewLambda2.instance,
    ) as Function2<Composer, Int, Unit>
    internal val `lambda-4` = composableLambdaInstance(
        -1012104670,
        false,
        DefaultSmallTopNavBarScreenConfigLambda4,
    ) as Function2<Composer, Int, Unit>
}
