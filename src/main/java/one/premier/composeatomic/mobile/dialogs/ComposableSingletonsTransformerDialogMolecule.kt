/*
 * Wraps four content blocks as ComposableLambda fields, created when the object is first used, and
 * exposes each through a getter that casts it to a plain function type. The composer content
 * becomes a two-argument function of Composer and Int. Each of the three column contents becomes a
 * three-argument function that also takes a ColumnScope receiver.
 */
package one.premier.composeatomic.mobile.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import valvovia.ColumnContentLambda
import valvovia.ComposerContentLambda

/**
 * Holds the composable lambdas of the transformer dialog molecule as singletons,
 * so they are created once instead of on every recomposition.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$TransformerDialogMoleculeKt` {

    @JvmField
    val thirdColumnContent: ComposableLambda = composableLambdaInstance(103500421, false, ColumnContentLambda(17))

    @JvmField
    val composerContent: ComposableLambda = composableLambdaInstance(-1063868910, false, ComposerContentLambda(15))

    @JvmField
    val secondColumnContent: ComposableLambda = composableLambdaInstance(-2093637151, false, ColumnContentLambda(16))

    @JvmField
    val firstColumnContent: ComposableLambda = composableLambdaInstance(272627750, false, ColumnContentLambda(15))

    /**
     * Returns the same instance on every call, so all callers share one lambda object.
     */
    fun `getLambda$_1063868910$handheld_prodRelease`(): Function2<Composer, Int, Unit> {
        return composerContent as Function2<Composer, Int, Unit>
    }

    /**
     * The cast matches the Function3 shape that ColumnScope content takes.
     */
    fun `getLambda$103500421$handheld_prodRelease`(): Function3<ColumnScope, Composer, Int, Unit> {
        return thirdColumnContent as Function3<ColumnScope, Composer, Int, Unit>
    }

    fun `getLambda$272627750$handheld_prodRelease`(): Function3<ColumnScope, Composer, Int, Unit> {
        return firstColumnContent as Function3<ColumnScope, Composer, Int, Unit>
    }

    fun `getLambda$_2093637151$handheld_prodRelease`(): Function3<ColumnScope, Composer, Int, Unit> {
        return secondColumnContent as Function3<ColumnScope, Composer, Int, Unit>
    }
}
