/*
 * Builds a two-page navigation graph for profile creation inside a Compose fragment. The
 * ProfileCreatePage route shows the main form, and its profile-create callback is a
 * ProfileRestrictionHandler. That handler either reports an adult profile to the hosting context
 * or sends an analytics event and navigates to the ProfileCreateKidsPage route. The kids page
 * reads the name from the same create-profile controller in the fragment's view model and reports
 * a child profile on change. Both pages use the fragment's errorHandler.
 */
package valvovia

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.composable
import gpm.tnt_premier.objects.account.profile.ProfileRestriction
import one.premier.features.profilecreate.business.analtyics.events.ProfileButtonClickChildProfileEvent
import one.premier.features.profilecreate.presentation.models.ProfileCreateKidsViewModel
import one.premier.handheld.presentationlayer.compose.pages.profile.ProfileCreateKidsPage
import one.premier.handheld.presentationlayer.compose.pages.profile.ProfileCreatePage
import one.premier.handheld.presentationlayer.fragments.profile.ProfileCreateFragmentCompose

class ProfileCreateNavHandler(
    val fragment: ProfileCreateFragmentCompose,
    val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    override operator fun invoke(builder: NavGraphBuilder) {
        // Back from the main page goes through the activity's back-pressed dispatcher, not
        // navController, so it is handled like a system back press.
        builder.composable(
            route = "ProfileCreatePage",
            content = { navBackStackEntry ->
                ProfileCreatePage(
                    navController = navController,
                    controller = fragment.viewModel.getCreateProfileController(),
                    errorHandler = fragment.errorHandler,
                    onProfileCreate = ProfileRestrictionHandler(navController, fragment),
                    onBackClick = {
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                ).Create()
            }
        )
        // The name is taken from the controller state when this destination composes, the kids
        // view model is scoped to this back stack entry, and close pops the fragment's parent
        // fragment manager.
        builder.composable(
            route = "ProfileCreateKidsPage",
            content = { navBackStackEntry ->
                val name = fragment.viewModel.getCreateProfileController().state().value.name
                ProfileCreateKidsPage(
                    navController = navController,
                    profileName = name,
                    viewModel = viewModel<ProfileCreateKidsViewModel>(navBackStackEntry),
                    errorHandler = fragment.errorHandler,
                    onCloseClick = {
                        fragment.parentFragmentManager.popBackStack()
                    },
                    onProfileChanged = {
                        (fragment.context as? ProfileCreateFragmentCompose.ProfileCreateListener)
                            ?.onProfileCreated(name, ProfileRestriction.CHILD.value)
                    }
                ).Create()
            }
        )
    }
}

class ProfileRestrictionHandler(
    val navController: NavHostController,
    val fragment: ProfileCreateFragmentCompose
) : (ProfileRestriction) -> Unit {
    override operator fun invoke(restriction: ProfileRestriction) {
        when (restriction) {
            ProfileRestriction.CHILD -> {
                ProfileButtonClickChildProfileEvent().send()
                // This route string has to match the one registered in ProfileCreateNavHandler, or
                // navigation fails.
                navController.navigate("ProfileCreateKidsPage")
            }

            ProfileRestriction.ADULT -> {
                val state = fragment.viewModel.getCreateProfileController().state().value
                // When the hosting context does not implement ProfileCreateListener, the safe cast
                // yields null and nothing is reported.
                val listener = fragment.context as? ProfileCreateFragmentCompose.ProfileCreateListener
                listener?.onProfileCreated(state.name, restriction.value)
            }
        }
    }
}
