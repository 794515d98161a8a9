/*
 * Stores one shared composable lambda for lazy-list items that take an extra Int beside their
 * scope. It is created once when the object initializes and is exposed through a typed getter.
 */
package one.premier.features.player.mss

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import valvovia.ComposeLambdaDispatcher3

// Composable lambdas created once and shared across compositions.
object ComposableSingletonsMssSeasonsOrganismKt {

    @JvmField
    val seasonsLambda: ComposableLambda = composableLambdaInstance(-1169310527, false, ComposeLambdaDispatcher3(6))

    /**
     * Returns the same lambda on every call, cast to the four-argument shape that lazy-list item
     * builders expect.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getLambda\$_1169310527\$ui_handheld_prodRelease")
    fun getLambda_1169310527(): Function4<LazyItemScope, Int, Composer, Int, Unit> {
        return seasonsLambda as Function4<LazyItemScope, Int, Composer, Int, Unit>
    }
}
