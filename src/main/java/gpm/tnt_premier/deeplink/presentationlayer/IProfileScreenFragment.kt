/*
 * Decides what a profile deep-link screen shows once its availability is known.
 * collectAvailability starts loading availability for screen and passes each emitted value to
 * setUp for as long as the view lifecycle lasts. setUp shows the UI when the screen is available,
 * sends an unauthorized user to auth, and otherwise runs the main-account check. Auth and
 * restriction results come back in through handleAuthResult and handleProfileRestriction.
 */
package gpm.tnt_premier.deeplink.presentationlayer

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import gpm.tnt_premier.deeplink.presentationlayer.models.ProfileScreenViewModel
import kotlinx.coroutines.launch

interface IProfileScreenFragment :
    ProfileItemFragment {
    val screen: String
    val profileScreenViewModel: ProfileScreenViewModel

    fun Fragment.collectAvailability() {
        profileScreenViewModel.loadAvailability(screen)
        viewLifecycleOwner.lifecycleScope.launch {
            profileScreenViewModel.availability.collect { setUp(it) }
        }
    }

    fun launchAuth()
    fun updateUi()
    fun unavailableLinkScreen()
    fun launchProfileSelect()

    fun authHandler() {}

    fun handleProfileRestriction(isSuccessful: Boolean) {
        if (isSuccessful) {
            if (!profileScreenViewModel.isScreenAvailable(screen)) {
                checkMainAccountAccess()
            } else {
                updateUi()
            }
        } else {
            // A failed restriction check posts requestAuth to the main looper, so auth starts on a
            // later main-thread pass instead of inside this call.
            Handler(Looper.getMainLooper()).post(::requestAuth)
        }
    }

    fun handleAuthResult(isSuccessful: Boolean) {
        if (isSuccessful) {
            updateUi()
        } else {
            handleUnavailableScreenResult()
        }
    }

    fun handleUnavailableScreenResult()

    fun checkMainAccountAccess() {
        // A non-main profile is sent to profile selection, while the main account gets the
        // unavailable-link screen.
        if (!profileScreenViewModel.isMainAccount) {
            requestProfileSelect()
        } else {
            unavailableLinkScreen()
        }
    }

    fun requestAuth() {
        launchAuth()
    }

    fun requestProfileSelect() {
        launchProfileSelect()
    }

    fun unavailableLinkResulHandler() {}

    fun setUp(available: Boolean) {
        unavailableLinkResulHandler()
        authHandler()
        if (available)
            updateUi()
        else if (!profileScreenViewModel.isAuthorized)
            requestAuth()
        else
            checkMainAccountAccess()
    }

    companion object {
        const val DEEPLINK_PARAMS = "DEEPLINK_PARAMS"
    }
}
