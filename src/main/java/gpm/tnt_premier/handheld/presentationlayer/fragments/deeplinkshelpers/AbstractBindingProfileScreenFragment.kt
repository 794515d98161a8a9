/*
 * Abstract view-binding fragment that fills in the profile-screen deeplink hooks for the handheld
 * app. Auth and unavailable-link hooks delegate to the matching Mobile methods of
 * IProfileScreenFragmentMobile. Profile selection runs as an activity-for-result, and its outcome
 * goes to handleProfileRestriction. Availability collection starts once the view exists.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import gpm.premier.component.presentationlayer.fragments.AbstractFragment
import gpm.tnt_premier.deeplink.presentationlayer.models.ProfileScreenViewModel
import gpm.tnt_premier.handheld.presentationlayer.fragments.AbstractBindingFragment
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import org.koin.java.KoinJavaComponent

@StabilityInferred(parameters = 0)
abstract class AbstractBindingProfileScreenFragment<HOLDER : AbstractFragment.Holder, BINDER : ViewBinding> :
    AbstractBindingFragment<HOLDER, BINDER>(),
    IProfileScreenFragmentMobile {
    /**
     * The view model is scoped to this fragment instance.
     */
    override val profileScreenViewModel: ProfileScreenViewModel by viewModels()

    private val profileRouter: ProfileRouter by KoinJavaComponent.getKoin().inject()
    /**
     * Registered as a field initializer so it is set up before the fragment is created, as the
     * Activity Result API requires.
     */
    private val profileSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only RESULT_OK counts as success; a cancel or any other code passes false.
        handleProfileRestriction(it.resultCode == Activity.RESULT_OK)
    }

    override fun authHandler() {
        authHandlerMobile()
    }

    override fun handleUnavailableScreenResult() {
        // When the fragment is detached, activity is null and nothing happens.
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
        // Runs after super so the view and binding already exist.
        collectAvailability()
    }

    override fun unavailableLinkResulHandler() {
        unavailableLinkResulHandlerMobile()
    }

    override fun unavailableLinkScreen() {
        unavailableLinkScreenMobile()
    }

}
