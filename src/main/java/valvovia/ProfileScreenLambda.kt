/*
 * Renders the profile destination of a navigation graph for ProfileFragmentCompose in one of two
 * ways, chosen by mode. Mode 0 reads and clears the fragment's pending deep-link subscription type
 * once and obtains a FeedbackViewModel from the current ViewModelStoreOwner. It then registers an
 * ON_START action and a launched effect, and renders content through ComposeLambdaDispatcher with
 * screen configuration and an onboarding listener provided as composition locals. Any other mode
 * renders ProfilePage with the fragment's profile controller, error handler and content callback.
 */
package valvovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.onboardings.impl.domain.OnboardingListenerImpl
import one.premier.features.showcases.core.presentationlayer.compositionlocals.LocalOnboardingListener
import one.premier.handheld.presentationlayer.compose.pages.profile.ProfilePage
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.localcomposition.rememberScreenConfiguration

class ProfileScreenLambda(
    private val fragment: ProfileFragmentCompose,
    private val navController: NavHostController,
    private val mode: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p0: AnimatedContentScope, p1: NavBackStackEntry, p2: Composer, p3: Int) {
        when (mode) {
            0 -> {
                PathHelpers2.checkParamsAndIsTracing(p0, "$"+"this$"+"composable", p1, "it")
                // the deep link is consumed only once
                val subscriptionType = remember {
                    // Because remember keeps the first value, later recompositions still see the
                    // stored type even though the fragment field is now null.
                    fragment.deepLinkSubscriptionsType.also { fragment.deepLinkSubscriptionsType = null }
                }
                val lifecycleOwner = LocalLifecycleOwner.current
                // Throws IllegalStateException if no owner is provided, since viewModel needs one
                // to find or create the FeedbackViewModel.
                val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val viewModel: FeedbackViewModel = viewModel(
                    FeedbackViewModel::class,
                    viewModelStoreOwner,
                    null,
                    null,
                    if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                        viewModelStoreOwner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                )
                // Created once while this content stays in composition, so the same listener
                // instance is provided on every recomposition.
                val onboardingListener = remember { OnboardingListenerImpl(fragment.requireContext(), fragment) }

                // The ON_START handler is remembered per fragment, so it is rebuilt only when the
                // fragment changes.
                LifecycleEventEffect(Lifecycle.Event.ON_START,
                    onEvent = remember(fragment) { ProfileShowcasesClickLambda(fragment, 0) })

                // Keyed on Unit, so the effect launches once when this content enters composition.
                LaunchedMainEffect(Unit,
                    remember(fragment, lifecycleOwner) { ProfileScreenLambda2Effect(fragment, lifecycleOwner, null) })

                CompositionLocalProvider(
                    LocalDeviceScreenConfiguration provides rememberScreenConfiguration(),
                    LocalOnboardingListener provides onboardingListener,
                ) {
                    ComposeLambdaDispatcher(6, fragment, subscriptionType, navController, viewModel).invoke(currentComposer, 0)
                }
            }
            else -> {
                PathHelpers2.checkParamsAndIsTracing(p0, "$"+"this$"+"composable", p1, "it")
                ProfilePage(
                    fragment.profileViewModel.controller,
                    navController,
                    fragment.errorHandler.value,
                    fragment.contentCallback
                ).Create()
            }
        }

    }
}
