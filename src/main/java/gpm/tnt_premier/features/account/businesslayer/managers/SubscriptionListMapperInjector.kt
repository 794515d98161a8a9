/*
 * Wraps a Koin lookup in a no-argument function, so a SubscriptionListMapper is resolved from the
 * scope only when invoked.
 */
package gpm.tnt_premier.features.account.businesslayer.managers

import gpm.tnt_premier.features.account.businesslayer.managers.mappers.SubscriptionListMapper
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SubscriptionListMapperInjector(val scope: Scope, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> SubscriptionListMapper {
	/**
	 * The qualifier and parameters may be null and are passed to Koin unchanged.
	 */
	override fun invoke(): SubscriptionListMapper =
		scope.get(SubscriptionListMapper::class, qualifier, parameters)
}
