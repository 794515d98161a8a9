/*
 * Holds one shared ComposableLambda built with a fixed key, tracking off and the MODIFIER_CONTENT
 * block. It also offers a typed view that accepts a Modifier, the Composer and an Int.
 */
@file:Suppress("unused")

package ru.renritec.adsdk.ui.mobile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import valvovia.ComposableLambdas

object `ComposableSingletons$MobileAdPlayerSurfaceKt` {
    @JvmField
    val lambdaInstance: ComposableLambda =
        composableLambdaInstance(-273159113, false, ComposableLambdas.MODIFIER_CONTENT)

    /**
     * Casts the shared instance on each read; at runtime only the Function3 interface is checked,
     * not its type arguments.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function3<Modifier, Composer, Int, Unit>
        get() = lambdaInstance as Function3<Modifier, Composer, Int, Unit>
}
