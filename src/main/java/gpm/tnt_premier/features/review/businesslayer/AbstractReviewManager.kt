/*
 * Gates trigger hits behind a cool-down period kept in a shared storage. hit first checks that
 * executionPeriodMillis has passed since the stored last execution time, then lazily creates and
 * caches a SimpleTrigger for that trigger kind and returns its own hit result. coolDown clears
 * each cached trigger's counter and stores the current time, so every hit returns false until the
 * period elapses again.
 */
package gpm.tnt_premier.features.review.businesslayer

import android.content.Context
import gpm.premier.component.businesslayer.managers.AbstractManager
import gpm.tnt_premier.features.review.businesslayer.triggers.AbstractTrigger
import gpm.tnt_premier.features.review.businesslayer.triggers.SimpleTrigger
import gpm.tnt_premier.features.review.businesslayer.triggers.Triggers
import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.base.storage.datalayer.StorageFactory

abstract class AbstractReviewManager(protected val context: Context) : AbstractManager() {
    protected val storage: IStorageAccessor by lazy {
        StorageFactory.create("STORAGE_COMMON", PREFS_NAME)
    }

    protected val triggers: MutableMap<Triggers, AbstractTrigger> = mutableMapOf()

    /**
     * Falls back to 0 when nothing is stored, so the first check counts as expired.
     */
    protected val lastExecutionTime: Long
        get() = storage.get(LAST_EXECUTION_TIME_KEY, Long::class) ?: 0L

    abstract val executionPeriodMillis: Long

    fun coolDown() {
        triggers.forEach { it.value.clearCounter() }
        saveLastExecutionTime()
    }

    fun hit(trigger: Triggers): Boolean {
        if (isExpired().not()) {
            return false
        }
        val storedTrigger = triggers.getOrPut(trigger) {
            SimpleTrigger(trigger, storage)
        }
        return storedTrigger.hit()
    }

    protected fun isExpired(): Boolean {
        // With a 1000 ms period and a last execution 400 ms ago, 400 is below 1000, so this
        // returns false.
        return (System.currentTimeMillis() - lastExecutionTime)
            .let { it >= executionPeriodMillis }
    }

    protected fun saveLastExecutionTime() {
        storage.put(LAST_EXECUTION_TIME_KEY, System.currentTimeMillis())
    }

    companion object {
        const val PREFS_NAME = "review_prefs"

        const val LAST_EXECUTION_TIME_KEY = "LAST_REVIEW_EXECUTION"
    }
}
