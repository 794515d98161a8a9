/*
 * Function object that forwards a select registration to the given JobSupport's
 * onAwaitInternalRegFunc; the companion holds one shared instance, since the class keeps no state.
 */
package valvovia

import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectInstance

public class OnAwaitInternalRegRef : (JobSupport, SelectInstance<*>, Any?) -> Unit {
    public override operator fun invoke(deferred: JobSupport, select: SelectInstance<*>, block: Any?) {
        deferred.onAwaitInternalRegFunc(select, block)
    }

    public companion object {
        public val ON_AWAIT_INTERNAL_REG: OnAwaitInternalRegRef = OnAwaitInternalRegRef()
    }
}
