/*
 * Supplies a ViewModelProvider factory that can build only RetainedFeatureScopeHolderViewModel,
 * passing it the Koin instance, scope id, qualifier, parent scope and source given to this
 * factory. A request for any other class fails with an error.
 */
package one.premier.shared.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@PublishedApi
internal class RetainedFeatureScopeHolderViewModelFactory(
    private val koin: Koin,
    private val scopeId: String,
    private val scopeQualifier: Qualifier,
    private val parentScope: Scope,
    private val source: Any?,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts a supertype of the holder class, and the unchecked
            // cast to T relies on this check.
            modelClass.isAssignableFrom(RetainedFeatureScopeHolderViewModel::class.java) -> {
                RetainedFeatureScopeHolderViewModel(
                    koin,
                    scopeId,
                    scopeQualifier,
                    parentScope,
                    source,
                ) as T
            }

            else -> error("Unsupported ViewModel class: ${modelClass.name}")
        }
    }
}
