/*
 * Stores the app launch count in key-value storage and exposes a fixed trigger of 10 launches.
 * Callers read launchCount, work out the new count and write it back through updateLaunchCount.
 */
package one.premier.feature.app.update.impl.data

import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.feature.app.update.impl.domain.repository.AppLaunchCounterRepository

internal class AppLaunchCounterRepositoryImpl(private val storage: IStorageAccessor) :
    AppLaunchCounterRepository {

    override val appLaunchCountTrigger: Int
        get() = APP_LAUNCH_COUNT_TRIGGER

    override val launchCount: Int
        get() = storage.get(LAUNCH_COUNT_KEY, Int::class) ?: 0

    override fun updateLaunchCount(launchCount: Int) {
        storage.put(LAUNCH_COUNT_KEY, launchCount)
    }

    private companion object {
        const val LAUNCH_COUNT_KEY = "launch_app_count_key"
        const val APP_LAUNCH_COUNT_TRIGGER = 10
    }

}
