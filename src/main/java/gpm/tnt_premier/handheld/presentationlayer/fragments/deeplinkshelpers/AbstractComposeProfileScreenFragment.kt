/*
 * Hosts a profile screen built with Compose inside a mobile fragment, showing only the themed
 * background until the view model reports auth as complete, then the Content composable. Sign-in,
 * unavailable-link handling and back navigation go to the base class's mobile helpers. Profile
 * selection starts an activity, and its result is reduced to a success flag for
 * handleProfileRestriction. updateUi marks auth complete on the view model, which flips the state
 * ProfileScreen collects.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import gpm.tnt_premier.deeplink.presentationlayer.models.ProfileScreenViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.theme.PremierTheme
import one.premier.composeatomic.theme.getDefaultPremierColors
import one.premier.composeatomic.theme.getDefaultPremierTypography
import one.premier.handheld.presentationlayer.fragments.AbstractComposeFragmentMobile

import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

/**
 * Compose-фрагмент экрана профиля для мобильной версии.
 */
abstract class AbstractComposeProfileScreenFragment : AbstractComposeFragmentMobile(),
    IProfileScreenFragmentMobile
{
    // Scoped to this fragment instance, so the same view model survives configuration changes.
    override val profileScreenViewModel: ProfileScreenViewModel by viewModels()

    // Роутер берётся из корневого скоупа Koin
    private val profileRouter: ProfileRouter by run {
        // The Koin instance and root scope are read when the fragment is constructed; only the
        // ProfileRouter lookup is deferred until first use in launchProfileSelect.
        val koin = KoinJavaComponent.getKoin()
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<ProfileRouter>(null, null) }
    }

    // registerForActivityResult must run before the fragment reaches CREATED, hence a field
    // initializer; RESULT_OK maps to true, while cancel or any other code maps to false.
    private val selectProfileLauncher: ActivityResultLauncher<Intent> = run {
        val onResult: (Boolean) -> Unit = ::handleProfileRestriction
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onResult(result.resultCode == Activity.RESULT_OK)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The savedInstanceState from onCreateView is captured and handed to the composition.
            ProfileScreen(savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectAvailability()
    }

    /**
     * The screen's content in the theme, once the screen may be shown (auth and access checks
     * done); until then only the background.
     */
    @Composable
    private fun ProfileScreen(savedInstanceState: Bundle?) {
        // Collection pauses while the lifecycle is below STARTED; until a true value arrives, the
        // background branch is shown.
        val isAuthComplete by profileScreenViewModel.isAuthComplete().collectAsStateWithLifecycle()
        PremierTheme(getDefaultPremierColors(), getDefaultPremierTypography()) {
            if (isAuthComplete) {
                Content(savedInstanceState)
            } else {
                Surface(color = PremierTheme.colors.colorBg) {}
            }
        }
    }

    /**
     * Запускает эффект возврата назад по стеку фрагментов.
     */
    @Composable
    fun popBackStack() {
        // The Unit key runs the pop once when this call enters composition, not on every
        // recomposition.
        LaunchedMainEffect(Unit) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun launchAuth() {
        launchAuthMobile()
    }

    override fun authHandler() {
        authHandlerMobile()
    }

    override fun launchProfileSelect() {
        // requireContext throws if the fragment is no longer attached.
        selectProfileLauncher.launch(profileRouter.getSelectIntentWithWarning(context = requireContext()))
    }

    override fun unavailableLinkScreen() {
        unavailableLinkScreenMobile()
    }

    override fun unavailableLinkResulHandler() {
        unavailableLinkResulHandlerMobile()
    }

    override fun updateUi() {
        // Setting auth complete makes ProfileScreen switch from the background to Content.
        profileScreenViewModel.authComplete()
    }

    override fun handleUnavailableScreenResult() {
        // If the fragment has no activity, the safe calls make this a no-op.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
