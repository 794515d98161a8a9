/*
 * Contract for the persisted launch counter and the threshold that triggers soft updates.
 */
package one.premier.feature.app.update.impl.domain.repository

interface AppLaunchCounterRepository {

    val launchCount: Int

    val appLaunchCountTrigger: Int

    fun updateLaunchCount(launchCount: Int)
}
