/*
 * Wraps a Koin lookup in a no-argument function, so a CredentialHolder is resolved from the scope
 * only when the function is invoked.
 */
package gpm.tnt_premier.features.account.businesslayer.managers

import gpm.tnt_premier.auth.CredentialHolder
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class CredentialHolderInjector(val scope: Scope, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> CredentialHolder {
	override fun invoke(): CredentialHolder =
		scope.get(CredentialHolder::class, qualifier, parameters)
}
