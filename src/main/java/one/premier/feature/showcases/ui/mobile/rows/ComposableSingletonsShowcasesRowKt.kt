/*
 * Holds three composable lambdas as shared singletons, each built once by composableLambdaInstance
 * from a PreviewLambdaHost with its own argument, a fixed key and tracking turned off.
 */
package one.premier.feature.showcases.ui.mobile.rows

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import valvovia.PreviewLambdaHost

object `ComposableSingletons$ShowcasesRowKt` {
    @JvmField
    val lambda1262897123: ComposableLambda =
        composableLambdaInstance(
            -1262897123,
            false,
            PreviewLambdaHost(25),
        )

    @JvmField
    val lambda914150187: ComposableLambda =
        composableLambdaInstance(
            -914150187,
            false,
            PreviewLambdaHost(26),
        )

    @JvmField
    val lambda1582869860: ComposableLambda =
        composableLambdaInstance(
            -1582869860,
            false,
            PreviewLambdaHost(27),
        )

    /**
     * These getters return the same instances typed as plain (Composer, Int) -> Unit functions;
     * the cast is unchecked, so it relies on ComposableLambda accepting that call shape.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$-1262897123`: (Composer, Int) -> Unit
        get() = lambda1262897123 as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val `lambda$-914150187`: (Composer, Int) -> Unit
        get() = lambda914150187 as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val `lambda$-1582869860`: (Composer, Int) -> Unit
        get() = lambda1582869860 as (Composer, Int) -> Unit
}
