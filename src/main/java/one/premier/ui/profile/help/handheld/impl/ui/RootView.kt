/*
 * Builds a Koin feature scope for the help screen that outlives configuration changes, then
 * renders the help navigation inside it. A scope id is derived from the parent Koin scope's id and
 * a type qualifier for HelpScreenHandheldUiFeature. A keyed factory creates a view model that
 * holds the scope, fetched from the current ViewModelStoreOwner. The held scope is then provided
 * as LocalKoinScope, so HelpNavRoot and everything below it inject from the feature scope.
 */
package one.premier.ui.profile.help.handheld.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import one.premier.shared.scope.RetainedFeatureScopeHolderViewModel
import one.premier.shared.scope.RetainedFeatureScopeHolderViewModelFactory
import one.premier.shared.scope.buildFeatureScopeHolderViewModelKey
import one.premier.shared.scope.buildFeatureScopeId
import one.premier.ui.profile.help.handheld.HelpScreenHandheldUiFeature
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpDestination
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavRoot

import org.koin.compose.ComposeContextWrapper
import org.koin.compose.LocalKoinScope
import org.koin.compose.currentKoinScope
import org.koin.compose.getKoin
import org.koin.core.qualifier.TypeQualifier

@Composable
internal fun RootView(
    onBackPressed: () -> Unit,
    destination: HelpDestination = HelpDestination.Menu,
) {
    // Kept as a lambda so HelpNavRoot is composed only inside the providers below, where the
    // feature scope is in effect.
    val content: @Composable () -> Unit = {
        HelpNavRoot(
            onBackPressed = onBackPressed,
            destination = destination,
        )
    }

    // The feature scope is held by a view model so that it survives configuration changes
    val parentScope = currentKoinScope()
    // The parent's source goes into both the factory and the view model key, so a different source
    // gives a separate holder.
    val sourceValue = parentScope.getSource<Any>()
    // Fails with IllegalStateException and this message when no owner is present.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided and LocalViewModelStoreOwner is null"
    }
    val qualifier = remember { TypeQualifier(HelpScreenHandheldUiFeature::class) }
    // Saved across activity recreation so the same scope id is reused; it is recomputed only if
    // the parent id or qualifier changes.
    val scopeId = rememberSaveable(parentScope.id, qualifier.value, null) {
        buildFeatureScopeId(parentScope.id, qualifier, null)
    }
    val koin = getKoin()
    val factory = remember(koin, scopeId, qualifier, parentScope, sourceValue) {
        RetainedFeatureScopeHolderViewModelFactory(koin, scopeId, qualifier, parentScope, sourceValue)
    }
    // While a view model with this key exists in the store, it is returned and the factory is not
    // called again.
    val key = buildFeatureScopeHolderViewModelKey(qualifier, scopeId, sourceValue)
    // Uses the owner's default extras when it offers them, and empty extras otherwise.
    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val holder = viewModel(
        modelClass = RetainedFeatureScopeHolderViewModel::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = key,
        factory = factory,
        extras = extras,
    )

    CompositionLocalProvider(
        LocalViewModelStoreOwner provides viewModelStoreOwner
    ) {
        val featureScope = holder.scope
        // Makes the feature scope the Koin scope for the content, so injections under HelpNavRoot
        // resolve from it.
        CompositionLocalProvider(
            LocalKoinScope provides ComposeContextWrapper(featureScope)
        ) {
            content()
        }
    }
}
