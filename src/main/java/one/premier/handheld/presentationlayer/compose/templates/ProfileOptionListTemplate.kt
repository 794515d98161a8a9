/*
 * Shows the profile option list from the profile store state and passes option taps to the host's
 * listener as ProfileOptionClick events.
 */
package one.premier.handheld.presentationlayer.compose.templates

import androidx.compose.runtime.Composable

import gpm.premier.component.presentationlayer.Success

import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.base.flux.android.IComposableComponent
import one.premier.features.profile.presentation.controllers.ProfileController
import one.premier.features.profile.presentation.stores.ProfileStore.State
import one.premier.handheld.presentationlayer.compose.organisms.ProfileOptionListOrganism
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose.ProfileEvent

internal class ProfileOptionListTemplate(
    override val controller: ProfileController,
    private val listener: (ProfileEvent) -> Unit
) : IComposableComponent<State, ProfileController> {
    override var currentState: State? = null

    @Composable
    override fun Content(state: State, configuration: DeviceScreenConfiguration) {
        // Only a Success options state draws the list. Every other state leaves this slot empty,
        // so nothing shows until the options arrive.
        when (val options = state.optionsState) {
            is Success -> {
                // Each clicked option is wrapped in ProfileOptionClick and handed to listener.
                // Click handling therefore stays with whoever built this template.
                ProfileOptionListOrganism(
                    options = options.result,
                    configuration = configuration,
                    onClick = {
                        listener.invoke(ProfileEvent.ProfileOptionClick(it))
                    }
                )
            }
            else -> {
            }
        }
    }
}
