/*
 * A Koin definition function that builds SportGroupScreenFeatureImpl from the controller,
 * impression helper and showcases controller found in the same scope. Because those are scoped,
 * the feature shares them with everything else in that scope.
 */
package one.premier.ui.sport.group.shared.impl.di

import one.premier.ui.sport.group.shared.impl.SportGroupScreenFeatureImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SportGroupScreenFeatureImplFactory : Function2<Scope, ParametersHolder, SportGroupScreenFeatureImpl> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SportGroupScreenFeatureImpl {
      return SportGroupScreenFeatureImpl(
          sportGroupController = scope.get(),
          impressionHelper = scope.get(),
          showcasesController = scope.get(),
      )
    }
}
