/*
 * Keeps two composable lambdas as shared singletons for lazy-list content. One is called with a
 * LazyItemScope, an extra Int, a Composer and an Int; the other is called with only the scope, a
 * Composer and an Int. Each is created once with its own integer key, and each has a getter whose
 * JVM name carries that key and which returns the stored instance.
 */
package one.premier.features.player.mss

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import valvovia.ComposeLambda8
import valvovia.ComposeLambdaDispatcher3

// Composable lambdas created once and shared across compositions.
object ComposableSingletonsMssEpisodesOrganismKt {

    @JvmField
    val seasonsItemLambda: ComposableLambda = composableLambdaInstance(-1993277223, false, ComposeLambdaDispatcher3(5))

    @JvmField
    val episodeHeaderLambda: ComposableLambda = composableLambdaInstance(-1444681672, false, ComposeLambda8(19))

    /**
     * Both getters rely on ComposableLambda implementing the wider Compose function interfaces, so
     * the cast succeeds without creating anything new.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getLambda\$_1444681672\$ui_handheld_prodRelease")
    fun getLambda_1444681672(): Function3<LazyItemScope, Composer, Int, Unit> {
        return episodeHeaderLambda as Function3<LazyItemScope, Composer, Int, Unit>
    }

    /**
     * This four-argument view fits lazy items that also receive an Int beside their scope.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getLambda\$_1993277223\$ui_handheld_prodRelease")
    fun getLambda_1993277223(): Function4<LazyItemScope, Int, Composer, Int, Unit> {
        return seasonsItemLambda as Function4<LazyItemScope, Int, Composer, Int, Unit>
    }
}
