/*
 * Keeps the state of a suspended device info update in the splash manager. Resuming stores the
 * result, flags the label and re-enters the manager's access function with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.splash.businesslayer.SplashManager

// Suspension state of the device info update; resuming re-enters the splash manager.
class UpdateDeviceInfoContinuation(
    @JvmField val manager: SplashManager,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resume, so the update continues from its saved label.
        label = label or Int.MIN_VALUE
        return SplashManager.`_access$updateDeviceInfoOrIgnore`(manager, this)
    }
}
