/*
 * Implements marathon sync by forwarding to the profile online accessor. The accessor is fetched
 * from the injector lazily, on the first sync call.
 */
package one.premier.features.marathon.businesslayer.providers

import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import one.premier.base.injector.Injector

class MarathonProvider : IMarathonProvider {

    private val profileOnlineAccessor: IUmaProfileOnlineAccessor by lazy {
        Injector.inject(null, IUmaProfileOnlineAccessor::class.java)
    }

    override suspend fun syncMarathon() {
       // No exception is caught here, so failures reach the caller.
       profileOnlineAccessor.syncMarathon()
    }
}
