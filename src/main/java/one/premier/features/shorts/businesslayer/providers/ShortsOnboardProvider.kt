/*
 * Records two onboarding milestones as boolean flags in the injected storage. They are written
 * only as true and read back as false when unset.
 */
package one.premier.features.shorts.businesslayer.providers

import one.premier.base.storage.datalayer.IStorageAccessor
import org.koin.java.KoinJavaComponent

internal class ShortsOnboardProvider {

    /**
     * Resolved from Koin on first use, not at construction.
     */
    private val storageAccessor = lazy { KoinJavaComponent.get<IStorageAccessor>(IStorageAccessor::class.java) }

    fun setFirstScreenShown() = storageAccessor.value.put(SHORTS_PREFS_ONBOARD_FIRST_SHOWN, true)
    fun setFinished() = storageAccessor.value.put(SHORTS_PREFS_ONBOARD_FINISHED, true)

    /**
     * A missing value reads as false, so both checks stay false until the setters run.
     */
    fun isFirstScreenShown(): Boolean = storageAccessor.value.get<Boolean>(SHORTS_PREFS_ONBOARD_FIRST_SHOWN, Boolean::class) ?: false
    fun isFinished(): Boolean = storageAccessor.value.get<Boolean>(SHORTS_PREFS_ONBOARD_FINISHED, Boolean::class) ?: false

    companion object {
        const val SHORTS_PREFS_ONBOARD_FINISHED = "SHORTS_PREFS_ONBOARD_FINISHED"
        const val SHORTS_PREFS_ONBOARD_FIRST_SHOWN = "SHORTS_PREFS_ONBOARD_FIRST_SHOWN"
    }
}
