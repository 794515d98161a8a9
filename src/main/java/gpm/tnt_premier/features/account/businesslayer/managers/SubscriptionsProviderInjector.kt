/*
 * Wraps a Koin lookup in a no-argument function, so a SubscriptionsProvider is resolved from the
 * scope only when invoked.
 */
package gpm.tnt_premier.features.account.businesslayer.managers

import gpm.tnt_premier.features.account.businesslayer.managers.providers.SubscriptionsProvider
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SubscriptionsProviderInjector(val scope: Scope, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> SubscriptionsProvider {
	/**
	 * The qualifier and parameters may be null and are passed to Koin unchanged.
	 */
	override fun invoke(): SubscriptionsProvider =
		scope.get(SubscriptionsProvider::class, qualifier, parameters)
}
