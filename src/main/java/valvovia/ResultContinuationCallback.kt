/*
 * Turns a (value, error) callback into a resumption of a suspended continuation. caseIndex chooses
 * the expected result type and how value and error map to success or failure. Each call resumes
 * the continuation once. In the last branch, an error that passes isGracefulDegradationCandidate
 * becomes a null success, and other errors fail.
 */
package valvovia

import kotlin.Result
import kotlin.coroutines.Continuation

import gpm.tnt_premier.objects.ConfigResponse
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.bookmark.FavoriteUmaList
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscriptionResponse
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate

class ResultContinuationCallback(private val continuation: Continuation<Any?>, private val caseIndex: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(value: Any?, error: Any?) {
        val continuation = continuation
        when (caseIndex) {
            // The value takes precedence, so a non-null value succeeds even when an error is also
            // given. When both are null, the result is a failure with IllegalStateException.
            0 -> continuation.resumeWith(
                if (value != null) Result.success(value as ConfigResponse)
                else if (error != null) Result.failure(error as Throwable) else Result.failure(IllegalStateException()))
            // The error takes precedence over the value.
            1 -> continuation.resumeWith(
                if (error != null) Result.failure(error as Throwable) else Result.success(value as FavoriteUmaList))
            // The error is ignored, and a null value resumes as a null Profile.
            2 -> continuation.resumeWith(Result.success(value as Profile?))
            // As in case 0, a non-null value succeeds regardless of the error.
            3 -> if (value == null) {
                // With both null the continuation is resumed with a failure.
                continuation.resumeWith(Result.failure(if (error != null) error as Throwable else IllegalStateException()))
            } else {
                continuation.resumeWith(Result.success(value as CancelSubscriptionResponse))
            }
            // The error takes precedence, and a null value succeeds as a null Root.
            4 -> continuation.resumeWith(if (error != null) Result.failure(error as Throwable) else Result.success(value as Root?))
            else -> continuation.resumeWith(
                if (error == null) Result.success(value as Profile?)
                else if (isGracefulDegradationCandidate(error as Throwable)) Result.success(null)
                else Result.failure(error))
        }
    }
}
