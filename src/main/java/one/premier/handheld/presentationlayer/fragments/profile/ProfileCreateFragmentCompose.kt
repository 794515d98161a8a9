/*
 * Hosts the profile-creation flow in a Compose navigation graph that starts at the
 * ProfileCreatePage route, with the graph built by ProfileCreateNavHandler from this fragment and
 * its nav controller. A page-view event is sent on first composition. The action bar is hidden on
 * create, and exitScreen decides how to leave: the flag set by newInstance chooses between
 * finishing the activity and popping the fragment back stack.
 */
package one.premier.handheld.presentationlayer.fragments.profile

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import valvovia.ProfileCreateNavHandler

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.pages.Screen
import one.premier.features.profilecreate.presentation.models.ProfileCreateViewModel
import one.premier.handheld.presentationlayer.fragments.AbstractComposeFragmentMobile
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class ProfileCreateFragmentCompose : AbstractComposeFragmentMobile() {

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        val navController = rememberNavController()

        NavHost(
            navController = navController,
            startDestination = "ProfileCreatePage",
            builder = remember(this, navController) { ProfileCreateNavHandler(this, navController) }
        )

        // The screen's page view is sent once, when it first enters the composition.
        LaunchedMainEffect(key1 = Unit) { PageViewEvent("me/new-profile").send() }
    }

    // Resolved lazily from the Koin root scope
    internal val errorHandler: IErrorHandler by run {
        // The Koin instance, qualifier and root scope are captured when the fragment is
        // constructed; only the get call waits until first access.
        val koin = KoinJavaComponent.getKoin()
        val qualifier = named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG")
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<IErrorHandler>(qualifier, null) }
    }

    internal val viewModel: ProfileCreateViewModel by viewModels()

    private var fromProfile by argumentDelegate<Boolean>()

    /**
     * The action bar stays hidden for this screen; only the back-stack branch of exitScreen shows
     * it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.hide()
    }

    /**
     * When fromProfile is true, the activity is finished, and if it was the task root,
     * MainActivity is started on Screen.Main first so the task still has a screen.
     */
    fun exitScreen() {
        if (fromProfile) {
            if (activity?.isTaskRoot == true) {
                startActivity(MainActivity.newIntent(requireActivity(), Screen.Main))
            }
            requireActivity().finish()
        } else {
            (requireActivity() as? AppCompatActivity)?.supportActionBar?.show()
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    interface ProfileCreateListener {

        fun onProfileCreated(name: String, restriction: String?)
    }

    companion object {

        /**
         * isAfterOnboarding is stored as fromProfile, so passing true makes exitScreen finish the
         * activity instead of popping the back stack.
         */
        fun newInstance(isAfterOnboarding: Boolean = false): ProfileCreateFragmentCompose =
            ProfileCreateFragmentCompose().apply {
                this.fromProfile = isAfterOnboarding
            }
    }
}
