/*
 * Renders a multi-step flow for creating a kids profile from two stores. ProfileCreateKidsStore
 * state arrives as the Content parameter, and RequestOtpStore state is collected from the OTP
 * controller. Content first refreshes the tablet-landscape and alignment flags that the private
 * step composables read. It then registers one keyed effect per async state, picks the body for
 * state.currentStep and always appends the shared primary and secondary buttons. Button clicks
 * drive the controller through nextStep, previousStep or selectNewProfile and send one analytics
 * click event per step; the PIN, reuse and SMS bodies each also send a page-view event.
 */
package one.premier.handheld.presentationlayer.compose.templates.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import gpm.premier.component.presentationlayer.Pending
import gpm.tnt_premier.R
import gpm.tnt_premier.features.account.presentationlayer.rememberCaptchaLauncher
import gpm.tnt_premier.objects.account.profile.ProfileAge
import gpm.tnt_premier.objects.account.profile.ProfileGender
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import gpm.tnt_premier.uikit.R as UiKitR
import valvovia.ConfirmPinErrorEffect
import valvovia.CreatePinFailureToast
import valvovia.CreateProfileKidsErrorLambda
import valvovia.PincodePageViewSender
import valvovia.ProfileCreateKidsPinErrorLambda
import valvovia.ProfileCreateKidsStateAction
import valvovia.RequestOtpEffect
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.flux.android.IComposableComponent
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.buttons.AtomSecondaryMediumButton
import one.premier.composeatomic.mobile.buttons.PremierCheckBox
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.composeatomic.mobile.texts.AtomTextH4
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.modifiers.defaultContentHorizontalPadding
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.pincode.presentation.controllers.IRequestOtpController
import one.premier.features.pincode.presentation.stores.RequestOtpStore
import one.premier.features.profilecreate.business.analtyics.events.ProfileButtonClickAgeAndGenderEvent
import one.premier.features.profilecreate.business.analtyics.events.ProfileButtonClickAvatarEvent
import one.premier.features.profilecreate.business.analtyics.events.ProfileButtonClickChooseProfileEvent
import one.premier.features.profilecreate.business.analtyics.events.ProfileButtonClickConfirmPinCodeEvent
import one.premier.features.profilecreate.business.analtyics.events.ProfileButtonClickCreatePinCodeEvent
import one.premier.features.profilecreate.business.analtyics.events.ProfileButtonClickExitFromChildProfileEvent
import one.premier.features.profilecreate.business.analtyics.events.ProfileElementClickEnterCodeFromSmsEvent
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import valvovia.KidsTemplateCallback
import one.premier.features.profilecreate.presentation.controllers.IProfileCreateKidsController
import one.premier.features.profilecreate.presentation.objects.ProfileCreateKidsStep
import one.premier.features.profilecreate.presentation.stores.ProfileCreateKidsStore
import one.premier.handheld.presentationlayer.compose.molecules.profile.PinMolecule
import one.premier.handheld.presentationlayer.compose.organisms.profile.ProfileCreateSelectorOrganism
import one.premier.handheld.presentationlayer.compose.organisms.profile.ProfileKidsAvatarListOrganism
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

public const val PROFILE_SETTINGS_SELECTOR_BOX_TAG: String = "selectorBox"

public const val PROFILE_AVATARS_LIST_TAG: String = "avatarsList"

public const val PIN_CHECKBOX_TAG: String = "pinCheckbox"

public const val PROFILE_CREATE_KIDS_SCREEN_TAG: String = "profileCreateKidsPage"

/**
 * Takes the kids-profile controller and a separate OTP controller for SMS confirmation and captcha
 * results. onProfileChanged fires only from the secondary button on the Completed step.
 */
