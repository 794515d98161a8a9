/*
 * Resume state for FileReadScope.readData, which is re-entered with this object each time it
 * resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.datastore.core.FileReadScope
import java.io.FileInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps FileReadScope.readData state between suspensions, including the open FileInputStream.
 */
class FileReadContinuation(
    val scope: FileReadScope<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var bindingsCatalog: Any? = null
    var pluginClass: FileInputStream? = null

    var state: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.state = result.value
        // Setting the sign bit lets readData tell a resumption from a fresh call; e.g. label 1
        // becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        // The function reference is cast so that this continuation can be passed as readData's
        // only argument.
        return (scope::readData as (Continuation<Any?>) -> Any?).invoke(this)
    }
}
