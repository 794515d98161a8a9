package one.premier.shared.scope

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.ComposeContextWrapper
import org.koin.compose.LocalKoinScope
import org.koin.compose.currentKoinScope
import org.koin.compose.getKoin
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Compose-обёртка для фичи, которой нужен свой DI-скоуп. Скоуп хранится в ViewModel-держателе внутри
 * `ViewModelStore` владельца и закрывается, когда этот ViewModel очищается; скоуп доступен потомкам через
 * `LocalKoinScope`, поэтому `koinViewModel()` внутри работает без явного `scope =`.
 *
 * Использование (например, когда несколько instance одного composable живут одновременно):
 * ```
 * FeatureScope<SomeScopeQualifier>(scopeName = scope.id) {
 *     val viewModel = koinViewModel<FooViewModel>()
 * }
 * ```
 *
 * @param scope Parent scope. По умолчанию берётся текущий из `LocalKoinScope`. Feature scope
 * связывается с этим parent scope.
 * @param owner Владелец `ViewModelStore`, в котором хранится держатель скоупа. По умолчанию текущий
 * `LocalViewModelStoreOwner`; он же передаётся потомкам как `LocalViewModelStoreOwner`.
 * @param scopeName Уточнение идентификатора скоупа. Может быть статическим названием фичи для
 * singleton-семантики или `scope.id` для множественного независимого instance.
 * @param source Источник скоупа. По умолчанию source parent scope.
 * @param keySource Часть ключа ViewModel-держателя вместе с qualifier и id скоупа. По умолчанию [source].
 */
@Suppress("ComposableParamOrder")
@Composable
inline fun <reified ScopeQualifier : Any> FeatureScope(
    scope: Scope = currentKoinScope(),
    owner: ViewModelStoreOwner? = null,
    scopeName: String? = null,
    source: Any? = scope.sourceValue,
    keySource: Any? = source,
    noinline content: @Composable () -> Unit,
) {
    // An explicit owner wins over the local one; with neither present, composition fails instead
    // of falling back to another store.
    val viewModelStoreOwner = owner
        ?: LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided and LocalViewModelStoreOwner is null")

    // Remembered so the same qualifier instance is kept across recompositions and does not change
    // the factory's remember keys.
    val qualifier = remember { TypeQualifier(ScopeQualifier::class) }
    // Saved across recreation so the holder key stays the same and the retained scope is found
    // again. It is recomputed when the parent id, qualifier or scopeName changes.
    val featureScopeId = rememberSaveable(scope.id, qualifier.value, scopeName) {
        buildFeatureScopeId(
            parentScopeId = scope.id,
            scopeQualifier = qualifier,
            requestedScopeId = scopeName,
        )
    }

    val koin = getKoin()
    // The factory is only used when no holder exists under the key. Otherwise viewModel returns
    // the existing holder and its scope unchanged.
    val factory = remember(koin, featureScopeId, qualifier, scope, source) {
        RetainedFeatureScopeHolderViewModelFactory(koin, featureScopeId, qualifier, scope, source)
    }
    val holderViewModel = viewModel<RetainedFeatureScopeHolderViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        key = buildFeatureScopeHolderViewModelKey(
            scopeQualifier = qualifier,
            scopeId = featureScopeId,
            sourceKey = keySource,
        ),
        factory = factory,
    )
    val featureScope = holderViewModel.scope

    // The same owner is passed down, so nested viewModel calls use the store that holds this
    // scope's holder.
    CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
        CompositionLocalProvider(LocalKoinScope provides ComposeContextWrapper(featureScope)) {
            content()
        }
    }
}

/**
 * Example: qualifier value "Foo", scopeId "abc" and a null sourceKey give
 * "feature-root-scope:Foo:abc:null".
 */
@PublishedApi
internal fun buildFeatureScopeHolderViewModelKey(
    scopeQualifier: Qualifier,
    scopeId: String,
    sourceKey: Any?,
): String {
    return buildString {
        append("feature-root-scope:")
        append(scopeQualifier.value)
        append(":")
        append(scopeId)
        append(":")
        append(sourceKey)
    }
}
