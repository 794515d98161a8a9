/*
 * Lets code that expects a plain () -> ShortDataSourceFactory get it from Koin lazily. Nothing is
 * looked up when the getter is built, so a missing definition fails only when invoked.
 */
package one.premier.features.shorts

import one.premier.features.shorts.businesslayer.player.ShortDataSourceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Resolves a ShortDataSourceFactory from the given Koin scope on each call
internal class ShortDataSourceFactoryGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ShortDataSourceFactory {
    override fun invoke(): ShortDataSourceFactory = scope.get(qualifier = qualifier, parameters = parameters)
}
