/*
 * One-off navigation signals for the cancel-trial flow: closing the dialog, or opening the thanks,
 * second or cancel-subscription dialog.
 */
package one.premier.features.canceltrial.presentation.stores

import one.premier.base.common.IEvent

sealed interface CancelTrialSubscriptionEvent : IEvent {
    data object CloseDialog : CancelTrialSubscriptionEvent
    data object OpenThanksDialog : CancelTrialSubscriptionEvent
    data object OpenSecondDialog : CancelTrialSubscriptionEvent
    data object OpenCancelSubscriptionDialog : CancelTrialSubscriptionEvent
}
