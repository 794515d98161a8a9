/*
 * Base fragment that connects the profile-screen contract to mobile behaviour: auth,
 * unavailable-link handling and profile selection are delegated to the Fragment extensions of
 * IProfileScreenFragmentMobile. The view model is fragment-scoped through viewModels(), and the
 * router comes from Koin. Profile selection goes through an activity-result launcher, and its
 * outcome is passed to handleProfileRestriction.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import gpm.premier.component.presentationlayer.fragments.AbstractFragment
import gpm.tnt_premier.deeplink.presentationlayer.models.ProfileScreenViewModel
import gpm.tnt_premier.handheld.presentationlayer.fragments.AbstractFragmentMobile
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import org.koin.java.KoinJavaComponent

/**
 * Базовый класс для экранов с авторизацией
 */
@Suppress("UnnecessaryAbstractClass")
abstract class AbstractProfileScreenFragment<HOLDER : AbstractFragment.Holder>(
    @LayoutRes resLayoutId: Int
) : AbstractFragmentMobile<HOLDER>(resLayoutId), IProfileScreenFragmentMobile {

    /**
     * вьюмодель, с которой базовый фрагмент взаимодействует напрямую
     */
    override val profileScreenViewModel: ProfileScreenViewModel by viewModels()
    private val profileRouter: ProfileRouter by KoinJavaComponent.getKoin().inject()

    override fun authHandler() {
        authHandlerMobile()
    }

    override fun handleUnavailableScreenResult() {
        // The result listener ignores the dialog's payload, so any result from the
        // unavailable-link dialog leads back; nothing happens if the fragment is detached and
        // activity is null.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun launchAuth() {
        launchAuthMobile()
    }

    override fun launchProfileSelect() {
        // requireContext throws if the fragment is not attached when selection is requested.
        profileSelectLauncher.launch(profileRouter.getSelectIntentWithWarning(requireContext()))
    }

    override fun handleProfileRestriction(isSuccessful: Boolean) {
        // A selection that returns RESULT_OK retries in the view model; a cancelled or other
        // result closes the whole activity.
        when {
            isSuccessful -> profileScreenViewModel.retryAfterRestriction()
            else -> activity?.finish()
        }
    }

    /**
     * Registration happens in a property initializer, during construction, because the Activity
     * Result API must register before the fragment is created.
     */
    private val profileSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleProfileRestriction(result.resultCode == Activity.RESULT_OK) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the base fragment's view setup is finished before availability is
        // collected.
        collectAvailability()
    }

    override fun unavailableLinkResulHandler() {
        unavailableLinkResulHandlerMobile()
    }

    override fun unavailableLinkScreen() {
        unavailableLinkScreenMobile()
    }
}
