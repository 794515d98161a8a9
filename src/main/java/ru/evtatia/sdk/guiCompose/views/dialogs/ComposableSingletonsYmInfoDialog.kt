/*
 * Holds two composable lambdas that are created once, when this object is first accessed, so every
 * caller gets the same instance rather than a new one on each use.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by YmInfoDialog
internal object `ComposableSingletons$YmInfoDialogKt` {
    /**
     * The unchecked cast exposes the result as a plain function taking a Composer and an Int.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit =
        composableLambdaInstance(878557842, false, YmInfoDialogSingletonLambda.lambda1Instance) as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val lambda_2: (Composer, Int) -> Unit =
        composableLambdaInstance(-749267808, false, YmInfoDialogSingletonLambda.lambda2Instance) as (Composer, Int) -> Unit
}
