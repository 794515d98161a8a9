package one.premier.ui.sport.group.handheld.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver
import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.shared.scope.RetainedFeatureScopeHolderViewModel
import one.premier.shared.scope.RetainedFeatureScopeHolderViewModelFactory
import one.premier.shared.scope.buildFeatureScopeHolderViewModelKey
import one.premier.shared.scope.buildFeatureScopeId
import one.premier.ui.sport.group.handheld.SportGroupScreenHandheldUiFeature
import org.koin.compose.ComposeContextWrapper
import org.koin.compose.LocalKoinScope
import org.koin.compose.currentKoinScope
import org.koin.compose.getKoin
import org.koin.core.qualifier.TypeQualifier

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
    // Invoked inside the providers below, so it sees the feature scope.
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
    val sourceValue = parentScope.sourceValue
    // Fails fast because the scope holder cannot be retained without a store.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided and LocalViewModelStoreOwner is null"
    }
    val qualifier = remember { TypeQualifier(SportGroupScreenHandheldUiFeature::class) }
    // Saved across recreation and recomputed only when the parent scope id or qualifier changes,
    // so the holder key below stays stable.
    val scopeId = rememberSaveable(parentScope.id, qualifier.value, null) {
        buildFeatureScopeId(parentScope.id, qualifier, null)
    }
    val koin = getKoin()
    // Rebuilt when any input changes; the view model itself is created only if the key is not
    // already in the store.
    val factory = remember(koin, scopeId, qualifier, parentScope, sourceValue) {
        RetainedFeatureScopeHolderViewModelFactory(koin, scopeId, qualifier, parentScope, sourceValue)
    }
    // Includes the source value, so the same scope id with a different source gets its own holder
    // instead of reusing one from the store.
    val viewModelKey = buildFeatureScopeHolderViewModelKey(qualifier, scopeId, sourceValue)
    // Owners without a default factory get empty extras.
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
    CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
        // The content resolves dependencies from the retained feature scope rather than the parent
        // scope.
        CompositionLocalProvider(LocalKoinScope provides ComposeContextWrapper(scopeHolder.scope)) {
            sportGroupRootContent()
        }
    }
}
