/*
 * Holds three composable lambdas as object properties, built once, so every use shares the same
 * instances. composableLambdaInstance builds each one from a fixed key, false for its tracked
 * flag, and a MergedComposableLambda chosen by index. The casts to Function2 are unchecked.
 */
package one.premier.features.player.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import valvovia.MergedComposableLambda

// Cached composable lambdas of the player settings dialog.
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsPlayerSettingsDialogOrganism {
    val lambda1875611041: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1875611041,
        false,
        MergedComposableLambda(16)
    ) as Function2<Composer, Int, Unit>

    val lambda712029856: Function2<Composer, Int, Unit> = composableLambdaInstance(
        712029856,
        false,
        MergedComposableLambda(15)
    ) as Function2<Composer, Int, Unit>

    /**
     * This key is negative, while the property name carries the number without its sign.
     */
    val lambda1314503703: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1314503703,
        false,
        MergedComposableLambda(14)
    ) as Function2<Composer, Int, Unit>
}
