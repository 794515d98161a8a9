/*
 * Resumes a continuation with a failed Result, and pairs the account's profile config id with the
 * given list.
 */
package valvovia

import kotlin.Result
import kotlin.coroutines.Continuation
import one.premier.video.presentationlayer.videos.UniversalGalleryController

fun Continuation<Any?>.resumeFailure(e: Throwable) = resumeWith(Result.failure(e))
suspend fun UniversalGalleryController.profileConfigPair(list: List<*>): Pair<*, List<*>> {
    return accountManager.profileConfigId() to list
}
