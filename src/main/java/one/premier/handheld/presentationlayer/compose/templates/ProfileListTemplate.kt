/*
 * Renders the profile section of a screen from a ProfileStore state, showing a retry button, a
 * loading spinner, the profile list or an empty-profile prompt depending on the profiles load
 * status. Content reads state.profilesState and picks one of these views. Clicks in the list and
 * the empty prompt become ProfileEvent values passed to the listener, while the retry button calls
 * the controller's updateProfileInfo directly. Error and Pending are helper composables that, in
 * this class, only Content calls.
 */
package one.premier.handheld.presentationlayer.compose.templates

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.R
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.base.flux.android.IComposableComponent
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.mobile.buttons.AtomPrimarySmallButton
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.profile.presentation.controllers.ProfileController
import one.premier.features.profile.presentation.stores.ProfileStore
import one.premier.handheld.presentationlayer.compose.organisms.EmptyProfileOrganism
import one.premier.handheld.presentationlayer.compose.organisms.profile.ProfileListOrganism
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose

/**
 * The controller handles retries, and the listener receives every navigation-style event this
 * template produces.
 */
class ProfileListTemplate(
    override val controller: ProfileController,
    val listener: (ProfileFragmentCompose.ProfileEvent) -> Unit
) : IComposableComponent<ProfileStore.State, ProfileController> {
    /**
     * Starts as null and is not assigned anywhere in this class.
     */
    override var currentState: ProfileStore.State? = null

    @Composable
    override fun Content(
            state: ProfileStore.State,
            configuration: DeviceScreenConfiguration
    ) {
        // A null profilesState renders nothing, because the composable returns before any UI is
        // emitted.
        val profilesContent = state.profilesState ?: return
        // Load states other than Fail, Pending and Success fall to the else branch and also render
        // nothing.
        when(profilesContent) {
            is Fail ->  Error(controller::updateProfileInfo)
            is Pending -> Pending(configuration)
            is Success -> {
                // A Success with a null result is treated as having no profiles, so the login
                // prompt is shown instead of an empty list.
                profilesContent.result?.let { profiles ->
                    ProfileListOrganism(
                        entity = profiles,
                        configuration = configuration,
                        onEditClick = { listener(ProfileFragmentCompose.ProfileEvent.EditProfileClick(profiles.list, profiles.current)) },
                        onProfileClick = {
                            // "ADD_PROFILE" marks the placeholder entry that opens profile creation
                            if (it.id == "ADD_PROFILE") {
                                listener(ProfileFragmentCompose.ProfileEvent.AddProfileClick)
                            } else {
                                // Both the current profile and the tapped one are sent, so the
                                // receiver can tell which profile is being switched from and which
                                // one it is switched to.
                                listener(ProfileFragmentCompose.ProfileEvent.OpenProfileClick(profiles.current, it))
                            }
                        }
                    )
                } ?: run {
                    // Tapping this prompt sends LoginClick rather than reloading the profiles.
                    EmptyProfileOrganism(
                        configuration = configuration,
                        onClick = { listener(ProfileFragmentCompose.ProfileEvent.LoginClick) }
                    )
                }
            }
            else -> Unit
        }
    }

    @Composable
    fun Error(onClick: () -> Unit) {
        // The fixed 100 dp height keeps the retry button centred in a stable area instead of
        // collapsing the section.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp),
            contentAlignment = Alignment.Center
        ) {
            AtomPrimarySmallButton(
                content = ButtonContentState.MessageRes(R.string.loading_retry),
                state = ButtonState.Active,
                onClick = onClick
            )
        }
    }

    @Composable
    fun Pending(configuration: DeviceScreenConfiguration) {
        // On mobile the placeholder is 145 dp tall, and on other devices it is 205 dp, while the
        // spinner stays 24 dp and centred.
        val size = if (configuration.isMobile) 145.dp else 205.dp
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(size),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                Modifier.size(24.dp),
                color = PremierTheme.colors.secondary,
                strokeWidth = 3.dp
            )
        }
    }
}
