/*
 * Wraps a success listener and one value as a no-argument function. Invoking it passes that value
 * to listener.onSuccess.
 */
package valvovia

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import ru.rustore.sdk.core.tasks.OnSuccessListener

class SuccessCallbackLambda<T : Any?>(
    val listener : OnSuccessListener<T>,
    val result : T,

    val kind : Int

) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {

        // Both branches deliver result to listener.onSuccess.
        if (kind == 0) {

            listener.onSuccess(result)

        } else {

            listener.onSuccess(result)

        }
    }
}
