/*
 * Hosts the handheld sport group screen inside its own Koin feature scope. RootView derives a
 * scope id from the parent Koin scope and gets a scope holder view model for it from the current
 * ViewModelStoreOwner. It then composes SportGroupRootContent with that scope as the current Koin
 * scope. SportGroupRootContent resolves its view model, error handler and top bar feature from
 * that scope, collects the view state and passes it to SportGroupView. User actions come back
 * through callbacks, either to the lambdas the caller supplied or to the view model's refresh.
 */
package one.premier.ui.sport.group.handheld.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.base.errors.models.ErrorActionTags
import one.premier.features.onboardings.impl.domain.OnboardingListenerImpl
import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver
import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.compositionlocals.localHasSubscription
import one.premier.features.showcases.core.presentationlayer.compositionlocals.localImpressionHelper
import one.premier.features.showcases.core.presentationlayer.compositionlocals.localOnboardingListener
import one.premier.shared.scope.RetainedFeatureScopeHolderViewModel
import one.premier.shared.scope.RetainedFeatureScopeHolderViewModelFactory
import one.premier.shared.scope.buildFeatureScopeHolderViewModelKey
import one.premier.shared.scope.buildFeatureScopeId
import one.premier.shared.scope.koinUniqueViewModel
import one.premier.ui.sport.group.handheld.SportGroupScreenHandheldUiFeature
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupSuccessViewCallbacks
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupView
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupViewCallbacks
import one.premier.ui.sport.group.handheld.impl.ui.viewmodel.SportGroupViewModel
import one.premier.ui.top.bar.handheld.TopBarScreenHandheldUiFeature
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.localcomposition.rememberScreenConfiguration
import org.koin.compose.ComposeContextWrapper
import org.koin.compose.LocalKoinScope
import org.koin.compose.currentKoinScope
import org.koin.compose.getKoin
import org.koin.compose.koinInject
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named

@Composable
internal fun RootView(
    fragment: Fragment,
    currentScreen: Screen.SportScreen,
    onShowcaseClick: (ShowcaseItem<*>) -> Unit,
    openMainScreen: () -> Unit,
    onSupportClick: () -> Unit,
    onOpenDownloadError: () -> Unit,
    onBackClick: () -> Unit,
    onboardingsObserver: IOnboardingsObserver
) {
    // The content is wrapped in a lambda so that it is composed only inside the providers at the
    // end of RootView, under the feature scope rather than the parent one.
    val sportGroupRootContent: @Composable () -> Unit = {
        SportGroupRootContent(
            currentScreen = currentScreen,
            onboardingsObserver = onboardingsObserver,
            fragment = fragment,
            openMainScreen = openMainScreen,
            onSupportClick = onSupportClick,
            onOpenDownloadError = onOpenDownloadError,
            onBackClick = onBackClick,
            onShowcaseClick = onShowcaseClick
        )
    }

    // Feature scope for the handheld sport group screen, kept in a view model so it survives recomposition
    // and configuration changes, and exposed to the content as the current Koin scope.
    val parentScope = currentKoinScope()
    // The source value goes into both the factory and the view model key, so parent scopes with
    // different sources get separate holders.
    val sourceValue = parentScope.sourceValue
    // Composing without an owner fails here with an IllegalStateException that carries this
    // message.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided and LocalViewModelStoreOwner is null"
    }
    // Remembering the qualifier keeps the same instance across recompositions, so the remember
    // keys that use it stay equal.
    val qualifier = remember { TypeQualifier(SportGroupScreenHandheldUiFeature::class) }
    // The id is saved with the instance state and rebuilt only when the parent scope id or the
    // qualifier changes. The null key matches the null passed to buildFeatureScopeId.
    val scopeId = rememberSaveable(parentScope.id, qualifier.value, null) {
        buildFeatureScopeId(parentScope.id, qualifier, null)
    }
    val koin = getKoin()
    // A new factory is created only when one of these keys changes. While a holder for the key
    // already exists, the factory is not used.
    val factory = remember(koin, scopeId, qualifier, parentScope, sourceValue) {
        RetainedFeatureScopeHolderViewModelFactory(koin, scopeId, qualifier, parentScope, sourceValue)
    }
    // viewModel() returns the holder already stored under this key and calls the factory only when
    // none exists yet.
    val viewModelKey = buildFeatureScopeHolderViewModelKey(qualifier, scopeId, sourceValue)
    // Owners that expose default creation extras, such as fragments and activities, pass them on
    // to the factory. Other owners give empty extras.
    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val scopeHolder = viewModel(
        RetainedFeatureScopeHolderViewModel::class,
        viewModelStoreOwner,
        viewModelKey,
        factory,
        extras
    )
    // The owner that was checked for null above is provided again, so the content sees the same
    // store.
    CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
        // Koin's compose lookups such as koinInject read LocalKoinScope, so the content resolves
        // its dependencies from the holder's scope.
        CompositionLocalProvider(LocalKoinScope provides ComposeContextWrapper(scopeHolder.scope)) {
            sportGroupRootContent()
        }
    }
}

