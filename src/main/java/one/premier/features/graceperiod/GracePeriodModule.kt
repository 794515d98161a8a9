/*
 * Registers the grace-period classes with Koin, and the manager is created anew on each request.
 */
package one.premier.features.graceperiod

import one.premier.features.graceperiod.businesslayser.managers.GraceManager
import one.premier.features.graceperiod.businesslayser.providers.GracePeriodProvider
import one.premier.features.graceperiod.businesslayser.storages.GracePeriodStorage
import org.koin.dsl.module

val graceperiodModule = module {
    factory { GraceManager() }
    // Single, so every reader shares one in-memory timestamp cache.
    single { GracePeriodStorage() }
    single { GracePeriodProvider() }
}
