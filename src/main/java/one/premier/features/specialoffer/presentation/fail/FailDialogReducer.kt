/*
 * A side-effect-free reducer for the fail dialog. Init copies the three texts into the state and
 * keeps the other fields, such as the icon, while OnCloseClick returns the state unchanged.
 */
package one.premier.features.specialoffer.presentation.fail

class FailDialogReducer {

    fun reduce(currentState: FailDialogState, action: FailDialogAction): FailDialogState {
        return when (action) {
            is FailDialogAction.OnCloseClick -> currentState

            is FailDialogAction.Init -> currentState.copy(
                titleText = action.title,
                descriptionText = action.description,
                buttonText = action.button,
            )
        }
    }

}
