package valvovia

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerImplCommon.Ext10Impl.Companion
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending [Companion.getAdSelectionData] call.
 */
class AdSelectionContinuation(
    val companion: Companion,
    uCont: Continuation<Any?>?
) : ContinuationImpl(uCont) {

    var savedValue: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Stores the resume value so the re-entered call can read it after it checks the label.
        this.result = result
        // The sign bit tells the resumed function that it is being re-entered.
        this.label = label or Int.MIN_VALUE
        return companion.getAdSelectionData(null, null, this)
    }
}
