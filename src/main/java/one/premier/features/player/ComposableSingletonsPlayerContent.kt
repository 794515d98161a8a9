/*
 * Keeps two composable lambda instances as singletons, so each property always returns the same
 * object.
 */
package one.premier.features.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import valvovia.ComposableLambdaDispatcher

internal object ComposableSingletonsPlayerContent {
    /**
     * Both are created untracked, each with its own key and dispatcher argument. The unchecked
     * cast checks only for Function5 at runtime, so mismatched parameter types would surface only
     * when the lambda is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    val textUnitLambda: Function5<String, TextUnit, TextUnit, Composer, Int, Unit> = composableLambdaInstance(
        key = -2051961841, tracked = false, block = ComposableLambdaDispatcher(3)
    ) as Function5<String, TextUnit, TextUnit, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    val modifierTextLambda: Function5<String, Modifier, TextUnit, Composer, Int, Unit> = composableLambdaInstance(
        key = 234953814, tracked = false, block = ComposableLambdaDispatcher(4)
    ) as Function5<String, Modifier, TextUnit, Composer, Int, Unit>
}
