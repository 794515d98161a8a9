/*
 * At composition, the root content resolves a SportGroupViewModel through Koin under a saved key,
 * collects its view-state and onboarding-dialog flows, and injects an error handler and a top bar
 * feature. An onboarding listener is rebuilt whenever the dialog value changes, and the
 * onboardings observer is started once with the view model, screen, fragment and lifecycle owner.
 * The impression helper, the listener and the subscription flag are then provided as composition
 * locals around RootViewContent, which receives the callbacks, injected objects and state.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import java.util.UUID
import one.premier.features.onboardings.impl.domain.OnboardingListenerImpl
import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver
import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.compositionlocals.LocalHasSubscription
import one.premier.features.showcases.core.presentationlayer.compositionlocals.LocalImpressionHelper
import one.premier.features.showcases.core.presentationlayer.compositionlocals.LocalOnboardingListener
import one.premier.ui.sport.group.handheld.impl.ui.viewmodel.SportGroupViewModel
import one.premier.ui.top.bar.handheld.TopBarScreenHandheldUiFeature
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * Root content of the sport group screen: resolves its view model and provides the
 * showcase composition locals around the screen content.
 */
internal class SportGroupRootContent(
    private val screen: Screen.SportScreen,
    private val onboardingsObserver: IOnboardingsObserver,
    private val fragment: Fragment,
    private val onRetry: () -> Unit,
    private val onFavoriteClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val onSearchClick: () -> Unit,
    private val onItemClick: (Any) -> Unit
) : @Composable () -> Unit {

    @OptIn(KoinInternalApi::class)
    @Composable
    override fun invoke() {
        // rememberSaveable restores the key after recreation, so the same stored view model is
        // found again. A different scope id produces a fresh random key.
        val koinScope = currentKoinScope()
        // Key that keeps this screen's view model apart from other instances
        val viewModelKey = rememberSaveable(koinScope.id) {
            "${koinScope.id}-${UUID.randomUUID()}"
        }
        // The call fails with IllegalStateException when no owner is provided.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }

        // If the store already holds a view model under this key, that instance is returned.
        // Otherwise Koin creates one in the current scope.
        val viewModel = resolveViewModel(
            SportGroupViewModel::class,
            viewModelStoreOwner.viewModelStore,
            viewModelKey,
            defaultExtras(viewModelStoreOwner),
            null,
            koinScope,
            null
        )

        val viewState = viewModel.viewState.collectAsState()
        val onboardingDialog = viewModel.onboardingDialogAdapterFlow.collectAsState()
        val errorHandler = koinInject<IErrorHandler>(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))
        val topBarScreen = koinInject<TopBarScreenHandheldUiFeature>()
        
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current

        val argForListener = onboardingDialog.value
        
        // A new listener is built only when the dialog adapter value changes, and each new
        // instance is then provided downstream.
        val onboardingListener = remember(argForListener) {
            OnboardingListenerImpl(
                context,
                argForListener
            )
        }

        // Keyed on Unit, the observer starts once per entry into composition rather than on every
        // recomposition. Leaving composition cancels this coroutine.
        LaunchedEffect(Unit) {
            onboardingsObserver.start(
                viewModel,
                screen,
                fragment,
                lifecycleOwner
            )
        }

        // Reading viewState.value here recomposes this block on each new state, so
        // LocalHasSubscription stays current.
        CompositionLocalProvider(
            LocalImpressionHelper provides viewModel.impressionHelper,
            LocalOnboardingListener provides onboardingListener,
            LocalHasSubscription provides viewState.value.hasSubscription
        ) {
            RootViewContent(
                viewModel = viewModel,
                onRetry = onRetry,
                onFavoriteClick = onFavoriteClick,
                onSettingsClick = onSettingsClick,
                onSearchClick = onSearchClick,
                onItemClick = onItemClick,
                errorHandler = errorHandler,
                topBarScreen = topBarScreen,
                viewState = viewState
            )
        }
    }
}
