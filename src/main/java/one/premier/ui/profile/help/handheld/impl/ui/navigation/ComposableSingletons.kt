/*
 * Holds one shared composable lambda for the About destination and one for DesignSystem, each
 * created once as a static field. Typed getters expose them so the navigation host can call each
 * one with its nav key, Composer and change flags.
 */
package one.premier.ui.profile.help.handheld.impl.ui.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import valvovia.ComposableLambdaGroup

object `ComposableSingletons$HelpNavigationHostKt` {

    // The index selects the lambda body within the shared lambda class.
    @JvmField
    val aboutLambda: ComposableLambda = composableLambdaInstance(-1889244461, false, ComposableLambdaGroup(17))

    @JvmField
    val designSystemLambda: ComposableLambda = composableLambdaInstance(-1455322710, false, ComposableLambdaGroup(18))

    @Suppress("UNCHECKED_CAST")
    internal val designSystemContent: Function3<HelpNavKey.DesignSystem, Composer, Int, Unit>
        get() = designSystemLambda as Function3<HelpNavKey.DesignSystem, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    internal val aboutContent: Function3<HelpNavKey.About, Composer, Int, Unit>
        get() = aboutLambda as Function3<HelpNavKey.About, Composer, Int, Unit>
}
