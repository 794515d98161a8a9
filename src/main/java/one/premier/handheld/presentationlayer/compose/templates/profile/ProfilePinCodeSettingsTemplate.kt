/*
 * Draws the PIN-code settings block of the profile edit screen: two toggles, an optional hint and
 * an optional reset-PIN link, all driven by the flags in state.state. When the template enters
 * composition it asks the controller to update settings and actualize. Each toggle change goes to
 * a freshly built PinCodeToggleHandler, and the reset link reports OnResetPinClick to the
 * listener. The switches show only what the store holds, so a flip becomes visible once a new
 * state with the changed flag arrives.
 */
package one.premier.handheld.presentationlayer.compose.templates.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.components.common.SettingsItemToggleMolecule

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import valvovia.PinCodeToggleHandler
import one.premier.base.flux.android.IComposableComponent
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextBodyCaption
import one.premier.composeatomic.modifiers.defaultContentHorizontalPadding
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.pincode.presentation.controllers.IProfileSettingsPinCodeController
import one.premier.features.pincode.presentation.stores.ProfileSettingsPinCodeStore
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * Test tags for locating the two toggles in UI tests; any lookup by these strings depends on them
 * staying unchanged.
 */
const val RESTRICTION_CONTENT_TOGGLE = "restrictionContent"
const val PIN_FOR_EXIT_FROM_PROFILE_TOGGLE = "pinForExitFromProfile"

class ProfilePinCodeSettingsTemplate(
    override val controller: IProfileSettingsPinCodeController,
    val listener: (ProfileEditFragmentCompose.Event) -> Unit,
) : IComposableComponent<ProfileSettingsPinCodeStore.State, IProfileSettingsPinCodeController> {

    override var currentState: ProfileSettingsPinCodeStore.State? = null

    @Composable
    override fun Content(
        state: ProfileSettingsPinCodeStore.State,
        configuration: DeviceScreenConfiguration,
    ) {

        // Keyed on the constant Unit, so recompositions caused by new states supply no new key to
        // restart it on; the refresh is tied to entering composition.
        LaunchedMainEffect(
            key1 = Unit,
            block = { controller.updateSettingsAndActualize() },
        )

        Column(
            modifier = Modifier.defaultContentHorizontalPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // checked comes straight from the store flag. Each change builds a new
            // PinCodeToggleHandler from this template and the integer 0, then invokes it with the
            // new checked value.
            SettingsItemToggleMolecule(
                modifier = Modifier
                    .testTag(RESTRICTION_CONTENT_TOGGLE),
                text = stringResource(R.string.pin_code_adult_content_toggle_text),
                checked = state.state.isAdultContentSwitchEnabled,
                textStyle = PremierTheme.typography.textSettingsItem,
                onCheckedChange = { PinCodeToggleHandler(this@ProfilePinCodeSettingsTemplate, 0)(it) }
            )

            AtomSpace(36.dp)

            // Same pattern as the first toggle, except that it reads isChildContentSwitchEnabled
            // and passes 1 to the handler.
            SettingsItemToggleMolecule(
                modifier = Modifier.testTag(PIN_FOR_EXIT_FROM_PROFILE_TOGGLE),
                text = stringResource(id = R.string.pin_code_child_content_toggle_text),
                checked = state.state.isChildContentSwitchEnabled,
                textStyle = PremierTheme.typography.textSettingsItem,
                onCheckedChange = { PinCodeToggleHandler(this@ProfilePinCodeSettingsTemplate, 1)(it) },
            )

            // The spacer and hint appear together only when isDescriptionEnabled, so the gap below
            // the second toggle disappears along with the text.
            if (state.state.isDescriptionEnabled) {
                AtomSpace(26.dp)

                AtomTextBodyCaption(
                    text = stringResource(R.string.pin_code_settings_hint),
                    modifier = Modifier.fillMaxWidth(),
                    color = PremierTheme.colors.colorTextSecondary,
                )
            }

            // The link shows when either reset flag is set; for example, child false and adult
            // true still shows it. Acting on the click is left to the listener through
            // OnResetPinClick.
            if (state.state.isChildResetPinAvailable || state.state.isAdultResetPinAvailable) {
                AtomSpace(24.dp)
                AtomTextBody(
                    text = stringResource(R.string.forgot_pin),
                    modifier = Modifier.clickable { listener(ProfileEditFragmentCompose.Event.OnResetPinClick) },
                    color = PremierTheme.colors.colorControlPrimary,
                )
            }
        }
    }
}
