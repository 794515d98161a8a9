package one.premier.features.userreactions.presentationlayer.controllers

import one.premier.base.common.IAction

sealed class UserRateButtonAction : IAction {
    /**
     * Событие вызывается когда пользователь взаимодействовал с кнопкой.
     * Вызываем прежде чем кнопка потеряет фокус.
     */
    data object OnItemNotFocused : UserRateButtonAction()

    /**
     * Вызываем когда кнопка меняет фокус,
     * заполняем значением true когда получили фокус
     * заполняем значением false когда потеряли фокус
     */
    data class OnFocusChanged(val isContentHasFocus : Boolean) : UserRateButtonAction()

    /**
     * Вызываем если кнопка потеряла фокус
     */
    data object OnFocusExit : UserRateButtonAction()

    /**
     * Вызываем когда пользователь поставил рейтинг или изменил?
     */
    data class UserRatingItemUpdated(val isUserRateNull : Boolean) : UserRateButtonAction()


    /**
     * Dispatch when the button resumes. If auth was requested and the user is now authorized, the
     * button expands; the pending-auth flag is then always cleared.
     */
    data object UserRateButtonResumed : UserRateButtonAction()

    /**
     * Вызываем когда пользователь нажал на кнопку
     */
    data object OnRateItemClicked : UserRateButtonAction()
}
