/*
 * Lists the inputs of the cancel-trial dialog store: three button clicks, a close analytics
 * request, and Init, which carries the dialog texts; the reducer acts on Init alone.
 */
package one.premier.features.canceltrial.presentation.stores

import one.premier.base.common.IAction

sealed interface CancelTrialSubscriptionAction : IAction {

    data object OnCloseIconClick : CancelTrialSubscriptionAction
    data object OnCancelSubscriptionButtonClick : CancelTrialSubscriptionAction
    data object OnStaySubscribedButtonClick : CancelTrialSubscriptionAction
    data object SendCloseAnalyticEvent : CancelTrialSubscriptionAction

    data class Init(
        val title: String,
        val description: String,
        val staySubscribedButtonText : String = "",
        val cancelSubscriptionButtonText : String = "",
        val isFirstDialog : Boolean
    ): CancelTrialSubscriptionAction
}
