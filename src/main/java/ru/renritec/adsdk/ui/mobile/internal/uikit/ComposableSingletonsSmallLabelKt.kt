/*
 * Holds one composable lambda built from ComparisonLambda.smallLabelContent and exposes it as
 * (Composer, Int) -> Unit.
 */
package ru.renritec.adsdk.ui.mobile.internal.uikit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import valvovia.ComparisonLambda

internal object `ComposableSingletons$SmallLabelKt` {
    /**
     * Built once, when the object loads, with tracked set to false.
     */
    private val smallLabelLambda: ComposableLambda = composableLambdaInstance(-1557842033, false, ComparisonLambda.smallLabelContent)

    /**
     * Every read returns the same cast instance.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit
        get() = smallLabelLambda as (Composer, Int) -> Unit
}
