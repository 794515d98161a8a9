/*
 * Holds the suspended state of MainController.updateMenuPromoButton and re-enters it when the
 * coroutine resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.apptabs.presentationlayer.controllers.MainController

class MenuPromoContinuation(
    val thisRef: MainController,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    var controller: MainController? = null
    var value: Any? = null
    var result: Any? = null
    var label: Int = 0

    /**
     * Saves the unwrapped result and sets label's sign bit before calling updateMenuPromoButton
     * with this object as its only argument.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = (label or Integer.MIN_VALUE)
        return thisRef.updateMenuPromoButton(this)
    }
}
