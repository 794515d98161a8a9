/*
 * Closed set of payload-free IEvent values, so a when over SelectBankEvent needs no else branch.
 */
package one.premier.features.billing.sbp

import one.premier.base.flux.IEvent

sealed class SelectBankEvent : IEvent {
    data object ExpendDialog : SelectBankEvent()
    data object GetBanksFailed : SelectBankEvent()
    data object CloseDialog : SelectBankEvent()
    data object ClearFocus : SelectBankEvent()
}
