/*
 * Counts hits for each trigger tag in storage and returns true from hit once the trigger's limit
 * is reached.
 */
package gpm.tnt_premier.features.review.businesslayer.triggers

import one.premier.base.storage.datalayer.IStorageAccessor

class SimpleTrigger(trigger: Triggers, private val storage: IStorageAccessor) : AbstractTrigger(trigger) {
    override fun clearCounter() {
        storage.remove(trigger.tag)
    }

    override fun hit(): Boolean {
        // A missing count starts at 1, so with maxCount 5 the fifth hit returns true, and every
        // later hit does too until clearCounter runs.
        val current = storage.get(trigger.tag, Int::class) ?: 1
        if (current < trigger.maxCount) {
            storage.put(trigger.tag, current + 1)
            return false
        }
        return true
    }
}
