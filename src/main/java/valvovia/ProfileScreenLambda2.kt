/*
 * Handles the profile screen as one two-argument function whose behaviour depends on kind. With
 * kind 0 it takes a ProfileEvent and a NavController and turns the event into an activity start, a
 * dialog, a navigation step or a profile change on the owning fragment. With any other kind it
 * treats its arguments as a Composer and an Int and runs the composable content, which creates a
 * nav controller, launches an effect and hosts a nav graph starting at "ProfilePage". Both paths
 * share the same fragment's child fragment manager, router, launcher and view model.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.feature.analytics.events.auth.AuthButtonClickSignInEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.ProfileListItemClickEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.edit.EditProfileSaveClick
import gpm.tnt_premier.feature.analytics.events.profile.mobile.settings.ProfileSettingsClickEvent
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.handheld.presentationlayer.dialogs.LogoutDialog
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import kotlinx.coroutines.CoroutineScope
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.handheld.presentationlayer.dialogs.ChildPinProfileExitDialogFragment
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose

@Suppress("UNCHECKED_CAST")
class ProfileScreenLambda2(
    val fragment: ProfileFragmentCompose,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    // Profile page: a nav host that starts at "ProfilePage"
    private val content: @Composable () -> Unit = {
        val navController = rememberNavController()
        val effect = remember(fragment, navController) {
            // Keyed on fragment and navController, so the same effect object is kept across
            // recompositions and rebuilt only when either of them changes.
            ProfileNavigationEffect(fragment, navController, null)
        }
        LaunchedMainEffect(Unit, effect as suspend CoroutineScope.() -> Unit)
        val builder = remember(fragment, navController) {
            // The graph builder is remembered under the same keys, so the NavHost gets a stable
            // builder between recompositions.
            NavGraphBuilderLambda(14, fragment, navController)
        }
        NavHost(navController, "ProfilePage", builder = builder as NavGraphBuilder.() -> Unit)
    }

    /**
     * p1 and p2 are cast without checks, so an argument of the wrong type for the chosen kind
     * fails with ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Only kind 0 handles events; every other value, not just 1, runs the composable content
        // instead.
        when (kind) {
            0 -> {
                val event = p1 as ProfileFragmentCompose.ProfileEvent
                val navController = p2 as NavController
                when (event) {
                    is ProfileFragmentCompose.ProfileEvent.AddProfileClick -> {
                        // The create intent is built from the fragment's context, and
                        // requireContext throws if the fragment is not attached.
                        fragment.startActivity(fragment.profileRouter.value.getCreateIntent(fragment.requireContext()))
                    }
                    is ProfileFragmentCompose.ProfileEvent.LoginClick -> {
                        // The tag lookup stops a second tap from stacking another SMS dialog, and
                        // the sign-in analytics event is sent only when a dialog is actually
                        // shown.
                        if (fragment.childFragmentManager.findFragmentByTag("SmsAuthDialogFragment") == null) {
                            AuthButtonClickSignInEvent("profile").send()
                            val dialog = SmsAuthDialogFragment.newInstance(SsoFlowName.LOGIN_PROFILE)
                            dialog.show(fragment.childFragmentManager, "SmsAuthDialogFragment")
                        }
                    }
                    is ProfileFragmentCompose.ProfileEvent.ProfileOptionClick -> {
                        // Analytics names of the profile menu items
                        val itemName = when (event.item.type) {
                            "favorites" -> "izbrannoe"
                            "activate_tv" -> "podkluchit_tv"
                            "logout" -> "vyiti"
                            "my_subscriptions" -> "moi_podpiski"
                            "help" -> "pomosch"
                            "activatePromocode" -> "aktivaciya_promokoda"
                            "history" -> "istoriya"
                            "downloads" -> "zagruzki"
                            "settings" -> "nastroiki"
                            "authByCode" -> "podkluchit_tv"
                            "subscriptions" -> "moi_podpiski"
                            else -> null
                        }
                        // Types missing from the table above send no list click event, but they
                        // still go through the routing below.
                        if (itemName != null) {
                            ProfileListItemClickEvent(itemName).send()
                        }
                        val type = event.item.type
                        // Logout opens the confirmation dialog, both subscription types navigate
                        // inside this nav graph, and every other type, unknown ones included, goes
                        // to appNavigator.
                        if (type == "logout") {
                            LogoutDialog().showSingleDialog(fragment.childFragmentManager, "CONFIRM_LOG_OUT_TAG")
                        } else if (type != "my_subscriptions" && type != "subscriptions") {
                            fragment.appNavigator.openProfileScreen(type)
                        } else {
                            navController.navigate("SUBSCRIPTIONS_SCREEN")
                        }
                    }
                    is ProfileFragmentCompose.ProfileEvent.EditProfileClick -> {
                        // The event is sent before any branch, so it still goes out when
                        // editProfileLauncher is null and nothing opens.
                        ProfileSettingsClickEvent().send()
                        // With exactly one profile, that profile is edited directly; otherwise a
                        // non-main selected profile is edited, looked up by id with the event's
                        // own copy as fallback, and a main one leads to the select-or-edit screen.
                        if (event.profiles.size == 1) {
                            fragment.editProfileLauncher?.launch(
                                fragment.profileRouter.value.getEditIntent(fragment.requireContext(), event.profiles.first())
                            )
                        } else if (!event.selectedProfile.isMain) {
                            fragment.editProfileLauncher?.launch(
                                fragment.profileRouter.value.getEditIntent(
                                    fragment.requireContext(),
                                    event.profiles.firstOrNull { it.id == event.selectedProfile.id } ?: event.selectedProfile,
                                )
                            )
                        } else {
                            fragment.editProfileLauncher?.launch(
                                fragment.profileRouter.value.getSelectOrEditIntent(fragment.requireContext())
                            )
                        }
                    }
                    is ProfileFragmentCompose.ProfileEvent.OpenProfileClick -> {
                        // Leaving a child profile for another restriction level asks for the PIN first
                        if (fragment.profileViewModel().isChildRestrictionActivated &&
                            event.currentProfile.restriction == "0" &&
                            event.selectedProfile.restriction != event.currentProfile.restriction
                        ) {
                            // For example, with child restriction on, current restriction "0" and
                            // selected restriction "1", the PIN dialog opens and no profile change
                            // happens here.
                            ChildPinProfileExitDialogFragment.newInstance(event.selectedProfile)
                                .showSingleDialog(fragment.childFragmentManager, "ChildPinProfileExitDialogFragment")
                        } else {
                            val selectedProfile = event.selectedProfile
                            // When the PIN condition does not hold, the switch goes straight to
                            // the view model's controller.
                            fragment.profileViewModel().controller.changeProfile(selectedProfile)
                        }
                    }
                }
            }
            else -> (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
        }
    }
}
