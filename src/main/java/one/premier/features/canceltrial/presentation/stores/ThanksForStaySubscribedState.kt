/*
 * Screen state holding the title and button text, which are empty strings by default and in the
 * store's initial state.
 */
package one.premier.features.canceltrial.presentation.stores

import one.premier.base.common.IState

data class ThanksForStaySubscribedState(
    val title: String = "",
    val buttonText: String = ""
): IState
