package gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import gpm.premier.component.presnetationlayer.fragments.AbstractViewBindingFragment
import gpm.tnt_premier.deeplink.presentationlayer.models.ProfileScreenViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import org.koin.java.KoinJavaComponent

/**
 * ViewBinding fragment of a profile screen for the mobile version: the ViewBinding counterpart of
 * [AbstractBindingProfileScreenFragment], with the same auth, profile-select and unavailable-link
 * handling.
 */
@Suppress("DEPRECATION")
abstract class AbstractViewBindingProfileScreenFragment<BINDER : ViewBinding> :
    AbstractViewBindingFragment<BINDER>(),
    IProfileScreenFragmentMobile {

    override val profileScreenViewModel: ProfileScreenViewModel by viewModels()

    private val profileRouter: ProfileRouter by KoinJavaComponent.getKoin().inject()

    /**
     * Registered as a field initializer because AndroidX requires registration before the fragment
     * reaches CREATED. Only RESULT_OK counts as success.
     */
    private val profileSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleProfileRestriction(it.resultCode == Activity.RESULT_OK)
    }

    override fun authHandler() {
        authHandlerMobile()
    }

    override fun handleUnavailableScreenResult() {
        // Does nothing when the fragment is detached and activity is null.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun launchAuth() {
        launchAuthMobile()
    }

    override fun launchProfileSelect() {
        val profileSelectIntent = profileRouter.getSelectIntentWithWarning(requireContext())
        profileSelectLauncher.launch(profileSelectIntent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view already exists when collection starts.
        collectAvailability()
    }

    override fun unavailableLinkResulHandler() {
        unavailableLinkResulHandlerMobile()
    }

    override fun unavailableLinkScreen() {
        unavailableLinkScreenMobile()
    }
}
