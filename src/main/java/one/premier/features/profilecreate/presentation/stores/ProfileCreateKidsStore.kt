/*
 * Holds the state of a multi-step kids-profile creation flow: age and gender choice, avatar
 * choice, PIN entry and confirmation, and step navigation. Each dispatched action goes through
 * newState, which returns a modified copy of State; actions it does not match are passed to the
 * AbstractStore reducer. Several actions rewrite isNextButtonEnabled, so whichever of them was
 * dispatched last decides whether the next button is active.
 */
package one.premier.features.profilecreate.presentation.stores

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.profile.ProfileAge
import gpm.tnt_premier.objects.account.profile.ProfileGender
import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.features.profilecreate.presentation.objects.ProfileCreateKidsStep

class ProfileCreateKidsStore: AbstractStore<ProfileCreateKidsStore.State>(
    State()
) {

    /**
     * The PIN and exit actions below implement IAction directly rather than extending Actions, but
     * newState matches every action by its class, so they are reduced like the rest.
     */
    sealed class Actions: IAction{
        data class UpdateCreateState(val state: States<Unit>): Actions()
        data class UpdateChangeState(val state: States<String?>): Actions()
        data class UpdateSelectedAvatar(val avatarId: Int): Actions()
        data class UpdateAvatars(val avatars: List<Avatar>): Actions()
        data class UpdateAge(val age: ProfileAge): Actions()
        data class UpdateGender(val gender: ProfileGender): Actions()

        /**
         * isPreviousStep has no default and must always be passed; it tells the reducer that the
         * step was reached by going back.
         */
        data class SetStep(val step: ProfileCreateKidsStep, val isFirstStep: Boolean = false, val enableNextStepButton: Boolean = true, val isPreviousStep: Boolean): Actions()

        data class UpdateExitWithoutPin(val isExitWithoutPin: Boolean): IAction
        data class SetPin(val pin: String): IAction
        data class ConfirmPin(val confirmPin: String): IAction
        data class ReusePin(val state: States<Unit>): IAction
        data class CreatePin(val state: States<Unit>): IAction
        data class OtpConfirmed(val isConfirmed: Boolean): IAction
    }

    /**
     * Age and gender enable the next button only once the other one is already set. For example,
     * UpdateAge followed by UpdateGender leaves it enabled, while UpdateGender alone leaves it
     * disabled. SetPin enables the button for any non-empty pin and resets confirmationPinState so
     * that an old match result is cleared. OtpConfirmed sets the button directly.
     */
    override fun newState(oldState: State, action: IAction): State =
        when (action) {
            is Actions.UpdateCreateState ->
                oldState.copy(createProfileState = action.state)

            is Actions.UpdateChangeState ->
                oldState.copy(changeProfileState = action.state)

            is Actions.UpdateSelectedAvatar ->
                oldState.copy(selectedAvatarId = action.avatarId)

            is Actions.UpdateAvatars ->
                oldState.copy(
                    avatars = action.avatars,
                    selectedAvatarId = action.avatars.firstOrNull()?.id
                )

            is Actions.UpdateGender ->
                oldState.copy(gender = action.gender, isNextButtonEnabled = oldState.age != null)

            is Actions.UpdateAge ->
                oldState.copy(age = action.age, isNextButtonEnabled = oldState.gender != null)

            is Actions.SetStep -> {
                // Going back to ChooseAvatar drops the entered pin, and going back to
                // PinCodeCreation drops only confirmPin, so stale values are not compared later.
                // The button state is taken from the action, which defaults to true.
                oldState.copy(
                    currentStep = action.step,
                    isFirstStep = action.isFirstStep,
                    isNextButtonEnabled = action.enableNextStepButton,
                    isPreviousStep = action.isPreviousStep,
                    pin = if (action.step is ProfileCreateKidsStep.ChooseAvatar && action.isPreviousStep) null else oldState.pin,
                    confirmPin = if (action.step is ProfileCreateKidsStep.PinCodeCreation && action.isPreviousStep) null else oldState.confirmPin
                )
            }
            is Actions.UpdateExitWithoutPin ->
                oldState.copy(isExitWithoutPin = action.isExitWithoutPin)
            is Actions.SetPin ->
                oldState.copy(
                    pin = action.pin,
                    isNextButtonEnabled = action.pin.isNotEmpty(),
                    confirmationPinState = null,
                )
            is Actions.ReusePin ->
                oldState.copy(reusePinState = action.state)
            is Actions.CreatePin ->
                oldState.copy(createPinState = action.state)
            is Actions.ConfirmPin -> {
                // An emptied confirmation field disables the next button and clears
                // confirmationPinState, so no mismatch error is shown while the field is blank.
                if (action.confirmPin.isEmpty()) {
                    oldState.copy(
                        confirmPin = action.confirmPin,
                        isNextButtonEnabled = false,
                        confirmationPinState = null,
                    )
                }
                else {
                    // This is plain string equality against the stored pin. A pin of "1234" and a
                    // confirmation of "1243" yield false. A null pin never equals a non-empty
                    // confirmation.
                    val isConfirmed = oldState.pin == action.confirmPin

                    oldState.copy(
                        confirmPin = action.confirmPin,
                        isNextButtonEnabled = isConfirmed,
                        confirmationPinState =
                            if (isConfirmed) {
                                // On a match the next button is enabled and a Success is stored
                                // for the UI to show.
                                Success(Unit)
                            } else {
                                // On a mismatch, a Fail carrying a user-facing message is stored
                                // and the next button stays disabled.
                                Fail(
                                    Throwable(
                                        message = "Пин-коды не совпадают"
                                    )
                                )
                            }
                    )
                }
            }
            is Actions.OtpConfirmed ->
                oldState.copy(isNextButtonEnabled = action.isConfirmed)
            else -> super.newState(oldState, action)
        }

    /**
     * Request states stay null until the matching action arrives. The flow starts on
     * ChooseAgeAndGender, with isFirstStep true and the next button disabled.
     */
    data class State(
        val createProfileState: States<Unit>? = null,
        val changeProfileState: States<String?>? = null,
        val confirmationPinState: States<Unit>? = null,
        val createPinState: States<Unit>? = null,
        val reusePinState: States<Unit>? = null,
        val age: ProfileAge? = null,
        val gender: ProfileGender? = null,
        val isNextButtonEnabled: Boolean = false,
        val selectedAvatarId: Int? = null,
        val avatars: List<Avatar> = emptyList(),
        val isFirstStep: Boolean = true,
        val currentStep: ProfileCreateKidsStep = ProfileCreateKidsStep.ChooseAgeAndGender,
        val isPreviousStep: Boolean = false,
        val isExitWithoutPin: Boolean = false,
        val pin: String? = null,
        val confirmPin: String? = null,
    ): IState
    companion object
}
