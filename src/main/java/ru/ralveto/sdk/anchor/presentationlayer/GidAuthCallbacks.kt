package ru.ralveto.sdk.anchor.presentationlayer

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import ru.ralveto.sdk.R
import ru.ralveto.sdk.objects.GidUser
import ru.ralveto.sdk.objects.OAuth2Info
import ru.ralveto.sdk.objects.OpenAuthToken

/**
 * SDK callbacks that resume GidAuthActivity's suspended steps; each resumes its continuation once,
 * with the result or with the error.
 */
internal class TokenCallback(
    private val continuation: Continuation<OpenAuthToken>
) : (OpenAuthToken?, Throwable?) -> Unit {

    override fun invoke(result: OpenAuthToken?, error: Throwable?) {
        when {
            error != null -> continuation.resumeWithException(error)
            result != null -> continuation.resume(result)
            else -> continuation.resumeWithException(IllegalStateException())
        }
    }
}

/**
 * The issued code must come back with the state the caller sent; any other state fails the step,
 * as the SDK's own state check does (gid_error_state_check).
 */
internal class AuthCodeCallback(
    private val continuation: Continuation<OAuth2Info>,
    private val state: String,
    private val context: Context
) : (OAuth2Info?, Throwable?) -> Unit {

    override fun invoke(result: OAuth2Info?, error: Throwable?) {
        when {
            error != null -> continuation.resumeWithException(error)
            result == null -> continuation.resumeWithException(IllegalStateException())
            result.state != state -> continuation.resumeWithException(
                IllegalStateException(context.getString(R.string.gid_error_state_check))
            )
            else -> continuation.resume(result)
        }
    }
}

/**
 * A missing user is not an error here: it resumes with null and the activity decides.
 */
internal class UserCallback(
    private val continuation: Continuation<GidUser?>
) : (GidUser?, Throwable?) -> Unit {

    override fun invoke(result: GidUser?, error: Throwable?) {
        if (error != null) {
            continuation.resumeWithException(error)
        } else {
            continuation.resume(result)
        }
    }
}
