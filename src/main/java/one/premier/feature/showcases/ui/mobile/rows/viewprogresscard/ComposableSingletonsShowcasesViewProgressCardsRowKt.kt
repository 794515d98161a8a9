/*
 * Holds five composable lambda instances for the view-progress cards row. Each is created once,
 * when the object is first used, and reused afterwards. Each wraps a lambda object built from an
 * integer argument.
 */
package one.premier.feature.showcases.ui.mobile.rows.viewprogresscard

import androidx.compose.runtime.internal.composableLambdaInstance
import valvovia.ComposableContentLambdas
import valvovia.RowScopeComposableLambdas

internal object `ComposableSingletons$ShowcasesViewProgressCardsRowKt` {

    /**
     * The first argument is a key equal to the number in the property name, and false is passed as
     * the second argument for all five.
     */
    internal val `lambda$-1570694344` = composableLambdaInstance(
        -1570694344,
        false,
        RowScopeComposableLambdas(2),
    )

    internal val `lambda$2055505496` = composableLambdaInstance(
        2055505496,
        false,
        ComposableContentLambdas(1),
    )

    internal val `lambda$1060311984` = composableLambdaInstance(
        1060311984,
        false,
        ComposableContentLambdas(2),
    )

    internal val `lambda$-190274008` = composableLambdaInstance(
        -190274008,
        false,
        ComposableContentLambdas(3),
    )

    internal val `lambda$160624096` = composableLambdaInstance(
        160624096,
        false,
        ComposableContentLambdas(4),
    )
}
