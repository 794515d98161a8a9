/*
 * Turns an update config into a single update result by combining the repository's version
 * comparison with a persisted launch counter. A force update resets the counter. No update also
 * resets it, so the next soft update shows at once. A soft update advances the counter on every
 * check, and the prompt appears only on the first launch or once the counter reaches the trigger.
 */
package one.premier.feature.app.update.impl.domain

import one.premier.feature.app.update.entity.AppUpdateCheckConfig
import one.premier.feature.app.update.entity.AppUpdateCheckResult
import one.premier.feature.app.update.impl.domain.entity.UpdateType
import one.premier.feature.app.update.impl.domain.repository.AppLaunchCounterRepository
import one.premier.feature.app.update.impl.domain.repository.AppVersionRepository

class CheckUpdateInteractor(
    private val appVersionRepository: AppVersionRepository,
    private val appLaunchCounterRepository: AppLaunchCounterRepository
) {

    /**
     * Each call may write the launch counter, so calling it more than once per app launch advances
     * the soft-update throttle more than once.
     */
    fun checkUpdate(config: AppUpdateCheckConfig): AppUpdateCheckResult {
        val forceUpdateVersion = config.forceUpdateMinVersion
        val softUpdateVersion = config.softUpdateMinVersion

        return when (
            appVersionRepository.getUpdateType(
                forceUpdateMinVersion = forceUpdateVersion,
                softUpdateMinVersion = softUpdateVersion
            )
        ) {
            UpdateType.FORCE_UPDATE -> {
                val forceUpdatePayload = config.forceUpdatePayload
                // A force update without a payload is reported as NoUpdate and leaves the counter
                // untouched.
                if (forceUpdatePayload != null) {
                    appLaunchCounterRepository.updateLaunchCount(0)
                    AppUpdateCheckResult.ForceUpdate(payload = forceUpdatePayload)
                } else {
                    AppUpdateCheckResult.NoUpdate
                }
            }

            // Example with a trigger of 3: counters 0, 1, 2, 3 give show, skip, skip, show, and
            // the stored value goes 1, 2, 3, 1, so after the first prompt it repeats every third
            // check. With a trigger of 0 or less, every check shows the prompt and stores 1.
            UpdateType.SOFT_UPDATE -> {
                // Soft update is shown on the first launch or once the launch counter reaches the trigger
                val softUpdate = config
                    .softUpdatePayload
                    ?.takeIf {
                        val currentAppLaunchCount = appLaunchCounterRepository.launchCount
                        val appLaunchCountTrigger = appLaunchCounterRepository.appLaunchCountTrigger
                        currentAppLaunchCount == 0 || currentAppLaunchCount >= appLaunchCountTrigger
                    }
                    ?.let { payload -> AppUpdateCheckResult.SoftUpdate(payload = payload) }

                // Restart the counter after the trigger is reached, otherwise count this launch
                val currentAppLaunchCount = appLaunchCounterRepository.launchCount
                val appLaunchCountTrigger = appLaunchCounterRepository.appLaunchCountTrigger
                if (currentAppLaunchCount >= appLaunchCountTrigger) {
                    appLaunchCounterRepository.updateLaunchCount(1)
                } else {
                    appLaunchCounterRepository.updateLaunchCount(currentAppLaunchCount.inc())
                }

                softUpdate ?: AppUpdateCheckResult.NoUpdate
            }

            // Resetting to 0 makes the next soft update count as a first launch, so it is shown
            // immediately.
            UpdateType.NO_UPDATE -> {
                appLaunchCounterRepository.updateLaunchCount(0)
                AppUpdateCheckResult.NoUpdate
            }
        }
    }
}
