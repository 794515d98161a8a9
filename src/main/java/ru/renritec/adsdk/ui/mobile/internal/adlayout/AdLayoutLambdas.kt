/*
 * Keeps twelve composable blocks as process-wide singletons, each wrapped by
 * composableLambdaInstance and typed as a function of a Modifier plus the Composer and an Int of
 * change flags. Kotlin initializes the object's properties in declaration order on first access,
 * so reading any one of lambda_1 to lambda_12 builds all twelve. Later reads return those same
 * instances, so passing one to a composable allocates no new lambda on recomposition.
 */
package ru.renritec.adsdk.ui.mobile.internal.adlayout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import valvovia.AdLayoutLambda10
import valvovia.AdLayoutLambda11
import valvovia.BottomRightLabelComposable
import valvovia.ComposableLambdas
import valvovia.TopLeftLabelComposable

// Each lambda is registered with the Compose runtime under its own fixed key.
@Suppress("UNCHECKED_CAST", "ObjectPropertyName")
internal object `ComposableSingletons$AdLayoutKt` {

    /**
     * The cast checks only the raw Function3 interface because generic arguments are erased. If
     * the wrapped block expected other parameter types, the mismatch would surface as a
     * ClassCastException on invocation, not here.
     */
    internal val lambda_1 = composableLambdaInstance(-762587303, false, ComposableLambdas.adLayoutPreview1) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_2 = composableLambdaInstance(-1935904116, false, ComposableLambdas.adLayoutPreview2) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_3 = composableLambdaInstance(-1987580713, false, ComposableLambdas.adLayoutPreview3) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_4 = composableLambdaInstance(-1255994162, false, ComposableLambdas.adLayoutPreview4) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_5 = composableLambdaInstance(-641405767, false, ComposableLambdas.adLayoutPreview5) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_6 = composableLambdaInstance(1816240294, false, ComposableLambdas.adLayoutPreview6) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_7 = composableLambdaInstance(-82968965, false, ComposableLambdas.adLayoutPreview7) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_8 = composableLambdaInstance(1947911972, false, ComposableLambdas.adLayoutPreview8) as Function3<Modifier, Composer, Int, Unit>

    /**
     * From here on the source is an instance field of a dedicated holder class rather than a
     * ComposableLambdas member; the wrapping and the cast stay the same.
     */
    internal val lambda_9 = composableLambdaInstance(339730474, false, TopLeftLabelComposable.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_10 = composableLambdaInstance(-1974074743, false, AdLayoutLambda10.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_11 = composableLambdaInstance(7087336, false, AdLayoutLambda11.instance) as Function3<Modifier, Composer, Int, Unit>

    internal val lambda_12 = composableLambdaInstance(1988249415, false, BottomRightLabelComposable.instance) as Function3<Modifier, Composer, Int, Unit>
}
