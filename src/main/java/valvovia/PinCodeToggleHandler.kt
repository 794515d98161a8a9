/*
 * Turns a switch flip into one listener event that pairs the new value with the other switch's
 * current value, read from the template at the moment of the call, so each event reports both
 * switches together.
 */
package valvovia

import one.premier.features.profile.buisness.analytics.events.ProfileSwitcherProfileSettingsEvent
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfilePinCodeSettingsTemplate
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose

// Handles the pin code switches: kind 0 the adult-content switch, any other kind the
// child-content switch (which also sends an analytics event).
class PinCodeToggleHandler(
    private val template: ProfilePinCodeSettingsTemplate,
    private val kind: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(switchState: Boolean) {
        when (kind) {
            0 -> {
                // If the template has no current state, the child-content value is sent as false.
                template.listener.invoke(
                    ProfileEditFragmentCompose.Event.OnAdultContentPinToggle(
                        switchState,
                        template.currentState?.state?.isChildContentSwitchEnabled ?: false,
                    ),
                )
            }
            else -> {
                // Sent before the listener is told, and it carries only the new switch value.
                ProfileSwitcherProfileSettingsEvent(switchState).send()
                template.listener.invoke(
                    ProfileEditFragmentCompose.Event.OnChildContentPinToggle(
                        switchState,
                        template.currentState?.state?.isAdultContentSwitchEnabled ?: false,
                    ),
                )
            }
        }
    }
}
