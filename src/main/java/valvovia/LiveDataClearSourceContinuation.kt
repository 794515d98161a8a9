// clearSource is internal to the lifecycle-livedata module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.lifecycle.CoroutineLiveData

class LiveDataClearSourceContinuation(
    private val data: CoroutineLiveData<*>,
) : suspend () -> Any? {

    /**
     * Calls CoroutineLiveData's internal clearSource as a suspend function and returns its result
     * untyped.
     */
    override suspend operator fun invoke(): Any? {
        return data.clearSource()
    }
}
