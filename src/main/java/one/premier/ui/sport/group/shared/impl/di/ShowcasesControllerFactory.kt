/*
 * A Koin definition function that builds a ShowcasesController. It resolves the one constructor
 * argument from the given scope by type and ignores the parameters holder.
 */
package one.premier.ui.sport.group.shared.impl.di

import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShowcasesControllerFactory : Function2<Scope, ParametersHolder, ShowcasesController> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ShowcasesController {
      return ShowcasesController(scope.get())
    }
}
