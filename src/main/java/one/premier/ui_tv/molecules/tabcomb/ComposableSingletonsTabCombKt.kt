/*
 * Holds one composable lambda instance that is built once and reused.
 */
package one.premier.ui_tv.molecules.tabcomb

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import valvovia.ComposableContentLambda

internal object ComposableSingletonsTabCombKt {
    /**
     * The cast to a plain two-argument function is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    val lambda: (Composer, Int) -> Unit = composableLambdaInstance(
        -576165097,
        false,
        ComposableContentLambda(
            7
        )
    ) as (Composer, Int) -> Unit
}
