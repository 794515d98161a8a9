/*
 * Renders the profile list screen from state.profilesState and forwards every user action to the
 * listener together with the navController. A successful load with a null result shows the
 * empty-profile view, and a non-null result shows the list. A pending load shows a spinner. A
 * failed load, or a null profilesState, draws nothing.
 */
package one.premier.handheld.presentationlayer.compose.templates.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.objects.ProfileListEntity
import one.premier.base.flux.android.IComposableComponent
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.profile.presentation.controllers.ProfileController
import one.premier.features.profile.presentation.stores.ProfileStore
import one.premier.handheld.presentationlayer.compose.organisms.EmptyProfileOrganism
import one.premier.handheld.presentationlayer.compose.organisms.profile.ProfileListOrganism
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

class ProfileListTemplate(
    override val controller: ProfileController,
    private val navController: NavController,
    private val listener: (ProfileFragmentCompose.ProfileEvent, NavController) -> Unit,
) : IComposableComponent<ProfileStore.State, ProfileController> {

    override var currentState: ProfileStore.State? = null

    @Composable
    override fun Content(state: ProfileStore.State, configuration: DeviceScreenConfiguration) {

        val profile = state.profilesState
        if(profile != null) {
            when(profile) {
                is Success<*> -> {

                    // This is an unchecked cast, so a Success must carry either a
                    // ProfileListEntity or null. A non-null result of any other type throws a
                    // ClassCastException during composition.
                    val profileList = profile.result as ProfileListEntity?
                    if(profileList == null) {

                        EmptyProfileOrganism(
                            configuration = configuration,
                            action = { listener(ProfileFragmentCompose.ProfileEvent.AddProfile, navController) },
                        )

                    } else {

                        // The third argument is passed by position and is the add-profile action.
                        // The fourth forwards whatever ProfileEvent the list raises straight to
                        // the listener.
                        ProfileListOrganism(
                            profileList = profileList,
                            configuration = configuration,
                            { listener(ProfileFragmentCompose.ProfileEvent.AddProfile, navController) },
                            { profileEvent: ProfileFragmentCompose.ProfileEvent -> listener(profileEvent, navController) },
                        )
                    }
                }
                is Pending<*> -> showPending(configuration)
                is Fail<*> -> Unit
            }
        }
    }

    @Composable
    fun showPending(configuration: DeviceScreenConfiguration) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (configuration.isMobile()) 145.dp else 205.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = PremierTheme.colors.colorIconPrimary,
                strokeWidth = 3.dp
            )
        }
    }
}
