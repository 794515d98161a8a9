/*
 * Wraps a Koin lookup in a no-argument function, so an ICache is fetched from the scope at call
 * time rather than at construction.
 */
package gpm.tnt_premier.features.account.businesslayer.managers

import gpm.premier.component.datalayer.accessors.ICache
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ICacheInjector(val scope: Scope, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> ICache {
	override fun invoke(): ICache =
		scope.get(ICache::class, qualifier, parameters)
}