/**
 * The sport group screen inside the feature scope that RootView provides: its view model, the
 * onboardings observation, the showcase composition locals and the view with its callbacks.
 */
@Composable
private fun SportGroupRootContent(
    currentScreen: Screen.SportScreen,
    onboardingsObserver: IOnboardingsObserver,
    fragment: Fragment,
    openMainScreen: () -> Unit,
    onSupportClick: () -> Unit,
    onOpenDownloadError: () -> Unit,
    onBackClick: () -> Unit,
    onShowcaseClick: (ShowcaseItem<*>) -> Unit,
) {
    val viewModel = koinUniqueViewModel<SportGroupViewModel>()
    // Each state the view model emits recomposes this function with the new value.
    val viewState by viewModel.viewState.collectAsState()
    val onboardingDialogAdapter by viewModel.onboardingDialogAdapterFlow.collectAsState()
    val errorHandler = koinInject<IErrorHandler>(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))
    val topBarScreenHandheldUiFeature = koinInject<TopBarScreenHandheldUiFeature>()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The listener is rebuilt only when the adapter flow emits a different adapter.
    val onboardingListener = remember(onboardingDialogAdapter) {
        OnboardingListenerImpl(context, onboardingDialogAdapter)
    }

    // Once per view model: the screen is loaded, then its onboardings events are observed under
    // the screen path.
    LaunchedEffect(viewModel) {
        viewModel.initialize(currentScreen)
        onboardingsObserver.observeOnboardingsDialogEvents(
            fragment,
            lifecycleOwner,
            viewModel.onboardingsFluxEventFlow,
            currentScreen.path,
        )
    }

    // These locals apply to the whole SportGroupView subtree. localHasSubscription changes with
    // every new view state.
    CompositionLocalProvider(
        LocalDeviceScreenConfiguration provides rememberScreenConfiguration(),
        localImpressionHelper provides viewModel.impressionHelper,
        localOnboardingListener provides onboardingListener,
        localHasSubscription provides viewState.hasSubscription,
    ) {
        SportGroupView(
            showcasesController = viewModel.showcasesController,
            viewState = viewState,
            sportGroupViewCallbacks = SportGroupViewCallbacks(
                onGoToMainClick = remember(openMainScreen, viewModel) {
                    {
                        // The main screen is opened first, and then the view model is refreshed
                        // with true.
                        openMainScreen()
                        viewModel.refresh(true)
                    }
                },
                onSupportClick = onSupportClick,
                // The downloads action opens the downloads; any other action reloads the page.
                onErrorActionClick = remember(onOpenDownloadError, viewModel) {
                    { action: ErrorAction ->
                        if (action.tag == ErrorActionTags.DOWNLOADS) onOpenDownloadError() else viewModel.refresh(true)
                    }
                },
                onResume = viewModel::onResume,
                onBackClick = onBackClick,
            ),
            sportGroupSuccessViewCallbacks = SportGroupSuccessViewCallbacks(
                onShowcaseClick = onShowcaseClick,
                scrolledUp = viewModel::scrolledUp,
                updateListPosition = viewModel::updateListPosition,
            ),
            processingViewErrorHandler = errorHandler,
            topBarScreenHandheldUiFeature = topBarScreenHandheldUiFeature,
        )
    }
}
