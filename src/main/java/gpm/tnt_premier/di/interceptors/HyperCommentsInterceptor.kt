package gpm.tnt_premier.di.interceptors

import gpm.tnt_premier.data.mappers.apiErrorMappers.ApiErrorMapper
import gpm.tnt_premier.domain.entity.error.ErrorHttpRequest
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Turns failed hyper-comments responses into thrown exceptions. A non-200 status throws
 * ErrorHttpRequest with the code as text. A 200 body is read fully and passed to errorMapper; a
 * mapped error is thrown.
 */
class HyperCommentsInterceptor(val errorMapper: ApiErrorMapper) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code != 200) {
            // Closing before throwing releases the connection, since nothing downstream gets this
            // response.
            response.close()
            throw ErrorHttpRequest(response.code.toString())
        } else {
            val stringResponse = response.body?.string()
            errorMapper.mapResponseToException(stringResponse)?.let {
                throw it
            }
            // The body was consumed by string(), so a new body is built from the saved text. A
            // null body becomes empty.
            return response.newBuilder().body(
                ResponseBody.create(response.body?.contentType(), stringResponse ?: "")
            ).build()
        }
    }
}
