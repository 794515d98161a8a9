/*
 * Receives the raw OkHttp result for an ApiResponseCall and converts it through the handler. It
 * then either passes the outcome to the caller or retries. Errors thrown while converting are
 * handled the same way as network failures. Auth-related errors are retried by enqueuing a clone
 * of the original call with the same callback, after a token refresh or after clearing auth data.
 * The retry only happens if the original call was not cancelled. Any other error goes straight to
 * the caller.
 */
package gpm.tnt_premier.datalayer.adapters

import gpm.tnt_premier.datalayer.handlers.AbstractResponseHandler
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.exceptions.DeviceNotActivatedException
import gpm.tnt_premier.objects.exceptions.DeviceNotFoundException
import gpm.tnt_premier.objects.exceptions.ForbiddenException
import gpm.tnt_premier.objects.exceptions.TokenExpiredException

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class OkRetryCallback<S>(
    private val originalCall: ApiResponseCall<S>,
    private val originalCallback: retrofit2.Callback<ApiResponse<S>>,
    private val handler: AbstractResponseHandler,
    private val retryCount: Int
): Callback {

    override fun onFailure(call: Call, e: IOException) {
        handleFailure(e)
    }

    override fun onResponse(okCall: Call, okResponse: Response) {
        val response = try {
            handler.handleResponse<S>(okResponse)
        } catch (apr: Throwable) {
            handleFailure(apr)
            return
        }
        originalCallback.onResponse(originalCall, response)
    }

    private fun handleFailure(t: Throwable) {
        // Once the budget is spent, the error goes to the caller unchanged. With 3 attempts, the
        // first callback has retryCount 2, the clone has 1 and the next clone has 0.
        if (retryCount <= 0)
            originalCallback.onFailure(originalCall, t)
        else {
            if (
                handler.isAuthorised() &&
                (t is ForbiddenException ||
                 t is TokenExpiredException ||
                 t is DeviceNotFoundException)
                ) {
                // The flag is copied into clones, so each chain gets only one token refresh. A
                // second auth error, or a refresh token that is not valid, resets the flag and
                // clears auth data before the retry.
                if (originalCall.isRefreshTokenCalled.not() && handler.isRefreshTokenValid()) {
                    originalCall.isRefreshTokenCalled = true
                    handler.updateAuthToken(
                        function = {
                            if (originalCall.isCanceled().not()) originalCall.clone().enqueue(originalCallback)
                        },
                        onEmptyResponse = {
                            if (originalCall.isCanceled().not())  {
                                (originalCall.clone()).enqueue(originalCallback)
                            }
                        }
                    )
                } else {
                    originalCall.isRefreshTokenCalled = false
                    handler.clearAuthData {
                        if (originalCall.isCanceled().not()) (originalCall.clone()).enqueue(originalCallback)
                    }
                }
            } else {
                if (t is DeviceNotActivatedException) {
                    handler.clearAuthData {
                        if (originalCall.isCanceled().not()) (originalCall.clone()).enqueue(originalCallback)
                    }
                } else {
                    originalCallback.onFailure(originalCall, t)
                }
            }
        }
    }
}
