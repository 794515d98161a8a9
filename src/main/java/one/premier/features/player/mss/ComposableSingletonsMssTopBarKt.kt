/*
 * Holds one composable lambda, called with a Composer and an Int, that is built once and reused
 * across compositions instead of being recreated.
 */
package one.premier.features.player.mss

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import valvovia.ComposePreviewLambda2

// Composable lambdas created once and shared across compositions.
object ComposableSingletonsMssTopBarKt {

    @JvmField
    val topBarLambda: ComposableLambda = composableLambdaInstance(-431003515, false, ComposePreviewLambda2(5))

    /**
     * Returns the shared instance each time; only its static type changes through the cast.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getLambda\$_431003515\$ui_handheld_prodRelease")
    fun getLambda_431003515(): Function2<Composer, Int, Unit> {
        return topBarLambda as Function2<Composer, Int, Unit>
    }
}
