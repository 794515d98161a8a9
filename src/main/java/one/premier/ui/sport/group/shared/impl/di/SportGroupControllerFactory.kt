package one.premier.ui.sport.group.shared.impl.di

import one.premier.ui.sport.group.shared.impl.ui.flux.SportGroupController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Every argument is resolved by its inferred type, so each must be registered; the store and
 * converters are factory definitions, so this controller gets fresh instances of them.
 */
class SportGroupControllerFactory : Function2<Scope, ParametersHolder, SportGroupController> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SportGroupController {
      // Arguments in constructor order: showcases controller, coroutine scope, pages requester,
      // account manager, subscription store, feed manager, channel provider, sport feature,
      // impression helper, both converters and the store
      return SportGroupController(
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
      )
    }
}
