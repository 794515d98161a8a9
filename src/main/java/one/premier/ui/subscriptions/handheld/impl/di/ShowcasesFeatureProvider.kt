/*
 * Resolves ShowcasesFeature in two steps: first the Scope registered under the given qualifier,
 * then the feature from inside that scope.
 */
package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.ui.showcases.ShowcasesFeature
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

public class ShowcasesFeatureProvider(
    private val qualifier: Qualifier,
) : (Scope, ParametersHolder) -> ShowcasesFeature {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShowcasesFeature {
        // Koin throws if no Scope is defined under the qualifier.
        return scope.get<Scope>(qualifier = qualifier).get<ShowcasesFeature>()
    }
}
