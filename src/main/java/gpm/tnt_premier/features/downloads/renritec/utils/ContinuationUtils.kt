/*
 * Resumes a cancellable continuation with a failure or a value only while it is active. A
 * cancelled or already finished continuation is left untouched.
 */
package gpm.tnt_premier.features.downloads.renritec.utils

import kotlinx.coroutines.CancellableContinuation

internal inline fun <T> CancellableContinuation<in T>.resumeErrorIfActive(exception: Exception) {
    if (isActive) {
        resumeWith(Result.failure(exception))
    }
}

internal inline fun <T> CancellableContinuation<in T>.resumeIfActive(value: T) {
    if (isActive) {
        resumeWith(Result.success(value))
    }
}
