/*
 * Wraps JobSupport.onAwaitInternalProcessResFunc as a three-argument function object, shared
 * through one INSTANCE.
 */
package valvovia

import kotlinx.coroutines.JobSupport

class AwaitInternalProcessRef : Function3<JobSupport, Any?, Any?, Any?> {
    override fun invoke(jobSupport: JobSupport, state: Any?, res: Any?): Any? = jobSupport.onAwaitInternalProcessResFunc(state, res)

    companion object {
        val INSTANCE = AwaitInternalProcessRef()
    }
}
