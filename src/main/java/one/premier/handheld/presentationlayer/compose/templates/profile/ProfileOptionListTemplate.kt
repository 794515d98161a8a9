/*
 * Renders the profile option list from one profile store snapshot, choosing between an error view
 * and the option list organism. Content derives the notification count and the current profile's
 * main flag from that state. Events from either organism go to the outer listener together with
 * the held NavController, so the caller handles navigation in one place.
 */
package one.premier.handheld.presentationlayer.compose.templates.profile

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.objects.ProfileListEntity
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.base.errors.models.GetProfileConfigError
import one.premier.base.flux.android.IComposableComponent
import one.premier.features.profile.presentation.controllers.ProfileController
import one.premier.features.profile.presentation.stores.ProfileStore
import one.premier.handheld.presentationlayer.compose.organisms.ProcessingViewOrganism
import one.premier.handheld.presentationlayer.compose.organisms.profile.ProfileOptionListOrganism
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

const val ACTIVATE_PROMO_TAG = "activatePromo"

class ProfileOptionListTemplate(
    override val controller: ProfileController,
    private val errorHandler: IErrorHandler,
    private val navController: NavController,
    private val listener: (ProfileFragmentCompose.ProfileEvent, NavController) -> Unit
) : IComposableComponent<ProfileStore.State, ProfileController> {
    override var currentState: ProfileStore.State? = null

    @Composable
    override fun Content(state: ProfileStore.State, configuration: DeviceScreenConfiguration) {
        // With no options state the template emits no UI at all, neither an error view nor the
        // list.
        val options = state.optionsState ?: return
        val notificationsCount = state.notificationsCount ?: 0
        // This is true only when profilesState is a Success whose current profile has isMain set.
        // A null, failed or pending profiles state, or a missing current profile, gives false.
        val isProfileMaster = (state.profilesState as? Success<ProfileListEntity>)?.result?.current?.isMain ?: false

        when(val optionsState = options) {
            is Fail -> {
                // Only GetProfileConfigError gets an error view. Any other failure renders
                // nothing, as does any options state that is neither Fail nor Success.
                when (val error = optionsState.error) {
                    is GetProfileConfigError -> {
                        ProcessingViewOrganism(error, errorHandler, listener = { listener(it, navController) })
                    }
                }
            }
            is Success -> {
                // Child status is read from the controller rather than from this snapshot. A shown
                // tooltip reports back through controller.hideInternetTooltip.
                ProfileOptionListOrganism(
                    options = optionsState.result,
                    notificationsCount = notificationsCount,
                    isProfileMaster = isProfileMaster,
                    isProfileChild = controller.isCurrentProfileChild,
                    deviceConfiguration = configuration,
                    listener = { listener(it, navController) },
                    onTooltipShownCallback = controller::hideInternetTooltip,
                    showInternetTooltip = state.showInternetTooltip
                )
            }
        }
    }

}
