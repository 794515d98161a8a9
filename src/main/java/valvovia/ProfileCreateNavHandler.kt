package valvovia

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import gpm.tnt_premier.objects.account.profile.ProfileRestriction
import one.premier.features.profilecreate.business.analtyics.events.ProfileButtonClickChildProfileEvent
import one.premier.handheld.presentationlayer.fragments.profile.ProfileCreateFragmentCompose

/**
 * Registers the main create page and the kids page. The route strings must match the navigate call
 * in ProfileRestrictionHandler.
 */
class ProfileCreateNavHandler(
    val fragment: ProfileCreateFragmentCompose,
    val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    override operator fun invoke(builder: NavGraphBuilder) {
        builder.composable(
            route = "ProfileCreatePage",
            content = { navBackStackEntry ->
                ProfileCreateScreen(
                    components = toProfileCreateComponent(navBackStackEntry),
                    actions = ProfileCreateActions(
                        onProfileCreateAction = ProfileRestrictionHandler(navController, fragment),
                        onBackPressed = {
                            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                        })
                )
            }
        )
        builder.composable(
            route = "ProfileCreateKidsPage",
            content = { navBackStackEntry ->
                ProfileCreateKidsScreen(
                    component = toProfileCreateKidsComponent(navBackStackEntry),
                    actions = ProfileCreateKidsActions(
                        onBackPressed = {
                            fragment.parentFragmentManager.popBackStack()
                        },
                        onContinueBtnClicked = { name ->
                            (fragment.context as? ProfileCreateFragmentCompose.ProfileCreateListener)
                                ?.onProfileCreated(name, ProfileRestriction.CHILD.value)
                        }
                    )
                )
            }
        )
    }
}

class ProfileRestrictionHandler(
    val navController: NavHostController,
    val fragment: ProfileCreateFragmentCompose
) : (ProfileRestriction) -> Unit {
    /**
     * CHILD opens the kids page for further input. ADULT finishes at once, using the name from the
     * controller state.
     */
    override operator fun invoke(restriction: ProfileRestriction) {
        when (restriction) {
            ProfileRestriction.CHILD -> {
                ProfileButtonClickChildProfileEvent().send()
                navController.navigate("ProfileCreateKidsPage")
            }

            ProfileRestriction.ADULT -> {
                val state = fragment.viewModel.createProfileController.state().value
                // When the context is not a listener, the result is dropped.
                val listener = fragment.context as? ProfileCreateFragmentCompose.ProfileCreateListener
                listener?.onProfileCreated(state.name, restriction.value)
            }
        }
    }
}
