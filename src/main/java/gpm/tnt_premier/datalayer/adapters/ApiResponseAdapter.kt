/*
 * Retrofit call adapter that wraps each call in ApiResponseCall with the shared handler and
 * attempt count. It reports the handler's resultType as the type Retrofit decodes.
 */
package gpm.tnt_premier.datalayer.adapters

import gpm.tnt_premier.datalayer.handlers.AbstractResponseHandler
import gpm.tnt_premier.objects.ApiResponse

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter

class ApiResponseAdapter(
    private val handler: AbstractResponseHandler,
    private val attempts: Int
) : CallAdapter<Any, Call<ApiResponse<Any>>> {
    override fun adapt(call: Call<Any>): Call<ApiResponse<Any>> {
        return ApiResponseCall(call, handler, attempts)
    }

    override fun responseType(): Type {
        return handler.resultType
    }
}
