/*
 * Resolves a Koin ViewModel into the current LocalViewModelStoreOwner's store under a key unique
 * to each call site, so sibling calls asking for the same type get separate instances.
 */
package one.premier.shared.scope

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools
import org.koin.mp.generateId
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * Создаёт ViewModel с уникальным ключом в текущем `LocalViewModelStoreOwner`. Ключ строится из id скоупа
 * и сгенерированного id и сохраняется через `rememberSaveable`.
 */
@Suppress("ComposableParamOrder")
@Composable
inline fun <reified VM: ViewModel> koinUniqueViewModel(
    qualifier: Qualifier? = null,
    scope: Scope = currentKoinScope(),
    noinline parameters: ParametersDefinition? = null,
): VM {
    // rememberSaveable keeps the generated part stable across recomposition and saved-state
    // restore, so the same ViewModel is found again; a changed scope id produces a fresh key and
    // therefore a new ViewModel.
    val combinedKey = rememberSaveable(scope.id) { "${scope.id}:${KoinPlatformTools.generateId()}" }

    val localOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    val extras = defaultExtras(localOwner)

    // Koin looks up combinedKey in the owner's store and, when it is absent, creates VM from scope
    // with the given qualifier and parameters.
    return resolveViewModel(VM::class, localOwner.viewModelStore, combinedKey, extras, qualifier, scope, parameters)
}
