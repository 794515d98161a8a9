/*
 * Holds one composable lambda, called with a Composer and an Int, that is built when this object
 * is first initialized and shared by every composition through a typed getter.
 */
package one.premier.features.player.mss

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import valvovia.ComposePreviewLambda2

// Composable lambdas created once and shared across compositions.
object ComposableSingletonsMssEpisodeMoleculeKt {

    @JvmField
    val episodeMoleculeLambda: ComposableLambda = composableLambdaInstance(1351663658, false, ComposePreviewLambda2(3))

    /**
     * Returns the same instance on every call; the cast only narrows its static type to the
     * two-argument function shape.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getLambda\$1351663658\$ui_handheld_prodRelease")
    fun getLambda1351663658(): Function2<Composer, Int, Unit> {
        return episodeMoleculeLambda as Function2<Composer, Int, Unit>
    }
}
