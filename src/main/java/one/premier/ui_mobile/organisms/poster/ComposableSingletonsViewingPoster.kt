/*
 * Holds one cached composable lambda with a RowScope receiver whose body draws nothing. It only
 * asks the composer whether to run, and skips to the end of its group when told not to.
 */
package one.premier.ui_mobile.organisms.poster

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared instance of a composable lambda that captures no state
object ComposableSingletonsViewingPosterKt {
    @JvmField
    val lambda1173132380Instance: ComposableLambda = composableLambdaInstance(
        -1173132380,
        false,
        { _: RowScope,
          composer: Composer,
          changed: Int ->

            if (!composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
                // Skipping here keeps the composer's group structure balanced when the body is not
                // run.
                composer.skipToGroupEnd()
            }
        },
    )

    /**
     * Returns the same shared instance, cast so it can be passed where a plain three-argument
     * function is expected.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda1173132380: Function3<RowScope, Composer, Int, Unit>
        get() = lambda1173132380Instance as Function3<RowScope, Composer, Int, Unit>
}
