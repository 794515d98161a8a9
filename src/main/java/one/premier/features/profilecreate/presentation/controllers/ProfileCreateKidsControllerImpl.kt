/*
 * Drives the child-profile wizard: currentStep records which page is shown, and nextStep and
 * previousStep choose the following page from it and from AccountManager's restriction flags. Each
 * step change reaches ProfileCreateKidsStore through moveToStep, while field edits and PIN entries
 * go straight to the store as actions. Creation reads avatar, age and gender from store state,
 * requests the existing profiles first, creates the CHILD profile, and remembers the new one so
 * selectNewProfile can switch to it. initialize must run first, since it supplies the profile name
 * and loads the child avatars.
 */
package one.premier.features.profilecreate.presentation.controllers

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.profile.ProfileAge
import gpm.tnt_premier.objects.account.profile.ProfileGender
import gpm.tnt_premier.objects.account.profile.ProfileRestriction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.profilecreate.presentation.objects.ProfileCreateKidsStep
import one.premier.features.profilecreate.presentation.stores.ProfileCreateKidsStore
import org.koin.java.KoinJavaComponent
import valvovia.ProfileCreateKidsEnableCodeLambda

class ProfileCreateKidsControllerImpl(
    val scope: CoroutineScope,
    override val store: AbstractStore<ProfileCreateKidsStore.State> = ProfileCreateKidsStore(),
    override val dispatcher: Dispatcher = Dispatcher().apply {
        add(store)
    },
) : IProfileCreateKidsController {
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
    internal val contentAccessManager: ContentAccessManager by KoinJavaComponent.getKoin().inject()
    // Used as the title at creation; it stays empty until initialize sets it.
    private var profileName = ""
    // The created child profile, which selectNewProfile switches to; set only on successful creation.
    private var selectedProfile: Profile? = null

    // Mirrors the step last sent to the store, and every branch of nextStep and previousStep reads
    // it. Each step change must therefore update it, as moveToStep and the Completed branch of
    // previousStep do.
    private var currentStep: ProfileCreateKidsStep = ProfileCreateKidsStep.ChooseAgeAndGender

    override fun initialize(profileName: String) {
        this.profileName = profileName
        // Requests avatars for children; a null list reaches the store as empty.
        accountManager.getAvatars(isChild = true) { avatars, _ ->
            dispatcher.handle(ProfileCreateKidsStore.Actions.UpdateAvatars(avatars.orEmpty()))
        }
    }

    override fun setPin(pin: String) {
        dispatcher.handle(ProfileCreateKidsStore.Actions.SetPin(pin))
    }

    override fun confirmPin(pin: String) {
        dispatcher.handle(ProfileCreateKidsStore.Actions.ConfirmPin(pin))
    }

    override fun setOtpConfirmed(isConfirmed: Boolean) {
        dispatcher.handle(ProfileCreateKidsStore.Actions.OtpConfirmed(isConfirmed))
    }

    // Skips the remaining PIN steps and creates the profile from what has been chosen so far.
    override fun exitWithoutPin() {
        createChildProfile()
    }

    override fun updateAge(age: ProfileAge) {
        dispatcher.handle(ProfileCreateKidsStore.Actions.UpdateAge(age))
    }

    override fun updateGender(gender: ProfileGender) {
        dispatcher.handle(ProfileCreateKidsStore.Actions.UpdateGender(gender))
    }

    override fun nextStep() {
        when (currentStep) {
            // The age and gender page always leads to the avatar page, with Next enabled.
            ProfileCreateKidsStep.ChooseAgeAndGender -> {
                moveToStep(step = ProfileCreateKidsStep.ChooseAvatar, enableNextStepButton = true)
            }

            ProfileCreateKidsStep.ChooseAvatar -> {
                // With the child restriction already on, no PIN setup is needed, so the profile is
                // created right away.
                if (accountManager.isChildRestrictionActivated()) {
                    createChildProfile()
                } else {
                    // A new code is set up unless the adult restriction is on and already has a
                    // code, in which case that code is reused; for example, restriction on but no
                    // code yields PinCodeCreation.
                    val nextAdvanceStep = if (!accountManager.isAdultRestrictionActivated() ||
                        !accountManager.isAdultRestrictionCodeCreated()
                    ) {
                        ProfileCreateKidsStep.PinCodeCreation
                    } else {
                        ProfileCreateKidsStep.PinCodeReuse
                    }
                    val enableNextStepButton =
                        if (nextAdvanceStep == ProfileCreateKidsStep.PinCodeCreation) {
                            // Next starts enabled on the creation page only if a PIN is already in
                            // state, as when the user comes back to it from a later page.
                            !currentValue.pin.isNullOrEmpty()
                        } else {
                            true
                        }
                    moveToStep(step = nextAdvanceStep, enableNextStepButton = enableNextStepButton)
                    this.currentStep = nextAdvanceStep
                }
            }

            ProfileCreateKidsStep.PinCodeCreation, ProfileCreateKidsStep.PinCodeConfirmation -> {
                // If the user chose to exit without a PIN on either PIN page, the profile is
                // created at once instead of advancing.
                if (state().value.isExitWithoutPin) {
                    createChildProfile()
                } else {
                    if (currentStep == ProfileCreateKidsStep.PinCodeConfirmation) {
                        // Leaving the confirmation page goes to OTP with Next disabled.
                        moveToStep(step = ProfileCreateKidsStep.PinCodeOtp, enableNextStepButton = false)
                    } else {
                        // Next on the confirmation page starts enabled only when a confirmation
                        // PIN is already stored.
                        val isValidPinCode = !currentValue.confirmPin.isNullOrEmpty()
                        moveToStep(
                            step = ProfileCreateKidsStep.PinCodeConfirmation,
                            enableNextStepButton = isValidPinCode
                        )
                    }
                }
            }

            ProfileCreateKidsStep.PinCodeOtp -> {
                // Enables the code, then creates the profile.
                createPin()
            }

            ProfileCreateKidsStep.PinCodeReuse -> {
                // Reuse needs no new code, so the profile is created from a coroutine launched in
                // scope.
                scope.launch {
                    createChildProfile()
                }
            }

            ProfileCreateKidsStep.Completed -> {
            }
        }
    }

    override fun previousStep() {
        when (currentStep) {
            ProfileCreateKidsStep.ChooseAvatar -> {
                // Every backward move re-enables Next and flags the move as backward.
                moveToStep(ProfileCreateKidsStep.ChooseAgeAndGender, true, true)
            }

            ProfileCreateKidsStep.PinCodeReuse -> {
                moveToStep(ProfileCreateKidsStep.ChooseAvatar, true, true)
            }

            ProfileCreateKidsStep.PinCodeCreation -> {
                moveToStep(ProfileCreateKidsStep.ChooseAvatar, true, true)
            }

            ProfileCreateKidsStep.PinCodeConfirmation -> {
                moveToStep(ProfileCreateKidsStep.PinCodeCreation, true, true)
            }

            ProfileCreateKidsStep.PinCodeOtp -> {
                moveToStep(ProfileCreateKidsStep.PinCodeCreation, true, true)
            }

            ProfileCreateKidsStep.Completed -> {
                // Returns to whichever final step applied: reuse when the adult restriction is
                // active with a code, OTP otherwise.
                val nextAdvanceStep =
                    if (accountManager.isAdultRestrictionActivated() &&
                        accountManager.isAdultRestrictionCodeCreated()
                    ) {
                        ProfileCreateKidsStep.PinCodeReuse
                    } else {
                        ProfileCreateKidsStep.PinCodeOtp
                    }
                // Sent directly rather than through moveToStep, so only the step and the backward
                // flag are given, and currentStep is then updated by hand.
                dispatcher.handle(ProfileCreateKidsStore.Actions.SetStep(nextAdvanceStep, isPreviousStep = true))
                currentStep = nextAdvanceStep
            }

            ProfileCreateKidsStep.ChooseAgeAndGender -> {
                // Ignored
            }
        }
    }

    override fun changeAvatar(avatar: Avatar) {
        // Only the avatar's id is stored; createChildProfile later converts it to Int.
        dispatcher.handle(ProfileCreateKidsStore.Actions.UpdateSelectedAvatar(avatarId = avatar.id))
    }

    override fun updateExitWithoutPin(isExitWithoutPin: Boolean) {
        dispatcher.handle(ProfileCreateKidsStore.Actions.UpdateExitWithoutPin(isExitWithoutPin))
    }

    override fun createPin() {
        // Without an entered PIN nothing happens; otherwise the code is enabled, then the profile
        // is created.
        val pin = state().value.pin ?: return
        scope.launch {
            ProfileCreateKidsEnableCodeLambda(this@ProfileCreateKidsControllerImpl, pin).invoke()
        }
    }

    override fun selectNewProfile() {
        // Pending is set before the null check, so both branches end with a resolved change state.
        dispatcher.handle(ProfileCreateKidsStore.Actions.UpdateChangeState(Pending()))
        val profile = selectedProfile
        if (profile != null) {
            // When the reply arrives, an error yields Fail; otherwise the state becomes Success
            // with the switched profile's id.
            accountManager.selectProfile(
                profileId = profile.id
            ) { _, error ->
                dispatcher.handle(ProfileCreateKidsStore.Actions.UpdateChangeState(if (error != null) Fail(error) else Success(profile.id)))
            }
        } else {
            // Success(null) means no created profile was recorded (none new in the creation's answer), so no switch was made.
            dispatcher.handle(ProfileCreateKidsStore.Actions.UpdateChangeState(Success(null)))
        }
    }

    internal fun createChildProfile() {
        val currentStateValue = state().value
        // Without a selected avatar nothing happens, not even the Pending state.
        val avatarId = currentStateValue.selectedAvatarId?.toInt() ?: return
        dispatcher.handle(ProfileCreateKidsStore.Actions.UpdateCreateState(Pending()))
        // Filled inside the getProfiles callback. The nested createProfile callback reads it, and
        // that callback is only set up after the assignment.
        var currentProfiles: List<Profile> = emptyList()
        // Profiles are requested before the child is created; the created profile is the one not
        // in this list.
        accountManager.getProfiles { existing, _ ->
            currentProfiles = existing.orEmpty()
            // age is the age field of the chosen ProfileAge, or null when none is chosen; gender
            // is passed as stored.
            accountManager.createProfile(
                title = profileName,
                restriction = ProfileRestriction.CHILD.value,
                profileAvatar = avatarId,
                age = currentStateValue.age?.age,
                gender = currentStateValue.gender
            ) { profiles, error ->
                if (profiles != null) {
                    // Picks the first returned profile not equal to one seen before; for example,
                    // [A, B] before and [A, B, C] after gives C. If every returned profile was
                    // already present, the result is null.
                    selectedProfile = profiles.firstOrNull { profile -> !currentProfiles.contains(profile) }
                    dispatcher.handle(ProfileCreateKidsStore.Actions.UpdateCreateState(Success(Unit)))
                    // On success the wizard moves to Completed and the user's PIN settings are
                    // refreshed.
                    moveToStep(step = ProfileCreateKidsStep.Completed, enableNextStepButton = false)
                    contentAccessManager.actualizeUserPinSettings()
                } else if (error != null) {
                    // Fail is reported only when the profile list is null and an error is present.
                    dispatcher.handle(ProfileCreateKidsStore.Actions.UpdateCreateState(Fail(error)))
                }
            }
        }
    }

    private fun moveToStep(
        step: ProfileCreateKidsStep,
        enableNextStepButton: Boolean,
        isPreviousStep: Boolean = false
    ) {
        dispatcher.handle(
            ProfileCreateKidsStore.Actions.SetStep(
                step = step, isFirstStep = step == ProfileCreateKidsStep.ChooseAgeAndGender,
                enableNextStepButton = enableNextStepButton,
                isPreviousStep = isPreviousStep
            )
        )
        // Kept in line with the store so that the next navigation call branches from the page now
        // shown.
        currentStep = step
    }

    companion object
}
