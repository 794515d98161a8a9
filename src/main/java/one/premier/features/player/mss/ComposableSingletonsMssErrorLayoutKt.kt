/*
 * Keeps a single composable lambda for lazy-list item content, created once under its integer key.
 * Callers reach it through a getter whose JVM name repeats that key.
 */
package one.premier.features.player.mss

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import valvovia.ComposeLambda8

// Composable lambdas created once and shared across compositions.
object ComposableSingletonsMssErrorLayoutKt {

    @JvmField
    val errorLayoutLambda: ComposableLambda = composableLambdaInstance(-1322463863, false, ComposeLambda8(20))

    /**
     * The cast exposes the shared instance as a function of item scope, Composer and Int, without
     * copying it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getLambda\$_1322463863\$ui_handheld_prodRelease")
    fun getLambda_1322463863(): Function3<LazyItemScope, Composer, Int, Unit> {
        return errorLayoutLambda as Function3<LazyItemScope, Composer, Int, Unit>
    }
}
