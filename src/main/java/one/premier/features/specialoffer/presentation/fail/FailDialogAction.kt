/*
 * Actions fed to FailDialogReducer: Init sets the dialog texts, and OnCloseClick leaves the state
 * unchanged.
 */
package one.premier.features.specialoffer.presentation.fail

import one.premier.base.common.IAction

sealed class FailDialogAction : IAction {

    data class Init(
        val title: String,
        val description: String,
        val button: String
    ) : FailDialogAction()

    data object OnCloseClick : FailDialogAction()
}
