/*
 * Deferred lookup. Each call asks the Injector for the StandaloneDatabaseProvider bound under the
 * tag given at construction, so nothing is resolved until the object is invoked.
 */
package one.premier.features.shorts

import androidx.media3.database.StandaloneDatabaseProvider
import one.premier.base.injector.Injector

internal class StandaloneDatabaseProviderInjector(private val tag: Any?) : () -> StandaloneDatabaseProvider {

    override fun invoke(): StandaloneDatabaseProvider {
        return Injector.inject(tag, StandaloneDatabaseProvider::class.java)
    }

}
