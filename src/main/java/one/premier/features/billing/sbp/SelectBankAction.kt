package one.premier.features.billing.sbp

import gpm.tnt_premier.objects.sbp.SBPBank

import one.premier.base.flux.IAction

/**
 * What the bank picker's content reports to its listener: the header's back and close buttons, a
 * scroll of the list (which should close the keyboard) and the bank the user picked.
 */
sealed class SelectBankAction : IAction {
    data object OnBackClicked : SelectBankAction()
    data object OnCloseClicked : SelectBankAction()
    data object OnCloseKeyboard : SelectBankAction()
    data class OnBankSelect(val bank: SBPBank) : SelectBankAction()
    data class Init(val isTablet: Boolean, val isChildProfile: Boolean) : SelectBankAction()
    data class UpdateBanks(val data: List<SBPBank>) : SelectBankAction()
    data object OnClearInput : SelectBankAction()
    data class OnInputChange(val text: String) : SelectBankAction()
    data class ChangeFocusState(val isFocused: Boolean) : SelectBankAction()
    data class OnTextFieldFocusChanged(val isFocused: Boolean) : SelectBankAction()
}
