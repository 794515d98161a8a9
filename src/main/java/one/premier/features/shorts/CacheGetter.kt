package one.premier.features.shorts

import androidx.media3.datasource.cache.Cache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Resolves a Cache from the given Koin scope on each call
internal class CacheGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Cache {
    /**
     * Looks up the Cache on every invoke rather than holding it.
     */
    override fun invoke(): Cache = scope.get(qualifier = qualifier, parameters = parameters)
}
