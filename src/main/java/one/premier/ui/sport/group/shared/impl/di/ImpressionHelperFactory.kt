/*
 * A Koin definition function that builds a new ImpressionHelper on each call, using neither the
 * scope nor the passed parameters.
 */
package one.premier.ui.sport.group.shared.impl.di

import gpm.tnt_premier.feature.analytics.impressions.ImpressionHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ImpressionHelperFactory : Function2<Scope, ParametersHolder, ImpressionHelper> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ImpressionHelper {
      return ImpressionHelper()
    }
}
