/*
 * Builds the about screen inside a Koin scope for AboutScreenHandheldUiFeature, whose lifetime is
 * held by a ViewModel in the current ViewModelStoreOwner. RootView reads the surrounding Koin
 * scope and derives a saveable scope id from it. It then fetches a
 * RetainedFeatureScopeHolderViewModel under a key built from the qualifier, the scope id and the
 * source value. The holder's scope is installed as LocalKoinScope for OuterRootView.
 */
@file:JvmName("RootViewKt")

package one.premier.ui.about.handheld.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import one.premier.shared.scope.RetainedFeatureScopeHolderViewModel
import one.premier.shared.scope.RetainedFeatureScopeHolderViewModelFactory
import one.premier.shared.scope.buildFeatureScopeHolderViewModelKey
import one.premier.shared.scope.buildFeatureScopeId
import one.premier.ui.about.handheld.AboutScreenHandheldUiFeature
import org.koin.compose.ComposeContextWrapper
import org.koin.compose.LocalKoinScope
import org.koin.compose.currentKoinScope
import org.koin.compose.getKoin
import org.koin.core.Koin
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

@Composable
fun RootView(
    onBackPressed: () -> Unit,
) {
    val content: @Composable () -> Unit = {
        OuterRootView(
            onBackPressed = onBackPressed,
        )
    }

    // Feature scope of AboutScreenHandheldUiFeature, kept alive by a retained ViewModel
    val parentScope: Scope = currentKoinScope()
    // The source value goes into both the factory and the ViewModel key, so different source
    // values get separate holders.
    val sourceValue: Any? = parentScope.sourceValue
    // This throws IllegalStateException when no owner is provided, because the holder needs a
    // store to live in.
    val viewModelStoreOwner: ViewModelStoreOwner =
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided and LocalViewModelStoreOwner is null"
        }
    // Remembering the qualifier keeps it the same instance across recompositions, so the factory's
    // remember keys stay equal.
    val qualifier: TypeQualifier = remember { TypeQualifier(AboutScreenHandheldUiFeature::class) }
    val scopeId: String =
        rememberSaveable(parentScope.id, qualifier.value, null) {
            buildFeatureScopeId(parentScope.id, qualifier, null)
        }
    val koin: Koin = getKoin()
    val factory: RetainedFeatureScopeHolderViewModelFactory =
        remember(koin, scopeId, qualifier, parentScope, sourceValue) {
            RetainedFeatureScopeHolderViewModelFactory(koin, scopeId, qualifier, parentScope, sourceValue)
        }
    // Equal inputs give an equal key, so viewModel returns the existing holder instead of building
    // a new scope.
    val key: String = buildFeatureScopeHolderViewModelKey(qualifier, scopeId, sourceValue)
    // The owner's default creation extras are used when it offers them; otherwise empty extras are
    // passed.
    val extras: CreationExtras =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    val holder: RetainedFeatureScopeHolderViewModel =
        viewModel(
            modelClass = RetainedFeatureScopeHolderViewModel::class,
            viewModelStoreOwner = viewModelStoreOwner,
            key = key,
            factory = factory,
            extras = extras,
        )

    CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
        val featureScope: Scope = holder.scope
        val scopedContent: @Composable () -> Unit = { content() }
        // Content below resolves Koin dependencies from the feature scope rather than from the
        // parent scope.
        CompositionLocalProvider(LocalKoinScope provides ComposeContextWrapper(featureScope)) {
            scopedContent()
        }
    }
}
