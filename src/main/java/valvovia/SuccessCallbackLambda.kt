package valvovia

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import ru.rustore.sdk.core.tasks.OnSuccessListener

class SuccessCallbackLambda<T : Any?>(
    val l : OnSuccessListener<T>,
    val r : T,

    val kind : Int

) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {

        // Both branches deliver r to l.onSuccess.
        if (kind == 0) {

            l.onSuccess(r)

        } else {

            l.onSuccess(r)

        }
    }
}
