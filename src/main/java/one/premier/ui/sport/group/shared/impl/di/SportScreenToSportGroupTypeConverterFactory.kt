/*
 * A Koin definition function that returns a new SportScreenToSportGroupTypeConverter on each call.
 * The converter needs nothing to build it, so the scope and the parameters holder go unused.
 */
package one.premier.ui.sport.group.shared.impl.di

import one.premier.ui.sport.group.shared.impl.ui.converter.SportScreenToSportGroupTypeConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SportScreenToSportGroupTypeConverterFactory : Function2<Scope, ParametersHolder, SportScreenToSportGroupTypeConverter> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SportScreenToSportGroupTypeConverter {
      return SportScreenToSportGroupTypeConverter()
    }
}
