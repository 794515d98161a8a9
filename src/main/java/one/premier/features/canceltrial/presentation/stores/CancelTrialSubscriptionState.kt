/*
 * Holds the cancel-trial dialog texts, all empty by default, with isFirstDialog true until an Init
 * action replaces them.
 */
package one.premier.features.canceltrial.presentation.stores

import one.premier.base.common.IState

data class CancelTrialSubscriptionState(
    val title: String = "",
    val description: String = "",
    val staySubscribedButtonText: String = "",
    val cancelSubscriptionButtonText: String = "",
    val isFirstDialog: Boolean = true
) : IState
