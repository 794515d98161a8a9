/*
 * Hosts the profile editing screen as a Compose page inside a fragment. The profile to edit is set
 * through newInstance. Content then passes it to ProfileEditPage under a single navigation
 * destination, together with the view model's two controllers and the event handler. Once the view
 * exists, results from four PIN dialogs shown in the child fragment manager are routed to
 * listeners bound to this fragment.
 */
package one.premier.handheld.presentationlayer.fragments.profile

import android.os.Bundle
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import gpm.tnt_premier.handheld.presentationlayer.objects.EditProfileArgs
import gpm.tnt_premier.objects.account.Profile
import valvovia.PinCodeResultListener
import valvovia.ProfileEditEventHandler
import one.premier.features.profile.presentation.models.ProfileEditViewModel
import one.premier.handheld.presentationlayer.compose.pages.profile.ProfileEditPage
import one.premier.handheld.presentationlayer.fragments.AbstractComposeFragmentMobile
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate

class ProfileEditFragmentCompose : AbstractComposeFragmentMobile() {

    companion object {
        const val NEW_PROFILE_NAME = "NEW_PROFILE_NAME"

        /**
         * In the shown code, editedProfile is assigned only here, right after construction and
         * before the fragment is attached.
         */
        fun newInstance(args: EditProfileArgs): ProfileEditFragmentCompose {
            return ProfileEditFragmentCompose().apply { editedProfile = args.profile }
        }
    }

    /**
     * User actions on the edit page. Each toggle carries the new switch state along with whether
     * the opposite PIN kind is already active.
     */
    sealed class Event {
        data class OnAdultContentPinToggle(
            val isChecked: Boolean,
            val isChildPinActivated: Boolean,
        ) : Event()

        data class OnChildContentPinToggle(
            val isChecked: Boolean,
            val isAdultPinActivated: Boolean,
        ) : Event()

        object OnResetPinClick : Event()
        object OnDeleteClick : Event()
        object OnDownloadsClick : Event()
        object OnSaveClick : Event()
    }

    internal var editedProfile: Profile by argumentDelegate()

    /**
     * Scoped to this fragment, so the controllers handed to the page survive recomposition and
     * configuration changes.
     */
    val viewModel by viewModels<ProfileEditViewModel>()

    val callback = ProfileEditEventHandler(this, 1)

    @Composable
    override fun Content(bundle: Bundle?) {
        val navController = rememberNavController()
        BackHandler(
            enabled = false,
            onBack = { requireActivity().finish() },
        )
        // Only one destination is registered, so the start route is the only page this nav
        // controller can show.
        NavHost(
            navController = navController,
            startDestination = "ProfileEditePage",
        ) {
            composable("ProfileEditePage") {
                ProfileEditPage(
                    navController,
                    editedProfile,
                    viewModel.profileEditController,
                    viewModel.pinCodeEditController,
                    callback,
                ).Create()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each dialog request key gets its own listener code, from 0 to 3. Registering with
        // viewLifecycleOwner clears the listeners when the view is destroyed, so they are
        // registered again for each new view.
        childFragmentManager.setFragmentResultListener("REQUEST_KEY_PinContentCreationDialogFragment", viewLifecycleOwner, PinCodeResultListener(this, 0))
        childFragmentManager.setFragmentResultListener("SettingsPinDisablingDialogRequestKey", viewLifecycleOwner, PinCodeResultListener(this, 1))
        childFragmentManager.setFragmentResultListener("SettingsPinRestoreDialogRequestKey", viewLifecycleOwner, PinCodeResultListener(this, 2))
        childFragmentManager.setFragmentResultListener("SettingsPinReuseDialogRequestKey", viewLifecycleOwner, PinCodeResultListener(this, 3))
    }

}
