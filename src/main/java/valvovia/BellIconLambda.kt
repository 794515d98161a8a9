/*
 * Picks a bell icon drawable from a count and the current profile, as a three-argument suspend
 * lambda that never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.R
import gpm.tnt_premier.objects.account.Profile
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class BellIconLambda(
    arity: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(arity, continuation), Function3<Any?, Any?, Any?, Any?> {
    @JvmField var count: Int = 0
    @JvmField var profile: Profile? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(countValue: Any?, profileValue: Any?, completionValue: Any?): Any? {
        val count = (countValue as Number).toInt()
        val profile = profileValue as Profile?
        val continuation = completionValue as Continuation<Any?>?
        val lambda = BellIconLambda(3, continuation)
        lambda.count = count
        lambda.profile = profile
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val count = this.count
        val profile = this.profile
        COROUTINE_SUSPENDED
        result.throwOnFailure()
        // A null profile gives bell_02 whatever the count; with a profile, count 3 gives
        // bell_alert, and count 0 or any negative count gives bell_02.
        return if (profile == null) {
            R.drawable.bell_02
        } else if (count > 0) {
            R.drawable.bell_alert
        } else {
            R.drawable.bell_02
        }
    }
}
