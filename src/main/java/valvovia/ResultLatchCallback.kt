/*
 * Stores incoming data as a successful Result, then counts down the latch so a waiting thread can
 * read it.
 */
package valvovia

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class ResultLatchCallback(
    val resultHolder: Ref.ObjectRef<Result<Any?>>,
    val latch: CountDownLatch
) : Function1<Any?, Unit> {
    override operator fun invoke(data: Any?): Unit {
        resultHolder.element = Result.success(data)
        latch.countDown()
    }
}
