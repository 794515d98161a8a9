/*
 * Holds one composable lambda built from BigLabelContent.instance and exposes it as (Composer,
 * Int) -> Unit.
 */
package ru.renritec.adsdk.ui.mobile.internal.uikit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import valvovia.BigLabelContent

internal object `ComposableSingletons$BigLabelKt` {
    /**
     * Built once, when the object loads, with tracked set to false.
     */
    private val bigLabelLambda: ComposableLambda = composableLambdaInstance(-218574295, false, BigLabelContent.instance)

    /**
     * Every read returns the same cast instance.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit
        get() = bigLabelLambda as (Composer, Int) -> Unit
}
