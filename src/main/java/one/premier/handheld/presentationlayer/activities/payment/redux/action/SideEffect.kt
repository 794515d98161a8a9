/*
 * One-shot effects for the screen to carry out, such as closing, navigating or showing messages;
 * each one also counts as a launcher action.
 */
package one.premier.handheld.presentationlayer.activities.payment.redux.action

import one.premier.base.redux.api.ISideEffect

sealed interface SideEffect : PaymentLauncherAction, ISideEffect {
    data class CloseScreen(val result: Int? = null): SideEffect
    data object NavigateToAuth : SideEffect
    data object NavigateToSwitchProfile : SideEffect
    data object StartPayment : SideEffect
    data object CancelRedirect : SideEffect
    data object ShowAlreadySubscribeMessage : SideEffect
    data object ShowTechnicalMessage : SideEffect
}
