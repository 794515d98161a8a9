/*
 * Coroutine body that forwards a stored exception to the SDK's listener, together with ad data
 * built from the SDK's URLs. create copies sdk, error and kind into a fresh instance for each
 * launch, and invoke runs that copy at once with a successful Unit result. The body never
 * suspends, so it finishes in that single step.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import ru.valvoro.tvis.TvisSDK
import ru.valvoro.tvis.models.TvisAdData

// Reports [error] to the SDK's events listener, if one is set.
class InteractiveErrorLambda(val sdk: TvisSDK, val error: Exception, completion: Continuation<Any?>?, val kind: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> InteractiveErrorLambda(sdk, error, completion as Continuation<Any?>, 0)
        1 -> InteractiveErrorLambda(sdk, error, completion as Continuation<Any?>, 1)
        else -> InteractiveErrorLambda(sdk, error, completion as Continuation<Any?>, 2)
    }
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope, p2 as Continuation<*>) as InteractiveErrorLambda).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? { when (kind) {
        // getOrThrow rethrows a failed resume before anything is reported; with a null listener
        // nothing is reported, and Unit is still returned.
        0 -> { result.getOrThrow()
        sdk.eventsListener?.interactiveError(error, TvisAdData(sdk.preparedUrl, null))
        return Unit }
    
        1 -> { result.getOrThrow()
        sdk.eventsListener?.interactiveError(error, TvisAdData(sdk.preparedUrl, null))
        return Unit }
    
        else -> { result.getOrThrow()
        // Kinds 0 and 1 pass null here, but any other kind passes sdk.currentUrl as the second
        // TvisAdData argument.
        sdk.eventsListener?.interactiveError(error, TvisAdData(sdk.preparedUrl, sdk.currentUrl))
        return Unit }
    
    } }
}
