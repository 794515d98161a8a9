/*
 * Defines the navigation side effects that the payment feature dispatches as actions. A side
 * effect can navigate to a target route with optional pop-up and single-top options, close the
 * screen with an optional result, or go back.
 */
package one.premier.feature.payment.impl.presentation.action

import one.premier.base.redux.api.ISideEffect
import one.premier.base.redux.utils.Token

internal sealed interface SideEffect : PaymentAction, ISideEffect {
    /**
     * Every side effect has to carry a key token, because the property is declared on the sealed
     * interface itself.
     */
    val key: Token<SideEffect>

    data class Navigate(
        override val key: Token<SideEffect>,
        val target: String,
        val popUpTo: PopUpConfig? = null,
        val singleTop: Boolean = false,
        val args: Any? = null,
    ) : SideEffect {

        data class PopUpConfig(
            val destination: String,
            val inclusive: Boolean = false,
            val saveState: Boolean = false,
        )
    }

    data class CloseScreen(
        override val key: Token<SideEffect>,
        val result: Int? = null,
        val args: Any? = null,
    ) : SideEffect

    data class NavigateBack(override val key: Token<SideEffect>) : SideEffect
}
