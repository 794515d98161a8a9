/*
 * Adapts Retrofit's callback-based Call to suspend functions, turning failures into exceptions
 * thrown at the suspension point. All three functions enqueue the call and resume from Retrofit's
 * callback. A non-2xx response becomes HttpRequestException with its code, a
 * SocketTimeoutException becomes code TIMEOUT_GATEWAY, an UnknownHostException becomes
 * HOST_NOT_FOUND, and other failures pass through unchanged. await yields the body and
 * awaitResponse yields the whole successful Response. awaitResponseCancellable does the same as
 * awaitResponse but ties the call to coroutine cancellation.
 */
package ru.welsavia.channelone.tv1player.util

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * These codes stand in for an HTTP status on network failures, so callers handle them through the
 * same HttpRequestException path; a timeout reads as 504.
 */
internal const val TIMEOUT_GATEWAY = 504
internal const val HOST_NOT_FOUND = 404

/**
 * Uses suspendCoroutine, so cancelling the awaiting coroutine does not cancel the Call, and the
 * coroutine stays suspended until the callback arrives.
 */
internal suspend fun <T : Any> Call<T>.await(): T {
    return suspendCoroutine { continuation ->
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    // A 2xx response with no body, such as a 204, fails with a plain Exception
                    // rather than HttpRequestException, so callers that catch only
                    // HttpRequestException miss it.
                    if (body != null) {
                        continuation.resume(body)
                    } else {
                        continuation.resumeWithException(Exception("Empty data"))
                    }
                } else {
                    continuation.resumeWithException(
                        HttpRequestException(response.code())
                    )
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                when (t) {
                    is SocketTimeoutException -> {
                        continuation.resumeWithException(
                            HttpRequestException(TIMEOUT_GATEWAY)
                        )
                    }
                    is UnknownHostException -> {
                        continuation.resumeWithException(
                            HttpRequestException(HOST_NOT_FOUND)
                        )
                    }
                    else -> {
                        continuation.resumeWithException(t)
                    }
                }
            }
        })
    }
}

/**
 * Unlike await, it resumes with the Response even when the body is null, as long as the status is
 * 2xx.
 */
internal suspend fun <T : Any> Call<T>.awaitResponse(): Response<T> {
    return suspendCoroutine { continuation ->
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    continuation.resume(response)
                } else {
                    continuation.resumeWithException(
                        HttpRequestException(response.code())
                    )
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                when (t) {
                    is SocketTimeoutException -> {
                        continuation.resumeWithException(
                            HttpRequestException(TIMEOUT_GATEWAY)
                        )
                    }
                    is UnknownHostException -> {
                        continuation.resumeWithException(
                            HttpRequestException(HOST_NOT_FOUND)
                        )
                    }
                    else -> {
                        continuation.resumeWithException(t)
                    }
                }
            }
        })
    }
}

/**
 * Uses the same mapping as awaitResponse, but suspends cancellably, so cancelling the coroutine
 * resumes it at once with CancellationException.
 */
internal suspend fun <T : Any> Call<T>.awaitResponseCancellable(): Response<T>? {
    return suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    continuation.resume(response)
                } else {
                    continuation.resumeWithException(
                        HttpRequestException(response.code())
                    )
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                when (t) {
                    is SocketTimeoutException -> {
                        continuation.resumeWithException(
                            HttpRequestException(TIMEOUT_GATEWAY)
                        )
                    }
                    is UnknownHostException -> {
                        continuation.resumeWithException(
                            HttpRequestException(HOST_NOT_FOUND)
                        )
                    }
                    else -> {
                        continuation.resumeWithException(t)
                    }
                }
            }
        })
        // Cancelling the coroutine cancels the Retrofit Call. Any onFailure that Retrofit then
        // delivers finds the continuation already cancelled, and kotlinx ignores that later
        // resume.
        continuation.invokeOnCancellation { this.cancel() }
    }
}