class ProfileCreateKidsTemplate(
    override val controller: IProfileCreateKidsController,
    internal val requestOtpController: IRequestOtpController,
    internal val errorHandler: IErrorHandler,
    private val onProfileChanged: () -> Unit,
    internal val onCloseClick: () -> Unit
) : IComposableComponent<ProfileCreateKidsStore.State, IProfileCreateKidsController> {
    
    /**
     * Satisfies IComposableComponent; Content and its helpers read the state passed in as a
     * parameter rather than this property.
     */
    override var currentState: ProfileCreateKidsStore.State? = null
    
    /**
     * Held in the instance rather than passed down, so BottomContent and each step composable read
     * it directly. Because it is mutable state, those readers recompose when Content changes it.
     */
    private val isTabletLandscape = mutableStateOf(false)
    
    /**
     * Start on phones and in portrait, CenterHorizontally only when isTabletLandscape is true. The
     * outer column and most step bodies share it, though the age-and-gender body always uses
     * Start.
     */
    private val horizontalAlignment = mutableStateOf(Alignment.Start)
    
    @Composable
    override fun Content(state: ProfileCreateKidsStore.State, configuration: DeviceScreenConfiguration) {
        val context = LocalContext.current
        // Recomputed on every composition of Content, before any child reads it. Example: a tablet
        // in landscape sets true; the same tablet in portrait, or any phone, sets false.
        isTabletLandscape.value =
            configuration.isTablet && configuration.orientation == DeviceScreenConfiguration.DeviceScreenOrientation.Landscape
        
        // Must follow the line above, since it is derived from the flag just written.
        horizontalAlignment.value =
            if (isTabletLandscape.value) Alignment.CenterHorizontally else Alignment.Start
        
        // Captcha results go to requestOtpController.handleCaptchaResponse. The launcher itself is
        // passed only to RequestOtpEffect below.
        val launcher = rememberCaptchaLauncher(requestOtpController::handleCaptchaResponse)
        
        // Keyed on changeProfileState, with a handler built from the state, this template and the
        // context.
        LaunchedMainEffect(
            state.changeProfileState,
            ProfileCreateKidsStateAction(state, this, context)
        )
        
        // Keyed on createProfileState; the handler is built inside the block from the state, this
        // template and the context, then invoked.
        LaunchedMainEffect(state.createProfileState) {
            CreateProfileKidsErrorLambda(state, this@ProfileCreateKidsTemplate, context).invoke()
        }
        
        // Keyed on confirmationPinState; builds ConfirmPinErrorEffect from the state and the
        // context only, without this template, and runs it.
        LaunchedMainEffect(state.confirmationPinState) {
            ConfirmPinErrorEffect(state, context).run()
        }
        
        // Keyed on reusePinState, with ProfileCreateKidsPinErrorLambda built from the state, this
        // template and the context.
        LaunchedMainEffect(
            state.reusePinState,
            ProfileCreateKidsPinErrorLambda(state, this, context)
        )
        
        // Keyed on createPinState; the handler comes from the
        // CreatePinFailureToast.createPinFailureToast factory.
        LaunchedMainEffect(
            state.createPinState,
            CreatePinFailureToast.createPinFailureToast(state, this, context)
        )
        
        // The OTP flow lives in a separate store, so its state is collected here with lifecycle
        // awareness for the effect below. The OTP step and BottomContent collect the same flow
        // again at their own call sites.
        val requestOtpState = requestOtpController.state().collectAsStateWithLifecycle().value
        
        // Keyed on the OTP state; RequestOtpEffect receives this template, the context, the kids
        // state and the captcha launcher.
        LaunchedMainEffect(
            requestOtpState.otpState,
            RequestOtpEffect(this, context, state, launcher)
        )
        
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = horizontalAlignment.value,
        ) {
            // One branch per step. Creation and confirmation share one composable, told apart by
            // the Boolean flag.
            when (state.currentStep) {
                ProfileCreateKidsStep.ChooseAgeAndGender ->
                    ChooseAgeAndGenderContent(data = state)
                
                // Avatar clicks go straight to controller.changeAvatar. The organism gets the
                // current alignment so its list lines up with the rest of the column.
                ProfileCreateKidsStep.ChooseAvatar ->
                    ProfileKidsAvatarListOrganism(
                        selectedAvatarId = state.selectedAvatarId,
                        avatars = state.avatars,
                        horizontalAlignment = horizontalAlignment.value,
                        onAvatarClick = controller::changeAvatar,
                    )
                
                // The two PIN steps call CreatePinCodeContent from separate branches, so each call
                // site keeps its own remembered action. Confirmation binds confirmPin and creation
                // binds setPin.
                ProfileCreateKidsStep.PinCodeConfirmation ->
                    CreatePinCodeContent(true, state)
                
                ProfileCreateKidsStep.PinCodeCreation ->
                    CreatePinCodeContent(false, state)
                
                ProfileCreateKidsStep.PinCodeReuse ->
                    ReuseAdultPinCodeContent(data = state)
                
                ProfileCreateKidsStep.Completed ->
                    CompleteContent()
                
                // Passes the OTP state collected at this call site, not the value read near the
                // top of Content.
                ProfileCreateKidsStep.PinCodeOtp ->
                    CreatePinCodeOtpConfirmationContent(requestOtpController.state().collectAsStateWithLifecycle().value)
            }
            // The spacer and buttons follow every step body, including Completed, where the
            // buttons change their labels and actions.
            AtomSpace(height = 32.dp)
            // BottomContent gets both the kids state and the OTP state so its spinner can reflect
            // pending OTP requests and checks.
            BottomContent(state, requestOtpController.state().collectAsStateWithLifecycle().value)
        }
    }
    
    /**
     * Draws the two shared buttons; their labels and actions depend on whether the step is
     * Completed. Both send the click event for data.currentStep, the step captured when the
     * buttons were drawn, even if the controller call moves the store on. isNext tells the two
     * buttons apart.
     */
    @Composable
    private fun BottomContent(data: ProfileCreateKidsStore.State, requestOtpState: RequestOtpStore.State) {
        
        // Shows a spinner while any profile, PIN or OTP operation is pending, and also checks
        // requestOtpController.currentValue directly. Enabling is decided separately: the button
        // is active when the store allows the next step or the exit-without-PIN box is ticked.
        // Example: with createPinState Pending the spinner shows, whatever the enabled state.
        AtomPrimaryMediumButton(
            content = if (data.createProfileState is Pending || data.changeProfileState is Pending || data.reusePinState is Pending || data.createPinState is Pending || requestOtpState.otpState is RequestOtpStore.OtpState.OtpCheckPending || requestOtpState.otpState is RequestOtpStore.OtpState.OtpRequestPending || requestOtpController.currentValue.otpState is RequestOtpStore.OtpState.OtpRequestPending) {
                ButtonContentState.Pending
            } else {
                // On Completed the label is the switch-to-kids-mode text; on every other step it
                // is the shared continue text.
                ButtonContentState.MessageValue(
                    stringResource(
                        if (data.currentStep == ProfileCreateKidsStep.Completed)
                            R.string.switch_to_kids_mode
                        else
                            UiKitR.string.continue_btn_text
                    )
                )
            },
            state = if (data.isNextButtonEnabled || data.isExitWithoutPin) ButtonState.Active else ButtonState.Disabled,
            modifier = Modifier
                .defaultContentHorizontalPadding()
                .then(if (isTabletLandscape.value) Modifier.width(280.dp) else Modifier.fillMaxWidth()),
            onClick = {
                // On the Completed step "switch to kids mode" selects the new profile.
                if (data.currentStep == ProfileCreateKidsStep.Completed) controller.selectNewProfile() else controller.nextStep()
                
                sendStepEvent(data.currentStep, true)
            },
        )
        
        AtomSpace(height = 20.dp)
        
        // Labelled stay-on-current-profile on Completed and close elsewhere. Off Completed it
        // calls previousStep rather than leaving the flow. It is disabled only while the profile
        // is being created or changed.
        AtomSecondaryMediumButton(
            content = ButtonContentState.MessageValue(
                stringResource(
                    if (data.currentStep == ProfileCreateKidsStep.Completed)
                        R.string.stay_on_current_profile
                    else
                        UiKitR.string.close
                )
            ),
            state = if (data.createProfileState is Pending || data.changeProfileState is Pending) ButtonState.Disabled else ButtonState.Active,
            modifier = Modifier
                .defaultContentHorizontalPadding()
                .then(if (isTabletLandscape.value) Modifier.width(280.dp) else Modifier.fillMaxWidth()),
            onClick = {
                if (data.currentStep == ProfileCreateKidsStep.Completed) {
                    // On Completed, "stay on current profile" reports the created profile.
                    onProfileChanged()
                } else {
                    // Steps back in the store; behaviour on the first step is up to the
                    // controller.
                    controller.previousStep()
                }
                sendStepEvent(data.currentStep, false)
            }
        )
    }
    
    companion object {
        
        const val TAG = "ProfileCreateKidsTemplate"
        
        // Sends the analytics click event of the given step; the OTP step has none.
        fun sendStepEvent(kidsStep: ProfileCreateKidsStep, isNext: Boolean) {
            // Each step maps to one click-event class, sent with isNext true from the primary
            // button and false from the secondary. PinCodeReuse reports
            // ProfileButtonClickExitFromChildProfileEvent.
            when (kidsStep) {
                ProfileCreateKidsStep.ChooseAgeAndGender -> ProfileButtonClickAgeAndGenderEvent(isNext).send()
                ProfileCreateKidsStep.ChooseAvatar -> ProfileButtonClickAvatarEvent(isNext).send()
                ProfileCreateKidsStep.Completed -> ProfileButtonClickChooseProfileEvent(isNext).send()
                ProfileCreateKidsStep.PinCodeConfirmation -> ProfileButtonClickConfirmPinCodeEvent(isNext).send()
                ProfileCreateKidsStep.PinCodeCreation -> ProfileButtonClickCreatePinCodeEvent(isNext).send()
                ProfileCreateKidsStep.PinCodeReuse -> ProfileButtonClickExitFromChildProfileEvent(isNext).send()
                ProfileCreateKidsStep.PinCodeOtp -> Unit
            }
        }
    }
    
    /**
     * Draws two selectors, for age and gender. Each lists every entry of its enum and sends a pick
     * to the matching controller update.
     */
    @Composable
    private fun ChooseAgeAndGenderContent(data: ProfileCreateKidsStore.State) {
        val context = LocalContext.current
        
        Column(
            modifier = Modifier.defaultContentHorizontalPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            
            // Labels are formatted with each entry's age value through context.getString, so one
            // format string serves every ProfileAge entry.
            ProfileCreateSelectorOrganism(
                topText = stringResource(id = R.string.type_age_content),
                isTabletLandscape.value,
                data.age,
                ProfileAge.entries,
                textItem = { context.getString(R.string.profile_age_more_then_with_data, it.age) },
                onSelect = controller::updateAge
            )
            AtomSpace(height = 30.dp)
            
            ProfileCreateSelectorOrganism(
                topText = stringResource(id = R.string.who_watch),
                isTabletLandscape.value,
                data.gender,
                ProfileGender.entries,
                textItem = {
                    context.getString(
                        when (it) {
                            // This when is an expression, so it must cover every ProfileGender; a
                            // new value will not compile until it gets a label here.
                            ProfileGender.GIRL -> R.string.girl_gender
                            ProfileGender.BOY -> R.string.boy_gender
                            ProfileGender.COLLECTIVE -> R.string.collective_gender
                        }
                    )
                },
                onSelect = controller::updateGender
            )
        }

    }
    
    /**
     * Final step body: a title and a subtitle. In tablet landscape the subtitle is capped at 600
     * dp and centered; elsewhere it keeps its natural width and aligns to Start.
     */
    @Composable
    private fun CompleteContent() {
        
        Column(
            modifier = Modifier.defaultContentHorizontalPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = horizontalAlignment.value
        ) {
            AtomTextH2(
                text = stringResource(R.string.all_ready_title),
                color = PremierTheme.colors.colorText,
            )
            
            AtomSpace(height = 16.dp)
            
            AtomTextParagraph(
                text = stringResource(R.string.all_ready_subtitle),
                modifier = if (isTabletLandscape.value) {
                    Modifier.width(600.dp)
                } else Modifier,
                color = PremierTheme.colors.colorTextSecondary,
                textAlign = if (isTabletLandscape.value) TextAlign.Center else TextAlign.Start,
            )
            
        }
    }
    
    /**
     * Shared by PIN creation and confirmation. isConfirmPin chooses the heading, the store field
     * that fills the 4-digit field and the controller method that receives input. Only creation
     * shows the exit-without-PIN checkbox. A page-view event with the same flag is sent from a
     * Unit-keyed effect.
     */
    @Composable
    private fun CreatePinCodeContent(isConfirmPin: Boolean, data: ProfileCreateKidsStore.State) {
        
        // remember has no key, so the method chosen on first composition stays for this call site.
        // That holds because each branch in Content passes a constant flag; if one call site ever
        // switched the flag, the old method would keep receiving input.
        val action = remember { if (isConfirmPin) controller::confirmPin else controller::setPin }
        
        // A null PIN is shown as an empty field through the elvis operator below.
        val currentPin =
            if (isConfirmPin) {
                data.confirmPin
            } else {
                data.pin
            }
        
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultContentHorizontalPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = horizontalAlignment.value
        ) {
            AtomTextH2(
                text = if (isConfirmPin)
                    stringResource(id = R.string.confirm_new_child_pin)
                else
                    stringResource(id = R.string.enter_new_child_pin),
                color = PremierTheme.colors.colorText,
            )
            
            // Each partial code and the full 4-digit code go to the same action, so the store sees
            // every keystroke as well as the completed PIN.
            PinMolecule(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 36.dp,
                    )
                    .align(Alignment.CenterHorizontally),
                code = currentPin ?: "",
                pinLength = 4,
                onCodeChanged = { action(it) },
                onCodeFulled = action
            )
            
            // Only the creation step offers the exit-without-PIN box. Its value also makes the
            // primary button in BottomContent active.
            if (!isConfirmPin) {
                // Taps go through KidsTemplateCallback built with this template and 0; the reuse
                // body uses 1 and the SMS body 2.
                PremierCheckBox(
                    modifier = Modifier
                        .padding(
                            horizontal = 12.dp
                        ),
                    text = stringResource(id = R.string.exit_from_profile_without_pin),
                    isChecked = data.isExitWithoutPin,
                    onClick = KidsTemplateCallback(this@ProfileCreateKidsTemplate, 0)::invoke,
                )
            }
        }
        // Keyed on Unit rather than on state, so pin changes do not resend the page-view event.
        LaunchedMainEffect(key1 = Unit) {
            PincodePageViewSender(isConfirmPin).send()
        }
    }
    
    /**
     * SMS-code step, driven by RequestOtpStore state rather than the kids store. It shows the
     * number the code was sent to, a 6-digit field that flags a failed check, and either a resend
     * countdown or a resend link.
     */
    @Composable
    private fun CreatePinCodeOtpConfirmationContent(state: RequestOtpStore.State) {
        // Set to true when otpState changes to OtpCheckError. A keystroke resets it
        // to false through onPinChange.
        val isError = remember { mutableStateOf(false) }
        // Only ever sets the error to true; other OTP states, including a later pending check,
        // leave the flag untouched.
        LaunchedMainEffect(key1 = state.otpState) {
            if (state.otpState is RequestOtpStore.OtpState.OtpCheckError) {
                isError.value = true
            }
        }

        
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultContentHorizontalPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = horizontalAlignment.value
        ) {
            AtomTextH2(
                text = stringResource(id = R.string.enter_sms_code_to_confirm_title),
                color = PremierTheme.colors.colorText,
            )
            
            // state.number fills the placeholder in the description string.
            AtomTextBody(
                modifier = Modifier
                    .padding(vertical = 16.dp),
                text = stringResource(
                    id = R.string.enter_sms_code_description,
                    state.number
                ),
                color = PremierTheme.colors.colorTextSecondary,
                textAlign = if (isTabletLandscape.value) TextAlign.Center else TextAlign.Start,
            )
            
            // Unlike the PIN steps, no code is passed in. The full 6-digit entry goes to
            // KidsTemplateCallback with this template and 2, while each change only clears the
            // error flag.
            PinMolecule(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 36.dp,
                    )
                    .align(Alignment.CenterHorizontally),
                showError = isError.value,
                pinLength = 6,
                onCodeChanged = {
                    isError.value = false
                },
                onCodeFulled = {
                    KidsTemplateCallback(this@ProfileCreateKidsTemplate, 2)(it)
                },
            )
            
            // A null timer counts as finished. Example: CountDown with secondsLeft 42 shows the
            // info text with 42 and no link. FinishTimer or null shows the clickable resend text,
            // which sends the click event and then calls requestOtp.
            when (val timerState = state.timerState) {
                is RequestOtpStore.TimerState.CountDown ->
                    AtomTextBody(
                        text = stringResource(
                            R.string.enter_sms_code_resend_code_info,
                            timerState.secondsLeft,
                        ),
                    )
                
                is RequestOtpStore.TimerState.FinishTimer,
                null,
                -> AtomTextH4(
                    text = stringResource(id = R.string.enter_sms_code_resend_code),
                    modifier = Modifier.clickable(onClick = {
                        ProfileElementClickEnterCodeFromSmsEvent().send()
                        requestOtpController.requestOtp()
                    }),
                )
            }
        }
        // Page view for the SMS step, keyed on Unit like the other page-view effects.
        LaunchedMainEffect(key1 = Unit) {
            PageViewEvent("me/new-profile/enter_sms_code").send()
        }
    }
    
    /**
     * PinCodeReuse step body: a title, a subtitle and the exit-without-PIN checkbox, which here
     * uses KidsTemplateCallback with 1. Ticking the box makes the primary button active even when
     * isNextButtonEnabled is false.
     */
    @Composable
    private fun ReuseAdultPinCodeContent(data: ProfileCreateKidsStore.State) {
        Column(
            modifier = Modifier
                .defaultContentHorizontalPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = horizontalAlignment.value
        ) {
            
            // In tablet landscape the title is capped at 600 dp and centered, matching the
            // Completed subtitle.
            AtomTextH2(
                text = stringResource(id = R.string.pin_code_reuse_adult_title),
                color = PremierTheme.colors.colorText,
                modifier = if (isTabletLandscape.value) {
                    Modifier.width(600.dp)
                } else Modifier,
                textAlign = if (isTabletLandscape.value) TextAlign.Center else TextAlign.Start,
            )
            
            AtomTextBody(
                text = stringResource(id = R.string.pin_code_reuse_subtitle),
                modifier = Modifier
                    .padding(
                        top = 12.dp,
                        bottom = 20.dp,
                    ),
                color = PremierTheme.colors.colorTextSecondary,
            )
            
            PremierCheckBox(
                modifier = Modifier,
                text = stringResource(id = R.string.exit_from_profile_without_pin),
                isChecked = data.isExitWithoutPin,
                onClick = KidsTemplateCallback(this@ProfileCreateKidsTemplate, 1)::invoke,
            )
        }
        // Page view under this step's own path, sent from a Unit-keyed effect.
        LaunchedMainEffect(key1 = Unit) {
            PageViewEvent("me/new-profile/pincode_18").send()
        }
    }
    
}
