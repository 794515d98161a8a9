/*
 * A Koin definition function that builds a SportGroupStore with no arguments. It is registered as
 * a factory, so each lookup gets a separate store.
 */
package one.premier.ui.sport.group.shared.impl.di

import one.premier.ui.sport.group.shared.impl.ui.flux.SportGroupStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SportGroupStoreFactory : Function2<Scope, ParametersHolder, SportGroupStore> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SportGroupStore {
      return SportGroupStore()
    }
}
